/*
 * Declares Template as an interface with no members of its own.
 */
package template;

public interface Template {
}
