/*
 * A FrameLayout carrying public per-card state. viewComponent is created for each view and the
 * data tag starts with an empty id, while runtimeStore, expressionsRuntime and divData stay null
 * until assigned.
 */
package view;

import android.content.Context;
import android.widget.FrameLayout;

// The view of one card: its storage, error collectors, expression runtimes and tags.
public class Div2View extends FrameLayout {
    public final Div2Component div2Component;
    public final ViewComponent viewComponent = new ViewComponent();
    public RuntimeStore runtimeStore;
    public ExpressionsRuntime expressionsRuntime;
    public Object divData;
    public DivDataTag dataTag = new DivDataTag("");
    public String logId = "";

    public Div2View(Context context, Div2Component div2Component) {
        super(context);
        this.div2Component = div2Component;
    }

    public DivDataTag getDivTag() {
        return dataTag;
    }
}
