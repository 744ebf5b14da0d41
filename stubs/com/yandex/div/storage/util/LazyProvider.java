// Stand-in for the storage module's lazy provider (its original is internal to its library).
package com.yandex.div.storage.util;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public class LazyProvider<T> {
    private final Lazy<T> lazy;

    public LazyProvider(Function0<T> init) {
        lazy = LazyKt.lazy(init);
    }

    public T get() {
        return lazy.getValue();
    }
}
