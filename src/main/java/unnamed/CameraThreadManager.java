/*
 * Runs posted work on one lazily created background HandlerThread, with creation and posting
 * guarded by a shared lock. The thread can only be created while openCount is positive.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public class CameraThreadManager {
    public static CameraThreadManager instance;
    public int openCount = 0;
    public final Object lock = new Object();
    public HandlerThread thread;
    public Handler handler;

    public final void ensureThread() {
        synchronized (lock) {
            // Once created, the thread and handler are reused for every later post, even if
            // openCount drops back to 0.
            if (handler == null) {
                if (openCount <= 0) throw new IllegalStateException("CameraThread is not open");
                thread = new HandlerThread("CameraThread");
                thread.start();
                handler = new Handler(thread.getLooper());
            }
        }
    }

    public void post(Runnable runnable) {
        synchronized (lock) {
            ensureThread();
            handler.post(runnable);
        }
    }
}
