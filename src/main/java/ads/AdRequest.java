package ads;

/** An ad the game's JS asks for: its placement, and the JS callback that gets the answer and payload. */
public class AdRequest {
    public String callback;
    public String payload;
    public String placementId;
}
