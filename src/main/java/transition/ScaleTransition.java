/*
 * Animates scaleX and scaleY together in a Visibility transition: appearing views grow from the
 * stored scale to 1, and disappearing ones shrink from 1 to it.
 */
package transition;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;

// Scales between the given scale and full size about a pivot given as fractions of the view's size.
public class ScaleTransition extends BaseTransition {
    public final float scale;
    public final float pivotX;
    public final float pivotY;

    public ScaleTransition(float scale, float pivotX, float pivotY) {
        this.scale = scale;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    public Animator onAppear(ViewGroup root, View view, TransitionValues start, TransitionValues end) {
        return animate(view, scale, 1f);
    }

    @Override
    public Animator onDisappear(ViewGroup root, View view, TransitionValues start, TransitionValues end) {
        return animate(view, 1f, scale);
    }

    private Animator animate(View view, float from, float to) {
        // The pivot is set in pixels from the view's size when the animator is built; pivotX 0.5
        // on a 200-pixel-wide view gives 100, and a later resize does not move it.
        view.setPivotX(pivotX * view.getWidth());
        view.setPivotY(pivotY * view.getHeight());
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, from, to), PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to));
    }
}
