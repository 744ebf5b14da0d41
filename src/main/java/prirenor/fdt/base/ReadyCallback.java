package prirenor.fdt.base;

import callback.Callback;

public final class ReadyCallback implements Callback {

    public final GameActivity activity;

    public ReadyCallback(GameActivity gameActivity) {
        this.activity = gameActivity;
    }

    @Override
    public final void onResult(Object obj) {
        boolean showing = GameActivity.interstitialShowing;
        GameActivity gameActivity2 = this.activity;
        gameActivity2.getClass();
        gameActivity2.runOnUiThread(new ScheduledTask(gameActivity2, 2));
    }
}
