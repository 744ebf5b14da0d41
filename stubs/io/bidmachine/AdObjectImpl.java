// Stand-in for BidMachine's ad object and its base unified-ad callback.
package io.bidmachine;

class AdObjectImpl {

    abstract static class BaseUnifiedAdCallback {

        final AdProcessCallback processCallback;

        BaseUnifiedAdCallback(AdProcessCallback processCallback) {
            this.processCallback = processCallback;
        }
    }
}
