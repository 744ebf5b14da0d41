// Stands in for the Smaato SDK's ErrorReporter.
package com.smaato.sdk.core.errorreport;

import com.smaato.sdk.core.log.Logger;

public class ErrorReporter {
    public final Logger logger;

    public ErrorReporter(Logger logger) {
        this.logger = logger;
    }
}
