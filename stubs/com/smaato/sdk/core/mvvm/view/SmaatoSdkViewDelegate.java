// Stand-in for the Smaato SDK's base view delegate: records the content view it was given.
package com.smaato.sdk.core.mvvm.view;

import com.smaato.sdk.core.ui.AdContentView;

public class SmaatoSdkViewDelegate {

    public AdContentView contentView;

    public static void a(SmaatoSdkViewDelegate delegate, AdContentView contentView, Boolean shown) {
        delegate.contentView = contentView;
    }
}
