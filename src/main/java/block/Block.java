/*
 * Marker interface shared by the block types; it declares no methods.
 */
package block;

public interface Block {
}
