/*
 * A Block holding a list of arbitrary items, stored as the reference passed in.
 */
package block;

import java.util.List;

public class BlockList implements Block {
    public final List<Object> items;

    public BlockList(List<Object> items) {
        this.items = items;
    }
}
