// Stand-in for an obfuscated Smaato SDK lambda class that captures a rich-media web view.
package com.smaato.sdk.richmedia.widget;

public class u {

    public final RichMediaWebView a;

    public u(RichMediaWebView a) {
        this.a = a;
    }
}
