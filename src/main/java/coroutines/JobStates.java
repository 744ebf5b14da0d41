package coroutines;

public class JobStates {
    public static final Object COMPLETING_WAITING_CHILDREN = new Object();

    // States are kept unboxed here (ScopeCoroutine has no incomplete-state box), so a state is its value.
    public static Object unboxState(Object state) {
        return state;
    }
}
