/*
 * Handles a click on a member-list group header by opening a member picker over the VMR conference
 * editing screen. The adapter's member listener is cast to the fragment's member event listener,
 * whose fragment holds the click gate, the member list, the owner and the selection mode. A click
 * that passes the gate hides the keyboard, copies every member except the owner into a parameter
 * map, and hands a new MemberFragment to a transaction built on the fragment's manager.
 */
package unnamed;

import android.view.View;

import com.lansabex.meeting.outmeeting.view.MemberFragment;
import com.lansabex.meeting.outmeeting.view.VmrConferenceModificationFragment;
import com.lansabex.meeting.outmeeting.view.VmrConferenceModificationFragment$MemberEventListener;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.HashMap;

public class AddParticipantClickListener implements View.OnClickListener {

    public final MemberListAdapter2.GroupViewHolder owner;

    public AddParticipantClickListener(MemberListAdapter2.GroupViewHolder groupViewHolder) {
        owner = groupViewHolder;
    }

    @Override
    public void onClick(View view) {
        // With no listener set on the adapter, the click is ignored.
        MemberListAdapter2.MemberListener memberListener = owner.adapter.memberListener;
        if (memberListener != null) {
            VmrConferenceModificationFragment$MemberEventListener modificationAdapter = (VmrConferenceModificationFragment$MemberEventListener) memberListener;

            // guards against repeated clicks until the handler re-enables them
            boolean valid = false;
            if (modificationAdapter.fragment.clickEnabled) {
                valid = true;
                modificationAdapter.fragment.clickEnabled = false;
                // The flag is cleared before the message is queued, so later taps take the SKIP
                // CLICK branch until clickEnabled is set back to true. The message is sent with
                // both its what and its delay set to 500, the delay in milliseconds.
                modificationAdapter.fragment.clickHandler.sendEmptyMessageDelayed(500, 500);
            }

            if (!valid) {
                ViewHelpers.logWarnBuilderTwo(new StringBuilder(), VmrConferenceModificationFragment.TAG, "SKIP CLICK");
            } else {
                modificationAdapter.fragment.hideKeyboard();
                HashMap<String, Object> paramMap = new HashMap<>();
                ArrayList<WebMemberInfo> copy = new ArrayList<>();
                for (WebMemberInfo member : modificationAdapter.fragment.memberList) {
                    // Members are compared by user id, so every entry that shares the owner's id
                    // is left out; for members A, owner, B the picker receives A and B.
                    if (!member.getUserId().equals(modificationAdapter.fragment.ownerInfo.getUserId())) {
                        copy.add(member);
                    }
                }
                paramMap.put("memberList", copy);
                // The picker gets the filtered list under the key memberList, this screen's TAG as
                // its caller, the fragment's selection mode and true.
                MemberFragment memberFragment = MemberFragment.newInstance(paramMap, VmrConferenceModificationFragment.TAG, modificationAdapter.fragment.selectionMode, true);
                FragmentHost2 fragmentManager = (FragmentHost2) modificationAdapter.fragment.getFragmentManager();
                mf transaction = new mf(fragmentManager);

                transaction.n(R.id.fl_tab_main_contents_area, memberFragment, MemberFragment.class.getSimpleName(), 1);
                ViewHelpers.sendScreenEvent(VmrConferenceModificationFragment.class, modificationAdapter.fragment.getFragmentManager(), transaction, null);
            }
        }
    }
}
