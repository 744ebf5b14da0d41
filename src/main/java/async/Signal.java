package async;

/** A value passed to a Receiver. */
public interface Signal {
}
