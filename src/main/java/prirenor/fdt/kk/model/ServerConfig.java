package prirenor.fdt.kk.model;

import com.alibaba.fastjson.JSONObject;

// The server-driven values (dc_* keys and flags) the launch job loads from the settings file.
public final class ServerConfig {
    private static final ServerConfig INSTANCE = new ServerConfig();

    public JSONObject config = new JSONObject();

    public static ServerConfig getInstance() {
        return INSTANCE;
    }

    public int getServerAdConfig(String key) {
        return config.getIntValue(key);
    }

    public String getServerAdConfigString(String key) {
        return String.valueOf(config.getOrDefault(key, ""));
    }

    public boolean customAdApp() {
        return config.getBooleanValue("customAdApp");
    }

    public boolean isAndroidLogin() {
        return config.getBooleanValue("androidLogin");
    }
}
