/*
 * Each page that finishes loading in the web view is forwarded to the assigned
 * DownloadRecordStore's onAdPageLoaded.
 */
package ads;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.download.DownloadRecordStore;

public final class AdWebViewClient extends WebViewClient {
    public DownloadRecordStore callback;

    @Override
    public void onPageFinished(WebView view, String url) {
        callback.onAdPageLoaded();
    }
}
