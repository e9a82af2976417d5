package unnamed;

import android.view.View;

import com.lansabex.meeting.inmeeting.view.SubMemberListAdapter;

/**
 * A member row of the in-meeting list: a tap opens that member's profile (event 70064 with the
 * user id, which the meeting screen answers with ChatProfileFragment). The member is read from the
 * holder at click time, so the listener follows the row when it is bound again.
 */
public class MemberItemClickListener implements View.OnClickListener {

    public final SubMemberListAdapter.MemberListViewHolder holder;

    public MemberItemClickListener(SubMemberListAdapter.MemberListViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.member != null) {
            UiEventBus.sendObjectEvent(70064, holder.member.getUserId());
        }
    }
}
