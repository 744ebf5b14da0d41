/*
 * A FrameLayout marked as a BaseDivView, built from a context alone.
 */
package widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ContainerDivView extends FrameLayout implements BaseDivView {
    public ContainerDivView(Context context) {
        super(context);
    }
}
