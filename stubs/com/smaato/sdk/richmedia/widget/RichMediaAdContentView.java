// Stand-in for the Smaato SDK's rich-media content view: records the resize it was asked for.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.smaato.sdk.richmedia.mraid.presenter.ResizeParams;

public class RichMediaAdContentView extends FrameLayout {

    public ResizeParams resizeParams;

    public RichMediaAdContentView(Context context) {
        super(context);
    }

    public static void b(RichMediaAdContentView view, RichMediaWebView webView, ResizeParams params) {
        view.resizeParams = params;
    }
}
