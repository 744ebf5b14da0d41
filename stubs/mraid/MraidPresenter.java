// Stand-in for a renamed Smaato MRAID internal: the presenter's JS properties and orientation manager.
package mraid;

public class MraidPresenter {
    public MraidJsProperties mraidJsProperties;
    public OrientationManager orientationManager;
}
