package context;

/** The context a task runs in; EMPTY carries nothing. */
public final class ExecutionContext {

    public static final ExecutionContext EMPTY = new ExecutionContext();

    private ExecutionContext() {
    }
}
