/*
 * A LazyValue that computes its result from one AdResponse only when get is called. The integer
 * type picks which of 18 static methods produces it: 0 goes to AdRequest, 1 through 6 to
 * AdResponse, 7 through 14 to AdProcessor, and 15 and 16 to ApiRequestFactory.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

final class ResultSupplier implements LazyValue {

    private final int type;
    private final AdResponse source;

    ResultSupplier(AdResponse source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final Object get() {
        // Nothing is cached, so each get call runs the chosen method again. For example, type 7
        // calls AdProcessor.computeResponseValue.
        switch (type) {
            case 0:
                return AdRequest.valueFromResponse(source);
            case 1:
                return AdResponse.computeValue(source);
            case 2:
                return AdResponse.resolveValue(source);
            case 3:
                return AdResponse.createValue(source);
            case 4:
                return AdResponse.buildValue(source);
            case 5:
                return AdResponse.obtainValue(source);
            case 6:
                return AdResponse.loadValue(source);
            case 7:
                return AdProcessor.computeResponseValue(source);
            case 8:
                return AdProcessor.resolveResponseValue(source);
            case 9:
                return AdProcessor.createResponseValue(source);
            case 10:
                return AdProcessor.buildResponseValue(source);
            case 11:
                return AdProcessor.obtainResponseValue(source);
            case 12:
                return AdProcessor.loadResponseValue(source);
            case 13:
                return AdProcessor.readResponseValue(source);
            case 14:
                return AdProcessor.extractResponseValue(source);
            case 15:
                return ApiRequestFactory.computeRequestValue(source);
            case 16:
                return ApiRequestFactory.resolveRequestValue(source);
            // Any type not listed above, including negative numbers and values of 17 or more, ends
            // here.
            default:
                return ApiRequestFactory.createRequestValue(source);
        }
    }
}
