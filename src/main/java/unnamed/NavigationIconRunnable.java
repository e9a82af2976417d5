/*
 * Puts the activity's captured bitmap on the toolbar as its navigation icon; when the toolbar or
 * the captured icon is null, nothing happens.
 */
package unnamed;

import abbi.io.abbisdk.powermode.ui.testcampaigns.WMPromotionsActivity;

import android.graphics.drawable.BitmapDrawable;

import androidx.appcompat.widget.Toolbar;

public class NavigationIconRunnable implements Runnable {
    public final WMPromotionsActivity activity;

    @Override
    public void run() {
        WMPromotionsActivity activity = this.activity;
        Toolbar toolbar = activity.toolbar;
        if (toolbar != null && activity.capturedIcon != null) {
            toolbar.setNavigationIcon(new BitmapDrawable(this.activity.getResources(), this.activity.capturedIcon.bitmap));
        }
    }

    public NavigationIconRunnable(WMPromotionsActivity activity) {
        this.activity = activity;
    }
}
