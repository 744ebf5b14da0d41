/*
 * Marker interface passed to Expression.evaluate; it declares no methods.
 */
package expression;

public interface ExpressionResolver {
}
