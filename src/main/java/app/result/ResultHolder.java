/*
 * Keeps one result object in a public field that setResult overwrites on each call.
 */
package app.result;

public class ResultHolder {

    public Object result;

    public void setResult(Object result) {
        this.result = result;
    }
}
