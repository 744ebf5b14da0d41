// Stand-in for the Smaato SDK's rewarded DI module: each factory builds a module part for the DiConstructor.
package com.smaato.sdk.rewarded.injections;

import com.smaato.sdk.core.di.DiConstructor;

/**
 * Each factory only wraps the constructor and a letter; the SDK's build working parts.
 */
public class RewardedAdsModuleInterface {

    public final DiConstructor constructor;
    public final String name;

    public RewardedAdsModuleInterface(DiConstructor constructor, String name) {
        this.constructor = constructor;
        this.name = name;
    }

    public static Object a(DiConstructor constructor) { return new RewardedAdsModuleInterface(constructor, "a"); }
    public static Object b(DiConstructor constructor) { return new RewardedAdsModuleInterface(constructor, "b"); }
    public static Object d(DiConstructor constructor) { return new RewardedAdsModuleInterface(constructor, "d"); }

    public static Object e(RewardedAdsModuleInterface module, DiConstructor constructor) {
        return new RewardedAdsModuleInterface(constructor, "e");
    }
}
