// Stand-in for the Smaato SDK's rich-media web view: whether the user clicked, and its MRAID url callback.
package com.smaato.sdk.richmedia.widget;

public class RichMediaWebView {

    public boolean clicked;

    public interface Callback {
        void handleMraidUrl(String url, boolean clicked);
    }
}
