/*
 * Restarts an ad request from a clean state and then starts the auction. Any earlier attempt is
 * cancelled, its timeout removed and its response detached before the completion and cancel flags
 * are cleared. A fresh timeout is then armed and the start event is tracked. A preset bid payload
 * is processed directly, and otherwise the request object is built from the context. Any Throwable
 * becomes a request failure instead of escaping run.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.core.Logger;
import io.bidmachine.protobuf.ResponsePayload;
import io.bidmachine.utils.BMError;

final class AdRequestStartTask implements Runnable {

    final AdRequest adRequest;
    final Context applicationContext;

    AdRequestStartTask(AdRequest adRequest, Context applicationContext) {
        this.adRequest = adRequest;
        this.applicationContext = applicationContext;
    }

    @Override
    public void run() {
        try {
            adRequest.cancel();
            adRequest.unsubscribeTimeOut();
            // Detaching the old response before clearing the field stops that response from still
            // pointing back at this request.
            if (adRequest.adResponse != null) {
                adRequest.adResponse.detachAdRequest(adRequest);
                adRequest.adResponse = null;
            }
            // The flags are cleared after cancel, so the new attempt begins with neither set.
            adRequest.isApiRequestCanceled.set(false);
            adRequest.isApiRequestCompleted.set(false);
            adRequest.subscribeTimeOut();
            adRequest.log(() -> "Request start");
            adRequest.trackingObject.eventStart(TrackEventType.AuctionRequest);
            ResponsePayload bidPayload = adRequest.adRequestParameters.getBidPayload();
            if (bidPayload != null) {
                adRequest.processBidPayload(bidPayload);
            } else {
                adRequest.processRequestObject(applicationContext);
            }
        } catch (Throwable e) {
            Logger.w(e);
            adRequest.processRequestFail(BMError.throwable("Exception loading ad request", e));
        }
    }
}
