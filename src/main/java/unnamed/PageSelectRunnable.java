/*
 * Replays the pager's current page to the given page-change listener as a selection, so the
 * listener reacts as if that page were just chosen; nothing happens when the activity has no
 * pager.
 */
package unnamed;

import abbi.io.abbisdk.powermode.ui.testcampaigns.WMPromotionsActivity;

import androidx.viewpager.widget.ViewPager;

public class PageSelectRunnable implements Runnable {
    public final WMPromotionsActivity activity;
    public final ViewPager.OnPageChangeListener pageListener;

    public PageSelectRunnable(WMPromotionsActivity wmPromotionsActivity, ViewPager.OnPageChangeListener listener) {
        this.activity = wmPromotionsActivity;
        this.pageListener = listener;
    }

    @Override
    public void run() {
        ViewPager promoPager = this.activity.viewPager;
        // The pager field can be null, so this check guards against a NullPointerException.
        if (promoPager != null) {
            this.pageListener.onPageSelected(promoPager.getCurrentItem());
        }
    }
}
