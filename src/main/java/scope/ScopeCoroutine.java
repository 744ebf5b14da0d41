package scope;

// A coroutine scope without children: it completes once, with the first proposed result.
public class ScopeCoroutine {
    private boolean completed;

    public synchronized Object makeCompletingOnce(Object proposed) {
        if (completed) {
            throw new IllegalStateException("Job is already complete, but is being completed with " + proposed);
        }
        completed = true;
        return proposed;
    }
}
