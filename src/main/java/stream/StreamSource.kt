/*
 * Declares one suspending operation, collect, which takes a StreamCollector.
 */
package stream

interface StreamSource {
    suspend fun collect(collector: StreamCollector)
}
