// Stand-in for the Smaato SDK's VAST macro DI module: each factory builds a module part for the DiConstructor.
package com.smaato.sdk.video.vast.tracking.macro;

import com.smaato.sdk.core.di.DiConstructor;

/**
 * Each factory returns a new DiMacros that holds only the DiConstructor and its own letter,
 * resolving nothing from the constructor.
 */
public class DiMacros {

    public final DiConstructor constructor;
    public final String name;

    public DiMacros(DiConstructor constructor, String name) {
        this.constructor = constructor;
        this.name = name;
    }

    public static Object u(DiConstructor constructor) { return new DiMacros(constructor, "u"); }
    public static Object j(DiConstructor constructor) { return new DiMacros(constructor, "j"); }
    public static Object o(DiConstructor constructor) { return new DiMacros(constructor, "o"); }
    public static Object s(DiConstructor constructor) { return new DiMacros(constructor, "s"); }
    public static Object g(DiConstructor constructor) { return new DiMacros(constructor, "g"); }
    public static Object b(DiConstructor constructor) { return new DiMacros(constructor, "b"); }
    public static Object c(DiConstructor constructor) { return new DiMacros(constructor, "c"); }
    public static Object a(DiConstructor constructor) { return new DiMacros(constructor, "a"); }
    public static Object k(DiConstructor constructor) { return new DiMacros(constructor, "k"); }
    public static Object q(DiConstructor constructor) { return new DiMacros(constructor, "q"); }
    public static Object m(DiConstructor constructor) { return new DiMacros(constructor, "m"); }
    public static Object r(DiConstructor constructor) { return new DiMacros(constructor, "r"); }
    public static Object h(DiConstructor constructor) { return new DiMacros(constructor, "h"); }
}
