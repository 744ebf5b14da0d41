/*
 * Declares finding a view by tag and registering a ViewRegistry under a tag.
 */
package viewpool;

import android.view.View;

public interface ViewFactoryRegistry {
    View findViewByTag(String tag);

    void putView(String tag, ViewRegistry viewInfo, int extra);
}
