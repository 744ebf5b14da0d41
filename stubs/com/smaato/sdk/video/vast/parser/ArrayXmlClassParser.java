// Stand-in for the Smaato SDK's array parser lambda: collects a parse error.
package com.smaato.sdk.video.vast.parser;

import java.util.ArrayList;

public class ArrayXmlClassParser {

    public static void a(ArrayXmlClassParser parser, ArrayList errors, Exception error) {
        errors.add(error);
    }
}
