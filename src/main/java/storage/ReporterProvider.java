/*
 * Returns the reporter given at construction on every invoke; the kind argument is not stored.
 */
package storage;

import histogram.ParsingReporter;
import kotlin.jvm.functions.Function0;

public class ReporterProvider implements Function0<ParsingReporter> {
    private final ParsingReporter reporter;

    public ReporterProvider(ParsingReporter reporter, int kind) {
        this.reporter = reporter;
    }

    @Override
    public ParsingReporter invoke() {
        return reporter;
    }
}
