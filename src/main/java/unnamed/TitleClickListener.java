package unnamed;

import android.view.View;

/**
 * The member group's title row folds the group when it is open and opens it when it is folded, in
 * the list that shows it (the list has this one group).
 */
public class TitleClickListener implements View.OnClickListener {
    public final ParticipantListAdapter2.GroupViewHolder holder;

    public TitleClickListener(ParticipantListAdapter2.GroupViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        GroupFoldListener.toggle(v, holder.expanded, 0);
    }
}
