// Stand-in for the Smaato SDK's rewarded mediation loader: records the network it loads and its delegate.
package com.smaato.sdk.rewarded.model.csm;

import com.smaato.sdk.core.csm.Network;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmBaseDelegate;

public class RewardedCsmAdLoader {

    public Network network;
    public InterstitialCsmBaseDelegate delegate;

    public static void c(RewardedCsmAdLoader loader, Network network, InterstitialCsmBaseDelegate delegate) {
        loader.network = network;
        loader.delegate = delegate;
    }
}
