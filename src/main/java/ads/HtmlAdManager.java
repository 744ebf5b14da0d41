package ads;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

/**
 * Holds the HTML ad panel: its root layout, its web view and the activity it was added to.
 */
public final class HtmlAdManager {
    private static final HtmlAdManager INSTANCE = new HtmlAdManager();
    public WebView webView;
    public WeakReference<Activity> activityRef;
    public RelativeLayout rootLayout;

    public static HtmlAdManager getInstance() {
        return INSTANCE;
    }
}
