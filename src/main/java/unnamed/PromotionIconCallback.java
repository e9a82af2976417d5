/*
 * Keeps a loaded icon in the inherited bitmap field and sets it on the activity's search menu item
 * when that item exists.
 */
package unnamed;

import abbi.io.abbisdk.powermode.ui.testcampaigns.WMPromotionsActivity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class PromotionIconCallback extends BitmapCallback {

    private final WMPromotionsActivity activity;

    public PromotionIconCallback(WMPromotionsActivity wmPromotionsActivity) {
        activity = wmPromotionsActivity;
    }

    @Override
    public void onIconLoaded(Bitmap iconImage) {
        this.bitmap = iconImage;

        // When searchMenuItem is null the icon is not applied, but this.bitmap still holds it.
        if (activity.searchMenuItem != null) {
            activity.searchMenuItem.setIcon(new BitmapDrawable(activity.getResources(), iconImage));
        }
    }
}
