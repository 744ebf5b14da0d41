package app.io;

import prirenor.fdt.base.model.AppPreferences;

/**
 * Result of an upload to the game SDK. Kind 13 records that the ad ids were sent.
 */
public final class AdIdCallback implements Runnable {
    public final int kind;

    public AdIdCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 13) {
            AppPreferences.getInstance().setSendAdIds(true);
        }
    }
}
