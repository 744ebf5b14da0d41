/*
 * Marker interface for encoders; it declares no methods of its own.
 */
package encoding;

public interface Encoder {
}
