// Stand-in for the Smaato SDK's registry parser lambda: hands the error of the named element on.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

public class RegistryXmlParser {

    public static void d(String name, Exception error, Consumer consumer) {
        consumer.accept(error);
    }
}
