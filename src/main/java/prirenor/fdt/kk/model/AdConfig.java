package prirenor.fdt.kk.model;

import com.alibaba.fastjson.JSONArray;

import java.util.Collections;
import java.util.List;

public final class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    // The configured apps in a new random order, or null when the config lists none.
    public List<AppItem> getRandomAppNavigateList() {
        JSONArray items = ServerConfig.getInstance().config.getJSONArray("navigation");
        if (items == null) {
            return null;
        }
        List<AppItem> list = items.toJavaList(AppItem.class);
        Collections.shuffle(list);
        return list;
    }
}
