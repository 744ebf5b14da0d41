// Stand-in for the Smaato SDK's in-app browser view: hands redirects to the activity it shows in.
package com.smaato.sdk.core.browser;

import android.app.Activity;
import android.content.Intent;

public class BrowserView {

    public final Activity activity;

    public BrowserView(Activity activity) {
        this.activity = activity;
    }

    public void redirectToExternalApp(Intent intent) {
        activity.startActivity(intent);
    }
}
