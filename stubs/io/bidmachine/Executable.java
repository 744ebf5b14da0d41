// Stand-in for BidMachine's executable callback.
package io.bidmachine;

interface Executable<T> {
    void execute(T target);
}
