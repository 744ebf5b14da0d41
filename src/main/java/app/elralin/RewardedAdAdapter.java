/*
 * Presents a rewarded ad by delegating to a view model held from construction. Showing the ad is
 * posted to the UI thread, and the two id getters turn a null from the model into an empty string.
 */
package app.elralin;

import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdViewModel;

import tasks.UiTask;

public final class RewardedAdAdapter extends RewardedInterstitialAd {

    public final RewardedAdViewModel model;

    public RewardedAdAdapter(final RewardedAdViewModel rewardedAdViewModel) {
        model = rewardedAdViewModel;
    }

    @Override
    public final void showAdInternal() {
        Threads.runOnUi(new UiTask(this, 1));
    }

    @Override
    public final String getAdSpaceId() {
        final String adSpaceId = model.getAdSpaceId();
        // A null id becomes "" so that callers always get a non-null value; getCreativeId returns
        // the model's value unchanged.
        return adSpaceId == null ? "" : adSpaceId;
    }

    @Override
    public final String getSessionId() {
        final String sessionId = model.getSessionId();
        return sessionId == null ? "" : sessionId;
    }

    @Override
    public final String getCreativeId() {
        return model.getCreativeId();
    }

    @Override
    public final boolean isAvailableForPresentation() {
        return model.isAvailableForPresentation();
    }
}
