/*
 * Consumer interface whose accept method takes one value of type T.
 */
package async;

public interface Receiver<T> {
    void accept(T value);
}
