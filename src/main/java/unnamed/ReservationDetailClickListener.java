/*
 * On a dialog click, clears the whole fragment back stack. If the tab main fragment is found, its
 * pager is switched to page 1 and the conference list is refreshed.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.lansabex.meeting.outmeeting.view.ReservationDetailFragment;
import com.lansabex.meeting.outmeeting.view.TabMainFragment;
import com.lansabex.sdsmeeting.R;

public class ReservationDetailClickListener implements DialogInterface.OnClickListener {
    public final ReservationDetailFragment fragment;

    public ReservationDetailClickListener(ReservationDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        //prev screen
        fragment.getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        // popBackStack only queues the pop, so this lookup still runs against the current
        // fragments. A missing fragment or pager skips the tab switch.
        Fragment calFrag = fragment.getFragmentManager().findFragmentByTag(TabMainFragment.class.getSimpleName());

        if (calFrag != null) {
            ViewPager pager = calFrag.getView().findViewById(R.id.viewpager);
            if (pager != null) {
                pager.setCurrentItem(1);
                TabMainFragment.refreshConferenceList2();
            }
        }
    }
}
