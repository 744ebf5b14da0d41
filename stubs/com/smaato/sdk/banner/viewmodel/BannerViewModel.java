// Stand-in for the Smaato SDK's banner view model: records the error for its view, hands flags on.
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.util.fi.Consumer;

public class BannerViewModel {

    public BannerError error;

    public static void i(BannerViewModel viewModel, BannerError error, BannerView bannerView) {
        viewModel.error = error;
    }

    public static void l(BannerViewModel viewModel, Consumer consumer, Boolean value) {
        consumer.accept(value);
    }
}
