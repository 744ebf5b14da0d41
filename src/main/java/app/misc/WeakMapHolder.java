package app.misc;

import java.util.WeakHashMap;

public final class WeakMapHolder {

    public final WeakHashMap map;

    public WeakMapHolder(final int kind) {
        // Every kind gets the same empty WeakHashMap.
        map = new WeakHashMap<>();
    }
}
