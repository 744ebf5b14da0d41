// Stand-in for the Smaato SDK's interstitial client-side mediation delegate (type only).
package com.smaato.sdk.interstitial.model.csm;

public class InterstitialCsmBaseDelegate {
}
