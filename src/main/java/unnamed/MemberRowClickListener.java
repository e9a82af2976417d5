package unnamed;

import android.view.View;

import com.lansabex.meeting.outmeeting.view.MemberListAdapter;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;

/**
 * A tap on a contact row hands the row's member (the row view's tag) to the list's action callback,
 * which opens the member's profile; the row's picture (MemberProfileClickListener) picks the member.
 */
public class MemberRowClickListener implements View.OnClickListener {
    public final MemberListAdapter.MemberViewListHolder holder;

    public MemberRowClickListener(MemberListAdapter.MemberViewListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        WebMemberInfo user = (WebMemberInfo) v.getTag();
        if (user == null || holder.callback == null) {
            return;
        }
        Logger.d("[MemberListAdapter] onClick() name : " + user.getUserName() + ", id : " + user.getUserId());
        holder.callback.onMemberClick(user);
    }
}
