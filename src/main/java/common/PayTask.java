package common;

/**
 * Payment work run on its own thread. Kind 7 is handed no order, so it has nothing to pay.
 */
public final class PayTask implements Runnable {
    public final int kind;

    public PayTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
