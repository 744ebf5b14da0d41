/*
 * Unchecked exception for storage failures that keeps a message and a cause.
 */
package storage;

public class StorageException extends RuntimeException {
    public StorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
