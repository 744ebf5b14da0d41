// Stand-in for the Cocos2d-x engine's host activity (org.cocos2dx.lib, no Maven artifact).
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
