/*
 * Runs posted tasks on one named background HandlerThread, which the constructor starts and which
 * post or postDelayed start again if they find it no longer alive. With useSentinel set, each post
 * also queues an empty sentinel message, and any post made while that message is still queued is
 * dropped. quit lets queued messages finish. A later post then finds the thread dead and starts a
 * new one.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public class HandlerThreadWorker {

    public HandlerThread thread;
    public Handler handler;

    // When set, nothing new is posted while a sentinel message is still queued,
    // so only the latest events get through when they arrive faster than they are handled.
    public boolean useSentinel = false;

    public final String threadName;


    /**
     * The "what" code of the sentinel message. It has no callback, so the handler's default
     * handleMessage receives it and does nothing with it.
     */
    private static final int MSG_WHAT_SENTINEL = 999;


    public HandlerThreadWorker(String name) {
        this.threadName = name;

        // create thread immediately.
        createThread();
    }

    public void quit() {
        try {
            if (thread != null)
                thread.quitSafely();
        } catch (Exception e) {
            Logger2.logError(e.getMessage());
        }
    }

    public void post(Runnable r) {
        // Both stay null only when createThread failed before assigning them. In that case every
        // post is silently ignored.
        if (thread == null || handler == null)
            return;

        if (!thread.isAlive()) {
            Logger2.logWarning("HandlerThread of '%s' was dead. recreating.", threadName);
            // This replaces both thread and handler, so the sentinel check below looks at the new,
            // empty queue.
            createThread();
        }

        // The sentinel is queued after the task, so under FIFO order it leaves the queue only once
        // the task has been dispatched. Until then, further tasks are dropped.
        if (useSentinel && handler.hasMessages(MSG_WHAT_SENTINEL))
            return;

        handler.post(r);

        if (useSentinel)
            handler.sendEmptyMessage(MSG_WHAT_SENTINEL);
    }

    public void postDelayed(Runnable r, int delayMillis) {
        if (thread == null || handler == null)
            return;

        if (!thread.isAlive()) {
            Logger2.logWarning("HandlerThread of '%s' was dead. recreating.", threadName);
            createThread();
        }

        if (useSentinel && handler.hasMessages(MSG_WHAT_SENTINEL))
            return;

        // Here the sentinel is sent without delay. It can leave the queue before the delayed task
        // runs, so the drop window is shorter than the delay.
        handler.postDelayed(r, delayMillis);

        if (useSentinel)
            handler.sendEmptyMessage(MSG_WHAT_SENTINEL);
    }


    public final void createThread() {
        try {
            thread = new HandlerThread(threadName);
            thread.start();

            handler = new Handler(thread.getLooper());
        } catch (Exception e) {
            Logger2.logError(ViewHelpers.getMessageText(e, ViewHelpers.newBuilderOne("failed to init ")));
        }
    }
}
