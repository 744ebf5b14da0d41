// Stand-in for BidMachine's fullscreen ad request parameters.
package io.bidmachine;

public class FullScreenAdRequestParameters extends AdRequestParameters {
}
