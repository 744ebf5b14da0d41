// Stand-in for BidMachine's ad processor lambdas: error delivery and value producers.
package io.bidmachine;

import android.util.Pair;

import io.bidmachine.utils.BMError;

/**
 * Each value producer returns a Pair of its own name and its argument, not a value worked out from
 * the error or response.
 */
class AdProcessor {

    /** A load error. */
    static void deliverError(BMError error, AdProcessCallback callback) {
        callback.processLoadFail(error);
    }

    /** A show error. */
    static void reportError(BMError error, AdProcessCallback callback) {
        callback.processShowFail(error);
    }

    static Object computeErrorValue(BMError e) { return Pair.create("computeErrorValue", e); }
    static Object resolveErrorValue(BMError e) { return Pair.create("resolveErrorValue", e); }

    static Object computeResponseValue(AdResponse r) { return Pair.create("computeResponseValue", r); }
    static Object resolveResponseValue(AdResponse r) { return Pair.create("resolveResponseValue", r); }
    static Object createResponseValue(AdResponse r) { return Pair.create("createResponseValue", r); }
    static Object buildResponseValue(AdResponse r) { return Pair.create("buildResponseValue", r); }
    static Object obtainResponseValue(AdResponse r) { return Pair.create("obtainResponseValue", r); }
    static Object loadResponseValue(AdResponse r) { return Pair.create("loadResponseValue", r); }
    static Object readResponseValue(AdResponse r) { return Pair.create("readResponseValue", r); }
    static Object extractResponseValue(AdResponse r) { return Pair.create("extractResponseValue", r); }
}
