// Stand-in for BidMachine's unified fullscreen ad callback.
package io.bidmachine.unified;

public interface UnifiedFullscreenAdCallback {
    void onAdLoaded();

    void onAdFinished();

    void onAdClosed();
}
