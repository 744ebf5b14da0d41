/*
 * An unchecked exception that carries a message and its underlying cause.
 */
package values;

public class VariableMutationException extends RuntimeException {
    public VariableMutationException(String message, Throwable cause) {
        super(message, cause);
    }
}
