/*
 * On each page selection, sets r's query text listener to the object C.instantiateItem(B,
 * position) returns, cast to FirstTabQueryListener on page 0 and to OtherTabQueryListener on any
 * other page, then sets v_2's visibility from whether the page is 0.
 */
package unnamed;

import abbi.io.abbisdk.powermode.ui.testcampaigns.WMPromotionsActivity;

import androidx.viewpager.widget.ViewPager;

public class SimulateTabChangeListener implements ViewPager.OnPageChangeListener {
    public final WMPromotionsActivity activity;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float arg1, int arg2) {
    }

    public SimulateTabChangeListener(WMPromotionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        WMPromotionsActivity promotionsActivity = this.activity;

        if (position == 0) {
            // Skipped when r or C is null; an object of another type throws ClassCastException.
            if (promotionsActivity.r != null && promotionsActivity.C != null) {
                promotionsActivity.r.setOnQueryTextListener((FirstTabQueryListener) promotionsActivity.C.instantiateItem(promotionsActivity.B, position));
            }
            // A null v_2 ends the method before the visibility change.
            if (this.activity.v_2 == null) {
                return;
            }
        } else {
            if (promotionsActivity.r != null && promotionsActivity.C != null) {
                promotionsActivity.r.setOnQueryTextListener((OtherTabQueryListener) promotionsActivity.C.instantiateItem(promotionsActivity.B, position));
            }
            if (this.activity.v_2 == null) {
                return;
            }
        }
        // the menu item is only shown on the first tab
        this.activity.v_2.setVisible(position == 0);
    }
}
