/*
 * Builds a vertical LinearLayout pinned to the parent's right edge and vertical centre, then adds
 * one text label per app item showing its package name. A tap passes the activity, the item and
 * its list index to AppUtils.
 */
package navigation;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppUtils;

import java.util.List;

import prirenor.fdt.kk.model.AppItem;

/**
 * A column of other apps at the right edge of the game; a tap opens that app's store page.
 */
public final class NavigationBar {
    public final Activity activity;
    public final LinearLayout container;

    public NavigationBar(Activity activity, ViewGroup parent) {
        this.activity = activity;
        container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        parent.addView(container, params);
    }

    /**
     * Labels are appended to any already present, so calling this twice lists the items twice.
     */
    public void show(List<AppItem> items) {
        for (int i = 0; i < items.size(); i++) {
            AppItem item = items.get(i);
            // Copied into an effectively final local so the click lambda can capture this item's
            // index.
            int position = i;
            TextView label = new TextView(activity);
            label.setText(item.package_name);
            label.setOnClickListener(v -> AppUtils.Companion.parseLineItemMap(activity, item, position));
            container.addView(label);
        }
    }
}
