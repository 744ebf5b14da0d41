package listener;

import android.view.View;
import android.view.ViewGroup;

import ads.HtmlAdManager;

/**
 * Kind 5 closes the HTML ad panel: it leaves the screen and its web view is destroyed, so the
 * next ready config builds a new one.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 5) {
            HtmlAdManager manager = (HtmlAdManager) target;
            if (manager.webView == null) {
                return;
            }
            ((ViewGroup) manager.rootLayout.getParent()).removeView(manager.rootLayout);
            manager.webView.destroy();
            manager.webView = null;
            manager.rootLayout = null;
        }
    }
}
