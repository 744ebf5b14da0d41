// Stand-in for the Smaato SDK's VAST element presenter lambda: reports the error to the listener.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementPresenterImpl {

    public static void a(VastElementPresenterImpl presenter, VastElementException exception, VastElementPresenter.Listener listener) {
        listener.onError(exception);
    }
}
