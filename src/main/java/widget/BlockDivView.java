/*
 * A LinearLayout marked as a BaseDivView, built from a context alone.
 */
package widget;

import android.content.Context;
import android.widget.LinearLayout;

public class BlockDivView extends LinearLayout implements BaseDivView {
    public BlockDivView(Context context) {
        super(context);
    }
}
