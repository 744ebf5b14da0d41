package sdk;

import android.util.Log;

import app.io.AdIdCallback;

import com.alibaba.fastjson.JSONObject;

import game.GameUtil;

/**
 * Facade of the game SDK. It has no server here: an uploaded config becomes the SDK's config.
 */
public final class GameSdk {
    public static JSONObject config;

    public static void pause(GameUtil gameUtil) {
        Log.d("GameSdk", "pause " + (gameUtil != null ? gameUtil.gameId : null));
    }

    public static void uploadConfig(JSONObject json, AdIdCallback callback) {
        config = json;
        callback.run();
    }
}
