package unnamed;

import android.view.View;

import com.lansabex.meeting.outmeeting.view.MemberListAdapter;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;

/**
 * A tap on a row's picture picks that member: the row's WebMemberInfo, stored as the clicked view's
 * tag, goes to the holder's select listener (the row itself opens the profile).
 */
public class MemberProfileClickListener implements View.OnClickListener{
    public final MemberListAdapter.MemberViewListHolder holder;

    public MemberProfileClickListener(MemberListAdapter.MemberViewListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // If no select listener is set, the click does nothing and the tag is never read.
        if (holder.selectListener != null) {
            WebMemberInfo info = (WebMemberInfo) v.getTag();
            Logger.d("[MemberListAdapter] Profile onClick() name : " + info.getUserName() + ", id : " + info.getUserId());
            // false: a member of the contact list, not of the search results.
            holder.selectListener.onMemberSelected(info, false);
        }
    }
}
