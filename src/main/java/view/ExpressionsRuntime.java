/*
 * Holds the VariableController this runtime was built with, fixed at construction.
 */
package view;

import values.VariableController;

public class ExpressionsRuntime {
    public final VariableController variableController;

    public ExpressionsRuntime(VariableController variableController) {
        this.variableController = variableController;
    }
}
