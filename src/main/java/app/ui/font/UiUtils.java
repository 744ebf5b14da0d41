package app.ui.font;

import android.graphics.Typeface;
import android.os.Build;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public abstract class UiUtils {

    /**
     * Lets the window always extend into the display cutout area.
     * @param layoutParams the WindowManager.LayoutParams of a Window
     */
    @RequiresApi(api = 30)
    public static void useCutoutAlways(@NonNull WindowManager.LayoutParams layoutParams) {
        // With this mode the window is laid out into the cutout on every edge, in both
        // orientations.
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    /**
     * Lets the window extend into the display cutout area on the short edges.
     * @param layoutParams the WindowManager.LayoutParams of a Window
     */
    @RequiresApi(api = 28)
    public static void useCutoutShortEdges(@NonNull WindowManager.LayoutParams layoutParams) {
        // Only short-edge cutouts are drawn into. A cutout on a long edge still keeps the window
        // out of that area.
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    /**
     * Creates a non-italic typeface of the given weight from a base typeface.
     * @param typeface the base Typeface
     * @param style the font weight
     * @return the new Typeface instance
     */
    @RequiresApi(Build.VERSION_CODES.P)
    @Nullable
    public static Typeface createTypefaceStyle(@Nullable Typeface typeface, int style) {
        // The three-argument Typeface.create exists only from API 28. style is the weight, in the
        // platform range 1 to 1000, and false keeps the face upright.
        return Typeface.create(typeface, style, false);
    }
}
