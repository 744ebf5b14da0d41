/*
 * Single-method callback that receives a completion value of any type.
 */
package app.completion;

public interface Completer {
    void complete(Object value);
}
