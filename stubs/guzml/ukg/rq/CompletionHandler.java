// Stand-in for the JS bridge library's CompletionHandler (DSBridge-Android, repackaged; no artifact has this name).
package guzml.ukg.rq;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
