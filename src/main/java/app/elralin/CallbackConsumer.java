/*
 * Packs many two-value callbacks into one Consumer. The constructor captures a type code and two
 * values. Each accept call casts first, second and the incoming argument to the types that code
 * expects, then forwards them. The captured values stay fixed while the argument changes from call
 * to call, so one instance can be invoked repeatedly. If a type code is paired with values of the
 * wrong types, the cast fails with a ClassCastException when accept runs, not when the object is
 * built.
 */
package app.elralin;

import mraid.AdHolder;

import browser.BrowserController;
import browser.PageModel;
import browser.RedirectHandler;

import android.content.Intent;
import android.graphics.Rect;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import com.iab.omid.library.smaato.adsession.media.MediaEvents;
import com.smaato.sdk.banner.view.BannerViewDelegate;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.browser.BrowserView;
import com.smaato.sdk.core.csm.Network;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.openmeasurement.OMVideoViewabilityTracker;
import com.smaato.sdk.core.openmeasurement.VideoProps;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmBaseDelegate;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExpandProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.presenter.ResizeParams;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.richmedia.widget.u;
import com.smaato.sdk.video.ad.VerificationResourceMapper;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.parser.ArrayXmlClassParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.parser.VastBeaconParser;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Shared consumer whose behaviour is selected by type; first and second are the captured values.
public final class CallbackConsumer implements Consumer {
    /**
     * Selects the branch in accept; the values 0 to 24 each have a case, so any other value, such
     * as 25 or -1, falls to the default branch.
     */
    public final int type;
    /**
     * Set once at construction and reused on every accept call; their expected types depend
     * entirely on type.
     */
    public final Object first, second;

    /**
     * Performs no checks, so a wrong pairing of type and values shows up only through a cast when
     * accept runs.
     */
    public CallbackConsumer(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        // Each branch may cast obj as well as first and second; a null obj makes the cases that
        // call a method on it, such as 3 or 16, throw NullPointerException.
        switch (type) {
            // Although the default is written first, Java uses it only when no numbered case
            // matches; it passes the captured error and request along with obj as the web-view
            // callback.
            default:
                BaseWebViewClient.b(
                    (WebResourceError) first,
                    (WebResourceRequest) second,
                    (BaseWebViewClient.WebViewClientCallback) obj);
                break;
            case 24: {
                // The logger and the page model are both read from the one controller, reached
                // through the handler held in first.
                BrowserController controller = ((RedirectHandler) first).controller;
                String url = (String) second;
                controller.logger.debug(LogDomain.BROWSER, "Redirecting to other url: %s", url);
                PageModel model = controller.model;
                // The url goes through Objects.requireNonNull, with a message naming the model's
                // load step, before anything is stored.
                Objects.requireNonNull(url, "Parameter url cannot be null for BrowserModel::load");
                // The url is recorded in the model before the web view is told to load it, which
                // keeps the model's current address in step with the requested page.
                model.currentUrl = url;
                Objects.requireNonNull(model.webView).loadUrl(url);
                break;
            }
            case 23: {
                // Only the logger is taken from the handler; the intent in second is logged
                // through its toString before obj, the browser view, is asked to open it.
                Logger logger = ((RedirectHandler) first).controller.logger;
                Intent intent = (Intent) second;
                logger.debug(LogDomain.BROWSER, "Redirecting to the external app: %s", intent.toString());
                ((BrowserView) obj).redirectToExternalApp(intent);
                break;
            }
            // Cases 22 down to 4 mostly forward first, second and obj, in that order, to a static
            // method of the class named in the cast.
            case 22:
                VastEventTracker.a(
                    (VastEventTracker) first, (PlayerState) second, (List) obj);
                break;
            case 21:
                VerificationResourceMapper.a(
                    (HashMap)first, (Verification)second, (JavaScriptResource)obj);
                break;
            // The clicked flag is read through first each time accept runs, so a change between
            // calls is picked up rather than fixed at construction.
            case 20:
                ((RichMediaWebView.Callback) obj).handleMraidUrl(
                    (String) second, ((u) first).a.clicked);
                break;
            case 19:
                RichMediaAdContentView.b(
                    (RichMediaAdContentView) first, (RichMediaWebView) second, (ResizeParams) obj);
                break;
            // Cases 18 and 17 share one argument shape of loader, network and delegate, but go to
            // different loader classes.
            case 18:
                RewardedCsmAdLoader.c(
                    (RewardedCsmAdLoader) first,
                    (Network) second,
                    (InterstitialCsmBaseDelegate) obj);
                break;
            case 17:
                InterstitialCsmAdLoader.a(
                    (InterstitialCsmAdLoader) first,
                    (Network) second,
                    (InterstitialCsmBaseDelegate) obj);
                break;
            // Here obj is the listener, and the captured ad and error are passed to it through an
            // instance call.
            case 16:
                ((com.smaato.sdk.interstitial.EventListener) obj).onAdError(
                    (InterstitialAd) first, (InterstitialError) second);
                break;
            case 15:
                OMVideoViewabilityTracker.b(
                    (OMVideoViewabilityTracker) first, (VideoProps) second, (MediaEvents) obj);
                break;
            case 14:
                // Cases 14 and 11 pass a captured Consumer from second together with the Boolean
                // argument.
                SmaatoSdkViewModel.e(
                    (SmaatoSdkViewModel) first, (Consumer) second, (Boolean) obj);
                break;
            case 13:
                SmaatoSdkViewDelegate.a(
                    (SmaatoSdkViewDelegate) first, (AdContentView) second, (Boolean) obj);
                break;
            case 12:
                BannerViewModel.i(
                    (BannerViewModel) first, (BannerError) second, (BannerView) obj);
                break;
            case 11:
                BannerViewModel.l(
                    (BannerViewModel) first, (Consumer) second, (Boolean) obj);
                break;
            case 10:
                BannerViewDelegate.e(
                    (BannerViewDelegate) first, (AdContentView) second, (BannerView) obj);
                break;
            case 9:
                VastElementPresenterImpl.a(
                    (VastElementPresenterImpl) first,
                    (VastElementException) second,
                    (VastElementPresenter.Listener) obj);
                break;
            case 8:
                // Cases 8 and 7 both take a ParseResult as obj; case 8 captures two lists, and
                // case 7 captures a builder and a list.
                VerificationParser.g((List) first, (List) second, (ParseResult) obj);
                break;
            case 7:
                VerificationParser.b(
                    (Verification.Builder) first, (List) second, (ParseResult) obj);
                break;
            case 6:
                // Cases 6 and 4 take an Exception as obj along with a captured ArrayList; case 5
                // instead captures the exception and takes a Consumer.
                VastBeaconParser.a((VastBeaconParser) first, (ArrayList) second, (Exception) obj);
                break;
            case 5:
                RegistryXmlParser.d(
                    (String) first, (Exception) second, (Consumer) obj);
                break;
            case 4:
                ArrayXmlClassParser.a(
                    (ArrayXmlClassParser) first, (ArrayList) second, (Exception) obj);
                break;
            case 3: {
                // The expand properties are fetched from the presenter when accept runs, not
                // captured, so the BiConsumer gets their current state together with the string in
                // second.
                MraidExpandProperties expandProperties =
                        ((AdHolder) first).presenter.mraidJsProperties.getExpandProperties();
                ((BiConsumer) obj).accept((String) second, expandProperties);
                break;
            }
            // A new ResizeParams is built from the two captured rectangles, first then second, on
            // every call and handed to obj.
            case 2:
                ((Consumer) obj).accept(new ResizeParams(
                    (Rect) first, (Rect) second));
                break;
            // The context comes from the content view passed as obj, while the orientation
            // properties are the captured second value.
            case 1:
                ((AdHolder) first).presenter.orientationManager.applyOrientationProperties(
                    ((RichMediaAdContentView) obj).getContext(), (MraidOrientationProperties) second);
                break;
            case 0:
                // The argument order differs from the other static calls: obj, the listener, goes
                // first, followed by first and then second cast to Throwable.
                RewardedAdEventListenerNotifications.f(
                    (EventListener) obj, (RewardedAdEventListenerNotifications) first, (Throwable)second);
                break;
        }
    }
}
