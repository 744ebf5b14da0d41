/*
 * Contract for an ad that shows itself over a given activity.
 */
package adformat;

import android.app.Activity;

public interface FullscreenAd {
    void show(Activity activity);
}
