/*
 * Supplies a two-page pager. Page 0 builds a SearchResultsFragment with state 6, and page 1 builds
 * a MemberListFragment with state 7 plus the edit flag given to the constructor.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class CapturedTabAdapter extends BasePagerAdapter2 {
    public String[] tabTitles = {"ELEMENTS", "SCREENS"};
    /**
     * This flag is copied into each newly built second-page fragment, so changing it affects only
     * fragments created afterwards.
     */
    public boolean allowEdit;

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        Fragment fragment;

        // Any position other than 0 gives the second page.
        if ( position == 0 ) {
            fragment = new SearchResultsFragment();
            args.putInt("state", 6);
        } else {
            fragment = new MemberListFragment();
            args.putBoolean("isAllowToEdit", allowEdit);
            args.putInt("state", 7);
        }
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getCount () {
        return 2;
    }

    @Override
    public CharSequence getPageTitle (int position) {
        // A position outside 0 and 1 would overrun the array; getCount keeps the pager inside that
        // range.
        return tabTitles[position];
    }

    public CapturedTabAdapter (FragmentHost fm,boolean allowEdit) {
        super(fm);
        this.allowEdit = allowEdit;
    }
}
