// Stand-in for Audience Network's DynamicLoader: makes the internal view APIs.
package com.facebook.ads.internal.api;

public class DynamicLoader {

    public MediaViewApi createMediaViewApi() {
        return new MediaViewApi();
    }
}
