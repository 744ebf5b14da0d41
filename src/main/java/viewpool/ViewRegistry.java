/*
 * Declares one operation, createView, which returns an Android View.
 */
package viewpool;

import android.view.View;

public interface ViewRegistry {
    View createView();
}
