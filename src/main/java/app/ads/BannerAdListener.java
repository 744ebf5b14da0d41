/*
 * Handles banner ad events for AdController2; only kind 0 acts, and every other kind leaves each
 * callback empty. A show counts the impression, makes the banner container visible and posts a
 * layout update guarded by the loading flag. A load posts another layout update, and an error
 * calls refreshBanner. A click records its time and updates the click counts.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import prirenor.fdt.base.GameActivity;
import prirenor.fdt.base.model.AppPreferences;

public final class BannerAdListener implements AdListener
{
    public final AdController2 controller;
    public final int kind ;

    public BannerAdListener(AdController2 controller,int kind){
        this.kind = kind ;
        this.controller = controller ;
    }

    @Override
    public void onAdShow() {
        switch (kind){
            case 0 -> {
                AdController2 adLogic = this.controller;
                AppPreferences.getInstance().updateAdShowCountInfo(0);
                // Each reference is checked before use because the activity or the banner view may
                // have been collected, and visibility changes only when the view is not already
                // VISIBLE.
                if (adLogic.activityRef != null && adLogic.activityRef.get() != null && adLogic.bannerRef != null && adLogic.bannerRef.get() != null && ((FrameLayout) adLogic.bannerRef.get()).getVisibility() != View.VISIBLE) {
                    ((FrameLayout) adLogic.bannerRef.get()).setVisibility(View.VISIBLE);
                }
                // loading is set before the post, so later shows skip mode 1 while it stays true;
                // a set clicked flag blocks it as well.
                if (adLogic.clicked || adLogic.loading || adLogic.activityRef == null || adLogic.activityRef.get() == null) {
                    return;
                }
                adLogic.loading = true;
                ((GameActivity) adLogic.activityRef.get()).runOnUiThread(new AdLayoutUpdater(adLogic, 1));
            }
            default -> {
            }
        }

    }

    @Override
    public void onAdLoaded() {
        switch(kind){
            case 0 -> {
                AdController2 adLogic = this.controller;
                // Without a live activity there is no UI thread to post to, so the loaded event is
                // dropped.
                if (adLogic.activityRef == null || adLogic.activityRef.get() == null) {
                    return;
                }
                ((GameActivity) adLogic.activityRef.get()).runOnUiThread(new AdLayoutUpdater(adLogic, 2));
            }
        }
    }

    @Override
    public void onAdError() {
        switch(kind){
            case 0 -> {
                AdController2 adLogic = this.controller;
                // An error falls back to refreshBanner, which posts layout mode 0 if the
                // references allow it.
                adLogic.refreshBanner();
            }
            default -> {
            }
        }

    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdClick() {
        switch (kind){
            case 0 -> {
                Log.e("Adlogic", "BANNER  onAdClick: ");
                long currentTimeMillis = System.currentTimeMillis();
                AdController2 adLogic = this.controller;
                adLogic.lastClickTime = currentTimeMillis;
                AppPreferences.getInstance().updateAdClickCount(0);
                // clickCount grows only once clicked is set; clicks before that update just
                // lastClickTime and the stored count.
                if (adLogic.clicked) {
                    adLogic.clickCount++;
                }
            }
            default -> {
            }
        }

    }
}
