/*
 * Receives either a failure with its exception or a success with its result.
 */
package results;

public interface ResultListener {
    void onFailure(Exception exception);

    void onSuccess(Object result);
}
