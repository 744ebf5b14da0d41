/*
 * The message appends the argument list's text directly, as in "Unknown function name: max[1, 2]".
 */
package expression;

import java.util.List;

public class FunctionNotFoundException extends FunctionException {
    public FunctionNotFoundException(String name, List<?> args) {
        super("Unknown function name: " + name + args, null);
    }
}
