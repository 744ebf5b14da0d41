/*
 * Gives an ad request's tracking its URLs and event configuration from the request's response once
 * one is attached. Before that, both fall back to the base tracking object built with the user
 * object.
 */
package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.protobuf.AdExtension;

import java.util.List;

final class AdRequestTrackingObject extends BidMachineTrackingObject {

    final AdRequest adRequest;

    AdRequestTrackingObject(AdRequest adRequest, Object userObject) {
        super(userObject);
        this.adRequest = adRequest;
    }

    @Nullable
    @Override
    public List<String> getTrackingUrls(@NonNull TrackEventType trackEvent) {
        // The response is read on every call, so results change as soon as a response is attached
        // to the request or removed from it.
        AdResponse adResponse = adRequest.getAdResponse();
        return adResponse != null
                ? adResponse.getTrackUrlListByEvent(trackEvent)
                : super.getTrackingUrls(trackEvent);
    }

    @Nullable
    @Override
    public AdExtension.EventConfiguration getEventConfiguration() {
        AdResponse adResponse = adRequest.getAdResponse();
        return adResponse != null
                ? adResponse.getEventConfiguration()
                : super.getEventConfiguration();
    }
}
