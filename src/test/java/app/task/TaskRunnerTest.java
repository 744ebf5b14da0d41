package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.smaato.sdk.core.remoteconfig.global.e;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.Test;

public class TaskRunnerTest {

    private final List<String> seen = new CopyOnWriteArrayList<>();
    private final List<Throwable> errors = new CopyOnWriteArrayList<>();
    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(0, 4, 1, TimeUnit.SECONDS, new SynchronousQueue<>(), r -> {
                Thread t = new Thread(r);
                t.setUncaughtExceptionHandler((thread, error) -> errors.add(error));
                return t;
            });
    private final TaskOwner owner = new TaskOwner(new TaskRunner(new e(executor, 0)), "Q1");

    private AbstractTask task(String name, long... delays) {
        return new AbstractTask(name, false) {
            int runs;

            @Override
            public long nextDelay() {
                seen.add(name);
                if (name.equals("fails")) throw new IllegalStateException("boom");
                return runs < delays.length ? delays[runs++] : -1L;
            }
        };
    }

    private void awaitIdle() throws InterruptedException {
        for (int i = 0; i < 1000 && executor.getCompletedTaskCount() < executor.getTaskCount(); i++) {
            Thread.sleep(5);
        }
    }

    @Test
    public void failingTaskHandsTheLoopToAFreshWorkerAndTheRestRun() throws Exception {
        List<String> log = new CopyOnWriteArrayList<>();
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) { log.add(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        TaskRunner.logger.addHandler(handler);
        TaskRunner.logger.setLevel(Level.FINE);
        try {
            synchronized (owner.runner) {
                owner.schedule(task("a"), 0);
                owner.schedule(task("fails"), 0);
                owner.schedule(task("c"), 0);
            }
            awaitIdle();
        } finally {
            TaskRunner.logger.removeHandler(handler);
            TaskRunner.logger.setLevel(null);
        }
        assertEquals(List.of("a", "fails", "c"), seen);
        assertEquals(2, executor.getTaskCount());
        for (int i = 0; i < 1000 && errors.isEmpty(); i++) Thread.sleep(5);
        assertEquals("boom", errors.get(0).getMessage());
        assertEquals(6, log.size());
        assertEquals("Q1 starting              : a", log.get(0));
        assertTrue(log.toString(), log.stream().anyMatch(l -> l.matches("Q1 failed a run in \\d+ \\S+ *: fails")));
        assertTrue(log.toString(), log.stream().anyMatch(l -> l.matches("Q1 finished run in \\d+ \\S+ *: c")));
    }

    @Test
    public void aDelayOfZeroOrMoreRunsTheTaskAgainAfterIt() throws Exception {
        owner.schedule(task("r", 0, 2_000_000L), 0);
        awaitIdle();
        assertEquals(List.of("r", "r", "r"), seen);
        assertEquals(1, executor.getTaskCount());
    }
}
