// Stand-in for BidMachine's targeting params (type only).
package io.bidmachine;

public class TargetingParams {
}
