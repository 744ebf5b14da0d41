/*
 * Reacts to full-screen ad events for AdController2, and each callback takes a different path for
 * kind 0 than for any other kind. For a non-zero kind, a show marks the activity inactive and sets
 * adShowing, and a click sets adClicked. A close with no click then restores activity timestamps
 * and chains a follow-up chosen by customAdType: a countdown overlay or a full-screen native ad.
 * Kind 0 uses only the controller's closed flag, which its own click sets, to decide whether its
 * close chains the same follow-up.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import prirenor.fdt.base.GameActivity;
import prirenor.fdt.base.BaseActivity;
import prirenor.fdt.base.model.AdConfig;
import prirenor.fdt.base.model.AppPreferences;

public final class AdListener2 implements AdListener
{
    public final AdController2 controller;
    public final int kind ;

    public AdListener2(AdController2 controller,int kind){
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onAdShow() {
        // Kind 0 ignores shows; every other kind bumps the show count with argument 1.
        switch(kind){
            case 0 -> {
            }
            default -> {
                AppPreferences.getInstance().updateAdShowCountInfo(1);
                GameActivity.isActivityResumed = false;
                controller.adShowing = true;
                // Clearing adClicked starts each showing with no click, so onAdClose can tell
                // whether this showing was clicked.
                controller.adClicked = false;
                Log.d("ActivityLifecycleCallbacks", "INSERT  onAdShow: ");

            }
        }

    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdError() {
        switch(kind){
            case 0 -> {
            }
            default -> {
                controller.adShowing = false;
                controller.adClicked = false;
                Log.d("ActivityLifecycleCallbacks", "INSERT  onAdError: ");

            }
        }

    }

    @Override
    public void onAdClose() {
        switch (kind){
            case 0 -> {
                AdController2 adLogic = this.controller;
                // closed is set by this listener's onAdClick in kind 0, so a clicked ad closes
                // without a follow-up; customAdType values other than 0 and 1 also do nothing.
                if (!adLogic.closed) {
                    int customAdType = AdConfig.getInstance().customAdType();
                    if (customAdType == 0) {
                        CountdownOverlay.getInstance().start();
                        return;
                    } else if (customAdType == 1) {
                        adLogic.showFullScreenNativeAd((Activity) adLogic.activityRef.get());
                        return;
                    } else {
                        return;
                    }
                }
                return;
            }
            default -> {
                Log.d("ActivityLifecycleCallbacks", "INSERT  onAdClose: ");
                // 标记app是否是活跃状态
                GameActivity.isActivityResumed = true;
                // Both timestamps are set to the moment of closing.
                BaseActivity.onResumeTime = System.currentTimeMillis();
                BaseActivity.touchTime = System.currentTimeMillis();
                AdController2 adController = this.controller;
                if(!adController.adClicked){
                    int customAdType = AdConfig.getInstance().customAdType();
                    if(customAdType == 0){
                        CountdownOverlay.getInstance().start();
                    } else if (customAdType == 1){
                        // activityRef must be non-null here; if its activity was collected, null
                        // is passed on.
                        adController.showFullScreenNativeAd((Activity)adController.activityRef.get());
                    }
                }
                // The flags are cleared only after any follow-up has started, so the next show
                // begins clean.
                adController.adShowing = false;
                adController.adClicked = false;

            }
        }

    }

    @Override
    public void onAdClick() {
        switch (kind){
            case 0 -> {
                this.controller.closed = true;
            }
            default -> {
                this.controller.adClicked = true;
                Log.d("AdLogic", "INSERT  onAdClick: ");
                AppPreferences.getInstance().updateAdClickCount(1);
            }
        }

    }
}
