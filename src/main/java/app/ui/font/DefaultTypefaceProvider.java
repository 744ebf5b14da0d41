/*
 * Default TypefaceProvider that offers no custom faces, since all four weight getters return null.
 * getTypefaceFor derives a face from the system default on Android P and later, and otherwise
 * passes the style and this provider to StringHelper.resolveTypeface.
 */
package app.ui.font;

import android.graphics.Typeface;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DefaultTypefaceProvider implements TypefaceProvider {
    @Nullable
    @Override
    public final Typeface getLight() {
        return null;
    }

    @Nullable
    @Override
    public final Typeface getRegular() {
        return null;
    }

    @Nullable
    @Override
    public final Typeface getMedium() {
        return null;
    }

    @Nullable
    @Override
    public final Typeface getBold() {
        return null;
    }

    @NonNull
    @Override
    public final Typeface getTypefaceFor(int style) {
        // Typeface.create with a weight requires API 28, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return UiUtils.createTypefaceStyle(Typeface.DEFAULT, style);
        }
        return StringHelper.resolveTypeface(style, this);
    }
}
