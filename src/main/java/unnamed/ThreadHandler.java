/*
 * Runs posted tasks one at a time on a HandlerThread that is started on demand and shut down after
 * it sits idle. post creates the thread and its Handler when none exists and queues the task.
 * After each task the callback schedules a quit message idleTimeout milliseconds ahead, and any
 * new post cancels it. Changes to thread and mHandler happen under lock, which is shared by
 * callers of post and the handler thread. runWithTimeout builds a blocking call with a deadline on
 * top of post.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class ThreadHandler {

    public interface ResultCallback<T> {
        void accept(T value);
    }

    public final String name;

    public final int priority;

    public final int idleTimeout;

    public HandlerThread thread;

    /**
     * Incremented each time post starts a new thread.
     */
    public int refCount;

    public Handler mHandler;

    private static final int MSG_THREAD_QUIT = 0;

    private static final int MSG_PERFORM_TASK = 1;

    public final Object lock = new Object();

    public Handler.Callback mCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // The quit is skipped if a task was queued after it was scheduled. Otherwise the
                // thread is stopped and both references are cleared, so the next post starts a
                // fresh thread.
                case MSG_THREAD_QUIT:
                    synchronized (lock) {
                        if(!mHandler.hasMessages(MSG_PERFORM_TASK)) {
                            thread.quit();
                            thread = null;
                            mHandler = null;
                        }
                    }
                    return true;
                case MSG_PERFORM_TASK:
                    ((Runnable) msg.obj).run();
                    synchronized (lock) {
                        mHandler.removeMessages(MSG_THREAD_QUIT);
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_THREAD_QUIT), idleTimeout);
                    }
                    return true;
            }
            return true;
        }
    };

    public ThreadHandler(String name, int priority, int idleTimeout) {
        this.name = name;
        this.priority = priority;
        this.idleTimeout = idleTimeout;
        this.refCount = 0;
    }

    public final void post(Runnable block) {
        synchronized (lock) {
            if (thread == null) {
                thread = new HandlerThread(name, priority);
                thread.start();
                mHandler = new Handler(thread.getLooper(), mCallback);
                refCount++;
            }

            // Cancels a pending idle quit so the thread is not stopped while this task is still
            // queued.
            mHandler.removeMessages(MSG_THREAD_QUIT);
            mHandler.sendMessage(mHandler.obtainMessage(MSG_PERFORM_TASK, block));
        }
    }

    public <T> T runWithTimeout(
            final Callable<T> block,
            int timeoutMs
    ) throws InterruptedException {
        // A local lock and condition, separate from the field named lock, pair this call with its
        // posted task.
        final ReentrantLock lock = new ReentrantLock();
        final Condition cond = lock.newCondition();
        final AtomicReference<T> resultValue = new AtomicReference<>();
        final AtomicBoolean pending = new AtomicBoolean(true);
        post(new Runnable() {

            @Override
            public void run() {
                // An exception from block is swallowed, leaving the result null; the waiting
                // caller is still woken.
                try {
                    resultValue.set(block.call());
                } catch (Exception e) {
                    // ignored.
                }

                lock.lock();
                try {
                    pending.set(false);
                    cond.signal();
                } finally {
                    lock.unlock();
                }
            }
        });

        lock.lock();
        try {
            // pending is cleared and signaled under the same lock, so a task that finished before
            // this point is seen here and no signal is missed.
            if (!pending.get()) {
                return resultValue.get();
            }

            // For example, timeoutMs 200 gives 200,000,000 ns; awaitNanos returns the time still
            // left, and a zero or negative value ends the loop.
            long nanosRemaining = TimeUnit.MILLISECONDS.toNanos(timeoutMs);
            do {
                try {
                    // An interrupt is swallowed, and the loop checks pending again.
                    nanosRemaining = cond.awaitNanos(nanosRemaining);
                } catch (InterruptedException ex) {
                }
                if (!pending.get()) {
                    return resultValue.get();
                }
            } while (nanosRemaining > 0);

            // After a timeout the task may still run later, and its result is then discarded. If
            // this is called on this handler's own thread, the posted task cannot run until the
            // call returns, so the call always ends here.
            throw new InterruptedException("timeout");
        } finally {
            lock.unlock();
        }
    }
}
