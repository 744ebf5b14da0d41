// Stand-in for the ad SDK glue (fun.btrm.isll.bfmgl.AdHelper) that the app calls by reflection: it shows plain placeholder ads and reports to the listener it was given.
package fun.btrm.isll.bfmgl;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.adview.AdViewHolder;
import app.ads.AdListener;
import app.task.TaskRunnable;

import guzml.ukg.rq.CompletionHandler;

public class AdHelper {
    // The app makes a new helper for every call, so the banner listener outlives the instance.
    private static AdListener bannerListener;

    public void setBannerListener(AdListener listener) {
        bannerListener = listener;
    }

    /** The placeholder banner goes into the banner container the app tagged "BannerAd_Parent". */
    public void showBannerAds(Activity activity, LinearLayout slot, int place, View.OnClickListener clickListener, String scene) {
        ViewGroup parent = activity.getWindow().getDecorView().findViewWithTag("BannerAd_Parent");
        View banner = new View(activity);
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setOnClickListener(v -> {
            bannerListener.onAdClick();
            clickListener.onClick(v);
        });
        parent.removeAllViews();
        parent.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * activity.getResources().getDisplayMetrics().density)));
        bannerListener.onAdLoaded();
        bannerListener.onAdShow();
    }

    /** Starts the ad SDK; ready is completed once it can load ads, which here is at once. */
    public void initSdk(Activity activity, CompletionHandler ready) {
        ready.complete();
    }

    public void showSplashAd(AdListener listener) {
        listener.onAdShow();
        listener.onAdClose();
    }

    public void preLoad(Activity activity) {
        Log.d("AdHelper", "preLoad " + activity.getLocalClassName());
    }

    public void showFullNativeAd(Activity activity, AdListener listener, Integer style) {
        showFullScreen(activity, listener);
    }

    public void showInterstitial(Activity activity, AdListener listener) {
        showFullScreen(activity, listener);
    }

    /** A full-screen placeholder: a tap on it is a click, its corner view closes it (kind 2 removes it). */
    private static void showFullScreen(Activity activity, AdListener listener) {
        FrameLayout ad = new FrameLayout(activity);
        ad.setBackgroundColor(Color.DKGRAY);
        ad.setOnClickListener(v -> listener.onAdClick());
        View close = new View(activity);
        close.setBackgroundColor(Color.WHITE);
        close.setOnClickListener(v -> new TaskRunnable(new AdViewHolder(ad, listener), 2).run());
        ad.addView(close, new FrameLayout.LayoutParams(96, 96, Gravity.TOP | Gravity.END));
        activity.addContentView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
    }
}
