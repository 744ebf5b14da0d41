/*
 * Immutable holder of one expression string, set by the constructor.
 */
package functions;

public class ExpressionContext {
    public final String expression;

    public ExpressionContext(String expression) {
        this.expression = expression;
    }
}
