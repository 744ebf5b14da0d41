// Stand-in for the Smaato SDK's VAST verification and its builder, which collects parsed resources.
package com.smaato.sdk.video.vast.model;

import java.util.ArrayList;
import java.util.List;

public class Verification {

    public static class Builder {
        public final List<Object> resources = new ArrayList<>();
    }
}
