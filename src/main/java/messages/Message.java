package messages;

/** A message passed to an async.Receiver. */
public interface Message {
}
