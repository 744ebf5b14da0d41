/*
 * Bundles a data tag id, a log id and an action log id as immutable strings.
 */
package view;

public class ActionLogContext {
    public final String dataTagId;
    public final String logId;
    public final String actionLogId;

    public ActionLogContext(String dataTagId, String logId, String actionLogId) {
        this.dataTagId = dataTagId;
        this.logId = logId;
        this.actionLogId = actionLogId;
    }
}
