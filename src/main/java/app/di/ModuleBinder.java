/*
 * Resolves one dependency for the Smaato dependency-injection container, using an integer selector
 * to decide how a held module object becomes the returned instance. The container calls get with
 * its DiConstructor. Cases 0, 1, 4 and the default pass the module and the constructor to a static
 * module-interface method. Case 2 returns the module itself as the Application, and case 3 builds
 * an AppConfigChecker from the container's logger and AppMetaData.
 */
package app.di;

import android.app.Application;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.appconfigcheck.ExpectedManifestEntries;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.log.DiLogLayer;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.AppMetaData;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;

public final class ModuleBinder implements ClassFactory {
    /**
     * Any value other than 0 to 4 falls to the native branch, so a mismatched selector shows up
     * only as a ClassCastException when get runs.
     */
    public final int selector;
    /**
     * Its runtime type must match the cast in the selected branch.
     */
    public final Object module;

    public ModuleBinder(Object module, int selector) {
        this.selector = selector;
        this.module = module;
    }

    @Override
    public final Object get(DiConstructor constructor) {
        switch (selector) {
            case 0:
                return RewardedAdsModuleInterface.e((RewardedAdsModuleInterface) module, constructor);

            case 1:
                return BannerModuleInterface.c((BannerModuleInterface) module, constructor);

            case 2:
                return (Application) module;

            case 3:
                Logger logger = DiLogLayer.getLoggerFrom(constructor);
                AppMetaData appMetaData = constructor.get(AppMetaData.class);
                return new AppConfigChecker(logger, (ExpectedManifestEntries) module, appMetaData);

            case 4:
                return InterstitialModuleInterface.a((InterstitialModuleInterface) module, constructor);

            default:
                return NativeModuleInterface.f((NativeModuleInterface) module, constructor);
        }
    }
}
