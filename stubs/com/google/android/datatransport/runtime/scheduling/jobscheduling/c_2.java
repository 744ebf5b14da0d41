// Stand-in for an obfuscated, merged lambda class of Google's transport runtime (no artifact serves
// this name). Kind 15: once the review request completes, a successful one launches the review flow.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public final class c_2 implements OnCompleteListener<ReviewInfo> {
    public final int kind;
    public final Object a;
    public final Object b;

    public c_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (kind == 15 && task.isSuccessful()) {
            ((ReviewManager) a).launchReviewFlow((Activity) b, task.getResult());
        }
    }
}
