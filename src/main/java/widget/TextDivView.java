/*
 * A TextView marked as a BaseDivView, built from a context alone.
 */
package widget;

import android.content.Context;
import android.widget.TextView;

public class TextDivView extends TextView implements BaseDivView {
    public TextDivView(Context context) {
        super(context);
    }
}
