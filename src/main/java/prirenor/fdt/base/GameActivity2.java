/*
 * Hosts the game as a web page inside a DWebView, loaded from the bundled asset index.html.
 * onCreate sets up a keyboard layout helper and a VideoChromeClient for fullscreen video, page
 * progress and file picking, optionally navigates to a page named in the launch intent's JSON
 * body, and may start a splash ad. The static pageLoaded flag is set by the chrome client when
 * progress first reaches 100 and cleared in onDestroy, so a shop request in the launch intent is
 * handled only once the page is ready; onNewIntent calls handleIntent directly. File chooser
 * results come back through onActivityResult with request code 100.
 */
package prirenor.fdt.base;

import app.ads.AdListener;
import ads.AdManager;
import app.ads.AdController2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.download.DownloadRecordStore;

import game.GameUtil;

import guzml.ukg.rq.DWebView;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import reflect.ReflectUtils;

import app.task.TaskRunnable;

import ui.UiTask;

import widget.KeyboardLayoutHelper;
import widget.KeyboardLayoutListener;

public class GameActivity2 extends BaseActivity {
    public DWebView webView;
    public VideoChromeClient chromeClient;
    /**
     * Static, so it is shared across instances; it is set when an intent asks for the shop and
     * cleared when returning to the game.
     */
    public static boolean inShop = false;
    /**
     * Time in milliseconds of the last back press that showed the exit tip; 0 means there has been
     * none yet.
     */
    public long lastBackPressTime = 0L;
    /**
     * Static guard that lets the chrome client call handleIntent once per load; onDestroy resets
     * it so a new instance handles its own launch intent.
     */
    public static boolean pageLoaded = false;

    @Override
    public final void backToGameActivity() {
        inShop = false;
        // The rest of the return to the game is posted to the UI thread.
        runOnUiThread(new UiTask(6));
    }

    public final void handleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String str = (String) extras.get("type");
            // Only the type "formall" is acted on: it sets inShop and passes "goToShop", with no
            // arguments, to the web view's e method.
            if (str != null && str.equals("formall")) {
                inShop = true;
                webView.e("goToShop", null);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        VideoChromeClient client = this.chromeClient;
        if (client != null) {
            // Request code 100 matches the one onShowFileChooser uses; parseResult turns the
            // picker result into the URI array the page receives, or null when the result is not
            // RESULT_OK.
            if (requestCode == 100) {
                ValueCallback valueCallback = client.filePathCallback;
                if (valueCallback != null) {
                    valueCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                    // Clearing the callback lets the next chooser request start fresh instead of
                    // cancelling this finished one.
                    client.filePathCallback = null;
                }
            }
        }
    }

    // A second back press within two seconds closes the task
    @Override
    public final void onBackPressed() {
        // Example: presses at 0 ms and 1500 ms finish the task, while presses at 0 ms and 2500 ms
        // show the tip twice; a gap of exactly 2000 ms still counts as a second press.
        if (System.currentTimeMillis() - this.lastBackPressTime > 2000) {
            // The toast is skipped while finishing, but the press time is still recorded.
            if (!isFinishing()) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.exit_tip), Toast.LENGTH_SHORT).show();
            }
            this.lastBackPressTime = System.currentTimeMillis();
            return;
        }
        finishAndRemoveTask();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This runs before setContentView below, so the helper watches global layout on whatever
        // first child the content frame has at this point, falling back to the frame itself, and
        // keeps that view's layout params.
        KeyboardLayoutHelper keyboardHelper = new KeyboardLayoutHelper();
        FrameLayout frameLayout = findViewById(android.R.id.content);
        keyboardHelper.activity = this;
        keyboardHelper.contentView = frameLayout.getChildAt(0);
        if (keyboardHelper.contentView == null) {
            keyboardHelper.contentView = findViewById(android.R.id.content);
        }
        keyboardHelper.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(keyboardHelper));
        keyboardHelper.layoutParams = keyboardHelper.contentView.getLayoutParams();
        userId = "100000";
        appId = "100000";
        setContentView(R.layout.activity_web_game);
        this.webView = findViewById(R.id.dwebview);
        initGameUtil(webView);
        // Web contents debugging is turned on only when FLAG_DEBUGGABLE is set in the application
        // info.
        boolean debuggable = getApplicationInfo() != null && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        DWebView.setWebContentsDebuggingEnabled(debuggable);
        this.webView.e = Boolean.TRUE;
        View contentView = findViewById(R.id.content_view);
        ViewGroup videoFrame = findViewById(R.id.video_frame);
        // The chrome client gets the content view and video frame so it can swap them when a video
        // goes fullscreen; its activity field is what launches the file chooser.
        VideoChromeClient client = new VideoChromeClient(this, contentView, videoFrame, this.webView);
        this.chromeClient = client;
        client.listener = new DownloadRecordStore(this);
        client.activity = this;
        this.webView.setWebChromeClient(client);
        // A fixed text zoom of 100 stops the page from following the system font scale.
        this.webView.getSettings().setTextZoom(100);
        try {
            String str = null;
            Bundle extras = getIntent().getExtras();
            // The launch extras may carry a JSON string under "body" with extra.page. If it is
            // present, the web view is asked to navigate there; a missing key or bad JSON throws
            // and is swallowed, leaving the default page.
            if (extras != null) {
                str = new JSONObject((String) extras.get("body")).getJSONObject("extra").getString("page");
            }
            if (str != null) {
                this.webView.e("navigateToPage", new Object[]{str});
            }
        } catch (Exception unused) {
        }
        // Looks up a helper class by name and calls its static init with this activity.
        ReflectUtils.invokeStatic("fun.btrm.isll.zvzla.Helper", "init", new Class[]{Activity.class}, this);
        // A splash ad is requested only when it is enabled, an ad proxy exists and the network is
        // connected. The proxy receives a weak reference to this activity before the reflective
        // showSplashAd call is given its listener.
        if (GameUtil.isSplashAdEnabled()) {
            AdController2 adProxy = AdManager.getInstance().adProxy;
            if (adProxy != null && isNetConnected()) {
                adProxy.activityRef = new WeakReference<>(this);
                AdController2.invokeReflective("fun.btrm.isll.bfmgl.AdHelper", "showSplashAd", new Class[]{AdListener.class}, adProxy.adListener);
            }
        }
        if (this.webView != null) {
            this.webView.loadUrl("file:///android_asset/index.html");
        }
        // A follow-up task runs on this thread's looper 1200 ms after creation.
        new Handler().postDelayed(new TaskRunnable(this, 13), 1200);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.webView.destroy();
        // Resetting pageLoaded lets the next GameActivity2 instance run handleIntent once its page
        // finishes loading.
        pageLoaded = false;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The web view is paused and resumed along with the activity lifecycle.
        this.webView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.webView.onResume();
    }
}
