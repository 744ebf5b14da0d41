/*
 * An Emitter that receives each value together with the producer it came from.
 */
package flow;

public interface BaseEmitter extends Emitter {
    void emit(Producer producer, Object value);
}
