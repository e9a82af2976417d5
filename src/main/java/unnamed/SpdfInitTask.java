/*
 * A Callable that first trims BitmapRecycler.pool and then cycles the native SPDF library using
 * the stored debug flag, always returning null. SPDFJNI.initialized is updated before each native
 * call and logged through Logger3.
 */
package unnamed;

import com.lansabex.pdf.SPDFJNI;

import java.util.concurrent.Callable;

public final class SpdfInitTask implements Callable {
    public final boolean debugMode;



    public SpdfInitTask(boolean debugMode) {
        this.debugMode = debugMode;
    }

    @Override
    public Object call() throws Exception {
        BitmapRecycler.pool.trimToSize(-1);
        boolean debugMode = this.debugMode;
        // Restart the native PDF library: tear it down if running, then initialize it again
        if (SPDFJNI.initialized) {
            SPDFJNI.initialized = false;
            Logger3.logInfo("SPDFJNIdestroyLibrary()");
            SPDFJNI.destroyLibrary();
        }
        // After the first block the flag is always false, so this branch runs on every call.
        if (!SPDFJNI.initialized) {
            SPDFJNI.initialized = true;
            Logger3.logInfo("SPDFJNIinitLibrary()");
            SPDFJNI.initLibrary(270, debugMode);
        }
        return null;
    }
}
