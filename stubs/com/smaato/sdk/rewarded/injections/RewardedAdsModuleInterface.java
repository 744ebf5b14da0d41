// Stand-in for the Smaato SDK's rewarded DI module: each factory builds a module part for the DiConstructor.
package com.smaato.sdk.rewarded.injections;

import com.smaato.sdk.core.di.DiConstructor;

public class RewardedAdsModuleInterface {

    public final DiConstructor constructor;
    public final String name;

    public RewardedAdsModuleInterface(DiConstructor constructor, String name) {
        this.constructor = constructor;
        this.name = name;
    }

    public static Object a(DiConstructor c) { return new RewardedAdsModuleInterface(c, "a"); }
    public static Object b(DiConstructor c) { return new RewardedAdsModuleInterface(c, "b"); }
    public static Object d(DiConstructor c) { return new RewardedAdsModuleInterface(c, "d"); }

    public static Object e(RewardedAdsModuleInterface module, DiConstructor c) {
        return new RewardedAdsModuleInterface(c, "e");
    }
}
