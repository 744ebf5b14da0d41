/*
 * Passes a fullscreen ad's load, finish and close events to the process callback held by the base
 * unified callback, with one process method per event.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

import io.bidmachine.unified.UnifiedFullscreenAdCallback;

final class FullscreenCallbackImpl extends AdObjectImpl.BaseUnifiedAdCallback implements UnifiedFullscreenAdCallback {

    FullscreenCallbackImpl(@NonNull AdProcessCallback processCallback) {
        super(processCallback);
    }

    @Override
    public void onAdLoaded() {
        processCallback.processLoadSuccess();
    }

    @Override
    public void onAdFinished() {
        processCallback.processFinished();
    }

    @Override
    public void onAdClosed() {
        processCallback.processClosed();
    }
}
