/*
 * Abstract set whose final size reports the count supplied by the subclass; everything else comes
 * from AbstractSet.
 */
package app.collections;

import java.util.AbstractSet;
import java.util.Set;

import markers.SetMarker;

public abstract class FixedSet extends AbstractSet implements Set, SetMarker {

    @Override
    public final int size() {
        return count();
    }

    public abstract int count();
}
