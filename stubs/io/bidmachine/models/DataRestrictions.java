// Stand-in for BidMachine's data restrictions (type only).
package io.bidmachine.models;

public interface DataRestrictions {
}
