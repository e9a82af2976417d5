package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.outmeeting.view.MeetingTitleTextView;
import com.lansabex.meeting.outmeeting.vo.VConfInfo;
import com.lansabex.meeting.outmeeting.vo.VConfMember;
import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the conference cards. It has a single view type, and clicks are sent on to the VMR
 * fragment's openConference.
 */
public class ConferenceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<VConfInfo> conferences = new ArrayList<>();

    /**
     * This listener must be a VmrConferenceListFragment.ConferenceClickHandler, because the card
     * click casts it to that type.
     */
    public ConferenceClickListener listener;

    public interface ConferenceClickListener {

    }

    public static class ConferenceViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public MeetingTitleTextView titleView;
        public CardView cardView;
        public RelativeLayout timeArea;
        public TextView hostNameView;
        public TextView participantsView;
        public RelativeLayout participantsNumBg;
        public TextView participantsNumView;
        public CachedImageView profileImageView;
        public TextView timeView;

        public ConferenceViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleView = (MeetingTitleTextView) itemView.findViewById(R.id.tv_conference_title);
            cardView = (CardView) itemView.findViewById(R.id.cv_conference);
            timeArea = (RelativeLayout) itemView.findViewById(R.id.rl_info_time_area);
            hostNameView = (TextView) itemView.findViewById(R.id.tv_conference_host_name);
            participantsView = (TextView) itemView.findViewById(R.id.tv_conference_participants);
            participantsNumBg = (RelativeLayout) itemView.findViewById(R.id.rl_participants_num_bg);
            participantsNumView = (TextView) itemView.findViewById(R.id.tv_participants_num);
            profileImageView = (CachedImageView) itemView.findViewById(R.id.civ_profile_image);
            timeView = (TextView) itemView.findViewById(R.id.tv_conference_time);
        }
    }


    @Override
    public int getItemCount() {
        return conferences.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ConferenceViewHolder) {
            ConferenceViewHolder holder = (ConferenceViewHolder) viewHolder;
            VConfInfo conf = conferences.get(position);
            holder.titleView.setTitle(conf.getTitle());
            holder.titleView.setStatus(conf.ongoing() ? MeetingTitleTextView.TitleStatus.IN_MEETING : MeetingTitleTextView.TitleStatus.NONE);

            // The ordered list is built with the host id. The loop below starts at index 1, so the
            // entry at index 0 is never added to the names.
            List<VConfMember> members = VConfMember.getMemberOrderedList(conf.getMemberSet(), conf.getHostUserId());

            // The count starts from every member and drops one for each member of type "A" after
            // index 0. For example, four members with one of type "A" show 3.
            int participantsNum = members.size();
            StringBuilder strBuilder = new StringBuilder();
            for (int i = 1; i < members.size(); i ++) {
                if (TextUtils.equals(members.get(i).getUserType(), "A")) {
                    participantsNum--;
                } else {
                    // Each name is written with a leading ", ", so the names text begins with a
                    // separator.
                    strBuilder.append(", ");
                    strBuilder.append(members.get(i).getUserNameOrId());
                }
            }
            holder.participantsNumView.setText(""+participantsNum);

            VConfMember host = conf.getMember(conf.getHostUserId());
            // With no host entry, the host name view keeps the text from the recycled row.
            if (null != host) {
                holder.hostNameView.setText(host.getUserName());
            }

            holder.participantsView.setText(strBuilder);

            // Open meetings show the repeat icon, and the others show the always-on icon. Invalid
            // conferences use the disabled version of either icon.
            if (conf.isOpenMeeting()) {
                holder.profileImageView.setImageResource(conf.isValid() ? R.drawable.repeat : R.drawable.repeat_dis);
            } else {
                holder.profileImageView.setImageResource(conf.isValid() ? R.drawable.group_alway_on : R.drawable.group_alway_on_dis);
            }

            // The room number is stored as the tag and cast back to int on click, so it must be an
            // Integer.
            holder.cardView.setTag(conf.getRoomNo());
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VmrConferenceListFragment.ConferenceClickHandler l = (VmrConferenceListFragment.ConferenceClickHandler) listener;
                    // Both false flags are passed unchanged to openConference.
                    l.owner.openConference((int)v.getTag(), false, false);
                }
            });
            holder.timeView.setText(DateFormatter.formatConfListDate(conf));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Every view type inflates the same conference item layout.
        switch (viewType) {
            default:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vmr_conf_list_conference, parent, false);
                return new ConferenceViewHolder(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Always returns 0, matching the single layout in onCreateViewHolder.
        return 0;
    }

}
