package tasks;

import app.elralin.RewardedAdAdapter;

/**
 * A UI-thread step chosen by kind. Kind 1 shows the rewarded ad through the adapter's view model.
 */
public final class UiTask implements Runnable {

    public final Object target;
    public final int kind;

    public UiTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((RewardedAdAdapter) target).model.showAd();
                break;
        }
    }
}
