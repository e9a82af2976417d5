/*
 * Collapse listener for a promotion search view that holds the WMPromotionsActivity given at
 * construction and adds no methods of its own.
 */
package unnamed;

import abbi.io.abbisdk.powermode.ui.testcampaigns.WMPromotionsActivity;

public class PromotionsActivityListener implements PromotionSearchView.CollapsedListener {

    public final WMPromotionsActivity activity;

    public PromotionsActivityListener(WMPromotionsActivity a) {
        this.activity = a;
    }
}
