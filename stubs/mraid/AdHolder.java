// Stand-in for a renamed Smaato MRAID internal: holds the ad's presenter.
package mraid;

public class AdHolder {
    public MraidPresenter presenter;
}
