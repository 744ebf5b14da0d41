// Stand-in for the Smaato SDK's interstitial DI module: its factory builds a module part for the DiConstructor.
package com.smaato.sdk.interstitial.injections;

import com.smaato.sdk.core.di.DiConstructor;

public class InterstitialModuleInterface {

    public final DiConstructor constructor;
    public final String name;

    public InterstitialModuleInterface(DiConstructor constructor, String name) {
        this.constructor = constructor;
        this.name = name;
    }

    public static Object a(InterstitialModuleInterface module, DiConstructor constructor) {
        return new InterstitialModuleInterface(constructor, "a");
    }
}
