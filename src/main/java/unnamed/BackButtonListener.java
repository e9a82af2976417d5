/*
 * Click handler that sends any click on its view to the held promotions activity's back-press
 * handling.
 */
package unnamed;

import abbi.io.abbisdk.powermode.ui.testcampaigns.WMPromotionsActivity;

import android.view.View;

public class BackButtonListener implements View.OnClickListener {
    public final WMPromotionsActivity activity;

    public BackButtonListener(WMPromotionsActivity wmPromotionsActivity) {
        activity = wmPromotionsActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
