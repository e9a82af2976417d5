package unnamed;

import android.view.View;

import com.lansabex.meeting.inmeeting.view.SubMemberListAdapter;
import com.lansabex.sdsmeeting.R;

/**
 * A member row's pin button: posts event 70041 with the user id the adapter tagged on the button.
 */
public class PinClickListener implements View.OnClickListener {

    public final SubMemberListAdapter.MemberListViewHolder holder;

    public PinClickListener(SubMemberListAdapter.MemberListViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        UiEventBus.sendObjectEvent(70041, view.getTag(R.id.member_list_user_id));
    }
}
