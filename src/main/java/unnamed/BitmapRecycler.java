/*
 * Serializes bitmap and native-library cleanup work: callers put Callable tasks on taskQueue, and
 * a dispatcher thread started when the class loads hands them one by one to singleExecutor.
 * cancelPending drops every waiting task and schedules a DestroyTask, which drains recycleQueue
 * and trims pool.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;

public class BitmapRecycler {
    public static final ExecutorService singleExecutor = Executors.newSingleThreadExecutor();
    public static final Queue<Bitmap> recycleQueue = new LinkedList<>();
    public static final LinkedBlockingDeque<Callable> taskQueue = new LinkedBlockingDeque<>();
    public static final ExecutorService dispatcher = Executors.newSingleThreadExecutor();
    public static final AsyncTaskHandler pool = new AsyncTaskHandler(2);

    static {
        // Runs queued tasks one at a time, waiting for each to finish
        dispatcher.execute(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        while (true) {
                            // takeFirst blocks until a task arrives; an interrupt or a failing
                            // task lands in the catch below, and the outer loop resumes with the
                            // next task.
                            BitmapRecycler.singleExecutor.submit(BitmapRecycler.taskQueue.takeFirst()).get();
                        }
                    } catch (InterruptedException | ExecutionException ignored) {
                    }
                }
            }
        });
    }

    public static void cancelPending() {
        taskQueue.clear();
        taskQueue.addFirst(new DestroyTask());
    }
}
