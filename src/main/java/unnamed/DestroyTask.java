/*
 * Cleanup step queued by BitmapRecycler.cancelPending: it trims the shared pool, recycles every
 * queued bitmap, then tears down the SPDFJNI library once.
 */
package unnamed;

import android.graphics.Bitmap;

import com.lansabex.pdf.SPDFJNI;

import java.util.concurrent.Callable;

public final class DestroyTask implements Callable {
    @Override
    public Object call() throws Exception {
        BitmapRecycler.pool.trimToSize(-1);
        while (!BitmapRecycler.recycleQueue.isEmpty()) {
            Bitmap poll = BitmapRecycler.recycleQueue.poll();
            if (!(poll == null || poll.isRecycled())) {
                poll.recycle();
            }
        }
        if (SPDFJNI.initialized) {
            // Clearing the flag first means a later DestroyTask skips destroyLibrary.
            SPDFJNI.initialized = false;
            Logger3.logInfo("SPDFJNIdestroyLibrary()");
            SPDFJNI.destroyLibrary();
        }
        return null;
    }
}
