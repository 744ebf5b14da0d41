/*
 * Robolectric tests for glue classes around the ad SDK. CallbackConsumer runs one branch chosen by
 * an integer type, ModuleBinder and ModuleFactory build objects through a DiConstructor whose
 * factories are filled by hand, and RewardedAdAdapter wraps a rewarded view model. Each test
 * drives a class directly and checks the side effect of the branch it chose.
 */
package app.elralin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import app.di.*;
import browser.*;
import com.smaato.sdk.core.appconfigcheck.*;
import com.smaato.sdk.core.browser.BrowserView;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.AppMetaData;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdViewModel;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SmaatoGlueTest {

    @Test
    public void callbackConsumerRunsTheBranchOfItsType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RedirectHandler handler = new RedirectHandler();
        handler.controller = new BrowserController();
        handler.controller.logger = new Logger();
        PageModel model = handler.controller.model = new PageModel();
        model.webView = new WebView(activity);
        // Type 24 loads the given URL into the page model's WebView.
        new CallbackConsumer(24, handler, "https://a.test/").accept(null);
        assertEquals("https://a.test/", shadowOf(model.webView).getLastLoadedUrl());
        model.webView = null;
        // With no WebView the load throws NullPointerException, but the URL has already been
        // stored as currentUrl.
        assertThrows(NullPointerException.class, () -> new CallbackConsumer(24, handler, "https://b.test/").accept(null));
        assertEquals("https://b.test/", model.currentUrl);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Type 23 starts the given intent from the activity that owns the passed view.
        new CallbackConsumer(23, handler, intent).accept(new BrowserView(activity));
        assertEquals(intent, shadowOf(activity).getNextStartedActivity());
        // A type without a case runs the default branch, whose casts fail.
        assertThrows(ClassCastException.class, () -> new CallbackConsumer(25, handler, intent).accept(null));
    }

    @Test
    public void moduleBinderAndFactoryBuildThroughTheModuleTheirSelectorPicks() throws Exception {
        DiConstructor di = new DiConstructor();
        Logger logger = new Logger();
        AppMetaData metaData = new AppMetaData();
        di.factories.put(Logger.class, c -> logger);
        di.factories.put(AppMetaData.class, c -> metaData);
        // Selector 3 builds an AppConfigChecker from the logger and metadata registered in the
        // container.
        AppConfigChecker checker = (AppConfigChecker) new ModuleBinder(new ExpectedManifestEntries(), 3).get(di);
        assertSame(logger, checker.logger);
        assertSame(metaData, checker.appMetaData);
        assertEquals("f", ((NativeModuleInterface) new ModuleBinder(new NativeModuleInterface(null, ""), 9).get(di)).name);
        // Selector 0 casts its argument to another type, so plain metadata fails with
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> new ModuleBinder(metaData, 0).get(di));

        // One expected name letter for each selector from 0 to 29.
        String names = "abdngjptbckhafqevujosgbcakqmrh";
        for (int selector = 0; selector < 30; selector++) {
            Object built = new ModuleFactory(selector).get(di);
            // Selectors 0-2, 3-16 and 17-29 build three different module classes; name is a public
            // field on each, read by reflection.
            String module = selector < 3 ? "RewardedAdsModuleInterface" : selector < 17 ? "RichMediaLightModuleInterface" : "DiMacros";
            assertEquals(module + names.charAt(selector), built.getClass().getSimpleName() + built.getClass().getField("name").get(built));
        }
    }

    @Test
    public void rewardedAdapterMapsNullIdsAndShowsOnTheUiThread() {
        RewardedAdViewModel model = new RewardedAdViewModel();
        RewardedAdAdapter ad = new RewardedAdAdapter(model);
        // Null ad space and session ids come back as empty strings, while the creative id stays
        // null.
        assertEquals("", ad.getAdSpaceId() + ad.getSessionId());
        assertNull(ad.getCreativeId());
        model.available = true;
        // Showing is posted to the main thread: the ad stays available until the main looper runs
        // the posted task.
        ad.showAdInternal();
        assertTrue(ad.isAvailableForPresentation());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ad.isAvailableForPresentation());
    }
}
