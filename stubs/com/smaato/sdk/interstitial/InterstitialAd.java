// Stand-in for the Smaato SDK's interstitial ad (type only).
package com.smaato.sdk.interstitial;

public class InterstitialAd {
}
