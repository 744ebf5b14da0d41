// Stand-in for a renamed Smaato browser internal: the redirect handler of a browser controller.
package browser;

public class RedirectHandler {
    public BrowserController controller;
}
