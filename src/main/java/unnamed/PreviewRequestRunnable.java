/*
 * Requests a single preview frame for a FrameCallback: the opened check runs on the caller's
 * thread, and the camera work is posted to the controller's camera handler.
 */
package unnamed;

import android.hardware.Camera;
import android.util.Log;

public class PreviewRequestRunnable implements Runnable {

    public final CameraController owner;
    public final FrameCallback previewCallback;


    public PreviewRequestRunnable(CameraController owner,
                                  FrameCallback previewCallback) {
        this.owner = owner;
        this.previewCallback = previewCallback;
    }

    @Override
    public void run() {
        if (!owner.opened) {
            Log.d("mv", "Camera is closed, not requesting preview");
            return;
        }

        owner.cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                PreviewController preview = owner.preview;
                Camera camera = preview.camera;
                // Checked again on the handler thread because previewing may have stopped since
                // the post; the shared one-shot callback takes this request's FrameCallback, so a
                // later request made before the frame arrives replaces it.
                if (camera != null && preview.previewing) {
                    PreviewController.OneShotCallback oneShotCallback = preview.oneShotCallback;
                    oneShotCallback.callback = previewCallback;
                    camera.setOneShotPreviewCallback(oneShotCallback);
                }
            }
        });
    }
}
