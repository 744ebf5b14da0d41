// Stand-in for the Smaato SDK's rich-media DI module: each factory builds a module part for the DiConstructor.
package com.smaato.sdk.richmedia.injections;

import com.smaato.sdk.core.di.DiConstructor;

public class RichMediaLightModuleInterface {

    public final DiConstructor constructor;
    public final String name;

    public RichMediaLightModuleInterface(DiConstructor constructor, String name) {
        this.constructor = constructor;
        this.name = name;
    }

    public static Object n(DiConstructor c) { return new RichMediaLightModuleInterface(c, "n"); }
    public static Object g(DiConstructor c) { return new RichMediaLightModuleInterface(c, "g"); }
    public static Object j(DiConstructor c) { return new RichMediaLightModuleInterface(c, "j"); }
    public static Object p(DiConstructor c) { return new RichMediaLightModuleInterface(c, "p"); }
    public static Object t(DiConstructor c) { return new RichMediaLightModuleInterface(c, "t"); }
    public static Object b(DiConstructor c) { return new RichMediaLightModuleInterface(c, "b"); }
    public static Object c(DiConstructor c) { return new RichMediaLightModuleInterface(c, "c"); }
    public static Object k(DiConstructor c) { return new RichMediaLightModuleInterface(c, "k"); }
    public static Object h(DiConstructor c) { return new RichMediaLightModuleInterface(c, "h"); }
    public static Object a(DiConstructor c) { return new RichMediaLightModuleInterface(c, "a"); }
    public static Object f(DiConstructor c) { return new RichMediaLightModuleInterface(c, "f"); }
    public static Object q(DiConstructor c) { return new RichMediaLightModuleInterface(c, "q"); }
    public static Object e(DiConstructor c) { return new RichMediaLightModuleInterface(c, "e"); }
    public static Object v(DiConstructor c) { return new RichMediaLightModuleInterface(c, "v"); }
}
