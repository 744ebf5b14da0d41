// Stand-in for BidMachine's error type.
package io.bidmachine.utils;

public class BMError {

    public static final BMError TimeoutError = new BMError("Timeout", null);

    public final String message;
    public final Throwable cause;

    public BMError(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    public static BMError throwable(String message, Throwable cause) {
        return new BMError(message, cause);
    }
}
