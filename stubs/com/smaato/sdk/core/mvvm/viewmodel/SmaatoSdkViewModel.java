// Stand-in for the Smaato SDK's base view model: its lambda hands the flag to the consumer.
package com.smaato.sdk.core.mvvm.viewmodel;

import com.smaato.sdk.core.util.fi.Consumer;

public class SmaatoSdkViewModel {

    public static void e(SmaatoSdkViewModel viewModel, Consumer consumer, Boolean value) {
        consumer.accept(value);
    }
}
