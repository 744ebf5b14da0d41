/*
 * Keeps a process-wide count of clicks per app id.
 */
package stats;

import java.util.HashMap;
import java.util.Map;

public class Stats {
    // Clicks per cross-promoted app id.
    public static final Map<String, Integer> clicks = new HashMap<>();

    public static synchronized void recordClick(String id, int position) {
        // merge starts an id at 1 and adds 1 on each later click, so three clicks give 3.
        clicks.merge(id, 1, Integer::sum);
    }
}
