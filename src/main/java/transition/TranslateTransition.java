/*
 * Animates translationY in a Visibility transition between two fractions of the view's height,
 * which is read when each animator is built; disappearing runs the appearing path backwards.
 */
package transition;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;

// Moves vertically between from and to, both fractions of the view's height; to is where it rests.
public class TranslateTransition extends BaseTransition {
    public final float from;
    public final float to;

    public TranslateTransition(float from, float to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public Animator onAppear(ViewGroup root, View view, TransitionValues start, TransitionValues end) {
        // With from 1 and to 0 on a view 300 pixels high, the view slides from 300 to 0.
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from * view.getHeight(), to * view.getHeight());
    }

    @Override
    public Animator onDisappear(ViewGroup root, View view, TransitionValues start, TransitionValues end) {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, to * view.getHeight(), from * view.getHeight());
    }
}
