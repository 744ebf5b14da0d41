// Stand-in for BidMachine's protobuf response payload (type only).
package io.bidmachine.protobuf;

public class ResponsePayload {
}
