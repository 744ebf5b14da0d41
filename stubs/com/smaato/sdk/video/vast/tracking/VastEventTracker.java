// Stand-in for the Smaato SDK's VAST event tracker: records the events it was asked to track.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.tracking.macro.PlayerState;

import java.util.ArrayList;
import java.util.List;

public class VastEventTracker {

    public final List<Object> tracked = new ArrayList<>();

    public static void a(VastEventTracker tracker, PlayerState playerState, List events) {
        tracker.tracked.addAll(events);
    }
}
