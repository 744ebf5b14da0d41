// Stand-in for the Smaato SDK's rewarded ad view model: holds the loaded ad's ids; showing uses the ad up.
package com.smaato.sdk.rewarded.viewmodel;

public class RewardedAdViewModel {

    public String adSpaceId, sessionId, creativeId;
    public boolean available;

    public String getAdSpaceId() {
        return adSpaceId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public boolean isAvailableForPresentation() {
        return available;
    }

    public void showAd() {
        available = false;
    }
}
