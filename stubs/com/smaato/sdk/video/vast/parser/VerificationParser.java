// Stand-in for the Smaato SDK's verification parser lambdas: collect the parsed value and its errors.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Verification;

import java.util.List;

public class VerificationParser {

    public static void g(List values, List errors, ParseResult result) {
        values.add(result.value);
        errors.addAll(result.errors);
    }

    public static void b(Verification.Builder builder, List errors, ParseResult result) {
        builder.resources.add(result.value);
        errors.addAll(result.errors);
    }
}
