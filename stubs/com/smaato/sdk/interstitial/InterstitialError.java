// Stand-in for the Smaato SDK's interstitial error (type only).
package com.smaato.sdk.interstitial;

public class InterstitialError {
}
