package unnamed;

import android.view.View;

import com.lansabex.meeting.outmeeting.view.MemberListAdapter;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;

/**
 * Opens the selected member's profile by passing the row's WebMemberInfo, stored as the clicked
 * view's tag, to the holder's select listener.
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
            // The false flag is passed unchanged to onMemberSelected.
            holder.selectListener.onMemberSelected(info, false);
        }
    }
}
