// Stand-in for the Smaato SDK's richmedia RepeatableActionScheduler (renamed members): repeats an action every delayMillis on handler while the action is still referenced.
package com.smaato.sdk.richmedia.mraid;

import android.os.Handler;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class RepeatableActionScheduler {

    public final Handler handler;
    public final long delayMillis;
    public Reference<Runnable> actionRef = new WeakReference<>(null);

    public RepeatableActionScheduler(Handler handler, long delayMillis) {
        this.handler = handler;
        this.delayMillis = delayMillis;
    }
}
