// Stand-in for BidMachine's fullscreen ad object: its process callback.
package io.bidmachine;

class FullScreenAdObject {

    final AdProcessCallback processCallback;

    FullScreenAdObject(AdProcessCallback processCallback) {
        this.processCallback = processCallback;
    }

    AdProcessCallback getProcessCallback() {
        return processCallback;
    }
}
