// Stand-in for Audience Network's DynamicLoaderFactory: hands out the loader of the SDK's internals.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

import com.facebook.ads.internal.api.DynamicLoader;

public final class DynamicLoaderFactory {

    private DynamicLoaderFactory() {
    }

    public static DynamicLoader makeLoader(Context context) {
        return new DynamicLoader();
    }
}
