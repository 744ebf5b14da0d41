/*
 * A Runnable queued on the Cocos2dx GL thread that passes all pointers to the renderer in one
 * call. Mode 0 sends a move through handleActionMove, and any other mode sends a cancel through
 * handleActionCancel. The arrays are kept as given.
 */
package app.ads;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public final class TouchMoveTask implements Runnable
{
    public final Cocos2dxGLSurfaceView view;
    public final int[] pointerIds;
    public final float[] xs;
    public final float[] ys;
    public final int mode;

    public TouchMoveTask(Cocos2dxGLSurfaceView view, int[] pointerIds, float[] xs, float[] ys,int mode)
    {
        this.mode = mode;
        this.view = view;
        this.pointerIds = pointerIds;
        this.xs = xs;
        this.ys = ys;
    }

    @Override
    public final void run()
    {
        switch(mode){
            case 0:{
                view.mCocos2dxRenderer.handleActionMove(pointerIds, xs, ys);
                return;
            }
            default:{
                view.mCocos2dxRenderer.handleActionCancel(pointerIds, xs, ys);
                return;
            }
        }
    }
}
