package expression;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Modes 2 and 3 match functions, 0 and 1 methods. Modes 2 and 0 need each argument to be of the
 * declared class; 3 and 1 also let an integer (Long) argument stand for a Double one.
 */
public class SignatureMatcher implements Function1<FunctionDef, Object> {
    private final ArrayList<Object> args;
    private final int mode;

    public SignatureMatcher(ArrayList<Object> args, int mode) {
        this.args = args;
        this.mode = mode;
    }

    @Override
    public Object invoke(FunctionDef def) {
        if (def.method != (mode < 2) || def.argTypes.length != args.size()) {
            return FunctionPredicate.MISMATCHED;
        }
        boolean cast = mode % 2 == 1;
        for (int i = 0; i < def.argTypes.length; i++) {
            Class<?> type = def.argTypes[i];
            Object arg = args.get(i);
            if (arg.getClass() != type && !(cast && type == Double.class && arg instanceof Long)) {
                return FunctionPredicate.MISMATCHED;
            }
        }
        return FunctionPredicate.MATCHED;
    }
}
