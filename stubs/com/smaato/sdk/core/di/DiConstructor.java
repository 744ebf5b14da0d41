// Stand-in for the Smaato SDK's DI container: builds each class through the factory registered for it.
package com.smaato.sdk.core.di;

import java.util.HashMap;
import java.util.Map;

public class DiConstructor {

    public final Map<Class<?>, ClassFactory<?>> factories = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type) {
        return (T) factories.get(type).get(this);
    }
}
