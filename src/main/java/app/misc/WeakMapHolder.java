package app.misc;

import java.util.WeakHashMap;

public final class WeakMapHolder {

    public final WeakHashMap map;

    public WeakMapHolder(final int kind) {
        // Both branches build the same empty WeakHashMap, so kind has no effect on the result.
        switch (kind) {
            case 1:
                map = new WeakHashMap<>();
                return;
            default:
                map = new WeakHashMap<>();
                return;
        }
    }
}
