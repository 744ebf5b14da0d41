// Stand-in for BidMachine's ad process callback.
package io.bidmachine;

import io.bidmachine.utils.BMError;

interface AdProcessCallback {
    void processLoadSuccess();

    void processLoadFail(BMError error);

    void processShowFail(BMError error);

    void processFinished();

    void processClosed();

    void processVisibilityTrackerImpression();
}
