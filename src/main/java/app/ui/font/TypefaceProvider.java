package app.ui.font;

import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Each weight getter may return null when no face of that weight is supplied. getTypefaceFor is
 * annotated non-null.
 */
public interface TypefaceProvider {
    @Nullable
    Typeface getLight();

    @Nullable
    Typeface getRegular();

    @Nullable
    Typeface getMedium();

    @Nullable
    Typeface getBold();

    /***
     * Returns a typeface for the given style.
     * @return the typeface instance
     */
    @NonNull
    Typeface getTypefaceFor(int style);

    /***
     * Provider that supplies no custom typefaces.
     */
    DefaultTypefaceProvider DEFAULT = new DefaultTypefaceProvider();
}
