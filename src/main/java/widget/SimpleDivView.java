/*
 * A plain View marked as a BaseDivView, built from a context alone.
 */
package widget;

import android.content.Context;
import android.view.View;

public class SimpleDivView extends View implements BaseDivView {
    public SimpleDivView(Context context) {
        super(context);
    }
}
