package ui;

import android.util.Log;

// A UI-thread step of the web game screen; kind 6: the player is back from the shop to the game.
public final class UiTask implements Runnable {
    public final int kind;

    public UiTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("UiTask", "run kind " + kind);
    }
}
