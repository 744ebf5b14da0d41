/*
 * Lazily builds one collector per tag.
 */
package collector;

import java.util.HashMap;
import java.util.Map;

// One ErrorCollector per card tag.
public class ErrorCollectors {
    private final Map<Object, ErrorCollector> collectors = new HashMap<>();

    public ErrorCollector t(Object divData, Object divTag) {
        // divData is ignored. The map has no removal, so a repeated tag returns the same collector
        // each time.
        return collectors.computeIfAbsent(divTag, tag -> new ErrorCollector());
    }
}
