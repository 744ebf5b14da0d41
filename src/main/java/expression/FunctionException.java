/*
 * Unchecked exception for expression function errors, carrying a message and a cause.
 */
package expression;

public class FunctionException extends RuntimeException {
    public FunctionException(String message, Throwable cause) {
        super(message, cause);
    }
}
