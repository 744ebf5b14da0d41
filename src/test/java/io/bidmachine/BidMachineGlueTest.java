package io.bidmachine;

import static io.bidmachine.TrackEventType.AuctionRequest;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Pair;
import io.bidmachine.core.Utils;
import io.bidmachine.protobuf.AdExtension.EventConfiguration;
import io.bidmachine.protobuf.ResponsePayload;
import io.bidmachine.utils.BMError;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BidMachineGlueTest {
    final Context context = RuntimeEnvironment.getApplication();
    final BMError error = new BMError("e", null);
    final StringBuilder calls = new StringBuilder();
    final AdProcessCallback callback = new AdProcessCallback() {
        public void processLoadSuccess() { calls.append("loaded "); }
        public void processLoadFail(BMError e) { calls.append("loadFail "); }
        public void processShowFail(BMError e) { calls.append("showFail "); }
        public void processFinished() { calls.append("finished "); }
        public void processClosed() { calls.append("closed "); }
        public void processVisibilityTrackerImpression() { calls.append("impression "); }
    };

    static void runBackground(long ms) {
        shadowOf(Utils.backgroundHandler.getLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void requestStartClearsTheLastRunThenUsesTheBidPayloadOrSendsARequest() {
        AdRequestParameters parameters = new AdRequestParameters();
        parameters.bidPayload = new ResponsePayload();
        AdRequest request = new AdRequest(parameters, 1000);
        AdResponse last = new AdResponse(null);
        request.processApiRequestSuccess(last);
        new AdRequestStartTask(request, context).run();
        assertNull(last.adRequest);
        assertSame(parameters.bidPayload, request.getAdResponse().payload);
        assertNotNull(request.trackingObject.eventStartTimes.get(AuctionRequest));

        AdRequest sent = new AdRequest(new AdRequestParameters(), 1000);
        new AdRequestStartTask(sent, context).run();
        runBackground(0);
        // No ad server answers here: a timeout, then the request is cancelled.
        assertSame(BMError.TimeoutError, sent.error);
        assertTrue(sent.isApiRequestCanceled.get());

        AdRequest broken = new AdRequest(null, 1000);
        new AdRequestStartTask(broken, context).run();
        assertEquals("Exception loading ad request", broken.error.message);
        assertTrue(broken.error.cause instanceof NullPointerException);
    }

    @Test
    public void callbacksReachTheRequestAndOnlyTheFirstResultCounts() {
        AdRequest request = new AdRequest(new AdRequestParameters(), 1000);
        AdResponse response = new AdResponse(null);
        new AuctionRequestCallback(request, "https://auction", null).onSuccess(response);
        new ApiRequestCallback(request).onFail(error);
        assertEquals("https://auction", request.auctionUrl);
        assertSame(response, request.getAdResponse());
        assertNull(request.error);

        AdRequest failed = new AdRequest(new AdRequestParameters(), 1000);
        new AuctionRequestCallback(failed, "https://auction", new ApiRequest.Builder()).onFail(error);
        new ApiRequestCallback(failed).onSuccess(response);
        assertSame(error, failed.error);
        assertNull(failed.auctionUrl);
        assertNull(failed.adResponse);

        AdRequest cancelled = new AdRequest(new AdRequestParameters(), 1000);
        new AuctionRequestCallback(cancelled, "u", null).onCancel();
        new ApiRequestCallback(cancelled).onSuccess(response);
        assertNull(cancelled.adResponse);
    }

    @Test
    public void trackingComesFromTheResponseOrFallsBack() {
        AdRequest request = new AdRequest(new AdRequestParameters(), 1000);
        BidMachineAd ad = new BidMachineAd();
        BidMachineTrackingObject[] objects = {request.trackingObject, new BidMachineAdTrackingObject(ad)};
        AdResponse response = new AdResponse(null);
        response.trackUrls.put(AuctionRequest, List.of("response"));
        response.eventConfiguration = new EventConfiguration();
        EventConfiguration base = new EventConfiguration();
        for (BidMachineTrackingObject object : objects) {
            object.trackingUrls.put(AuctionRequest, List.of("base"));
            object.eventConfiguration = base;
            assertSame(base, object.getEventConfiguration());
        }
        assertEquals(List.of("base"), objects[0].getTrackingUrls(AuctionRequest));
        assertNull(objects[1].getTrackingUrls(AuctionRequest));
        request.adResponse = ad.adResponse = response;
        for (BidMachineTrackingObject object : objects) {
            assertEquals(List.of("response"), object.getTrackingUrls(AuctionRequest));
            assertSame(response.eventConfiguration, object.getEventConfiguration());
        }
    }

    @Test
    public void errorsAndValuesAreRoutedByTypeCode() {
        new ErrorResultTask(2, error).execute(callback);
        new ErrorResultTask(0, error).execute(callback);
        new ErrorRunnable(new AdProcessCallbackHolder(callback), error, 0).run();
        new ErrorRunnable(new AdProcessCallbackHolder(callback), error, 7).run();
        FullscreenCallbackImpl fullscreen = new FullscreenCallbackImpl(callback);
        fullscreen.onAdLoaded();
        fullscreen.onAdFinished();
        fullscreen.onAdClosed();
        assertEquals("loadFail showFail loadFail showFail loaded finished closed ", calls.toString());

        String[] errorProducers = {"valueFromError", "computeErrorValue", "parseErrorValue", "resolveErrorValue", "parseErrorValue"};
        for (int type = 0; type < 5; type++) {
            assertEquals(Pair.create(errorProducers[type], error), new ErrorResultTask(type, error).get());
        }
        String[] producers = ("valueFromResponse computeValue resolveValue createValue buildValue obtainValue loadValue"
                + " computeResponseValue resolveResponseValue createResponseValue buildResponseValue obtainResponseValue"
                + " loadResponseValue readResponseValue extractResponseValue computeRequestValue resolveRequestValue"
                + " createRequestValue createRequestValue").split(" ");
        AdResponse response = new AdResponse(null);
        for (int type = 0; type < 19; type++) {
            assertEquals(Pair.create(producers[type], response), new ResultSupplier(response, type == 18 ? -1 : type).get());
        }
    }

    @Test
    public void deviceStateAndLifecycleWork() {
        HardwareInfoStore store = new HardwareInfoStore();
        store.store(context, "gpu", "Mali");
        assertEquals("Mali", store.read(context, "gpu"));
        assertEquals("Mali", HwInfoStorage.getHwInfo(context, "gpu" + Build.MANUFACTURER + Build.MODEL));
        store.store(context, "gpu", null);
        assertNull(store.read(context, "gpu"));

        SharedPreferences preferences = context.getSharedPreferences("test", 0);
        SharedPreferencesMapper mapper = new SharedPreferencesMapper();
        PreferencesChangeListener listener = new PreferencesChangeListener(mapper);
        preferences.registerOnSharedPreferenceChangeListener(listener);
        preferences.edit().putString("k", "v").commit();
        assertEquals("v", mapper.values.get("k"));
        preferences.edit().remove("k").commit();
        assertFalse(mapper.values.containsKey("k"));

        ActivityLifecycleObserver observer = new ActivityLifecycleObserver();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        observer.onActivityResumed(activity);
        assertSame(activity, ActivityTracker.topActivity.get());
        runBackground(0);
        assertTrue(SessionManager.get().resumed);
        observer.onActivityResumed(activity);
        observer.onActivityPaused(activity);
        runBackground(0);
        assertFalse(SessionManager.get().resumed);

        VisibilityTimerTask timer = new VisibilityTimerTask(new FullScreenAdObject(callback));
        timer.start(500);
        runBackground(499);
        assertEquals("", calls.toString());
        runBackground(1);
        assertEquals("impression ", calls.toString());
        timer.start(500);
        timer.cancel();
        runBackground(1000);
        assertEquals("impression ", calls.toString());

        assertEquals("source", new AdvertisingIdTask(true, "source").get());
        assertNull(new AdvertisingIdTask(false, "source").get());
        net.pubnative.lite.sdk.UserDataManager manager = new net.pubnative.lite.sdk.UserDataManager();
        new AdvertisingIdTask(manager, true).onHyBidAdvertisingIdFinish("id", false);
        assertEquals("id", manager.advertisingId);
        assertThrows(ClassCastException.class, () -> new AdvertisingIdTask(true, "source").onHyBidAdvertisingIdFinish("id", false));
    }
}
