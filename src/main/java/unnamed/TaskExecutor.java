/*
 * Static executors for background work. There is a bounded thread pool for parallel tasks and
 * AsyncTasks, AsyncTask's serial executor as the fallback when the pool rejects work, and a
 * five-thread scheduler for delayed tasks. Each entry point logs caught exceptions instead of
 * rethrowing them.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor {

    /**
     * This is read once, when taskQueue is built; changing it later does not resize the queue.
     */
    public static int queueCapacity = 128;

    public static final int cpuCount = Runtime.getRuntime().availableProcessors();

    public static final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>(queueCapacity);

    public static final ThreadFactory threadFactory = new ThreadFactory() {
        public final AtomicInteger threadCount = new AtomicInteger(1);
        @Override
        public Thread newThread(Runnable runnable) {
            // Threads are numbered from 1 in creation order.
            return new Thread(runnable, ViewHelpers.newBuilderOne("WalkMe AsyncTask #").append(threadCount.getAndIncrement()).toString());
        }
    };

    public static RejectedExecutionHandler rejectionHandler = new RejectedExecutionHandler() {
        @Override
        public void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
            Logger2.logError(ViewHelpers.newBuilderOne("Task ").append(runnable.toString()).append(" rejected from ").append(threadPoolExecutor.toString()).append(" - running serial instead").toString());
            // Rejected work still runs, one task at a time, on AsyncTask's serial executor instead
            // of being dropped.
            TaskExecutor.executeSerial(runnable);
        }
    };
    /**
     * The pool has 5 core threads above four CPUs, else 2, and a maximum of 2 × CPUs + 1. With 8
     * CPUs, 5 threads start first and the next 128 tasks queue. Up to 12 more threads start after
     * that, and only then does work go to the rejection handler.
     */
    public static ThreadPoolExecutor threadPool = new ThreadPoolExecutor(cpuCount > 4 ? 5 : 2, cpuCount * 2 + 1, 30, TimeUnit.SECONDS, taskQueue, threadFactory, rejectionHandler);
    public static ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(5);

    public static void executeAsyncTask(AsyncTask<Void, Void, Void> task) {
        try {
            // This lets even core threads stop after 30 idle seconds.
            threadPool.allowCoreThreadTimeOut(true);
            // Exceptions such as the IllegalStateException for a task that already ran are logged,
            // not rethrown.
            task.executeOnExecutor(threadPool);
        } catch (Exception ex) {
            Logger2.logError(ViewHelpers.getMessageText(ex, ViewHelpers.newBuilderOne("failed to executeParallelAsyncTask ")));
        }
    }

    public static void executeSerial(Runnable task) {
        try {
            AsyncTask.execute(task);
        } catch (Exception ex) {
            Logger2.logError(ViewHelpers.getMessageText(ex, ViewHelpers.newBuilderOne("failed to executeSerial ")));
        }
    }

    public static void executeParallel(Runnable task) {
        try {
            threadPool.allowCoreThreadTimeOut(true);
            threadPool.execute(task);
        }
        catch(RejectedExecutionException rex){
            Logger2.logWarning(ViewHelpers.newBuilderOne("failed to executeParallel, try to execute Serial ").append(rex.getMessage()).toString());
            executeSerial(task);
        }
        catch (Exception ex) {
            Logger2.logError(ViewHelpers.getMessageText(ex, ViewHelpers.newBuilderOne("failed to executeParallel ")));
        }
    }

    public static void executeDelayed(Runnable task, long delay){
        try{
            // The delay is in milliseconds.
            scheduler.schedule(task, delay, TimeUnit.MILLISECONDS);
        }catch (Exception ex) {
            Logger2.logError(ViewHelpers.getMessageText(ex, ViewHelpers.newBuilderOne("failed to executeParallelDelay ")));
        }
    }

}
