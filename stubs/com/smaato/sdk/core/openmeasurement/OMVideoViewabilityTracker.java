// Stand-in for the Smaato SDK's OM video viewability tracker: records the props and events it tracks.
package com.smaato.sdk.core.openmeasurement;

import com.iab.omid.library.smaato.adsession.media.MediaEvents;

public class OMVideoViewabilityTracker {

    public VideoProps videoProps;
    public MediaEvents mediaEvents;

    public static void b(OMVideoViewabilityTracker tracker, VideoProps videoProps, MediaEvents mediaEvents) {
        tracker.videoProps = videoProps;
        tracker.mediaEvents = mediaEvents;
    }
}
