// Stand-in for the Smaato SDK's banner DI module: its factory builds a module part for the DiConstructor.
package com.smaato.sdk.banner.injections;

import com.smaato.sdk.core.di.DiConstructor;

public class BannerModuleInterface {

    public final DiConstructor constructor;
    public final String name;

    public BannerModuleInterface(DiConstructor constructor, String name) {
        this.constructor = constructor;
        this.name = name;
    }

    public static Object c(BannerModuleInterface module, DiConstructor constructor) {
        return new BannerModuleInterface(constructor, "c");
    }
}
