/*
 * Supplies one of thirty dependency factories to the Smaato DI container, chosen by an integer
 * fixed at construction. Unlike ModuleBinder it holds no module object. Each case forwards the
 * container's DiConstructor to a static method of the rewarded-ads, rich-media or VAST-macro
 * module interface and returns its result. Selectors 0 to 2 map to rewarded ads, 3 to 16 to rich
 * media and 17 onward to macros.
 */
package app.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class ModuleFactory implements ClassFactory {
    /**
     * Fixed per instance, so each instance always calls the same method. For example, new
     * ModuleFactory(17) calls DiMacros.u, and new ModuleFactory(99) or new ModuleFactory(-1) calls
     * DiMacros.h.
     */
    public final int selector;

    public ModuleFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object get(DiConstructor constructor) {
        switch (selector) {
            case 0:
                return RewardedAdsModuleInterface.a(constructor);
            case 1:
                return RewardedAdsModuleInterface.b(constructor);
            case 2:
                return RewardedAdsModuleInterface.d(constructor);
            // Cases 3 through 16 all resolve through the rich-media module interface.
            case 3:
                return RichMediaLightModuleInterface.n(constructor);
            case 4:
                return RichMediaLightModuleInterface.g(constructor);
            case 5:
                return RichMediaLightModuleInterface.j(constructor);
            case 6:
                return RichMediaLightModuleInterface.p(constructor);
            case 7:
                return RichMediaLightModuleInterface.t(constructor);
            case 8:
                return RichMediaLightModuleInterface.b(constructor);
            case 9:
                return RichMediaLightModuleInterface.c(constructor);
            case 10:
                return RichMediaLightModuleInterface.k(constructor);
            case 11:
                return RichMediaLightModuleInterface.h(constructor);
            case 12:
                return RichMediaLightModuleInterface.a(constructor);
            case 13:
                return RichMediaLightModuleInterface.f(constructor);
            case 14:
                return RichMediaLightModuleInterface.q(constructor);
            case 15:
                return RichMediaLightModuleInterface.e(constructor);
            case 16:
                return RichMediaLightModuleInterface.v(constructor);
            // From 17 on, every factory comes from the VAST macro module.
            case 17:
                return DiMacros.u(constructor);
            case 18:
                return DiMacros.j(constructor);
            case 19:
                return DiMacros.o(constructor);
            case 20:
                return DiMacros.s(constructor);
            case 21:
                return DiMacros.g(constructor);
            case 22:
                return DiMacros.b(constructor);
            case 23:
                return DiMacros.c(constructor);
            case 24:
                return DiMacros.a(constructor);
            case 25:
                return DiMacros.k(constructor);
            case 26:
                return DiMacros.q(constructor);
            case 27:
                return DiMacros.m(constructor);
            case 28:
                return DiMacros.r(constructor);
            // Catches 29 and every unlisted value, including negatives, so an out-of-range
            // selector resolves to DiMacros.h instead of failing.
            default:
                return DiMacros.h(constructor);
        }
    }
}
