// Stand-in for BidMachine's response parser lambda.
package io.bidmachine;

import android.util.Pair;

import io.bidmachine.utils.BMError;

class ResponseParser {
    static Object parseErrorValue(BMError e) { return Pair.create("parseErrorValue", e); }
}
