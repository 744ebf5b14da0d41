// Stand-in for the Smaato SDK's base web view client: its error lambda reports to the callback.
package com.smaato.sdk.core.webview;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

public class BaseWebViewClient {

    public interface WebViewClientCallback {
        void onGeneralError(int errorCode, String description, String url);
    }

    public static void b(WebResourceError error, WebResourceRequest request, WebViewClientCallback callback) {
        callback.onGeneralError(error.getErrorCode(), String.valueOf(error.getDescription()), String.valueOf(request.getUrl()));
    }
}
