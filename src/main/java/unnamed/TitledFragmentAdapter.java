/*
 * Pager adapter over a list of fragment instances, each paired with a string resource id for its
 * tab title. addFragment appends to both lists together, so a position indexes the same page in
 * each; getCount, getItem and getPageTitle all read these lists. Pages added after the adapter is
 * attached to a ViewPager need notifyDataSetChanged before the pager shows them.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TitledFragmentAdapter extends FragmentStatePagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<Integer> titleIds = new ArrayList<>();

    public TitledFragmentAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void addFragment(Fragment fragment, int titleId) {
        fragments.add(fragment);
        titleIds.add(titleId);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Logger3.logInfo("tw0destroyItem() position : " + position);
        // The pager releases the page and keeps its state; its fragment and title stay in the
        // lists, so positions and the count hold.
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title id is resolved through AppContext2.context, which must be set before any title
        // is requested.
        return AppContext2.context.getString(titleIds.get(position));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
