package app.ui;

import android.content.Context;

import java.io.File;

/**
 * Files of one game: maps "wx://cache/" paths to the app's cache dir and makes the game's folder.
 */
public final class AdSwitchManager {
    public final Context context;
    public final String gameId;

    public AdSwitchManager(Context context, String gameId) {
        this.context = context;
        this.gameId = gameId;
    }

    public String toLocalPath(String path) {
        return new File(context.getCacheDir(), path.substring("wx://cache/".length())).getPath();
    }

    public void prepareGame(String gameId) {
        new File(context.getFilesDir(), "games/" + gameId).mkdirs();
    }
}
