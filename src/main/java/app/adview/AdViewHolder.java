package app.adview;

import android.view.View;

import app.ads.AdListener;

import java.lang.ref.WeakReference;

/**
 * An ad view on screen, held weakly, with the listener told when it is removed.
 */
public final class AdViewHolder {
    public final WeakReference<View> viewRef;
    public final AdListener listener;

    public AdViewHolder(View view, AdListener listener) {
        this.viewRef = new WeakReference<>(view);
        this.listener = listener;
    }
}
