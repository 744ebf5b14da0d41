/*
 * Checks that TaskRunner keeps going past a task that throws. Three tasks are scheduled on one
 * owner and the middle one throws. The test then checks that all three ran in order, the executor
 * got exactly two jobs, the error reached the worker thread's handler, and the runner logged six
 * lines of the expected form.
 */
package app.task;

import static org.junit.Assert.*;

import com.smaato.sdk.core.remoteconfig.global.e;

import java.util.List;
import java.util.concurrent.*;
import java.util.logging.*;

import org.junit.Test;

public class TaskRunnerTest {

    @Test
    public void failingTaskHandsTheLoopToAFreshWorkerAndTheRestRun() throws Exception {
        List<String> ran = new CopyOnWriteArrayList<>();
        List<String> log = new CopyOnWriteArrayList<>();
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        // With no core threads and a SynchronousQueue, each submitted job gets its own thread, and
        // every thread hands uncaught errors to the errors list.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 4, 1, TimeUnit.SECONDS, new SynchronousQueue<>(), r -> {
            Thread t = new Thread(r);
            t.setUncaughtExceptionHandler((thread, error) -> errors.add(error));
            return t;
        });
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) { log.add(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        // Captures the runner's static logger; the level is lowered to FINE so all six lines are
        // published.
        TaskRunner.logger.addHandler(handler);
        TaskRunner.logger.setLevel(Level.FINE);
        TaskOwner owner = new TaskOwner(new TaskRunner(new e(executor, 0)), "Q1");
        try {
            synchronized (owner.runner) {
                for (String name : List.of("a", "fails", "c")) {
                    // Each task records its name and returns -1; the list later shows that each
                    // ran once.
                    owner.schedule(new AbstractTask(name, false) {
                        @Override public long nextDelay() {
                            ran.add(name);
                            if (name.equals("fails")) throw new IllegalStateException("boom");
                            return -1L;
                        }
                    }, 0);
                }
            }
            // Waits up to about five seconds until the failure has been reported and every
            // submitted job has completed.
            for (int i = 0; i < 1000 && (errors.isEmpty() || executor.getCompletedTaskCount() < executor.getTaskCount()); i++) {
                Thread.sleep(5);
            }
        } finally {
            TaskRunner.logger.removeHandler(handler);
            // A null level makes the logger inherit its parent's level again.
            TaskRunner.logger.setLevel(null);
        }
        assertEquals(List.of("a", "fails", "c"), ran);
        // Two jobs: the first worker runs a and dies on fails, and a second one takes over the
        // loop for c.
        assertEquals(2, executor.getTaskCount());
        assertEquals("boom", errors.get(0).getMessage());
        assertEquals(6, log.size());
        assertEquals("Q1 starting              : a", log.get(0));
        // Run time is logged as a number and a unit, so the pattern accepts any digits and any
        // word.
        assertTrue(log.toString(), log.stream().anyMatch(l -> l.matches("Q1 failed a run in \\d+ \\S+ *: fails")));
        assertTrue(log.toString(), log.stream().anyMatch(l -> l.matches("Q1 finished run in \\d+ \\S+ *: c")));
    }
}
