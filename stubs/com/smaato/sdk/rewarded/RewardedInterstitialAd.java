// Stand-in for the Smaato SDK's rewarded interstitial ad base class.
package com.smaato.sdk.rewarded;

public abstract class RewardedInterstitialAd {

    public abstract void showAdInternal();

    public abstract String getAdSpaceId();

    public abstract String getSessionId();

    public abstract String getCreativeId();

    public abstract boolean isAvailableForPresentation();
}
