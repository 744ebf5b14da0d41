/*
 * WebChromeClient subclass that overrides nothing, so the default behaviour applies.
 */
package ads;

import android.webkit.WebChromeClient;

public final class AdChromeClient extends WebChromeClient {
}
