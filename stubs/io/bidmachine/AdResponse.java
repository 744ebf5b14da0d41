// Stand-in for BidMachine's parsed auction response: tracking urls per event and the event configuration.
package io.bidmachine;

import android.util.Pair;

import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.ResponsePayload;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The payload is only stored, not parsed: trackUrls starts empty and eventConfiguration null,
 * while BidMachine fills them from the response.
 */
class AdResponse {

    final ResponsePayload payload;
    final Map<TrackEventType, List<String>> trackUrls = new EnumMap<>(TrackEventType.class);
    AdExtension.EventConfiguration eventConfiguration;
    AdRequest adRequest;

    AdResponse(ResponsePayload payload) {
        this.payload = payload;
    }

    static Object computeValue(AdResponse r) { return Pair.create("computeValue", r); }
    static Object resolveValue(AdResponse r) { return Pair.create("resolveValue", r); }
    static Object createValue(AdResponse r) { return Pair.create("createValue", r); }
    static Object buildValue(AdResponse r) { return Pair.create("buildValue", r); }
    static Object obtainValue(AdResponse r) { return Pair.create("obtainValue", r); }
    static Object loadValue(AdResponse r) { return Pair.create("loadValue", r); }

    void detachAdRequest(AdRequest request) {
        if (adRequest == request) {
            adRequest = null;
        }
    }

    List<String> getTrackUrlListByEvent(TrackEventType type) {
        return trackUrls.get(type);
    }

    List<String> getTrackUrls(TrackEventType type) {
        return getTrackUrlListByEvent(type);
    }

    AdExtension.EventConfiguration getEventConfiguration() {
        return eventConfiguration;
    }
}
