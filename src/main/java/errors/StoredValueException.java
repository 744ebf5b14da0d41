/*
 * Checked exception that wraps a cause with a message, so callers must catch or declare it.
 */
package errors;

public class StoredValueException extends Exception {
    public StoredValueException(String message, Throwable cause) {
        super(message, cause);
    }
}
