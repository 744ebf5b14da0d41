package overlay;

import navigation.NavigationBar;

/**
 * The navigation bar now on screen, if any.
 */
public final class NavigationOverlay {
    public static NavigationBar current;
}
