package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Turning the invitation screen's page hides the keyboard and takes the focus off the search field.
 */
public class ViewPagerChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final InviteVcFragment fragment;

    public ViewPagerChangeListener(InviteVcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.showSipKeyboard(false);
        if (fragment.searchEditText != null && fragment.searchEditText.hasFocus()) {
            fragment.searchEditText.clearFocus();
        }
    }
}
