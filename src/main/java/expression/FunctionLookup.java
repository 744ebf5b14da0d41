/*
 * Finds a FunctionDef for a name and an argument list; two lookup variants are declared.
 */
package expression;

import java.util.ArrayList;

public interface FunctionLookup {
    FunctionDef resolveFunction(String name, ArrayList<Object> args);

    FunctionDef resolveDefaultFunction(String name, ArrayList<Object> args);
}
