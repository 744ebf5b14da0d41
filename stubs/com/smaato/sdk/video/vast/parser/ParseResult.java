// Stand-in for the Smaato SDK's parse result: the parsed value and the errors met.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public class ParseResult {

    public final Object value;
    public final List<Exception> errors;

    public ParseResult(Object value, List<Exception> errors) {
        this.value = value;
        this.errors = errors;
    }
}
