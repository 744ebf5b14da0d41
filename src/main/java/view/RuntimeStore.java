/*
 * Lookup uses a HashMap keyed by resolver, so the resolver's equals and hashCode decide matches;
 * an unbound resolver gives null.
 */
package view;

import java.util.HashMap;
import java.util.Map;

import expression.ExpressionResolver;

// The expression runtime bound to each resolver.
public class RuntimeStore {
    public final Map<ExpressionResolver, ExpressionsRuntime> runtimes = new HashMap<>();

    public ExpressionsRuntime runtimeFor(ExpressionResolver resolver) {
        return runtimes.get(resolver);
    }
}
