/*
 * A Runnable that pushes a stored progress value into a loading dialog when it runs. With any kind
 * other than 2, run does nothing.
 */
package app.ui;

import app.loading.LoadingDialog;

/**
 * UI-thread update of a loading dialog. Kind 2 shows the percent.
 */
public final class UiTask implements Runnable {
    public final LoadingDialog dialog;
    public final int progress;
    public final int kind;

    public UiTask(LoadingDialog dialog, int progress, int kind) {
        this.dialog = dialog;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The progress number goes to setProgress exactly as it was given to the constructor.
        if (kind == 2) {
            dialog.setProgress(progress);
        }
    }
}
