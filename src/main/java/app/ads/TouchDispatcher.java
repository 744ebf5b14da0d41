/*
 * A touch listener that forwards every touch on a view to the game's Cocos2dx GL surface. It
 * copies each pointer's id and coordinates, shifts y down by the view's top and, with invertY,
 * back up by its height. It then queues a TouchActionTask or a TouchMoveTask on the GL thread
 * according to the masked action. Every event is reported as consumed.
 */
package app.ads;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import prirenor.fdt.base.GameActivity;

public final class TouchDispatcher implements View.OnTouchListener {
    public final AdController2 controller;
    public final GameActivity activity;

    public TouchDispatcher(AdController2 controller, GameActivity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Cocos2dxGLSurfaceView glSurfaceView = activity.getGLSurfaceView();
        int pointerCount = motionEvent.getPointerCount();
        // Fresh arrays are made for each event because the queued tasks keep them and run later on
        // the GL thread.
        int[] pointerIds = new int[pointerCount];
        float[] xValues = new float[pointerCount];
        float[] yValues = new float[pointerCount];

        for (int i = 0; i < pointerCount; i++) {
            pointerIds[i] = motionEvent.getPointerId(i);
            xValues[i] = motionEvent.getX(i);
            if (controller.invertY) {
                // With a view top of 800, a height of 200 and a touch at y 50, the result is 650
                // when inverted and 850 otherwise.
                yValues[i] = motionEvent.getY(i) + view.getTop() - view.getHeight();
            } else {
                yValues[i] = motionEvent.getY(i) + view.getTop();
            }
        }

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN and ACTION_UP concern the first pointer, so index 0 is sent.
                glSurfaceView.queueEvent(new TouchActionTask(glSurfaceView, motionEvent.getPointerId(0), xValues[0], yValues[0], 1));
                break;
            case MotionEvent.ACTION_UP:
                glSurfaceView.queueEvent(new TouchActionTask(glSurfaceView, motionEvent.getPointerId(0), xValues[0], yValues[0], 3));
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i("jsw", "ACTION_MOVE : " + yValues[0]);
                glSurfaceView.queueEvent(new TouchMoveTask(glSurfaceView, pointerIds, xValues, yValues, 0));
                break;
            case MotionEvent.ACTION_CANCEL:
                glSurfaceView.queueEvent(new TouchMoveTask(glSurfaceView, pointerIds, xValues, yValues, 1));
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // For a secondary pointer, the action index picks which entry of the arrays to
                // send.
                int pointerIndex = motionEvent.getActionIndex();
                Log.i("jsw", "ACTION_POINTER_DOWN : " + yValues[pointerIndex]);
                glSurfaceView.queueEvent(new TouchActionTask(glSurfaceView, motionEvent.getPointerId(pointerIndex), xValues[pointerIndex], yValues[pointerIndex], 0));
                break;
            case MotionEvent.ACTION_POINTER_UP:
                pointerIndex = motionEvent.getActionIndex();
                glSurfaceView.queueEvent(new TouchActionTask(glSurfaceView, motionEvent.getPointerId(pointerIndex), xValues[pointerIndex], yValues[pointerIndex], 2));
                break;
        }
        // Masked actions not listed above are dropped, yet the event is still reported as handled.
        return true;
    }
}
