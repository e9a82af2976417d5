/*
 * Drives an expandable list with up to two groups, participants and video conference rooms, whose
 * order addGroups fixes in groupTypes as type codes 0 and 1. Every count, child lookup and view
 * type is derived from that code, so the group views, child views and their holders must stay in
 * step with it. Participant rows look up a member's time zone asynchronously and keep those
 * subscriptions in the adapter's CompositeSubscription. The delete buttons in both row kinds
 * remove the tagged item from the shared list and refresh the whole list.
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
import com.lansabex.meeting.outmeeting.vo.TimeZoneInfo;
import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;
import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import androidx.core.content.ContextCompat;
import rx.subscriptions.CompositeSubscription;

public class ReservationDetailAdapter extends BaseExpandableAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    public final List<WebMemberInfo> members;
    public final List<VcCodecInfo> vcCodecs;
    /**
     * Holds a type code per group position, 0 for participants and 1 for rooms. It stays empty
     * until addGroups runs, so no groups are shown before then.
     */
    public final List<Integer> groupTypes = new ArrayList<>();
    public ReservationDetailListener listener;
    /**
     * Captured once at construction. showGmtInfo compares and formats zones at this instant, so
     * the times shown do not advance unless this field is replaced.
     */
    public Calendar calendar = Calendar.getInstance();
    public final SignInInfo signInInfo;
    public final CompositeSubscription subscriptions;

    public ReservationDetailAdapter(Context context,
                                    List<WebMemberInfo> members,
                                    List<VcCodecInfo> vcCodecs) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.members = members;
        this.vcCodecs = vcCodecs;
        // The signed-in user decides which participant is labelled host and which time zones count
        // as different.
        signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
        subscriptions = new CompositeSubscription();
    }

    /**
     * Scans from the end and removes only the first match found, which is the last codec with this
     * number, then refreshes the list. A number with no match changes nothing.
     */
    public void removeCodec(int codeNo) {
        if (vcCodecs.isEmpty()) {
            return;
        }
        for (int i = vcCodecs.size() - 1; i >= 0; i--) {
            if (codeNo == vcCodecs.get(i).getCodecNo()) {
                vcCodecs.remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public int getGroupCount() {
        return groupTypes.size();
    }

    @Override
    public Object getGroup(int i) {
        return groupTypes.get(i);
    }

    @Override
    public int getGroupTypeCount() {
        // addGroups adds only the codes 0 and 1, so two types cover its groups.
        return 2;
    }

    @Override
    public int getGroupType(int position) {
        return groupTypes.get(position);
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // A child's type equals its group's type. Recycled child views are therefore keyed to the
        // group kind, and getChildView can cast the tag to the matching holder.
        return getGroupType(groupPosition) == 0 ? 0 : 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts are read live from the shared lists, so the delete buttons' removals show up
        // after notifyDataSetChanged.
        return getGroupType(groupPosition) == 0 ? members.size() : vcCodecs.size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getGroupType(groupPosition) == 0 ? members.get(childPosition) : vcCodecs.get(childPosition);
    }

    @Override
    public int getChildTypeCount() {
        return 2;
    }

    /**
     * Participants are always group 0 and rooms, when present, group 1; for example,
     * addGroups(true) yields [0, 1] and a group count of 2. A second call appends again and
     * duplicates the groups.
     */
    public void addGroups(boolean hasVcCodec) {
        groupTypes.add(0);
        if (hasVcCodec) {
            groupTypes.add(1);
        }
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A recycled header reuses the holder stored in its tag; a new one inflates the layout and
        // stores a fresh holder.
        if (convertView != null) {
            holder = (GroupViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.fragment_reservation_detail_group,
                    parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.groupType = groupTypes.get(groupPosition);
        holder.expanded = isExpanded;
        holder.groupPosition = groupPosition;
        // The fold icon marks an expanded group and the open icon a collapsed one.
        holder.folderIcon.setImageResource(holder.expanded ?
                R.drawable.list_group_fold : R.drawable.list_group_open);

        if (holder.groupType == 0) {
            holder.titleView.setText(R.string.st_participant);
            // The size text is built from the group's own list, and only the room group shows the
            // QR code button.
            ViewHelpers.setTextWithSize(members, new StringBuilder(), "", holder.sizeView);
            holder.inviteTitleView.setText(R.string.st_invite_participant);
            holder.qrCodeView.setVisibility(View.GONE);
        } else {
            holder.titleView.setText(R.string.st_video_conference_room);
            ViewHelpers.setTextWithSize(vcCodecs, new StringBuilder(), "", holder.sizeView);
            holder.inviteTitleView.setText(R.string.st_add_room);
            holder.qrCodeView.setVisibility(View.VISIBLE);
        }

        // The group type travels with the invite row, so its click handler can read which group
        // the row belongs to.
        holder.inviteLayout.setTag(R.id.add_type, holder.groupType);

        holder.inviteLayout.setVisibility(holder.expanded ? View.VISIBLE : View.GONE);
        // Each listener receives the holder, whose position, type and expanded state were
        // refreshed just above.
        holder.inviteLayout.setOnClickListener(new HolderClickListener(holder));
        GraphicUtil.installMouseClickHandler(holder.inviteLayout);

        // 그룹펼치기 접기
        holder.titleLayout.setOnClickListener(new PopupItemClickListener(holder));
        GraphicUtil.installMouseClickHandler(holder.titleLayout);

        holder.qrCodeView.setOnClickListener(new QrCodeClickListener(holder));

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Type 0 children are participants bound through ParticipantViewHolder; all others are
        // rooms bound through VcDeviceViewHolder.
        if (getChildType(groupPosition, childPosition) == 0) {
            ParticipantViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_reservation_invite_member, parent, false);
                holder = new ParticipantViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ParticipantViewHolder) convertView.getTag();
            }
            holder.member = members.get(childPosition);
            holder.companyInfoView.setOnElipse(true);
            holder.companyInfoView.setAlign(ShrinkTextView.Alignment.LEFT);
            holder.companyInfoView.setTextColor(
                    ContextCompat.getColor(context, R.color.reserve_detail_participant_info));
            holder.companyInfoView.setAlpha(0.4F);
            holder.companyInfoView.setTextSizePx(context.getResources()
                    .getDimension(R.dimen.reserve_detail_participant_creator_info_text_size));

            // The image is reset first so that a recycled row does not keep the previous member's
            // picture.
            holder.profileImage.resetImage();

            String userType = holder.member.getUserType();
            String username = holder.member.getUserName();
            // Members outside the phonebook group whose user type is "I" (any case) get the full
            // row: initial, photo, name, company info, host label and time zone. Everyone else
            // gets only the user id and a delete button.
            if (!TextUtils.equals(ConferenceMessages.PHONEBOOK_TITLE, holder.member.getGroupName())
                    && "I".equalsIgnoreCase(userType)) {
                // The initial is 1-based and mapped to a letter, so 1 gives 'A' and 3 gives 'C'.
                // That letter picks the alphabet drawable shown until a photo loads.
                int profileInitial = holder.member.getProfileInitial();
                holder.profileImage
                        .setImageResource(AppContext.getAlphabetDrawable(ImageStyle.LIST, profileInitial - 1 + (int) 'A'));
                // Storing the member in the image tag lets onImageLoadComplete restore the initial
                // if the photo fails; only rows with a URL set it here.
                if (!TextUtils.isEmpty(holder.member.getProfileUrl())) {
                    holder.profileImage.setTag(R.id.tag_profile_initial, holder.member);
                    holder.profileImage.setOnImageLoadCompleteListener(holder::onImageLoadComplete);
                    holder.profileImage.setImageUrl2(holder.member.getProfileUrl(),
                            context.getResources().getDimensionPixelSize(R.dimen.reserve_detail_participant_profile_size),
                            context.getResources().getDimensionPixelSize(R.dimen.reserve_detail_participant_profile_size),
                            R.drawable.tmp_lockscreen_profile_mask, true);
                }

                // Without a user name, the row shows the user id and hides company info. With a
                // name, company info appears only when the personal info string is non-empty.
                if (TextUtils.isEmpty(username)) {
                    username = holder.member.getUserId();
                    holder.companyInfoView.setVisibility(View.GONE);
                } else {
                    holder.companyInfoView.setVisibility(View.VISIBLE);
                    String personalizedInfo = holder.member.getPersonalInfoString();
                    if (TextUtils.isEmpty(personalizedInfo)) {
                        holder.companyInfoView.setVisibility(View.GONE);
                    } else {
                        holder.companyInfoView.setText(personalizedInfo);
                        holder.companyInfoView.setVisibility(View.VISIBLE);
                    }
                }
                holder.nameView.setText(username);

                // The signed-in user's own row, matched by user id ignoring case, is labelled host
                // and loses its delete button.
                if (holder.member.getUserId().equalsIgnoreCase(signInInfo.getUserId())) {
                    holder.gmtInfoView.setVisibility(View.GONE);
                    holder.creatorInfoView.setVisibility(View.VISIBLE);
                    holder.creatorInfoView.setText(R.string.st_host);
                    holder.deleteButton.setVisibility(View.GONE);
                } else {
                    holder.creatorInfoView.setVisibility(View.GONE);
                    holder.deleteButton.setVisibility(View.VISIBLE);
                }

                // The time zone is looked up only when it differs from the signed-in user's zone.
                // The subscription is held in subscriptions and its result is shown only if the
                // holder still shows the same member.
                if (!TextUtils.isEmpty(holder.member.getTimeZoneId())
                        && !holder.member.getTimeZoneId().equals(signInInfo.getZoneId())) {
                    // The GMT text stays hidden until the lookup delivers, so a recycled row does
                    // not show the previous member's zone in the meantime.
                    holder.gmtInfoView.setVisibility(View.GONE);
                    final WebMemberInfo boundMember = holder.member;
                    subscriptions.add(((ApiService) AppContext2.desktopMode)
                            .getTimeZone(holder.member.getTimeZoneId())
                            .filter(ParticipantViewHolder::isManagedZone)
                            .subscribe(timeZoneInfo -> {
                                if (holder.member == boundMember) {
                                    holder.showGmtInfo(timeZoneInfo);
                                }
                            }));
                } else {
                    holder.gmtInfoView.setVisibility(View.GONE);
                }
            } else {
                // Every view is reset here because the row may be recycled from a full participant
                // row.
                holder.profileImage.resetImage();
                holder.nameView.setText(holder.member.getUserId());
                holder.creatorInfoView.setVisibility(View.GONE);
                holder.companyInfoView.setVisibility(View.GONE);
                holder.gmtInfoView.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.VISIBLE);
            }

            // The button carries the member object itself, so a delete removes that object rather
            // than a position.
            holder.deleteButton.setTag(holder.member);
            holder.deleteButton.setOnClickListener(holder::onDeleteClick);
            GraphicUtil.installMouseClickHandler(holder.deleteButton);
        } else {
            VcDeviceViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_reservation_invite_vc_device,
                        parent, false);
                holder = new VcDeviceViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (VcDeviceViewHolder) convertView.getTag();
            }
            // A room row shows only the codec name in the current language, plus a delete button
            // tagged with the codec.
            holder.codecInfo = vcCodecs.get(childPosition);
            holder.infoView.setText(holder.codecInfo.getCodecNameByLanguage());
            holder.deleteButton.setTag(holder.codecInfo);
            holder.deleteButton.setOnClickListener(holder::onRemoveClick);
            GraphicUtil.installMouseClickHandler(holder.deleteButton);
        }
        return convertView;
    }

    public interface ReservationDetailListener {
        void onInviteParticipant();
        void onAddRoom();
        void onGroupFolded(boolean isExpanded);
        void onRoomToggled(int position, boolean isChecked);
    }

    public class GroupViewHolder {
        public LinearLayout titleLayout;
        public TextView titleView;
        public TextView sizeView;
        public ImageView folderIcon;

        public LinearLayout inviteLayout;
        public TextView inviteTitleView;

        public ImageView qrCodeView;
        public int groupPosition;
        public int groupType;    // 0 - participant, 1 - device
        public boolean expanded;
        /** the adapter whose listener the header's clicks report to */
        public final ReservationDetailAdapter adapter = ReservationDetailAdapter.this;
        
        public GroupViewHolder(View itemView) {
            titleLayout = (LinearLayout) itemView.findViewById(R.id.ll_detail_participant_title);
            titleView = (TextView) itemView.findViewById(R.id.tv_participant_title);
            sizeView = (TextView) itemView.findViewById(R.id.tv_detail_participant_size);
            folderIcon = (ImageView) itemView.findViewById(R.id.iv_detail_participant_folder_icon);

            inviteLayout = (LinearLayout) itemView.findViewById(R.id.ll_reservation_detail_invite_participant);
            inviteTitleView = (TextView) itemView.findViewById(R.id.tv_invite_participant_title);

            qrCodeView = (ImageView) itemView.findViewById(R.id.iv_qr_code);
        }
    }

    public class ParticipantViewHolder {
        public CachedImageView profileImage;
        public TextView nameView;
        public TextView creatorInfoView;
        public ShrinkTextView companyInfoView;
        public TextView gmtInfoView;
        public ImageButton deleteButton;
        public WebMemberInfo member;

        public ParticipantViewHolder(View itemView) {
            profileImage = (CachedImageView) itemView.findViewById(R.id.iv_reserve_participant_profile_img);
            nameView = (TextView) itemView.findViewById(R.id.tv_reserve_participant_name);
            creatorInfoView = (TextView) itemView.findViewById(R.id.tv_reserve_creator_info);
            companyInfoView = (ShrinkTextView) itemView.findViewById(R.id.tv_reserve_company_info);
            gmtInfoView = (TextView) itemView.findViewById(R.id.tv_reserve_gmt_info);
            deleteButton = (ImageButton) itemView.findViewById(R.id.ib_reservation_participant_delete_btn);
        }

        /**
         * Acts as the filter for the time zone lookup: only managed zones reach showGmtInfo, and
         * other zones leave the GMT text hidden.
         */
        public static Boolean isManagedZone(TimeZoneInfo timeZoneInfo) {
            return timeZoneInfo.isManaged();
        }

        /**
         * Fallback for when the photo fails to load. The tag is set only when a URL exists, and
         * the initial is taken from this holder's current member.
         */
        public void onImageLoadComplete(CachedImageView cachedImageView, boolean loaded) {
            // 처음 로딩시 또는 기존 이미지 지웠을시 experchs color 표시
            if (!loaded && cachedImageView.getTag(R.id.tag_profile_initial) != null) {
                profileImage.setImageResource(AppContext.getAlphabetDrawable(ImageStyle.LIST, member.getProfileInitial() - 1 + (int) 'A'));
            }
        }

        public void showGmtInfo(TimeZoneInfo timeZoneInfo) {
            // A zone that equals the user's own at the calendar's time stays hidden. Otherwise the
            // text is the zone id with its prefix stripped, a space, then the localized time in
            // that zone.
            if (timeZoneInfo.equals(signInInfo.getMyTimeZone(), calendar.getTime())) {
                gmtInfoView.setVisibility(View.GONE);
            } else {
                gmtInfoView.setVisibility(View.VISIBLE);

                StringBuffer gmtInfo = new StringBuffer();
                gmtInfo.append(DateTimeUtils.stripZonePrefix(timeZoneInfo.getTimeZoneId()))
                        .append(" ")
                        .append(DateTimeUtils.formatLocalized(calendar, timeZoneInfo));

                gmtInfoView.setText(gmtInfo.toString());
            }
        }

        public void onDeleteClick(View view) {
            // getTag returns Object, so List.remove(Object) runs and removes the first element
            // equal to the member, not an index.
            members.remove(view.getTag());
            notifyDataSetChanged();
        }
    }

    public class VcDeviceViewHolder {
        public TextView infoView;
        public ImageButton deleteButton;
        public VcCodecInfo codecInfo;
        public VcDeviceViewHolder(View itemView) {
            infoView = (TextView) itemView.findViewById(R.id.tv_reserve_vc_device_info);
            deleteButton = (ImageButton) itemView.findViewById(R.id.ib_reservation_vc_device_delete_btn);
        }

        public void onRemoveClick(View view) {
            // As in onDeleteClick, the Object tag selects remove(Object), which drops the tagged
            // codec from vcCodecs.
            vcCodecs.remove(view.getTag());
            notifyDataSetChanged();
        }
    }
}
