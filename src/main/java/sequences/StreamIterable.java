package sequences;

import java.util.Iterator;

/** A sequence that can be iterated. */
public interface StreamIterable {
    Iterator iterator();
}
