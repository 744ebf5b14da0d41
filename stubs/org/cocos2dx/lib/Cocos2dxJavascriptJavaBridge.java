// Stand-in for the Cocos2d-x engine's JS bridge: no JS engine runs here, so each script is written to the log.
package org.cocos2dx.lib;

import android.util.Log;

public final class Cocos2dxJavascriptJavaBridge {

    private Cocos2dxJavascriptJavaBridge() {
    }

    public static void evalString(String script) {
        Log.d("Cocos2dxJavascriptJavaBridge", script);
    }
}
