// Stand-in for BidMachine's tracking record: base urls and event configuration, and event start times.
package io.bidmachine;

import io.bidmachine.protobuf.AdExtension;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

class BidMachineTrackingObject {

    final Object userObject;
    final Map<TrackEventType, List<String>> trackingUrls = new EnumMap<>(TrackEventType.class);
    final Map<TrackEventType, Long> eventStartTimes = new EnumMap<>(TrackEventType.class);
    AdExtension.EventConfiguration eventConfiguration;

    BidMachineTrackingObject() {
        this(null);
    }

    BidMachineTrackingObject(Object userObject) {
        this.userObject = userObject;
    }

    public List<String> getTrackingUrls(TrackEventType type) {
        return trackingUrls.get(type);
    }

    public AdExtension.EventConfiguration getEventConfiguration() {
        return eventConfiguration;
    }

    void eventStart(TrackEventType type) {
        eventStartTimes.put(type, System.currentTimeMillis());
    }
}
