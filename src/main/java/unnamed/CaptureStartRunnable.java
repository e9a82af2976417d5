/*
 * Stores a result code and an Intent so that running it later starts screen capture through the
 * shared capturer with the shared capture callback.
 */
package unnamed;

import android.content.Intent;

public final class CaptureStartRunnable implements Runnable {
    public final Intent data;

    public final int resultCode;

    public CaptureStartRunnable(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public void run() {
        AppContext.screenCapturer.startCapture(resultCode, data, ScreenShareUtil.screenCaptureCallback);
    }
}
