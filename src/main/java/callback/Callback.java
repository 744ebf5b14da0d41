/*
 * Single-method callback that receives one result object through onResult.
 */
package callback;

public interface Callback {
    void onResult(Object obj);
}
