/*
 * A NestedBlock whose inner method returns the block given to its constructor.
 */
package block;

public class WrappedBlock implements NestedBlock {
    private final Block block;

    public WrappedBlock(Block block) {
        this.block = block;
    }

    @Override
    public Block inner() {
        return block;
    }
}
