// Stand-in for the Smaato SDK's rich-media DI module: each factory builds a module part for the DiConstructor.
package com.smaato.sdk.richmedia.injections;

import com.smaato.sdk.core.di.DiConstructor;

/**
 * Each factory returns only a holder of the constructor and its own letter, built anew on every
 * call, unlike the SDK's factories, which assemble real rich-media parts through the constructor.
 */
public class RichMediaLightModuleInterface {

    public final DiConstructor constructor;
    public final String name;

    public RichMediaLightModuleInterface(DiConstructor constructor, String name) {
        this.constructor = constructor;
        this.name = name;
    }

    public static Object n(DiConstructor constructor) { return new RichMediaLightModuleInterface(constructor, "n"); }
    public static Object g(DiConstructor constructor) { return new RichMediaLightModuleInterface(constructor, "g"); }
    public static Object j(DiConstructor constructor) { return new RichMediaLightModuleInterface(constructor, "j"); }
    public static Object p(DiConstructor constructor) { return new RichMediaLightModuleInterface(constructor, "p"); }
    public static Object t(DiConstructor constructor) { return new RichMediaLightModuleInterface(constructor, "t"); }
    public static Object b(DiConstructor constructor) { return new RichMediaLightModuleInterface(constructor, "b"); }
    public static Object c(DiConstructor constructor) { return new RichMediaLightModuleInterface(constructor, "c"); }
    public static Object k(DiConstructor constructor) { return new RichMediaLightModuleInterface(constructor, "k"); }
    public static Object h(DiConstructor constructor) { return new RichMediaLightModuleInterface(constructor, "h"); }
    public static Object a(DiConstructor constructor) { return new RichMediaLightModuleInterface(constructor, "a"); }
    public static Object f(DiConstructor constructor) { return new RichMediaLightModuleInterface(constructor, "f"); }
    public static Object q(DiConstructor constructor) { return new RichMediaLightModuleInterface(constructor, "q"); }
    public static Object e(DiConstructor constructor) { return new RichMediaLightModuleInterface(constructor, "e"); }
    public static Object v(DiConstructor constructor) { return new RichMediaLightModuleInterface(constructor, "v"); }
}
