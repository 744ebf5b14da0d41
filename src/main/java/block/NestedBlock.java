/*
 * A Block that wraps another block and exposes it through inner.
 */
package block;

public interface NestedBlock extends Block {
    Block inner();
}
