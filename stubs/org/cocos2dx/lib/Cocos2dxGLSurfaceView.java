// Stand-in for the Cocos2d-x engine's GL surface view (org.cocos2dx.lib, no Maven artifact).
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    public Cocos2dxRenderer mCocos2dxRenderer;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    // No renderer is set, so there is no GL thread: the event runs on the caller's thread.
    @Override
    public void queueEvent(Runnable r) {
        r.run();
    }
}
