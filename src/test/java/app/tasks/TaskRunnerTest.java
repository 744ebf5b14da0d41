/*
 * Drives TaskRunner through its kind codes, each of which reads its two arguments differently, and
 * checks where each result lands. Most tests record arrivals in one shared list, so the order of
 * the entries in that list shows the order of delivery. The tests cover event listeners, result
 * listeners, signals, messages, ads, the JavaScript ad bridge, the navigation bar, signal
 * collection, queued tasks and the default intent launch. Static state that a test changes, such
 * as the navigation flag, the current overlay and the server config, is put back inside that same
 * test.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;

import ads.AdRequest;
import ads.AdSwitchManager;
import async.Receiver;
import dispatch.QueueDispatcher;
import eventpool.EventPool;
import game.GameUtil;
import overlay.NavigationOverlay;
import prirenor.fdt.base.GameActivity;
import prirenor.fdt.kk.model.ServerConfig;
import results.ResultListener;
import signals.SignalCollector;
import signalapi.SignalCallback;
import values.UnitValue;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {

    /**
     * JUnit creates a new instance for each test, so this list starts empty in every test.
     */
    private final List<Object> got = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    /**
     * Builds a runner from a kind code and two arguments whose meaning depends on the kind, and
     * runs it directly on the test thread.
     */
    private void run(int kind, Object first, Object second) {
        new TaskRunner(kind, first, second).run();
    }

    @Test
    public void connectionEventGoesToEachListenerUntilOneConsumesIt() {
        EventPool pool = new EventPool();
        LinkedList<EventPool.Listener> list = new LinkedList<>();
        // got.add returns true, so the "&& false" makes this listener return false. It records the
        // index but does not consume the event, which lets the next listener run.
        list.add(event -> got.add(((Position) event).index) && false);
        list.add(event -> got.add("consumed"));
        // This listener is never reached, because the one before it returns true and so consumes
        // the event.
        list.add(event -> got.add("never"));
        pool.listeners.put("event.service.connect.changed", list);
        run(0, pool, new Position(3));
        assertEquals(List.of(3, "consumed"), got);
        // Kind 0 rejects a null event with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> run(0, pool, null));
    }

    @Test
    public void resultsSignalsMessagesAdsAndEmitsReachTheirReceivers() {
        ResultListener listener = new ResultListener() {
            @Override public void onFailure(Exception exception) { got.add(exception); }
            @Override public void onSuccess(Object result) { got.add(result); }
        };
        Exception failure = new Exception();
        // This constructor takes a listener and a failure, and the failure reaches onFailure
        // before any other entry is added to got.
        new TaskRunner(listener, null, failure).run();
        run(3, "done", listener);
        async.Signal signal = new async.Signal() { };
        messages.Message message = new messages.Message() { };
        Receiver<Object> receiver = got::add;
        run(6, receiver, signal);
        run(8, message, receiver);
        adholder.AdHolder holder = new adholder.AdHolder();
        holder.ad = got::add;
        run(9, holder, activity);
        // The emitter records the value it is given, and the final assertion shows that kind 12
        // emits UnitValue.INSTANCE rather than the producer.
        run(12, new flow.Producer() { }, (flow.BaseEmitter) (producer, value) -> got.add(value));
        assertEquals(List.of(failure, "done", signal, message, activity, UnitValue.INSTANCE), got);
    }

    @Test
    public void jsAdRequestIsAnsweredAndLoaderQueueCleared() {
        AdRequest request = new AdRequest();
        request.callback = "onAd";
        request.payload = "p";
        request.placementId = "home";
        run(4, request, activity);
        // Kind 4 answers the request by logging a call to the request's callback under the bridge
        // tag, with "1" and the payload as quoted string arguments.
        assertEquals("onAd(\"1\",\"p\");", ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").get(0).msg);
        AdSwitchManager manager = new AdSwitchManager(activity, "home");
        // load adds one entry to the loader queue, so the size of zero checked below shows that
        // kind 5 clears the queue.
        manager.load("home");
        run(5, manager, null);
        assertEquals(0, manager.queue.size());
    }

    @Test
    public void navigationBarShowsTheConfiguredApps() {
        FrameLayout parent = new FrameLayout(activity);
        GameUtil.showNavigation = true;
        JSONObject config = ServerConfig.getInstance().config;
        ServerConfig.getInstance().config = JSONObject.parseObject("{\"navigation\":[{\"package_name\":\"a\"},{\"package_name\":\"b\"}]}");
        run(7, parent, activity);
        var bar = NavigationOverlay.current.container;
        // These static values are put back before the assertions, so a failing assertion still
        // leaves the navigation flag, the overlay and the config as the other tests expect them.
        NavigationOverlay.current = null;
        GameUtil.showNavigation = false;
        ServerConfig.getInstance().config = config;
        assertSame(bar, parent.getChildAt(0));
        // The config lists two apps, so the bar holds two children.
        assertEquals(2, bar.getChildCount());
    }

    @Test
    public void signalsGoOutAsJsonOrEmptyOrAsTheError() {
        SignalCallback callback = new SignalCallback() {
            @Override public void onSignalsCollected(String signals) { got.add("ok " + signals); }
            @Override public void onSignalsCollectionFailed(String error) { got.add("failed " + error); }
        };
        SignalCollector collector = new SignalCollector();
        // With no error and no signals, the callback reports success with an empty string.
        run(10, collector, callback);
        collector.error = "timeout";
        // Once an error is set and signals is still empty, the failure path is taken with that
        // error.
        run(10, collector, callback);
        collector.signals.put("k", 1);
        // The error is still "timeout" here, yet a collected signal makes the result a JSON
        // success. When signals are present they take priority over the error.
        run(10, collector, callback);
        assertEquals(List.of("ok ", "failed timeout", "ok {\"k\":1}"), got);
    }

    @Test
    public void queuedTasksRunInlineSixteenAtATimeThenRedispatchOnce() {
        List<Runnable> dispatched = new ArrayList<>();
        QueueDispatcher dispatcher = new QueueDispatcher(new QueueDispatcher.Delegate() {
            @Override public boolean isDispatchNeeded(QueueDispatcher d) { return true; }
            @Override public void dispatch(QueueDispatcher d, Runnable worker) { dispatched.add(worker); }
        });
        // The 20 queued tasks each add one entry, so the size of got counts how many of them have
        // run.
        for (int i = 0; i < 20; i++) dispatcher.queue.add(() -> got.add(1));
        run(11, dispatcher, (Runnable) () -> { throw new IllegalStateException(); });
        // The first pass runs 15 tasks inline and then hands the rest off through a single
        // dispatch call.
        assertEquals(15, got.size());
        assertEquals(1, dispatched.size());
        // Running the dispatched worker drains the remaining 5 tasks without calling dispatch
        // again.
        dispatched.get(0).run();
        assertEquals(20, got.size());
        assertEquals(1, dispatched.size());
    }

    @Test
    public void otherKindsStartTheIntentFromTheGame() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).get();
        Intent intent = new Intent("open");
        // Kind 13 has no case of its own, so the runner starts the intent from the game activity.
        run(13, game, intent);
        assertEquals("open", shadowOf(game).getNextStartedActivity().getAction());
    }
}
