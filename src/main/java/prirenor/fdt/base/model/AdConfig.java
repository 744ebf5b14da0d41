package prirenor.fdt.base.model;

import com.alibaba.fastjson.JSONArray;

import prirenor.fdt.kk.model.ServerConfig;

// The ad part of the loaded config; the values live in ServerConfig.
public final class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    public int getServerAdConfig(String key) {
        return ServerConfig.getInstance().getServerAdConfig(key);
    }

    // The config's "adSwitch" array; all off until a config is loaded.
    public JSONArray getAdSwitchConfig() {
        JSONArray adSwitch = ServerConfig.getInstance().config.getJSONArray("adSwitch");
        return adSwitch != null ? adSwitch : JSONArray.parseArray("[0,0]");
    }

    public boolean isFreeAd() {
        return ServerConfig.getInstance().config.getBooleanValue("freeAd");
    }

    public int customAdType() {
        return ServerConfig.getInstance().getServerAdConfig("customAdType");
    }
}
