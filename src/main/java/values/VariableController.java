/*
 * Looks variables up by name in a HashMap; an unknown name gives null.
 */
package values;

import java.util.HashMap;
import java.util.Map;

public class VariableController {
    public final Map<String, Variable> variables = new HashMap<>();

    public Variable findVariable(String name) {
        return variables.get(name);
    }
}
