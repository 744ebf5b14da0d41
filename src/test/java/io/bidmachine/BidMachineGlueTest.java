/*
 * Exercises the package-private glue of an ad SDK: request start tasks, auction and API callbacks,
 * tracking URL lookup, errors routed by type code, hardware info storage and activity lifecycle
 * tracking. The tests construct the SDK's own request, response and callback objects and call them
 * directly. Work posted to the SDK's background handler is drained by idling its Robolectric
 * looper.
 */
package io.bidmachine;

import static io.bidmachine.TrackEventType.AuctionRequest;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Pair;
import io.bidmachine.core.Utils;
import io.bidmachine.protobuf.ResponsePayload;
import io.bidmachine.utils.BMError;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class BidMachineGlueTest {
    final Context context = RuntimeEnvironment.getApplication();
    final BMError error = new BMError("e", null);

    /**
     * Each test builds fresh requests, so no state set on one request can reach another.
     */
    static AdRequest request() {
        return new AdRequest(new AdRequestParameters(), 1000);
    }

    @Test
    public void requestStartClearsTheLastRunThenUsesTheBidPayloadOrSendsARequest() {
        AdRequest request = request();
        request.adRequestParameters.bidPayload = new ResponsePayload();
        AdResponse last = new AdResponse(null);
        request.processApiRequestSuccess(last);
        new AdRequestStartTask(request, context).run();
        assertNull(last.adRequest);
        assertSame(request.adRequestParameters.bidPayload, request.getAdResponse().payload);

        AdRequest sent = request();
        new AdRequestStartTask(sent, context).run();
        // Without a payload the request is sent, and idling the background looper runs the pending
        // work, including the timeout.
        shadowOf(Utils.backgroundHandler.getLooper()).idle();
        // No ad server answers here: a timeout, then the request is cancelled.
        assertSame(BMError.TimeoutError, sent.error);
        assertTrue(sent.isApiRequestCanceled.get());
    }

    @Test
    public void callbacksReachTheRequestAndTrackingFallsBack() {
        AdRequest request = request();
        request.trackingObject.trackingUrls.put(AuctionRequest, List.of("base"));
        // Until a response arrives, tracking URLs come from the request's own tracking object.
        assertEquals(List.of("base"), request.trackingObject.getTrackingUrls(AuctionRequest));
        AdResponse response = new AdResponse(null);
        response.trackUrls.put(AuctionRequest, List.of("response"));
        new AuctionRequestCallback(request, "https://auction", null).onSuccess(response);
        new ApiRequestCallback(request).onFail(error);
        assertEquals("https://auction", request.auctionUrl);
        assertNull(request.error);
        // Once the auction succeeds, its response's URLs replace the base ones.
        assertEquals(List.of("response"), request.trackingObject.getTrackingUrls(AuctionRequest));
        // A tracking object for a plain ad has no URLs for this event, so null is returned.
        assertNull(new BidMachineAdTrackingObject(new BidMachineAd()).getTrackingUrls(AuctionRequest));

        AdRequest failed = request();
        // When the auction fails, the error is stored and no auction URL is recorded.
        new AuctionRequestCallback(failed, "https://auction", null).onFail(error);
        assertSame(error, failed.error);
        assertNull(failed.auctionUrl);
    }

    @Test
    public void errorsAndValuesAreRoutedByTypeCode() {
        StringBuilder calls = new StringBuilder();
        AdProcessCallback callback = new AdProcessCallback() {
            public void processLoadSuccess() { }
            public void processLoadFail(BMError e) { calls.append("load "); }
            public void processShowFail(BMError e) { calls.append("show "); }
            public void processFinished() { }
            public void processClosed() { }
            public void processVisibilityTrackerImpression() { }
        };
        // Codes map to load or show failures: task code 2 gives load and 0 gives show, while
        // runnable code 0 gives load and 7 gives show, which yields the order asserted below.
        new ErrorResultTask(2, error).execute(callback);
        new ErrorResultTask(0, error).execute(callback);
        new ErrorRunnable(new AdProcessCallbackHolder(callback), error, 0).run();
        new ErrorRunnable(new AdProcessCallbackHolder(callback), error, 7).run();
        assertEquals("load show load show ", calls.toString());
        assertEquals(Pair.create("parseErrorValue", error), new ErrorResultTask(2, error).get());
        AdResponse response = new AdResponse(null);
        // The supplier labels its value by code: 14 extracts the response value, and -1 falls to
        // creating the request value.
        assertEquals(Pair.create("extractResponseValue", response), new ResultSupplier(response, 14).get());
        assertEquals(Pair.create("createRequestValue", response), new ResultSupplier(response, -1).get());
    }

    @Test
    public void hardwareInfoIsPerDeviceAndTheObserverFollowsTheActivity() {
        HardwareInfoStore store = new HardwareInfoStore();
        store.store(context, "gpu", "Mali");
        // The stored key is the name followed by the device manufacturer and model.
        assertEquals("Mali", HwInfoStorage.getHwInfo(context, "gpu" + Build.MANUFACTURER + Build.MODEL));

        ActivityLifecycleObserver observer = new ActivityLifecycleObserver();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        observer.onActivityResumed(activity);
        // A resume makes the activity the top activity.
        assertSame(activity, ActivityTracker.topActivity.get());
        observer.onActivityPaused(activity);
        observer.onActivityResumed(activity);
        // The pause and the second resume post work to the background handler, and the session is
        // marked resumed only after that work runs.
        shadowOf(Utils.backgroundHandler.getLooper()).idle();
        assertTrue(SessionManager.get().resumed);
    }
}
