// Stand-in for BidMachine's loaded ad: the response it was loaded from.
package io.bidmachine;

class BidMachineAd {

    AdResponse adResponse;

    AdResponse getAdResponse() {
        return adResponse;
    }
}
