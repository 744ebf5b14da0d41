// Stand-in for the Smaato SDK's VAST macro DI module: each factory builds a module part for the DiConstructor.
package com.smaato.sdk.video.vast.tracking.macro;

import com.smaato.sdk.core.di.DiConstructor;

public class DiMacros {

    public final DiConstructor constructor;
    public final String name;

    public DiMacros(DiConstructor constructor, String name) {
        this.constructor = constructor;
        this.name = name;
    }

    public static Object u(DiConstructor c) { return new DiMacros(c, "u"); }
    public static Object j(DiConstructor c) { return new DiMacros(c, "j"); }
    public static Object o(DiConstructor c) { return new DiMacros(c, "o"); }
    public static Object s(DiConstructor c) { return new DiMacros(c, "s"); }
    public static Object g(DiConstructor c) { return new DiMacros(c, "g"); }
    public static Object b(DiConstructor c) { return new DiMacros(c, "b"); }
    public static Object c(DiConstructor c) { return new DiMacros(c, "c"); }
    public static Object a(DiConstructor c) { return new DiMacros(c, "a"); }
    public static Object k(DiConstructor c) { return new DiMacros(c, "k"); }
    public static Object q(DiConstructor c) { return new DiMacros(c, "q"); }
    public static Object m(DiConstructor c) { return new DiMacros(c, "m"); }
    public static Object r(DiConstructor c) { return new DiMacros(c, "r"); }
    public static Object h(DiConstructor c) { return new DiMacros(c, "h"); }
}
