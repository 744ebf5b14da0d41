// Stand-in for BidMachine's auction response listener.
package io.bidmachine;

import io.bidmachine.utils.BMError;

interface AuctionResponseListener {
    void onSuccess(AdResponse response);

    void onFail(BMError error);

    void onCancel();
}
