/*
 * Declares an empty type that StreamSource.collect takes as its argument.
 */
package stream

interface StreamCollector
