package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.ads.AdController2;

import java.util.ArrayList;

/**
 * Loads the ads the game's JS asks for. load queues a placement; start has the UI thread preload an
 * ad for each placement still queued. Clearing queue first cancels them.
 */
public class AdSwitchManager {

    public final Activity activity;
    public final String placementId;
    public final ArrayList<String> queue = new ArrayList<>();

    public AdSwitchManager(Activity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    public void load(String placementId) {
        queue.add(placementId);
    }

    public void start() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (int i = 0; i < queue.size(); i++) {
                AdController2.invokeReflective("fun.btrm.isll.bfmgl.AdHelper", "preLoad", new Class[]{Activity.class}, activity);
            }
            queue.clear();
        });
    }
}
