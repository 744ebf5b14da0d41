// Stand-in for BidMachine's API request and its builder (types only).
package io.bidmachine;

class ApiRequest {
    static class Builder {
    }
}
