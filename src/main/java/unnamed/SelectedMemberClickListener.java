/*
 * Handles a tap on a selected member. It takes the WebMemberInfo from the view's tag and drops
 * that member from three places: the member list's checked users, the presenter's selection, and
 * the selected adapter's id list.
 */
package unnamed;

import android.view.View;

import com.lansabex.meeting.outmeeting.view.MemberFragment;
import com.lansabex.meeting.outmeeting.view.MemberListAdapter;
import com.lansabex.meeting.outmeeting.view.SelectedMemberAdapter;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;

import java.util.Arrays;

public class SelectedMemberClickListener implements View.OnClickListener {

        public final SelectedMemberAdapter.SelectedMemberHolder holder;

        public SelectedMemberClickListener(SelectedMemberAdapter.SelectedMemberHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(final View v) {
            SelectedMemberAdapter.MemberSelectionListener listener = holder.listener;
            WebMemberInfo info = (WebMemberInfo) v.getTag();
            // The holder's listener must be a MemberFragment, or this cast throws
            // ClassCastException.
            MemberFragment fragment = (MemberFragment) listener;
            MemberListAdapter memberListAdapter = fragment.memberListAdapter;
            String userId = info.getUserId();
            // Removes the user from the list's checked set by user id.
            memberListAdapter.checkedUsers.remove(userId);
            ((MemberPresenterImpl) fragment.presenter).unselectMember2(info);
            // removeAll drops every copy of this id, not just the first.
            fragment.selectedMemberAdapter.selectedUserIds.removeAll(Arrays.asList(new String[]{info.getUserId()}));
        }

    }
