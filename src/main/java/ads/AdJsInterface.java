package ads;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import listener.ClickHandler;

/**
 * The ad page's "Android" object: it can close its own panel.
 */
public final class AdJsInterface {
    public final HtmlAdManager manager;
    public final Activity activity;

    public AdJsInterface(HtmlAdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @JavascriptInterface
    public void close() {
        activity.runOnUiThread(() -> new ClickHandler(manager, 5).onClick(null));
    }
}
