package flow;

/** The flow a value is emitted from. */
public interface Producer {
}
