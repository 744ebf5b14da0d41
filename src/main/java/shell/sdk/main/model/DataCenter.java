/*
 * One process-wide DataCenter owns a single DataEntity, whose map stores integer config values by
 * string key.
 */
package shell.sdk.main.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the dynamic config values the server sends.
 */
public class DataCenter {
    private static final DataCenter INSTANCE = new DataCenter();
    private final DataEntity dataEntity = new DataEntity();

    public static DataCenter getInstance() {
        return INSTANCE;
    }

    public DataEntity getDataEntity() {
        return dataEntity;
    }

    public static class DataEntity {
        /**
         * Backed by a ConcurrentHashMap, so threads may add and read items at the same time;
         * adding an existing key replaces its value, and null keys are rejected.
         */
        public final Map<String, Integer> dynamicCfg = new ConcurrentHashMap<>();

        public void addDynamicCfgItem(String key, int value) {
            dynamicCfg.put(key, value);
        }
    }
}
