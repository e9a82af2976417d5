package unnamed;

import abbi.io.abbisdk.powermode.ui.testcampaigns.WMPromotionsActivity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MenuItem;

public class FilterIconHolder extends BitmapCallback {
    public final WMPromotionsActivity activity;
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        this.bitmap = bitmap;
        MenuItem menuItem = activity.v_2;
        if (menuItem != null) {

            menuItem.setIcon(new BitmapDrawable(activity.getResources(),bitmap));

        }

    }

    /**
     * Sets the loaded bitmap as the icon of the activity's menu item.
     *
     * @param activity activity holding the menu item
     */
    public FilterIconHolder(WMPromotionsActivity activity) { this.activity = activity; }

}
