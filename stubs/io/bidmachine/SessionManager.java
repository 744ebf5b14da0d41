// Stand-in for BidMachine's session manager: whether the session is running.
package io.bidmachine;

class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    volatile boolean resumed;

    static SessionManager get() {
        return INSTANCE;
    }

    void resume() {
        resumed = true;
    }

    void pause() {
        resumed = false;
    }
}
