// Stand-in for the Cocos2d-x engine's renderer (org.cocos2dx.lib, no Maven artifact): it keeps the
// last touch it was handed instead of passing it to native code.
package org.cocos2dx.lib;

public class Cocos2dxRenderer {
    public String lastAction;
    public int[] ids;
    public float[] xs;
    public float[] ys;

    public void handleActionDown(int id, float x, float y) {
        keep("down", new int[]{id}, new float[]{x}, new float[]{y});
    }

    public void handleActionUp(int id, float x, float y) {
        keep("up", new int[]{id}, new float[]{x}, new float[]{y});
    }

    public void handleActionMove(int[] ids, float[] xs, float[] ys) {
        keep("move", ids, xs, ys);
    }

    public void handleActionCancel(int[] ids, float[] xs, float[] ys) {
        keep("cancel", ids, xs, ys);
    }

    private void keep(String action, int[] ids, float[] xs, float[] ys) {
        lastAction = action;
        this.ids = ids;
        this.xs = xs;
        this.ys = ys;
    }
}
