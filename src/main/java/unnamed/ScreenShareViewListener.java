/*
 * Implements SingleTapListener and holds a ScreenShareView; this class body declares no methods.
 */
package unnamed;

import com.lansabex.sdk.view.ScreenShareTextureView;
import com.lansabex.sdk.view.ScreenShareView;

public class ScreenShareViewListener implements ScreenShareTextureView.SingleTapListener
{
    public final ScreenShareView view;

    public ScreenShareViewListener(ScreenShareView view)
    {
        super();
        this.view = view;
    }

}
