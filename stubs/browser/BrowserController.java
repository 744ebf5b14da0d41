// Stand-in for a renamed Smaato browser internal: the browser's logger and page model.
package browser;

import com.smaato.sdk.core.log.Logger;

public class BrowserController {
    public Logger logger;
    public PageModel model;
}
