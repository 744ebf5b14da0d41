/*
 * A lazily used error action chosen by the integer type. execute sends the error to a process
 * callback, and get turns it into a value. Type 2 delivers the error in execute, and any other
 * type reports it. In get, types 0, 1 and 3 each call their own method, and every other type, 2
 * included, goes to ResponseParser.parseErrorValue.
 */
package io.bidmachine;

import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

final class ErrorResultTask implements LazyValue, Executable {

    private final int type;
    private final BMError error;

    ErrorResultTask(int type, BMError error) {
        this.type = type;
        this.error = error;
    }

    @Override
    public void execute(Object source) {
        switch (type) {
            case 2:
                AdProcessor.deliverError(error, (AdProcessCallback) source);
                break;
            default:
                AdProcessor.reportError(error, (AdProcessCallback) source);
                break;
        }
    }

    @Override
    public Object get() {
        switch (type) {
            case 0:
                return AdRequest.valueFromError(error);
            case 1:
                return AdProcessor.computeErrorValue(error);
            case 3:
                return AdProcessor.resolveErrorValue(error);
            default:
                return ResponseParser.parseErrorValue(error);
        }
    }
}
