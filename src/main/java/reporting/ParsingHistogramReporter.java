/*
 * Declares no methods, so it serves only as a type to implement.
 */
package reporting;

public interface ParsingHistogramReporter {
}
