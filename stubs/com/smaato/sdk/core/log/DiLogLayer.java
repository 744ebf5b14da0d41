// Stand-in for the Smaato SDK's DI access to the logger.
package com.smaato.sdk.core.log;

import com.smaato.sdk.core.di.DiConstructor;

public final class DiLogLayer {

    public static Logger getLoggerFrom(DiConstructor constructor) {
        return constructor.get(Logger.class);
    }
}
