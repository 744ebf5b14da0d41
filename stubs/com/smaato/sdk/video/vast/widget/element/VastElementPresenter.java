// Stand-in for the Smaato SDK's VAST element presenter and its listener.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementPresenter {

    public interface Listener {
        void onError(VastElementException exception);
    }
}
