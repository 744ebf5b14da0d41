/*
 * Keeps a named value whose class decides how new input is taken. set parses text into that class,
 * and setValue copies another variable's value only when the two classes match.
 */
package values;

// A named card variable; its type is the type of its initial value (String, Long, Double or Boolean).
public class Variable {
    public final String name;
    private Object value;

    public Variable(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void set(String text) {
        // For a Long variable, "42" becomes 42L, while "4.2" throws NumberFormatException from
        // Long.parseLong.
        if (value instanceof Long) {
            value = Long.parseLong(text);
        } else if (value instanceof Double) {
            value = Double.parseDouble(text);
        } else if (value instanceof Boolean) {
            // Checked first because Boolean.valueOf would read "yes" as false; "True" is rejected
            // here too.
            if (!text.equals("true") && !text.equals("false")) {
                throw new IllegalArgumentException("Unable to convert " + text + " to boolean");
            }
            value = Boolean.valueOf(text);
        } else {
            value = text;
        }
    }

    public void setValue(Variable from) {
        if (from.value.getClass() != value.getClass()) {
            throw new IllegalArgumentException("Variable '" + name + "' cannot take a value of " + from.value.getClass());
        }
        value = from.value;
    }
}
