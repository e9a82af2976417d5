/*
 * Keeps the promotions screen's search box wired to the page in view. Each time a page is
 * selected, the fragment at that position becomes the SearchView's query listener. Page 0 is cast
 * to SearchResultsFragment and every other page to MemberListFragment. Scroll callbacks are
 * ignored.
 */
package unnamed;

import abbi.io.abbisdk.powermode.ui.testcampaigns.WMPromotionsActivity;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

public class WMPromotionsPageListener implements ViewPager.OnPageChangeListener {
    public final WMPromotionsActivity activity;
    public final CapturedTabAdapter pagerAdapter;

    public WMPromotionsPageListener(WMPromotionsActivity activity, CapturedTabAdapter pagerAdapter) {
        this.activity = activity;
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        WMPromotionsActivity activity = this.activity;
        SearchView searchView = activity.searchView;
        // Nothing is wired while the activity has no SearchView.
        if(searchView != null) {
            PagerAdapterBase adapter = this.pagerAdapter;
            if(position == 0) {
                // The fragment is taken from the adapter for the activity's ViewPager at the
                // selected position, so the listener follows the page the user switched to.
                searchView.setOnQueryTextListener((SearchResultsFragment) adapter.instantiateItem(activity.viewPager, position));
            }
            else {
                searchView.setOnQueryTextListener((MemberListFragment) adapter.instantiateItem(activity.viewPager, position));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
