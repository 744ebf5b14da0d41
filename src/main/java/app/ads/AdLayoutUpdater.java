package app.ads;

import android.view.View;

import prirenor.fdt.base.BaseActivity;

/**
 * Banner container update posted to the UI thread. Kind 0 follows a banner error: it hides the
 * container and asks the screen for a new banner; kind 1 follows the first show and
 * lays the container out over the game view; kind 2 follows a load and lays it out again.
 */
public final class AdLayoutUpdater implements Runnable {
    public final AdController2 controller;
    public final int kind;

    public AdLayoutUpdater(AdController2 controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        View container = (View) controller.bannerRef.get();
        if (container == null) {
            return;
        }
        switch (kind) {
            case 0 -> {
                container.setVisibility(View.GONE);
                ((BaseActivity) controller.activityRef.get()).showBannerAd(0);
            }
            case 1 -> {
                container.bringToFront();
                container.requestLayout();
            }
            default -> container.requestLayout();
        }
    }
}
