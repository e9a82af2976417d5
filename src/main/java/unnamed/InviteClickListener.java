package unnamed;

import android.view.View;

/**
 * The member group's "add member" row: asks the screen to open the member picker.
 */
public class InviteClickListener implements View.OnClickListener {
    public final ParticipantListAdapter2.GroupViewHolder holder;

    public InviteClickListener(ParticipantListAdapter2.GroupViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while no listener is attached.
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onInviteMember();
        }
    }
}
