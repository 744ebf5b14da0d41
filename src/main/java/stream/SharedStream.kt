/*
 * Marks a StreamSource as shared and adds no members of its own.
 */
package stream

interface SharedStream : StreamSource
