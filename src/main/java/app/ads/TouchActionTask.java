/*
 * A Runnable queued on the Cocos2dx GL thread that replays one pointer's down or up on the
 * renderer. Modes 0 and 1 both call handleActionDown, while mode 2 and any other value call
 * handleActionUp. The sender has already adjusted the coordinates.
 */
package app.ads;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public final class TouchActionTask implements Runnable
{
    public final Cocos2dxGLSurfaceView view;
    public final int pointerId;
    public final float x;
    public final float y;
    public final int mode;

    public TouchActionTask(Cocos2dxGLSurfaceView view, int pointerId, float x, float y, int mode)
    {
        this.mode = mode;
        this.view = view;
        this.pointerId = pointerId;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void run()
    {
        // TouchDispatcher passes 0 and 2 for extra pointers and 1 and 3 for the first pointer, but
        // the renderer calls are the same either way.
        switch(mode) {
            case 0: {
                view.mCocos2dxRenderer.handleActionDown(pointerId, x, y);
                return;
            }
            case 1: {
                view.mCocos2dxRenderer.handleActionDown(pointerId, x, y);
                return;
            }
            case 2: {
                view.mCocos2dxRenderer.handleActionUp(pointerId, x, y);
                return;
            }
            default: {
                view.mCocos2dxRenderer.handleActionUp(pointerId, x, y);
                return;
            }
        }
    }
}
