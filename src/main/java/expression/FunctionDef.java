/*
 * Holds a name, a method flag and argument classes. SignatureMatcher compares these against call
 * arguments, and toString renders a readable signature.
 */
package expression;

import java.util.StringJoiner;

/**
 * A function or method signature: its name and the classes of its arguments.
 */
public class FunctionDef {
    final String name;
    final boolean method;
    final Class<?>[] argTypes;

    public FunctionDef(String name, boolean method, Class<?>... argTypes) {
        this.name = name;
        this.method = method;
        this.argTypes = argTypes;
    }

    public String name() {
        return name;
    }

    @Override
    public String toString() {
        // For example, max with Long and Double prints max(Long, Double), and max with no argument
        // classes prints max().
        StringJoiner joiner = new StringJoiner(", ", name + "(", ")");
        for (Class<?> type : argTypes) {
            joiner.add(type.getSimpleName());
        }
        return joiner.toString();
    }
}
