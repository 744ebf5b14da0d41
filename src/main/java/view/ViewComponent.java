/*
 * Creates one ErrorCollectors per component and returns that same instance on each call.
 */
package view;

import collector.ErrorCollectors;

public class ViewComponent {
    private final ErrorCollectors errorCollectors = new ErrorCollectors();

    public ErrorCollectors errorCollectors() {
        return errorCollectors;
    }
}
