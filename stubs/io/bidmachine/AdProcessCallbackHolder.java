// Stand-in for BidMachine's holder of an ad process callback: sends errors to it.
package io.bidmachine;

import io.bidmachine.utils.BMError;

class AdProcessCallbackHolder {

    final AdProcessCallback callback;

    AdProcessCallbackHolder(AdProcessCallback callback) {
        this.callback = callback;
    }

    static void handleError(AdProcessCallbackHolder holder, BMError error) {
        AdProcessor.deliverError(error, holder.callback);
    }

    static void dispatchError(AdProcessCallbackHolder holder, BMError error) {
        AdProcessor.reportError(error, holder.callback);
    }
}
