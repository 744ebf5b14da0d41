// Stand-in for BidMachine's API request factory. There is no ad server here, so no request gets a response.
package io.bidmachine;

import android.util.Pair;

class ApiRequestFactory {

    private static final ApiRequestFactory INSTANCE = new ApiRequestFactory();

    static ApiRequestFactory get() {
        return INSTANCE;
    }

    static Object computeRequestValue(AdResponse r) { return Pair.create("computeRequestValue", r); }
    static Object resolveRequestValue(AdResponse r) { return Pair.create("resolveRequestValue", r); }
    static Object createRequestValue(AdResponse r) { return Pair.create("createRequestValue", r); }

    AdResponse receive(AdRequestParameters parameters) {
        return null;
    }
}
