package appctx;

import android.content.Context;

/**
 * The application context, set by GameApplication.onCreate before any screen starts.
 */
public final class AppContext {

    public static Context context;
}
