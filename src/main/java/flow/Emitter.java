package flow;

/** Where a flow's values go. */
public interface Emitter {
}
