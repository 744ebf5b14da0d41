/*
 * Builds alpha animators for a Visibility transition: appearing views go from the stored alpha to
 * opaque, and disappearing views go from opaque back to it.
 */
package transition;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;

// Fades between the given alpha and fully opaque.
public class FadeTransition extends BaseTransition {
    /**
     * The hidden end of the fade; 0 gives a full fade and 0.5 a half fade.
     */
    public final float alpha;

    public FadeTransition(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public Animator onAppear(ViewGroup root, View view, TransitionValues start, TransitionValues end) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, alpha, 1f);
    }

    @Override
    public Animator onDisappear(ViewGroup root, View view, TransitionValues start, TransitionValues end) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, 1f, alpha);
    }
}
