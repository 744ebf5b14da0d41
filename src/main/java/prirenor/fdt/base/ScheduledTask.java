package prirenor.fdt.base;

import ads.AdChromeClient;
import ads.AdJsInterface;
import ads.AdManager;
import ads.AdWebViewClient;
import ads.HtmlAdManager;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.download.DownloadRecordStore;

import game.GameUtil;

import app.tasks.TaskRunner;

import java.lang.ref.WeakReference;

import listener.ClickHandler;

import prirenor.fdt.kk.model.AppSettings;
import prirenor.fdt.kk.model.ServerConfig;

public final class ScheduledTask implements Runnable {
    public final GameActivity activity;
    public final int type;

    public ScheduledTask(GameActivity gameActivity, int i) {
        this.type = i;
        this.activity = gameActivity;
    }

    @Override
    public final void run() {
        boolean showing;
        GameActivity gameActivity2 = this.activity;
        switch (this.type) {
            case 0:
                gameActivity2.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                int serverAdConfig = ServerConfig.getInstance().getServerAdConfig("dc_qz_int");
                if (GameActivity.interstitialEnabled && !gameActivity2.isPaused) {
                    // Show an interstitial once the configured interval, or 25 s, has passed since the last touch
                    boolean z = currentTimeMillis - BaseActivity.touchTime > 25000;
                    if ((serverAdConfig != 0 && currentTimeMillis - BaseActivity.touchTime > serverAdConfig * 1000L)
                            || (!ServerConfig.getInstance().customAdApp() && z)) {
                        BaseActivity.touchTime = currentTimeMillis;
                        if (gameActivity2.mGameUtil != null && GameUtil.isInterstitialEnabled()) {
                            GameActivity.interstitialShowing = true;
                            AdManager.getInstance().showInterstitial(gameActivity2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                showing = GameActivity.interstitialShowing;
                gameActivity2.getClass();
                return;
            default:
                showing = GameActivity.interstitialShowing;
                gameActivity2.getClass();
                if (ServerConfig.getInstance().isAndroidLogin()) {
                    ViewGroup viewGroup = gameActivity2.findViewById(R.id.game_root);
                    gameActivity2.runOnUiThread(new TaskRunner(gameActivity2, 7, viewGroup, false));
                }
                if (AppSettings.getInstance().isShowAppraise()) {
                    if (!gameActivity2.appraiseRequested) {
                        gameActivity2.appraiseRequested = true;
                        try {
                            ReviewManager manager = ReviewManagerFactory.create(gameActivity2);
                            manager.requestReviewFlow()
                                    .addOnCompleteListener(new com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2(15,
                                    manager, gameActivity2));
                        } catch (Exception unused) {
                        }
                    }
                }
                if (ServerConfig.getInstance().getServerAdConfig("dc_h_open") > 0) {
                    HtmlAdManager htmlAdManager = HtmlAdManager.getInstance();
                    if (htmlAdManager.webView == null) {
                        htmlAdManager.activityRef = new WeakReference<>(gameActivity2);
                        ((FrameLayout) gameActivity2.findViewById(android.R.id.content)).addView(htmlAdManager.rootLayout = (RelativeLayout) LayoutInflater.from(gameActivity2).inflate(R.layout.html_ad_panel, null, false));
                        Log.d("Adlogic", "init: ");
                        htmlAdManager.webView = htmlAdManager.rootLayout.findViewById(R.id.ad_web_view);
                        htmlAdManager.rootLayout.setX(-4000.0f);
                        WebSettings settings = htmlAdManager.webView.getSettings();
                        settings.setJavaScriptEnabled(true);
                        settings.setDatabaseEnabled(true);
                        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                        settings.setSupportZoom(false);
                        settings.setBuiltInZoomControls(false);
                        settings.setDisplayZoomControls(false);
                        settings.setUserAgentString(settings.getUserAgentString() + "adfdsafs");
                        settings.setGeolocationEnabled(false);
                        settings.setAllowFileAccess(true);
                        settings.setAllowFileAccessFromFileURLs(false);
                        settings.setAllowUniversalAccessFromFileURLs(false);
                        AdWebViewClient webViewClient = new AdWebViewClient();
                        webViewClient.callback = new DownloadRecordStore(htmlAdManager);
                        htmlAdManager.webView.addJavascriptInterface(new AdJsInterface(htmlAdManager, (Activity) htmlAdManager.activityRef.get()), "Android");
                        htmlAdManager.webView.setWebViewClient(webViewClient);
                        htmlAdManager.webView.loadUrl(ServerConfig.getInstance().getServerAdConfigString("dc_h_url"));
                        htmlAdManager.webView.setWebChromeClient(new AdChromeClient());
                        htmlAdManager.rootLayout.findViewById(R.id.ad_close).setOnClickListener(new ClickHandler(htmlAdManager, 5));
                    }
                }
                return;
        }
    }
}
