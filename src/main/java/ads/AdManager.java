package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import app.ads.AdController2;
import app.ads.AdListener;
import app.ads.AdListener2;
import app.ads.BannerAdListener;
import app.ads.ConfigCallback;
import app.ads.LoadCallback;

import guzml.ukg.rq.CompletionHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import prirenor.fdt.base.GameActivity;

/**
 * Ad manager singleton. bannerController serves the banner, adProxy the splash and full-screen
 * ads; the manager is also the listener of the full-screen native ad. A screen starts its ads with
 * startAds(activity).
 */
public final class AdManager implements AdListener {
    private static AdManager instance;
    public AdController2 bannerController = newController();
    public AdController2 adProxy = newController();

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    private AdController2 newController() {
        AdController2 controller = new AdController2();
        controller.adHolder = this;
        controller.loadedItems = new ArrayList();
        controller.adListener = new AdListener2(controller, 0);
        controller.interstitialListener = new AdListener2(controller, 1);
        controller.bannerListener = new BannerAdListener(controller, 0);
        controller.loadCallback = new LoadCallback(controller, 0);
        controller.configCallback = new ConfigCallback();
        return controller;
    }

    /**
     * Binds both controllers to the screen, starts the ad glue (its load callback preloads once the
     * SDK is ready), hands the config callback to the device-id lookup, then asks for the banner,
     * which makes its container.
     */
    public void startAds(GameActivity activity) {
        bannerController.activityRef = new WeakReference<>(activity);
        adProxy.activityRef = new WeakReference<>(activity);
        AdController2.invokeReflective("fun.btrm.isll.bfmgl.AdHelper", "initSdk",
                new Class[]{Activity.class, CompletionHandler.class}, activity, adProxy.loadCallback);
        AdController2.invokeReflective("com.yywl.libs.oaid.MiitHelper", "getDeviceIds",
                new Class[]{Context.class, CompletionHandler.class}, activity, adProxy.configCallback);
        activity.showBannerAd(0);
    }

    public void showInterstitial(Activity activity) {
        activity.runOnUiThread(() -> AdController2.invokeReflective("fun.btrm.isll.bfmgl.AdHelper", "showInterstitial",
                new Class[]{Activity.class, AdListener.class}, activity, adProxy.interstitialListener));
    }

    public void hideBanner() {
        if (bannerController.bannerRef != null && bannerController.bannerRef.get() != null) {
            ((View) bannerController.bannerRef.get()).setVisibility(View.GONE);
        }
    }

    public void onAdViewRemoved() {
        adProxy.adShowing = false;
    }

    @Override
    public void onAdShow() {
        Log.d("AdLogic", "native onAdShow");
    }

    @Override
    public void onAdLoaded() {
        Log.d("AdLogic", "native onAdLoaded");
    }

    @Override
    public void onAdError() {
        Log.d("AdLogic", "native onAdError");
    }

    @Override
    public void onAdClose() {
        Log.d("AdLogic", "native onAdClose");
    }

    @Override
    public void onAdClick() {
        Log.d("AdLogic", "native onAdClick");
    }
}
