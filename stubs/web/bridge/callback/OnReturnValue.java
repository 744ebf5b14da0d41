// Stand-in for the JS bridge library's OnReturnValue (DSBridge-Android, repackaged; no artifact has this name).
package web.bridge.callback;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
