/*
 * Runs one of many small deferred jobs as a Runnable, chosen by an int kind, with two untyped
 * operands whose types depend on that kind. Depending on the kind, it publishes a
 * connection-change event, forwards a download snapshot, reports success or failure to a
 * ResultListener, starts ad loading, shows a navigation bar, reports collected signals as JSON,
 * drains a task queue, emits to a flow, starts an activity or clears an ad queue. Callers must
 * pair each kind with operands of the matching types, because the branches cast without checking.
 */
package app.tasks;

import values.UnitValue;

import download.SnapshotDispatcher;
import download.SnapshotReceiver;

import context.ExecutionContext;

import overlay.NavigationOverlay;

import navigation.NavigationBar;

import ads.AdRequest;
import ads.AdSwitchManager;

import game.GameUtil;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import async.ExceptionHandler;
import async.Receiver;
import async.Signal;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import dispatch.QueueDispatcher;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.cocos2dx.javascript.utils.CCJsApi;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

import prirenor.fdt.base.GameActivity;
import prirenor.fdt.kk.model.AdConfig;
import prirenor.fdt.kk.model.AppItem;

import eventpool.EventPool;

public final class TaskRunner implements Runnable {

    /**
     * Values 0 to 12 select specific jobs; 13 and any other value, including negatives, start an
     * activity from first with the Intent in second.
     */
    public final int kind;
    public final Object first;
    /**
     * Not final because kind 11 overwrites it with each next task it pulls from the queue.
     */
    public Object second;

    public TaskRunner(int kind, Object object, Object object2) {
        this.kind = kind;
        this.first = object;
        second = object2;
    }

    /**
     * Equivalent to the first constructor with the operands in swapped parameter order; the
     * boolean is ignored.
     */
    public TaskRunner(Object object2, int kind, Object object, boolean notUsed) {
        this.kind = kind;
        second = object2;
        first = object;
    }

    /**
     * Builds a kind-2 job that hands the exception to the listener's onFailure.
     */
    public TaskRunner(results.ResultListener listener, work.WorkTask task, Exception exception) {
        this(2, exception, listener);
    }

    @Override
    public void run() {
        if (kind == 0) {
            final EventPool eventPool = (EventPool) first;
            final Position position = (Position) second;
            LinkedList list;
            // A null payload is rejected before any listener lookup.
            if (position == null) {
                throw new IllegalArgumentException("event must not be null!");
            } else {
                list = eventPool.listeners.get("event.service.connect.changed");
                // On a miss the map is read again while locked on the interned event name, which
                // every user of the same literal shares; if there is still no list, the job ends
                // quietly.
                if (list == null) {
                    synchronized ("event.service.connect.changed".intern()) {
                        list = eventPool.listeners.get("event.service.connect.changed");
                        if (list == null) {
                            return;
                        }
                    }
                }
                EventPool.publish(list, position);
            }
        } else if (kind == 1) {
            final SnapshotDispatcher dispatcher = (SnapshotDispatcher) first;
            final SnapshotReceiver receiver = dispatcher.owner.receiver;
            final MessageSnapshot messageSnapshot = (MessageSnapshot) second;
            receiver.receive(messageSnapshot);
            // The snapshot's id leaves the dispatcher's pending set only after the receiver has
            // handled it.
            dispatcher.pendingIds.remove(Integer.valueOf(messageSnapshot.b));
        } else if (kind == 2) {
            final Exception exception = (Exception) first;
            ((results.ResultListener) second).onFailure(exception);
        } else if (kind == 3) {
            final results.ResultListener listener = (results.ResultListener) second;
            listener.onSuccess(first);
        } else if (kind == 4) {
            final AdRequest request = (AdRequest) first;
            // The JS callback receives "1" and the request payload before the ad manager is
            // created and started.
            CCJsApi.callJsCallback(request.callback, "1", request.payload);
            final AdSwitchManager adSwitchManager = new AdSwitchManager((Activity) second, request.placementId);
            adSwitchManager.load(request.placementId);
            adSwitchManager.start();
        } else if (kind != 5) {
            if (kind == 6) {
                ((Receiver) first).accept((Signal) second);
            } else if (kind == 7) {
                // Nothing is shown when navigation is off or the random app list is null or empty.
                if (GameUtil.showNavigation) {
                    final List<AppItem> randomAppNavigateList = AdConfig.getInstance().getRandomAppNavigateList();
                    if (randomAppNavigateList != null && randomAppNavigateList.size() > 0) {
                        final Activity activity = (Activity) second;
                        // A Cocos2dx activity reuses the current bar by clearing and refilling its
                        // views; any other activity gets a new bar that replaces the shared one.
                        if (activity instanceof Cocos2dxActivity) {
                            NavigationBar navigationBar = NavigationOverlay.current;
                            if (navigationBar == null) {
                                (NavigationOverlay.current = new NavigationBar(activity, (ViewGroup) first)).show(randomAppNavigateList);
                            } else {
                                ((LinearLayout) navigationBar.container).removeAllViews();
                                navigationBar.show(randomAppNavigateList);
                            }
                        } else {
                            (NavigationOverlay.current = new NavigationBar(activity, (ViewGroup) first)).show(randomAppNavigateList);
                        }
                    }
                }
            } else if (kind == 8) {
                ((Receiver) second).accept((messages.Message) first);
            } else if (kind == 9) {
                ((adholder.AdHolder) first).ad.show((Activity) second);
            } else if (kind == 10) {
                final signals.SignalCollector collector = (signals.SignalCollector) first;
                final signalapi.SignalCallback callback = (signalapi.SignalCallback) second;
                final HashMap<String, Object> hashMap = collector.signals;
                // Non-empty signals take priority, so one collected entry yields its JSON string
                // even when an error is set. With no signals, a null error reports an empty string
                // and a non-null error reports failure.
                if (hashMap.size() > 0) {
                    callback.onSignalsCollected(new JSONObject(hashMap).toString());
                } else {
                    final String s = collector.error;
                    if (s == null) {
                        callback.onSignalsCollected("");
                    } else {
                        callback.onSignalsCollectionFailed(s);
                    }
                }
            } else if (kind != 11) {
                if (kind == 12) {
                    ((flow.BaseEmitter) second).emit((flow.Producer) first, UnitValue.INSTANCE);
                } else {
                    final GameActivity gameActivity = (GameActivity) first;
                    gameActivity.startActivity((Intent) second);
                }
            } else {
                // Up to sixteen tasks run in a row. For example, after the sixteenth, the
                // seventeenth runs inline only if the delegate says no dispatch is needed;
                // otherwise it is rescheduled.
                int i = 0;
                QueueDispatcher dispatcher;
                do {
                    try {
                        ((Runnable) second).run();
                    } catch (final Throwable t) {
                        // A throwing task is reported rather than propagated, so the rest of the
                        // queue keeps draining.
                        ExceptionHandler.handle(ExecutionContext.EMPTY, t);
                    }
                    dispatcher = (QueueDispatcher) first;
                    final Runnable next = dispatcher.nextTask();
                    // An empty queue ends the job without rescheduling it.
                    if (next == null) {
                        return;
                    }
                    second = next;
                }
                while (++i < 16 || !dispatcher.delegate.isDispatchNeeded(dispatcher));
                // Re-posts this runner with the next task already stored in second, so that task
                // runs first when it resumes.
                dispatcher.delegate.dispatch(dispatcher, this);
            }
        } else {
            ((AdSwitchManager) first).queue.clear();
        }
    }
}
