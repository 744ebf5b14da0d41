// Stand-in for Audience Network's MediaViewApi: fills a MediaView with a plain media view.
package com.facebook.ads.internal.api;

import android.view.View;

import com.facebook.ads.MediaView;

public class MediaViewApi {

    public void initialize(AdViewConstructorParams params, MediaView mediaView) {
        mediaView.addView(new View(params.getContext()));
    }
}
