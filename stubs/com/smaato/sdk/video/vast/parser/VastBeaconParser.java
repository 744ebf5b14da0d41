// Stand-in for the Smaato SDK's beacon parser lambda: collects a parse error.
package com.smaato.sdk.video.vast.parser;

import java.util.ArrayList;

public class VastBeaconParser {

    public static void a(VastBeaconParser parser, ArrayList errors, Exception error) {
        errors.add(error);
    }
}
