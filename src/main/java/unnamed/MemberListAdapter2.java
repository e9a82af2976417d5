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

/**
 * Expandable adapter with one fixed group, the member header, whose children are the entries of
 * the shared members list. The list is not copied, so deletions here change the caller's list.
 */
public class MemberListAdapter2 extends BaseExpandableAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    public final List<WebMemberInfo> members;
    public final SignInInfo signInInfo;
    public MemberListener listener;

    public MemberListAdapter2(Context context, List<WebMemberInfo> members) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        this.members = members;
        // Casts the sign-in holder to SignInHolder, so building this adapter when the holder is
        // of another type throws ClassCastException.
        this.signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
    }

    @Override
    public int getGroupTypeCount() {
        return 1;
    }

    @Override
    public int getChildTypeCount() {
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
        // There is always exactly one group, so groupPosition is ignored everywhere below.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.members.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // The group carries no data object; 0 is returned only to satisfy the adapter contract.
        return 0;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.members.get(childPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        if (convertView != null) {
            holder = (GroupViewHolder) convertView.getTag();
        } else {
            View view = inflater.inflate(R.layout.fragment_reservation_detail_group, parent, false);
            holder = new GroupViewHolder(view);
            convertView = view;
            convertView.setTag(holder);
        }
        // The holder is reused across binds, so expanded must be refreshed from isExpanded every
        // time.
        holder.expanded = isExpanded;
        holder.titleView.setText(R.string.st_members);

        TextView sizeView = holder.sizeView;
        StringBuilder builder = new StringBuilder();
        // The member count is written into sizeView from the members list, so it follows deletions
        // after notifyDataSetChanged.
        ViewHelpers.setTextWithSize(MemberListAdapter2.this.members, builder, "", sizeView);


        //QR Code generate 버튼 비활성화
        holder.qrCodeView.setVisibility(View.GONE);
        holder.folderIcon.setImageResource(holder.expanded ? R.drawable.list_group_fold : R.drawable.list_group_open);
        holder.inviteTitleView.setText(R.string.st_add_member);
        // The add-member row is shown only while the group is expanded.
        holder.inviteLayout.setVisibility(holder.expanded ? View.VISIBLE : View.GONE);
        // Listeners are set again on every bind so a recycled header view captures the holder
        // bound right now.
        holder.inviteLayout.setOnClickListener(new AddParticipantClickListener(holder));
        GraphicUtil.installMouseClickHandler(holder.inviteLayout);
        holder.titleLayout.setOnClickListener(new GroupToggleClickListener(holder));
        GraphicUtil.installMouseClickHandler(holder.titleLayout);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        MemberViewHolder holder = null;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_reservation_invite_member, parent, false);
            holder = new MemberViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MemberViewHolder) convertView.getTag();
        }
        // The member is stored on the holder first, because the delete handler and the branches
        // below read holder.member.
        String userType = (holder.member = this.members.get(childPosition)).getUserType();
        // Only "I" users outside ConferenceMessages.PHONEBOOK_TITLE get the full layout with photo, info
        // and host badge; all other entries show just the user id.
        if (!TextUtils.equals(ConferenceMessages.PHONEBOOK_TITLE, holder.member.getGroupName()) && "I".equalsIgnoreCase(userType)) {
            holder.companyInfoView.setOnElipse(true);
            holder.companyInfoView.setAlign(ShrinkTextView.Alignment.LEFT);
            holder.companyInfoView.setTextColor(ContextCompat.getColor(MemberListAdapter2.this.context, R.color.reserve_detail_participant_info));
            holder.companyInfoView.setAlpha(0.4f);
            holder.companyInfoView.setTextSizePx(MemberListAdapter2.this.context.getResources().getDimension(R.dimen.create_vmr_participant_info_text_size));
            // The image is reset before loading, so a recycled row does not briefly show the
            // previous member's photo.
            holder.profileImage.resetImage();
            ProfileImageBinder.setProfileImage(MemberListAdapter2.this.context, holder.profileImage, holder.member);
            String userName = holder.member.getUserName();
            if (!TextUtils.isEmpty(userName)) {
                String personalInfoString = holder.member.getPersonalInfoString();
                if (TextUtils.isEmpty(personalInfoString)) {
                    holder.companyInfoView.setVisibility(View.GONE);
                } else {
                    holder.companyInfoView.setVisibility(View.VISIBLE);
                    holder.companyInfoView.setText(personalInfoString);
                }
            } else {
                // With no user name, the user id is shown instead and the info line is hidden.
                userName = holder.member.getUserId();
                holder.companyInfoView.setVisibility(View.GONE);
            }
            holder.nameView.setText(userName);
            // 방장일 경우와 일반 멤버일 경우를 구분
            if (holder.member.getUserId().equalsIgnoreCase(MemberListAdapter2.this.signInInfo.getUserId())) {
                holder.creatorInfoView.setVisibility(View.VISIBLE);
                holder.creatorInfoView.setText(R.string.st_host);
                holder.deleteButton.setVisibility(View.GONE);
            } else {
                holder.creatorInfoView.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.VISIBLE);
            }
        } else {
            // Every visibility is set on both branches, so a recycled row never keeps state from
            // another member type.
            holder.profileImage.resetImage();
            holder.nameView.setText(holder.member.getUserId());
            holder.creatorInfoView.setVisibility(View.GONE);
            holder.companyInfoView.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.VISIBLE);
        }
        final MemberViewHolder clickHolder = holder;
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHolder.onDeleteClick(v);
            }
        });
        // The member is stored on the button's tag, so the delete handler removes exactly this
        // row's object.
        holder.deleteButton.setTag(holder.member);
        GraphicUtil.installMouseClickHandler(holder.deleteButton);
        return convertView;
    }

    public class MemberViewHolder {
        public WebMemberInfo member;
        public TextView nameView;
        public CachedImageView profileImage;
        public TextView creatorInfoView;
        public ShrinkTextView companyInfoView;
        public TextView gmtInfoView;
        public ImageButton deleteButton;

        public MemberViewHolder(View result) {
            this.nameView = (TextView) result.findViewById(R.id.tv_reserve_participant_name);
            this.profileImage = (CachedImageView) result.findViewById(R.id.iv_reserve_participant_profile_img);
            this.creatorInfoView = (TextView) result.findViewById(R.id.tv_reserve_creator_info);
            this.companyInfoView = (ShrinkTextView) result.findViewById(R.id.tv_reserve_company_info);
            this.gmtInfoView = (TextView) result.findViewById(R.id.tv_reserve_gmt_info);
            // The GMT line is never shown in this list.
            this.gmtInfoView.setVisibility(View.GONE);
            this.deleteButton = (ImageButton) result.findViewById(R.id.ib_reservation_participant_delete_btn);
        }

        public void onDeleteClick(View v) {
            // Removes by object via the tag, not by position, so a stale position cannot remove
            // the wrong member.
            MemberListAdapter2.this.members.remove(v.getTag());
            MemberListAdapter2.this.notifyDataSetChanged();
        }
    }

    public class GroupViewHolder {
        public boolean expanded;
        public LinearLayout titleLayout;
        public TextView titleView;
        public TextView sizeView;
        public ImageView qrCodeView;
        public ImageView folderIcon;
        public LinearLayout inviteLayout;
        public TextView inviteTitleView;

        public GroupViewHolder(View root) {
            this.titleLayout = (LinearLayout) root.findViewById(R.id.ll_detail_participant_title);
            this.titleView = (TextView) root.findViewById(R.id.tv_participant_title);
            this.sizeView = (TextView) root.findViewById(R.id.tv_detail_participant_size);
            this.qrCodeView = (ImageView) root.findViewById(R.id.iv_qr_code);
            this.folderIcon = (ImageView) root.findViewById(R.id.iv_detail_participant_folder_icon);
            this.inviteLayout = (LinearLayout) root.findViewById(R.id.ll_reservation_detail_invite_participant);
            this.inviteTitleView = (TextView) root.findViewById(R.id.tv_invite_participant_title);
        }
    }

    public interface MemberListener {

    }
}
