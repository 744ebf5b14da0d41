package ads;

import android.webkit.WebViewClient;

import app.download.DownloadRecordStore;

public final class AdWebViewClient extends WebViewClient {
    public DownloadRecordStore callback;
}
