// Stand-in for BidMachine's base ad request parameters: an optional bid payload to use instead of an auction.
package io.bidmachine;

import io.bidmachine.protobuf.ResponsePayload;

public class AdRequestParameters {

    ResponsePayload bidPayload;

    ResponsePayload getBidPayload() {
        return bidPayload;
    }
}
