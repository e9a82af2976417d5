/*
 * Runnable that, when run, passes the CameraPreview held in owner's this$0 field to the static
 * CameraPreview.a.
 */
package unnamed;

import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.CameraPreview$c;

public class CameraPreviewRestarter implements Runnable {

    public final CameraPreview$c owner;

    public CameraPreviewRestarter(CameraPreview$c owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        CameraPreview.a(owner.this$0);
    }
}
