// Stand-in for a renamed Smaato browser internal (core's BrowserModel): the page url and its web view.
package browser;

import android.webkit.WebView;

public class PageModel {
    public String currentUrl;
    public WebView webView;
}
