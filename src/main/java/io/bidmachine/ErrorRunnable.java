/*
 * Runs one of two error handlers on an AdProcessCallbackHolder: type 0 calls handleError, and any
 * other type calls dispatchError. For example, type 1 or -1 both dispatch.
 */
package io.bidmachine;

import io.bidmachine.utils.BMError;

final class ErrorRunnable implements Runnable {

    private final int type;
    private final AdProcessCallbackHolder target;
    private final BMError error;

    ErrorRunnable(AdProcessCallbackHolder target, BMError error, int type) {
        this.type = type;
        this.target = target;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                AdProcessCallbackHolder.handleError(target, error);
                break;
            default:
                AdProcessCallbackHolder.dispatchError(target, error);
                break;
        }
    }
}
