// Stand-in for an obfuscated, merged holder class of the Smaato SDK: no artifact serves this name.
// One class serves every role the app's code gives it, chosen by its constructor and kind:
//  - (target, kind) with a plain target: a holder whose field c is that target (the task runner's
//    executor, the download service's starter);
//  - (StorageLambda, 5): the storage statement executor behind n(...);
//  - (ButtonClickListener, 21): the menu ListDialog's item listener;
//  - the five-argument form: the stored-data repository.
package com.smaato.sdk.core.remoteconfig.global;

public class e implements widget.ListDialog.OnItemClickListener {

    public Object c;
    public final Object target;
    public final int kind;

    public e(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.c = target;
    }

    // Pauses the download with that id through the starter held in c.
    public void a(int id) {
        ((app.download.DownloadStarter) c).pause(id);
    }

    // The stored-data repository over a storage.
    public e(storage.DivStorage storage, evaluation.EvaluationContext context, callbacks.CallbackLambda callback,
             com.yandex.div.storage.util.LazyProvider<?> provider, templates.TemplateResolver templates) {
        this(storage, 0);
    }

    // Kind 5: runs the statements in one transaction on the target's database; the result's c lists
    // the failures. Action 1 stops at the first failure and rolls back; otherwise failures are skipped.
    public e n(int actionOnError, statements.StorageStatement... statements) {
        java.util.ArrayList<Throwable> failures = new java.util.ArrayList<>();
        android.database.sqlite.SQLiteDatabase db =
                (android.database.sqlite.SQLiteDatabase) ((kotlin.jvm.functions.Function0<?>) target).invoke();
        db.beginTransaction();
        try {
            for (statements.StorageStatement statement : statements) {
                try {
                    statement.execute(db);
                } catch (android.database.SQLException failure) {
                    failures.add(failure);
                    if (actionOnError == 1) {
                        break;
                    }
                }
            }
            if (actionOnError != 1 || failures.isEmpty()) {
                db.setTransactionSuccessful();
            }
        } finally {
            db.endTransaction();
        }
        return new e(failures, 0);
    }

    // Kind 21: the tapped app's store page opens from the menu button's activity.
    @Override
    public void onItemClick(Object item, int position) {
        if (kind == 21) {
            app.util.AppUtils.Companion.parseLineItemMap(((prirenor.fdt.base.ButtonClickListener) target).target,
                    (prirenor.fdt.kk.model.AppItem) item, position);
        }
    }
}
