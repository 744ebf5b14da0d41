// Stand-in for the Smaato SDK's banner view delegate: puts the ad content into the banner view.
package com.smaato.sdk.banner.view;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.ui.AdContentView;

public class BannerViewDelegate {

    public static void e(BannerViewDelegate delegate, AdContentView contentView, BannerView bannerView) {
        bannerView.addView(contentView);
    }
}
