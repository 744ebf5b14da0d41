// Stand-in for the Smaato SDK's interstitial event listener.
package com.smaato.sdk.interstitial;

public interface EventListener {
    void onAdError(InterstitialAd interstitialAd, InterstitialError error);
}
