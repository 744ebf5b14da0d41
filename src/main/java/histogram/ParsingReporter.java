/*
 * The constructor takes a histogram reporter and a kind but keeps neither.
 */
package histogram;

import reporting.ParsingHistogramReporter;

public class ParsingReporter {
    public ParsingReporter(ParsingHistogramReporter reporter, int kind) {
    }
}
