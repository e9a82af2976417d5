package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lansabex.meeting.inmeeting.view.SubAddOnFragment;
import com.lansabex.meeting.inmeeting.vo.ConferenceInfo;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The meeting screens' sub area: a tabbed pager over the meeting's chat, members, documents and
 * information, and in the meeting (argument SUB_PAGER 0) also its add-ons (survey and Q&A). The
 * waiting screen (SUB_PAGER 2) has no add-ons.
 */
public class SubPagerFragment extends Fragment {
    public final List<Fragment> pages = new ArrayList<>();
    public final List<Integer> titles = new ArrayList<>();
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int pageSet = getArguments() != null ? getArguments().getInt("SUB_PAGER", 0) : 0;
        pages.clear();
        titles.clear();
        addPage(new ChatFragment(), R.string.st_chat);
        addPage(new ParticipantListFragment(), R.string.st_members);
        addPage(new SubDocListFragment(), R.string.st_content);
        ConferenceInfo conferenceInfo = AppContext2.getConferenceManager().getConferenceInfo();
        // a permanent room shows its own information page, an open (recurring) one the recurring page
        addPage(conferenceInfo.isRecurringMeeting() ? new RecurringInfoFragment() : conferenceInfo.isVmr() ? new ShareFragment() : new SubInfoFragment(), R.string.st_information);
        if (pageSet == 0) {
            addPage(new SubAddOnFragment(), R.string.st_add_on);
        }

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        tabLayout = new TabLayout(getContext());
        tabLayout.setId(R.id.tab_layout);
        viewPager = new ViewPager(getContext());
        viewPager.setId(R.id.view_pager);
        viewPager.setOffscreenPageLimit(pages.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles.get(position));
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        layout.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return layout;
    }

    public final void addPage(Fragment page, int titleRes) {
        pages.add(page);
        titles.add(titleRes);
    }

    /** After the sub area's bounds changed: the pages lay themselves out again. */
    public void refresh() {
        if (viewPager != null) {
            viewPager.requestLayout();
        }
    }

    /** Back on another page than the first (the chat) returns to the first; then it is handled. */
    public boolean onBackHandled() {
        if (viewPager != null && viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(0);
            return true;
        }
        return false;
    }
}
