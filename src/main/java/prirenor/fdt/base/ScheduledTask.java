/*
 * Runnable for GameActivity whose work is chosen by an integer type. Type 0 decides from the time
 * since the last touch whether an interstitial ad is due and shows it; type 1 does nothing. Any
 * other type runs setup after start: a login view when server config enables Android login, a
 * one-time in-app review request, and creation of an off-screen HTML ad web view when the server
 * enables it. State is shared through static fields on BaseActivity and GameActivity and through
 * singletons for server config, app settings and ad managers.
 */
package prirenor.fdt.base;

import ads.AdChromeClient;
import ads.AdJsInterface;
import ads.AdManager;
import ads.AdWebViewClient;
import ads.HtmlAdManager;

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

    public ScheduledTask(GameActivity gameActivity, int type) {
        this.type = type;
        this.activity = gameActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                long currentTimeMillis = System.currentTimeMillis();
                // Interval in seconds read from server config; 0 turns the configured rule off.
                int serverAdConfig = ServerConfig.getInstance().getServerAdConfig("dc_qz_int");
                // Nothing happens while interstitials are off or the activity is paused.
                if (GameActivity.interstitialEnabled && !activity.isPaused) {
                    // Show an interstitial once the configured interval, or 25 s, has passed since the last touch
                    boolean longIdle = currentTimeMillis - BaseActivity.touchTime > 25000;
                    // Example: with 30 from the server, 31 s since the last touch qualifies; for
                    // an app that is not a custom ad app, 26 s also qualifies through the 25 s
                    // rule, which fires even before a longer configured interval. With 0, only the
                    // 25 s rule applies.
                    if ((serverAdConfig != 0 && currentTimeMillis - BaseActivity.touchTime > serverAdConfig * 1000L)
                            || (!ServerConfig.getInstance().customAdApp() && longIdle)) {
                        // The touch time is reset as soon as an ad is due, even if none is shown,
                        // so the interval starts again.
                        BaseActivity.touchTime = currentTimeMillis;
                        if (activity.mGameUtil != null && GameUtil.isInterstitialEnabled()) {
                            // The static showing flag is raised before the ad is requested.
                            GameActivity.interstitialShowing = true;
                            AdManager.getInstance().showInterstitial(activity);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                return;
            default:
                // The login view work is posted to the UI thread with the game_root view group.
                if (ServerConfig.getInstance().isAndroidLogin()) {
                    ViewGroup viewGroup = activity.findViewById(R.id.game_root);
                    activity.runOnUiThread(new TaskRunner(activity, 7, viewGroup, false));
                }
                if (AppSettings.getInstance().isShowAppraise()) {
                    // The flag is set before the try, so the review flow is attempted at most once
                    // per activity even if the call throws; any exception from the review API is
                    // ignored.
                    if (!activity.appraiseRequested) {
                        activity.appraiseRequested = true;
                        try {
                            ReviewManager manager = ReviewManagerFactory.create(activity);
                            manager.requestReviewFlow()
                                    .addOnCompleteListener(new com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2(15,
                                    manager, activity));
                        } catch (Exception unused) {
                        }
                    }
                }
                // The HTML ad panel is built only once: a null webView on the singleton means it
                // has not been created yet.
                if (ServerConfig.getInstance().getServerAdConfig("dc_h_open") > 0) {
                    HtmlAdManager htmlAdManager = HtmlAdManager.getInstance();
                    if (htmlAdManager.webView == null) {
                        htmlAdManager.activityRef = new WeakReference<>(activity);
                        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(htmlAdManager.rootLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.html_ad_panel, null, false));
                        Log.d("Adlogic", "init: ");
                        htmlAdManager.webView = htmlAdManager.rootLayout.findViewById(R.id.ad_web_view);
                        // Moving the panel to x = -4000 keeps it attached and loading but off
                        // screen.
                        htmlAdManager.rootLayout.setX(-4000.0f);
                        // JavaScript, database storage and cache-first loading are on; zoom and
                        // geolocation are off; file access is allowed, but file URLs may not read
                        // other files or other origins; a fixed suffix is added to the user agent.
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
                        // The interface is exposed to the page as window.Android, with the
                        // activity read back from the weak reference set above.
                        htmlAdManager.webView.addJavascriptInterface(new AdJsInterface(htmlAdManager, htmlAdManager.activityRef.get()), "Android");
                        htmlAdManager.webView.setWebViewClient(webViewClient);
                        // The URL comes from server config under dc_h_url; loading starts before
                        // the chrome client is attached on the next line.
                        htmlAdManager.webView.loadUrl(ServerConfig.getInstance().getServerAdConfigString("dc_h_url"));
                        htmlAdManager.webView.setWebChromeClient(new AdChromeClient());
                        htmlAdManager.rootLayout.findViewById(R.id.ad_close).setOnClickListener(new ClickHandler(htmlAdManager, 5));
                    }
                }
                return;
        }
    }
}
