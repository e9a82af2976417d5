/*
 * Reacts to page changes in the tab fragment's pager. It sets tab bar visibility, records the
 * current tab, refreshes the floating button, and hides the soft keyboard. Only page selection is
 * handled; scroll callbacks do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.viewpager.widget.ViewPager;

import com.lansabex.meeting.outmeeting.view.TabMainFragment;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    public final TabMainFragment fragment;

    public TabPageChangeListener(TabMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // Every page except the first shows the tab bar and divider. The first page uses the
        // visibility stored on the fragment instead.
        if(position != 0) {
            fragment.tabLayout.setVisibility(View.VISIBLE);
            fragment.tabDivider.setVisibility(View.VISIBLE);
        } else {
            fragment.tabLayout.setVisibility(fragment.tabVisibility);
            fragment.tabDivider.setVisibility(fragment.tabVisibility);
        }

        fragment.currentTabIndex = position;
        // Passes false only for index 3, the fourth page, and true for every other page.
        fragment.refreshFloatingButton(position != 3);
        // Hides the keyboard on each page change. Failures, such as a null activity or view after
        // detaching, are caught and ignored.
        try {
            InputMethodManager imm = (InputMethodManager) fragment.getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(fragment.getView().getWindowToken(), 0);
        } catch (Exception e) {

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

}
