/*
 * Stores the top and content panel views given alongside an AlertController, as a
 * NestedScrollView.b; the controller itself is not kept.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.core.widget.NestedScrollView;

public class ScrollAlignListener implements NestedScrollView.b {

    public final View firstView;
    public final View secondView;

    public ScrollAlignListener(final AlertController controller, final View topPanel, final View contentPanel) {
        firstView = topPanel;
        secondView = contentPanel;
    }
}
