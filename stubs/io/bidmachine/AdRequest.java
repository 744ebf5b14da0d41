// Stand-in for BidMachine's ad request: the auction request state machine.
package io.bidmachine;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import io.bidmachine.core.Utils;
import io.bidmachine.protobuf.ResponsePayload;
import io.bidmachine.utils.BMError;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

/**
 * The value helpers return a Pair of their own name and argument, and each outcome is only stored
 * in fields.
 */
class AdRequest {

    AdResponse adResponse;
    final AtomicBoolean isApiRequestCanceled = new AtomicBoolean();
    final AtomicBoolean isApiRequestCompleted = new AtomicBoolean();
    final AdRequestTrackingObject trackingObject = new AdRequestTrackingObject(this, this);
    final AdRequestParameters adRequestParameters;
    final long timeOut;
    final Runnable timeOutTask = () -> processApiRequestFail(BMError.TimeoutError);
    String auctionUrl;
    BMError error;

    AdRequest(AdRequestParameters adRequestParameters, long timeOut) {
        this.adRequestParameters = adRequestParameters;
        this.timeOut = timeOut;
    }

    static Object valueFromError(BMError error) {
        return Pair.create("valueFromError", error);
    }

    static Object valueFromResponse(AdResponse response) {
        return Pair.create("valueFromResponse", response);
    }

    void cancel() {
        isApiRequestCanceled.set(true);
    }

    void subscribeTimeOut() {
        Utils.onBackgroundThread(timeOutTask, timeOut);
    }

    void unsubscribeTimeOut() {
        Utils.cancelBackgroundThreadTask(timeOutTask);
    }

    void log(Supplier<String> message) {
        Log.d("BidMachine", message.get());
    }

    void processBidPayload(ResponsePayload payload) {
        processApiRequestSuccess(new AdResponse(payload));
    }

    void processRequestObject(Context context) {
        Utils.onBackgroundThread(new ApiRequestRunnable(this));
    }

    /** Ends the request with the response, unless it already ended or was cancelled. */
    void processApiRequestSuccess(AdResponse response) {
        // Unlike BidMachine's request, an outcome here tells no listener; the response or error is
        // only stored.
        if (!isApiRequestCanceled.get() && isApiRequestCompleted.compareAndSet(false, true)) {
            unsubscribeTimeOut();
            adResponse = response;
            response.adRequest = this;
        }
    }

    void processApiRequestFail(BMError error) {
        processApiRequestFail(error, true);
    }

    void processApiRequestFail(BMError error, boolean unsubscribeTimeOut) {
        if (unsubscribeTimeOut) {
            unsubscribeTimeOut();
        }
        processRequestFail(error);
    }

    void processApiRequestLoadedFail(ApiRequest.Builder builder, BMError error) {
        processApiRequestFail(error);
    }

    void processApiRequestCancel() {
        cancel();
    }

    /** Ends the request with the error, unless it already ended or was cancelled. */
    void processRequestFail(BMError error) {
        if (!isApiRequestCanceled.get() && isApiRequestCompleted.compareAndSet(false, true)) {
            this.error = error;
        }
    }

    void setAuctionUrl(String url) {
        auctionUrl = url;
    }

    AdResponse getAdResponse() {
        return adResponse;
    }
}
