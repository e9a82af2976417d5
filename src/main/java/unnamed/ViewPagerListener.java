/*
 * Callbacks for a ViewPager's adapter being replaced and for its pages being rebuilt.
 */
package unnamed;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public interface ViewPagerListener {
    void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter);

    /** The adapter's pages were rebuilt (notifyDataSetChanged). */
    void onPagesReset();
}
