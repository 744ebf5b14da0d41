package app.rewarded;

import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;

/**
 * Both methods have empty bodies, so attaching or detaching a listener here never changes the
 * rewarded interstitial ad.
 */
public abstract class RewardedAdHelper {

    /**
     * Does nothing.
     *
     * @param listener the event listener
     * @param rewardedInterstitialAd the rewarded interstitial ad
     */
    public static void attachListener(EventListener listener, RewardedInterstitialAd rewardedInterstitialAd) {
    }

    /**
     * Does nothing.
     *
     * @param listener the event listener
     * @param rewardedInterstitialAd the rewarded interstitial ad
     */
    public static void detachListener(EventListener listener, RewardedInterstitialAd rewardedInterstitialAd) {
    }
}
