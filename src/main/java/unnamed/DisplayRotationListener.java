/*
 * Watches device orientation and restarts the camera preview after the display rotation changes.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import com.journeyapps.barcodescanner.CameraPreview$c;

public class DisplayRotationListener extends OrientationEventListener {

	public final CameraPreviewHost host;

	public DisplayRotationListener(CameraPreviewHost host, Context context, int rate) {
		super(context, rate);

		this.host = host;

	}

	@Override
	public void onOrientationChanged(int i) {

		CameraPreviewHost owner = this.host;
		WindowManager windowManager = owner.windowManager;
		CameraPreviewCallback callback = owner.callback;
		// The raw angle in i is ignored and only the display's rotation value counts, so events
		// that leave the rotation unchanged do nothing. Both the window manager and the callback
		// must be set.
		if(windowManager != null && callback != null) {
			int newRotation = windowManager.getDefaultDisplay().getRotation();
			CameraPreviewHost owner2 = this.host;
			if(newRotation != owner2.displayRotation) {
				owner2.displayRotation = newRotation;

				CameraPreview$c listener = (CameraPreview$c) callback;

				// The restart is posted with a 250 ms delay rather than run at once.
				listener.this$0.d.postDelayed(new CameraPreviewRestarter(listener), 250L);
			}
		}

	}
}
