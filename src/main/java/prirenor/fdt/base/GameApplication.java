/*
 * Stores the application in AppContext.context when the process's application object is created.
 */
package prirenor.fdt.base;

import android.app.Application;

import appctx.AppContext;

public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.context = this;
    }
}
