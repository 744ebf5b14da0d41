package animation;

import expression.Expression;

// A parsed animation spec: its kind and the optional start and end values.
public class DivAnimation {
    public final Expression<DivAnimationName> name;
    public final Expression<Double> startValue;
    public final Expression<Double> endValue;

    public DivAnimation(Expression<DivAnimationName> name, Expression<Double> startValue, Expression<Double> endValue) {
        this.name = name;
        this.startValue = startValue;
        this.endValue = endValue;
    }
}
