/*
 * The outcome SignatureMatcher returns when checking whether a FunctionDef fits the arguments.
 */
package expression;

public enum FunctionPredicate {
    MATCHED, MISMATCHED
}
