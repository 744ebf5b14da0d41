/*
 * Callback that ignores its result, for callers that require one but need no reaction.
 */
package prirenor.fdt.base;

import callback.Callback;

public final class NoOpCallback implements Callback {
    @Override
    public final void onResult(Object obj) {
    }
}
