package org.cocos2dx.javascript.utils;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/** The bridge between the game's JS and the app. */
public class CCJsApi {

    /** True while the banner is shown. */
    public static boolean bannerShown;

    /** Calls the JS function named callback with status and payload. */
    public static void callJsCallback(String callback, String status, String payload) {
        Cocos2dxJavascriptJavaBridge.evalString(callback + "(" + JSONObject.quote(status) + "," + JSONObject.quote(payload) + ");");
    }
}
