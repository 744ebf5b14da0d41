// Stand-in for the Smaato SDK's native-ad DI module: its factory builds a module part for the DiConstructor.
package com.smaato.sdk.nativead.injections;

import com.smaato.sdk.core.di.DiConstructor;

public class NativeModuleInterface {

    public final DiConstructor constructor;
    public final String name;

    public NativeModuleInterface(DiConstructor constructor, String name) {
        this.constructor = constructor;
        this.name = name;
    }

    public static Object f(NativeModuleInterface module, DiConstructor constructor) {
        return new NativeModuleInterface(constructor, "f");
    }
}
