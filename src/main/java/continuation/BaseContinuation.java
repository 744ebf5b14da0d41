package continuation;

// Base of compiled continuation blocks, which are invoked directly.
public abstract class BaseContinuation {
}
