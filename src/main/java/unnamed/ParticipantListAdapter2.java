/*
 * Expandable-list adapter that shows one collapsible members header over one row per WebMemberInfo
 * in a caller-supplied list. Header and row views are inflated once and recycled through view
 * holders stored as view tags. Phonebook members and members whose type is not "I" show only their
 * user id, while "I" members get a profile image, a name, an optional company line and, for the
 * signed-in user, a host label in place of the delete button. Tapping delete removes that member
 * from the list object the adapter was given and refreshes the view.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansabex.meeting.common.ShrinkTextView;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;
import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.sdsmeeting.R;

import java.util.List;
import androidx.core.content.ContextCompat;

public class ParticipantListAdapter2 extends BaseExpandableAdapter {

    /**
     * Static, so it is reassigned by every construction and all instances share the user read last
     * from the sign-in holder.
     */
    public static SignInInfo currentUser;

    public final Context context;
    public List<WebMemberInfo> members;
    public final LayoutInflater inflater;

    /**
     * Not set by the constructor; it stays null until assigned from outside.
     */
    public ParticipantListener listener;

    public ParticipantListAdapter2(Context context, List<WebMemberInfo> members) {
        this.context = context;
        this.members = members;
        currentUser = ((SignInHolder) AppContext2.signInHolder).signInInfo;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public interface ParticipantListener {
        /** The group's "add member" row was tapped: the screen opens the member picker. */
        void onInviteMember();
    }

    @Override
    public int getChildTypeCount() {
        // One view type for groups and one for children, so any recycled convertView can be cast
        // to the matching holder.
        return 1;
    }

    @Override
    public int getGroupTypeCount() {
        return 1;
    }

    @Override
    public int getGroupType(int groupPosition) {
        return 0;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Only one group exists, so groupPosition is ignored here and in getChild.
        return members.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // NOTE: there is only one group
        return 0;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return members.get(childPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder holder;
        // A new view gets a holder stored as its tag; a recycled one reuses the holder found in
        // its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_reservation_detail_group, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The expanded state chooses the fold icon and whether the invite row is shown, so both
        // are recomputed on every bind.
        holder.expanded = isExpanded;
        holder.qrCodeIcon.setVisibility(View.GONE);
        holder.foldIcon.setImageResource(holder.expanded ? R.drawable.list_group_fold : R.drawable.list_group_open);
        holder.titleText.setText(R.string.st_members);
        ViewHelpers.setTextWithSize(members, new StringBuilder(), "", holder.sizeText);
        holder.inviteTitle.setText(R.string.st_add_member);
        holder.inviteLayout.setVisibility(holder.expanded ? View.VISIBLE : View.GONE);
        // A new listener is set on each bind, replacing the one left on a recycled view.
        holder.inviteLayout.setOnClickListener(new InviteClickListener(holder));
        GraphicUtil.installMouseClickHandler(holder.inviteLayout);
        holder.titleLayout.setOnClickListener(new TitleClickListener(holder));
        GraphicUtil.installMouseClickHandler(holder.titleLayout);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        MemberViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_reservation_invite_member, parent, false);
            holder = new MemberViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MemberViewHolder) convertView.getTag();
        }
        holder.member = members.get(childPosition);
        String memberType = holder.member.getUserType();
        // A null or non-"I" user type (compared ignoring case) also lands here, e.g. type "E"
        // shows the raw id with the delete button visible and no company or host line.
        if (TextUtils.equals(ConferenceMessages.PHONEBOOK_TITLE, holder.member.getGroupName())
                || !"I".equalsIgnoreCase(memberType)) {
            holder.profileImage.resetImage();
            holder.nameText.setText(holder.member.getUserId());
            holder.creatorInfo.setVisibility(View.GONE);
            holder.companyInfo.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            // The company line is styled on every bind of an "I" member rather than once when the
            // holder is created.
            holder.companyInfo.setOnElipse(true);
            holder.companyInfo.setAlign(ShrinkTextView.Alignment.LEFT);
            holder.companyInfo.setTextColor(ContextCompat.getColor(context, R.color.reserve_detail_participant_info));
            holder.companyInfo.setAlpha(0.4f);
            holder.companyInfo.setTextSizePx(context.getResources().getDimension(R.dimen.create_vmr_participant_info_text_size));
            holder.profileImage.resetImage();
            ProfileImageBinder.setProfileImage(context, holder.profileImage, holder.member);
            String name = holder.member.getUserName();
            // With no name the id is shown and the company line hidden; otherwise the company line
            // appears only when the personal info string is non-empty.
            if (TextUtils.isEmpty(name)) {
                holder.companyInfo.setVisibility(View.GONE);
                name = holder.member.getUserId();
            } else {
                String personalInfoString = holder.member.getPersonalInfoString();
                if (TextUtils.isEmpty(personalInfoString)) {
                    holder.companyInfo.setVisibility(View.GONE);
                } else {
                    holder.companyInfo.setVisibility(View.VISIBLE);
                    holder.companyInfo.setText(personalInfoString);
                }
            }
            holder.nameText.setText(name);
            // A case-insensitive id match with the signed-in user marks the row as host and hides
            // delete, so that member cannot be removed from this list.
            if (holder.member.getUserId().equalsIgnoreCase(currentUser.getUserId())) {
                holder.creatorInfo.setVisibility(View.VISIBLE);
                holder.creatorInfo.setText(R.string.st_host);
                holder.deleteButton.setVisibility(View.GONE);
            } else {
                holder.creatorInfo.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.VISIBLE);
            }
        }
        // The tag carries the bound member, so removeMember removes the first entry equal to it,
        // even after the view is recycled and rebound.
        holder.deleteButton.setTag(holder.member);
        holder.deleteButton.setOnClickListener(view->holder.removeMember(view));
        GraphicUtil.installMouseClickHandler(holder.deleteButton);
        return convertView;
    }

    public class GroupViewHolder {
        public LinearLayout titleLayout;
        public LinearLayout inviteLayout;
        public TextView titleText;
        public ImageView foldIcon;
        public TextView inviteTitle;
        public ImageView qrCodeIcon;
        public TextView sizeText;

        public boolean expanded;
        /** the adapter whose listener the header's clicks report to */
        public final ParticipantListAdapter2 adapter = ParticipantListAdapter2.this;

        public GroupViewHolder(View layout) {
            titleLayout = (LinearLayout) layout.findViewById(R.id.ll_detail_participant_title);
            titleText = (TextView) layout.findViewById(R.id.tv_participant_title);
            sizeText = (TextView) layout.findViewById(R.id.tv_detail_participant_size);
            foldIcon = (ImageView) layout.findViewById(R.id.iv_detail_participant_folder_icon);
            inviteLayout = (LinearLayout) layout.findViewById(R.id.ll_reservation_detail_invite_participant);
            inviteTitle = (TextView) layout.findViewById(R.id.tv_invite_participant_title);
            qrCodeIcon = (ImageView) layout.findViewById(R.id.iv_qr_code);
        }
    }

    public class MemberViewHolder {
        public View itemView;
        public TextView nameText;
        public ShrinkTextView companyInfo;
        public TextView creatorInfo;
        public TextView gmtInfo;
        public CachedImageView profileImage;
        public ImageButton deleteButton;
        public WebMemberInfo member;

        public MemberViewHolder(View layout) {
            itemView = layout;
            nameText = (TextView) layout.findViewById(R.id.tv_reserve_participant_name);
            profileImage = (CachedImageView) layout.findViewById(R.id.iv_reserve_participant_profile_img);
            companyInfo = (ShrinkTextView) layout.findViewById(R.id.tv_reserve_company_info);
            creatorInfo = (TextView) layout.findViewById(R.id.tv_reserve_creator_info);
            deleteButton = (ImageButton) layout.findViewById(R.id.ib_reservation_participant_delete_btn);
            gmtInfo = (TextView) layout.findViewById(R.id.tv_reserve_gmt_info);
            // Hidden once here; no bind shows it again.
            gmtInfo.setVisibility(View.GONE);
        }

        public void removeMember(View v) {
            // Removes from the same list object the caller passed in, so the caller's list shrinks
            // too.
            members.remove(v.getTag());
            notifyDataSetChanged();
        }

    }

}
