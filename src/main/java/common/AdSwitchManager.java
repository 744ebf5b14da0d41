/*
 * A single shared instance holds a mutable ads flag that starts true and is overwritten by
 * setEnabled.
 */
package common;

/**
 * The app-wide ads on/off switch.
 */
public final class AdSwitchManager {
    private static final AdSwitchManager INSTANCE = new AdSwitchManager();
    public boolean enabled = true;

    public static AdSwitchManager getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
