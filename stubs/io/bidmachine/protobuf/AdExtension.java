// Stand-in for BidMachine's protobuf ad extension and its event configuration (types only).
package io.bidmachine.protobuf;

public class AdExtension {
    public static class EventConfiguration {
    }
}
