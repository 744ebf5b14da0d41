package transition;

import android.transition.Visibility;

// Mode 1 (Visibility.MODE_IN) animates appearing views, 2 (MODE_OUT) disappearing ones.
public abstract class BaseTransition extends Visibility {
}
