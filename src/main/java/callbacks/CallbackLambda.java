/*
 * The constructor takes a kind number, ignores it and stores no state.
 */
package callbacks;

public class CallbackLambda {
    public CallbackLambda(int kind) {
    }
}
