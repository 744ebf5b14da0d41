package functions;

/** A function of no arguments. */
public interface Supplier {
    Object invoke();
}
