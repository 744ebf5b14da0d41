// Stand-in for BidMachine's tracked event types.
package io.bidmachine;

enum TrackEventType {
    AuctionRequest
}
