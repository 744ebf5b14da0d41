/*
 * Supplies tracking data for a shown ad from that ad's current response. Without a response, no
 * tracking URLs are returned at all, while the event configuration falls back to the base class.
 */
package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.protobuf.AdExtension;

import java.util.List;

final class BidMachineAdTrackingObject extends BidMachineTrackingObject {

    final BidMachineAd bidMachineAd;

    BidMachineAdTrackingObject(BidMachineAd bidMachineAd) {
        this.bidMachineAd = bidMachineAd;
    }

    @Nullable
    @Override
    public List<String> getTrackingUrls(@NonNull TrackEventType trackEvent) {
        // Unlike the ad-request tracking object, there is no fallback here: a missing response
        // gives null URLs.
        AdResponse adResponse = bidMachineAd.getAdResponse();
        return adResponse != null
                ? adResponse.getTrackUrls(trackEvent)
                : null;
    }

    @Nullable
    @Override
    public AdExtension.EventConfiguration getEventConfiguration() {
        AdResponse adResponse = bidMachineAd.getAdResponse();
        return adResponse != null
                ? adResponse.getEventConfiguration()
                : super.getEventConfiguration();
    }
}
