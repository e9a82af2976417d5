/*
 * Keeps the promotions activity so that PromotionSearchView can reach its icons when the search
 * view expands.
 */
package unnamed;

import abbi.io.abbisdk.powermode.ui.testcampaigns.WMPromotionsActivity;

public class PromotionActivityListener implements PromotionSearchView.ExpandedListener {
    public final WMPromotionsActivity activity;
    public PromotionActivityListener(WMPromotionsActivity activity) {
        this.activity = activity;
    }
}
