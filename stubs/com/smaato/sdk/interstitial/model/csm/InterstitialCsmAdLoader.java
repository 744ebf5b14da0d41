// Stand-in for the Smaato SDK's interstitial mediation loader: records the network it loads and its delegate.
package com.smaato.sdk.interstitial.model.csm;

import com.smaato.sdk.core.csm.Network;

public class InterstitialCsmAdLoader {

    public Network network;
    public InterstitialCsmBaseDelegate delegate;

    public static void a(InterstitialCsmAdLoader loader, Network network, InterstitialCsmBaseDelegate delegate) {
        loader.network = network;
        loader.delegate = delegate;
    }
}
