// Stand-in for BidMachine's entry class lambda: gives the source value while the flag is on.
package io.bidmachine;

class BidMachine {
    static Object resolveValue(String source, boolean enabled) {
        return enabled ? source : null;
    }
}
