package app.ads;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import prirenor.fdt.base.GameActivity;

/**
 * Forwards touches received on one view to the game's GL surface. It shifts Y from view-local
 * space into the parent's frame.
 */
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
        int[] pointerIds = new int[pointerCount];
        float[] xValues = new float[pointerCount];
        float[] yValues = new float[pointerCount];

        for (int i = 0; i < pointerCount; i++) {
            pointerIds[i] = motionEvent.getPointerId(i);
            xValues[i] = motionEvent.getX(i);
            // getTop moves the view-local Y into the parent's frame. With invertY the view height
            // is also subtracted: top 1800, height 200 and a touch at 50 give 1650 instead of
            // 1850.
            if (controller.invertY) {
                yValues[i] = motionEvent.getY(i) + view.getTop() - view.getHeight();
            } else {
                yValues[i] = motionEvent.getY(i) + view.getTop();
            }
        }

        // The low 8 bits hold the action code: 0 down, 1 up, 2 move, 3 cancel, 5 and 6 extra
        // pointer down and up.
        switch (motionEvent.getAction() & 255) {
            case 0:
                int primaryPointerId = motionEvent.getPointerId(0);
                float primaryX = xValues[0];
                float primaryY = yValues[0];
                glSurfaceView.queueEvent(new TouchActionTask(glSurfaceView, primaryPointerId, primaryX, primaryY, 1));
                break;
            case 1:
                primaryPointerId = motionEvent.getPointerId(0);
                primaryX = xValues[0];
                primaryY = yValues[0];
                glSurfaceView.queueEvent(new TouchActionTask(glSurfaceView, primaryPointerId, primaryX, primaryY, 3));
                break;
            case 2:
                StringBuilder logBuilder = new StringBuilder();
                logBuilder.append("ACTION_MOVE : ");
                logBuilder.append(yValues[0]);
                Log.i("jsw", logBuilder.toString());
                glSurfaceView.queueEvent(new TouchMoveTask(glSurfaceView, pointerIds, xValues, yValues, 0));
                break;
            case 3:
                glSurfaceView.queueEvent(new TouchMoveTask(glSurfaceView, pointerIds, xValues, yValues, 1));
                break;
            case 5:
                // The bits above the low byte hold the index of the pointer that changed.
                int pointerIndex = motionEvent.getAction() >> 8;
                int pointerId = motionEvent.getPointerId(pointerIndex);
                float x = xValues[pointerIndex];
                float y = yValues[pointerIndex];
                StringBuilder logMsg = new StringBuilder("ACTION_POINTER_DOWN : ");
                logMsg.append(y);
                Log.i("jsw", logMsg.toString());
                glSurfaceView.queueEvent(new TouchActionTask(glSurfaceView, pointerId, x, y, 0));
                break;
            case 6:
                pointerIndex = motionEvent.getAction() >> 8;
                pointerId = motionEvent.getPointerId(pointerIndex);
                x = xValues[pointerIndex];
                y = yValues[pointerIndex];
                glSurfaceView.queueEvent(new TouchActionTask(glSurfaceView, pointerId, x, y, 2));
                break;
        }
        // Returning true consumes every event, so the rest of the gesture keeps arriving here.
        return true;
    }
}
