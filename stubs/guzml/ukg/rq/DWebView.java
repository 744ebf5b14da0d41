// Stand-in for the JS bridge library's DWebView (DSBridge-Android, repackaged and obfuscated; no artifact has this name).
package guzml.ukg.rq;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

public class DWebView extends WebView {
    // Calls made before the page is ready wait here; null once the page is ready.
    public ArrayList<String> d = new ArrayList<>();
    // Debug flag: when TRUE each call into the page is logged.
    public Boolean e = Boolean.FALSE;

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                flush(DWebView.this);
            }
        });
    }

    // Calls the page's function `method` with args, or queues the call until the page is ready.
    public void e(String method, Object[] args) {
        String script = "window." + method + "&&" + method + ".apply(null," + JSON.toJSONString(args) + ")";
        if (d != null) {
            d.add(script);
        } else {
            call(script);
        }
    }

    // Reloads the page. Calls wait in d until it has loaded again only if the caller has set d to a new list first.
    public static void d(DWebView view) {
        view.reload();
    }

    // The page is ready: runs the queued calls in order, and later calls run at once.
    private static void flush(DWebView view) {
        ArrayList<String> queued = view.d;
        view.d = null;
        if (queued != null) {
            for (String script : queued) {
                view.call(script);
            }
        }
    }

    private void call(String script) {
        if (Boolean.TRUE.equals(e)) {
            Log.d("DWebView", script);
        }
        evaluateJavascript(script, null);
    }
}
