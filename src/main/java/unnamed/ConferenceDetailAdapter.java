/*
 * Feeds an expandable list with up to three groups for one conference: participants, video rooms
 * (codecs) and shared documents. The caller passes its three lists to the constructor and keeps
 * them. After refilling them, the caller calls updateData, which works out the conference kind,
 * the host control right, the attendance counts and the visible group order, then asks the list to
 * redraw. Every group and child getter turns a group position into a group type through
 * groupTypes. The view getters fill recycled rows through one holder class per row kind. Clicks on
 * video-room controls leave the adapter as UiEventBus events, and header clicks go to fold and
 * setting listeners that receive the header's holder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansabex.meeting.common.CharacterWrapTextView;
import com.lansabex.meeting.outmeeting.vo.VConfCodec;
import com.lansabex.meeting.outmeeting.vo.VConfDocument;
import com.lansabex.meeting.outmeeting.vo.VConfInfo;
import com.lansabex.meeting.outmeeting.vo.VConfMember;
import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter over the three caller-owned lists; nothing is shown correctly until updateData has run
 * once after the lists are filled.
 */
public class ConferenceDetailAdapter extends BaseExpandableAdapter {

    /*****************************************************************************************************
     *
     * Constants and variables
     *
     *****************************************************************************************************/
    public LayoutInflater inflater;
    /**
     * Participant rows. These are the same list objects the caller passed in, so the caller's
     * changes to them show up on the next updateData or notifyDataSetChanged.
     */
    public final List<VConfMember> members;
    public final List<VConfCodec> codecs;
    public final List<VConfDocument> documents;
    public ItemListener listener;
    /**
     * Conference kind set by updateData to 1, 2 or 3. Until then it is 0, which every check in
     * this class treats the same as 1.
     */
    public int conferenceType = 0;

    /**
     * Compared with each member's id to show the host label, and with the signed-in user's id to
     * decide controlEnabled.
     */
    public String hostUserId = "";
    /**
     * True only when the kind is 2 and the signed-in user is the host. It gates the connect,
     * disconnect and layout controls on video-room rows and the layout setting row in the
     * video-room header.
     */
    public boolean controlEnabled = false;

    /**
     * Recomputed from members on every updateData and shown in the participant header only when
     * the kind is 3.
     */
    public int attendedCount = 0;
    public int notAttendedCount = 0;

    /**
     * Maps a group position to a group type. updateData rebuilds it with 0 (participants) first,
     * then 1 and 2 only for non-empty codec and document lists, so a position and its type can
     * differ.
     */
    public final List<Integer> groupTypes = new ArrayList<>(); // group types

    public ConferenceDetailAdapter(Context context, List<VConfMember> members, List<VConfCodec> codecs, List<VConfDocument> documents) {
        super();

        // The inflater is fetched once from the context and reused for every header and row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.members = members;
        this.codecs = codecs;
        this.documents = documents;
    }

    /*****************************************************************************************************
     *
     * For View Holder
     *
     *****************************************************************************************************/
    public class GroupViewHolder {
        public RelativeLayout container;
        public TextView titleView;
        public TextView countView;
        public TextView detailView;
        public ImageView folderIcon;
        public RelativeLayout layoutSettingLayout;
        public TextView layoutSettingText;

        /**
         * Header state rewritten on every getGroupView. The fold and setting listeners receive
         * this holder, so they see the group now bound, not one the recycled view showed earlier.
         */
        public boolean expanded;
        public int position;
        public int groupType;

        public GroupViewHolder(View parentView) {
            container = (RelativeLayout) parentView.findViewById(R.id.rl_group_view);
            titleView = (TextView) parentView.findViewById(R.id.tv_subtitle);
            countView = (TextView) parentView.findViewById(R.id.tv_subtitle_number);
            detailView = (TextView) parentView.findViewById(R.id.tv_subtitle_detail);
            folderIcon = (ImageView) parentView.findViewById(R.id.iv_folder_icon);
            layoutSettingLayout = (RelativeLayout) parentView.findViewById(R.id.rl_vc_layout_setting);
            layoutSettingText = (TextView) parentView.findViewById(R.id.tv_vc_layout_setting);
        }
    }

    /**
     * Participant row views. The layout is shared with video-room rows, so the test mark and temp
     * views exist here too, and getChildView hides them on every bind.
     */
    public class MemberViewHolder {
        public CachedImageView avatar;
        public CharacterWrapTextView nameView;
        public TextView roleView;
        public TextView attendView;
        public TextView subInfoView;

        public TextView needTestMarkView;
        public TextView tempView;

        public VConfMember member;

        public MemberViewHolder(View parentView) {
            avatar = (CachedImageView) parentView.findViewById(R.id.civ_profile_image);
            nameView = (CharacterWrapTextView) parentView.findViewById(R.id.tv_user_name);
            roleView = (TextView) parentView.findViewById(R.id.tv_user_role);
            attendView = (TextView) parentView.findViewById(R.id.tv_attend_info);
            subInfoView = (TextView) parentView.findViewById(R.id.tv_sub_information);

            needTestMarkView = (TextView) parentView.findViewById(R.id.tv_need_test_mark);
            tempView = (TextView) parentView.findViewById(R.id.tv_temp);
        }
    }

    /**
     * Video-room row views plus click handlers. The handlers act on whatever codec was last stored
     * in the codec field.
     */
    public class CodecViewHolder {
        public CachedImageView avatar;
        public CharacterWrapTextView nameView;
        public TextView roleView;
        public TextView attendView;
        public TextView subInfoView;
        public RelativeLayout controlLayout;
        public TextView disconnectView;
        public TextView connectView;
        public TextView needTestMarkView;
        public TextView tempView;

        public TextView layoutView;

        public VConfCodec codec;

        public CodecViewHolder(View parentView) {
            avatar = (CachedImageView) parentView.findViewById(R.id.civ_profile_image);
            nameView = (CharacterWrapTextView) parentView.findViewById(R.id.tv_user_name);
            roleView = (TextView) parentView.findViewById(R.id.tv_user_role);
            attendView = (TextView) parentView.findViewById(R.id.tv_attend_info);
            subInfoView = (TextView) parentView.findViewById(R.id.tv_sub_information);
            controlLayout = (RelativeLayout) parentView.findViewById(R.id.rl_connection_control);
            disconnectView = (TextView) parentView.findViewById(R.id.tv_disconnect);
            connectView = (TextView) parentView.findViewById(R.id.tv_connect);
            layoutView = (TextView) parentView.findViewById(R.id.tv_layout);

            needTestMarkView = (TextView) parentView.findViewById(R.id.tv_need_test_mark);
            tempView = (TextView) parentView.findViewById(R.id.tv_temp);
        }

        /**
         * Click handler of the connection control. It reads the connected flag that getChildView
         * stores as a tag on controlLayout on every bind, so a click always sees the state of the
         * room now shown. A connected room sends event 70107 with the codec; a disconnected one
         * sends 70109.
         */
        public void onConnectToggle(View view) {
            boolean isConnected = (boolean) controlLayout.getTag(R.id.vc_connected);
            if (isConnected) {
                UiEventBus.sendObjectEvent(70107, codec);
            } else {
                UiEventBus.sendObjectEvent(70109, codec);
            }
        }

        /**
         * Posts event 70091 with a Bundle that holds the room's codec number under "userId" and
         * its name under "userName".
         */
        public void onLayoutClick(View view) {
            Bundle data = new Bundle();
            data.putInt("userId", codec.getCodecNo());
            data.putString("userName", codec.getCodecName());

            UiEventBus.sendObjectEvent(70091, data);
        }
    }

    /**
     * Document row views and the document now bound to them.
     */
    public class ContentViewHolder {
        public RelativeLayout rootLayout;
        public ImageView icon;
        public TextView titleView;
        public TextView uploaderView;

        public VConfDocument document;

        public ContentViewHolder(View parentView) {
            rootLayout = (RelativeLayout) parentView.findViewById(R.id.rl_content_item);
            icon = (ImageView) parentView.findViewById(R.id.iv_content_icon);
            titleView = (TextView) parentView.findViewById(R.id.tv_content_title);
            uploaderView = (TextView) parentView.findViewById(R.id.tv_content_uploader);
        }
    }

    /**
     * Takes the host, the conference's kind (2 in progress, 3 ended, 1 otherwise), the attendance
     * counts and the groups from the loaded conference. The three lists are the caller's, already
     * refilled.
     */
    public void updateData(VConfInfo info) {
        // Derived fields are all set before notifyDataSetChanged, so the getters never mix old and
        // new state.
        hostUserId = info.getHostUserId();
        int statCd = info.getStatCd();
        // Status codes 20 to 29 give kind 2, any code from 30 up gives kind 3, and everything
        // below 20 gives 1. For example, 25 gives 2, 30 gives 3 and 19 gives 1.
        conferenceType = statCd >= 20 && statCd < 30 ? 2 : statCd >= 30 ? 3 : 1;
        // Compares the host id with the id of the signed-in user held by the app-wide sign-in
        // holder; a host who is not in a kind-2 conference gets no control.
        controlEnabled = conferenceType == 2 && TextUtils.equals(hostUserId, ((SignInHolder) AppContext2.signInHolder).signInInfo.getUserId());
        // Reset before counting so that repeated calls do not add to the previous total.
        attendedCount = 0;
        for (VConfMember member : members) {
            if (member.isAttended()) {
                attendedCount++;
            }
        }
        // Everyone not counted as attended. For example, 7 members with 5 attended leaves 2 not
        // attended.
        notAttendedCount = members.size() - attendedCount;
        // The participant group is always added, even when members is empty. The other two groups
        // appear only when their list has items, so positions shift: with no codecs and 2
        // documents the list is [0, 2], and position 1 is the document group.
        groupTypes.clear();
        groupTypes.add(0);
        if (!codecs.isEmpty()) {
            groupTypes.add(1);
        }
        if (!documents.isEmpty()) {
            groupTypes.add(2);
        }
        // Called last so the list redraws headers and rows from the state just computed.
        notifyDataSetChanged();
    }

    public interface ItemListener {
        void onShowDialog();

        void onShowDialogContents();
    }

    /*****************************************************************************************************
     *
     * publics
     *
     *****************************************************************************************************/
    @Override
    public int getGroupTypeCount() {
        // Matches the three values groupTypes can hold, 0, 1 and 2.
        return 3;
    }

    @Override
    public int getGroupType(final int groupPosition) {
        // Translates the position through groupTypes; the position itself is not the type.
        return groupTypes.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupTypes.size();
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        // The child count comes from the list behind the group's type, so an expanded group always
        // shows every item of that list.
        switch (groupTypes.get(groupPosition)) {
            case 0:
                return members.size();
            case 1:
                return codecs.size();
            case 2:
                return documents.size();
        }

        // Reached only for a type other than 0, 1 or 2, which updateData never adds.
        return 0;
    }

    @Override
    public Object getGroup(final int groupPosition) {
        // The group object is the group type itself, boxed as an Integer.
        return groupTypes.get(groupPosition);
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        // Indexes straight into the list for the group's type; childPosition must be below that
        // list's size.
        switch (groupTypes.get(groupPosition)) {
            case 0:
                return members.get(childPosition);
            case 1:
                return codecs.get(childPosition);
            case 2:
                return documents.get(childPosition);
        }

        return null;
    }

    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        // Participant and video-room children use their position as id; document children all get
        // -1.
        if (groupTypes.get(groupPosition) == 0 || (groupTypes.get(groupPosition) == 1)) {
            return childPosition;
        }

        return -1;
    }

    @Override
    public int getChildTypeCount() {
        // Three row kinds: participant 0, video room 1 and document 2.
        return 3;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Participant rows get 0, document rows get 2, and everything else (the codec group) gets
        // 1. Participant and video-room rows inflate the same layout, but because their types
        // differ the list never hands one kind's recycled view to the other, so the holder casts
        // in getChildView hold.
        switch (groupTypes.get(groupPosition)) {
            case 0:
                return 0;
            case 2:
                return 2;
        }

        return 1;
    }

    @Override
    public boolean isChildSelectable(final int groupPosition, final int childPosition) {
        // Only participant rows can be selected, and not those whose user type is "A" in any
        // letter case. Video-room and document rows never can.
        if (groupTypes.get(groupPosition) == 0) {
            return !"A".equalsIgnoreCase(members.get(childPosition).getUserType());
        }

        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded,
                             final View convertView, final ViewGroup parent) {
        GroupViewHolder holder;

        View view;
        // On first use the header is inflated and its holder attached as the tag. Recycled headers
        // reuse that holder instead of looking up the views again.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_conference_detail_group, parent, false);
            holder = new GroupViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (GroupViewHolder) convertView.getTag();
        }

        // The holder fields are updated before the listeners are attached below, since those
        // listeners read them.
        holder.groupType = groupTypes.get(groupPosition);
        holder.expanded = isExpanded;
        holder.position = groupPosition;

        // An expanded group shows the list_group_fold image and a collapsed one shows
        // list_group_open.
        holder.folderIcon.setImageResource(isExpanded ? R.drawable.list_group_fold : R.drawable.list_group_open);
        switch (holder.groupType) {
            case 0:
                holder.titleView.setText(R.string.st_participant);
                ViewHelpers.setTextWithSize(members, new StringBuilder(), "", holder.countView);
                // Only the kind-3 header shows an attendance summary: "(", the attended label,
                // attendedCount, " | ", the not-attended label, notAttendedCount, ")". For
                // example, 5 attended and 2 not would read roughly "(attended 5 | not attended
                // 2)".
                if (conferenceType == 3) {
                    StringBuilder detail = ViewHelpers.newBuilder("(");
                    ViewHelpers.appendResourceString(AppContext2.context, R.string.st_attended, detail, " ");
                    detail.append(attendedCount);
                    detail.append(" | ");
                    ViewHelpers.appendResourceString(AppContext2.context, R.string.st_not_attended, detail, " ");
                    holder.detailView.setText(detail.append(notAttendedCount).append(")").toString());
                    holder.detailView.setVisibility(View.VISIBLE);
                } else {
                    holder.detailView.setVisibility(View.GONE);
                }

                // The layout setting row belongs to the video-room header only, so it is hidden
                // here because the view may have been recycled from that header.
                holder.layoutSettingLayout.setVisibility(View.GONE);

                break;
            case 1:
                holder.titleView.setText(R.string.st_video_conference_room);
                ViewHelpers.setTextWithSize(codecs, new StringBuilder(), "", holder.countView);
                holder.detailView.setVisibility(View.GONE);

                // The setting row shows only while the video-room header is expanded and the user
                // has control. The kind-2 test repeats a condition that controlEnabled already
                // requires.
                if (holder.expanded) {
                    if (controlEnabled && conferenceType == 2) {
                        holder.layoutSettingLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.layoutSettingLayout.setVisibility(View.GONE);
                    }
                } else {
                    holder.layoutSettingLayout.setVisibility(View.GONE);
                }

                break;
            case 2:
                holder.titleView.setText(R.string.st_content);
                ViewHelpers.setTextWithSize(documents, new StringBuilder(), "", holder.countView);
                holder.detailView.setVisibility(View.GONE);

                holder.layoutSettingLayout.setVisibility(View.GONE);

                break;
        }

        // New listeners are made on each bind because the header view may have served another
        // group. Each gets this holder with its freshly written state.
        holder.container.setOnClickListener(new GroupFoldListener(holder));
        holder.layoutSettingLayout.setOnClickListener(new GroupSettingListener(holder));
        // The setting label is set on every bind, whether or not the row is visible.
        holder.layoutSettingText.setText(R.string.st_screen_division_setting_in_video_conference_room);

        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             final boolean isLastChild, final View convertView, final ViewGroup parent) {
        // The child type picks the layout, the holder class and the lists used below.
        int type = getChildType(groupPosition, childPosition);

        View view;
        switch (type) {
            case 0:
                MemberViewHolder holder;

                if (convertView == null) {
                    view = inflater.inflate(R.layout.item_conference_detail_participant, parent, false);
                    holder = new MemberViewHolder(view);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (MemberViewHolder) convertView.getTag();
                }

                // Indexing members directly is valid because type 0 comes only from the
                // participant group.
                holder.member = members.get(childPosition);

                ImageStyle imageStyle = ImageStyle.LIST;

                // Hidden because these views, shared with the video-room layout, are not used for
                // participants.
                holder.needTestMarkView.setVisibility(View.GONE);
                holder.tempView.setVisibility(View.GONE);

                // Clears any image left from the participant this recycled row showed before.
                holder.avatar.resetImage();
                // User types "O" and "N" show a generic avatar and the user id as the name. In
                // kind 2 the attendance text comes from isAttendingWc alone. In kind 3 it shows
                // attended or not attended, with the not-attended text in a different colour. In
                // other kinds it is hidden.
                if (TextUtils.equals(holder.member.getUserType(), "O") || TextUtils.equals(holder.member.getUserType(), "N")) {
                    holder.avatar.setImageResource(R.drawable.alphabet_profile);

                    holder.subInfoView.setVisibility(View.GONE);
                    holder.nameView.setText(holder.member.getUserId());

                    if (conferenceType == 2) {
                        if (holder.member.isAttendingWc()) {
                            holder.attendView.setText(R.string.st_participating);
                        } else {
                            holder.attendView.setText(R.string.st_before_entry);
                        }
                        holder.attendView.setVisibility(View.VISIBLE);
                        holder.attendView.setTextColor(Color.parseColor("#99000000"));
                    } else if (conferenceType == 3) {
                        if (holder.member.isAttended()) {
                            holder.attendView.setText(R.string.st_attended);
                            holder.attendView.setTextColor(Color.parseColor("#99000000"));
                        } else {
                            holder.attendView.setText(R.string.st_not_attended);
                            holder.attendView.setTextColor(Color.parseColor("#CCD0021B"));
                        }
                        holder.attendView.setVisibility(View.VISIBLE);
                    } else {
                        holder.attendView.setVisibility(View.GONE);
                    }
                    holder.roleView.setVisibility(View.GONE);
                } else if (TextUtils.equals(holder.member.getUserType(), "A")) {
                    holder.avatar.setImageResource(R.drawable.list_call_m);
                    holder.subInfoView.setVisibility(View.GONE);
                    holder.nameView.setText(holder.member.getUserId());

                    if (conferenceType == 2) {
                        if (holder.member.isAttendingAc()) {
                            holder.attendView.setText(R.string.st_participating);
                        } else {
                            holder.attendView.setText(R.string.st_before_entry);
                        }
                        holder.attendView.setVisibility(View.VISIBLE);
                        holder.attendView.setTextColor(Color.parseColor("#99000000"));
                    } else {
                        holder.attendView.setVisibility(View.GONE);
                    }
                    holder.roleView.setVisibility(View.GONE);
                } else {
                    // Any other user type is a regular user: the display name, a host label when
                    // the id equals hostUserId, and a personal-info line.
                    holder.nameView.setText(holder.member.getUserName());

                    if (TextUtils.equals(holder.member.getUserId(), hostUserId)) {
                        holder.roleView.setText(R.string.st_host);
                        holder.roleView.setVisibility(View.VISIBLE);
                    } else {
                        holder.roleView.setVisibility(View.GONE);
                    }

                    holder.subInfoView.setText(holder.member.getPersonalInfoString());
                    holder.subInfoView.setVisibility(View.VISIBLE);

                    /******************************************************************************
                     * 프로필
                     ******************************************************************************/
                    String profileUrl = holder.member.getProfileUrl();

                    // The alphabet drawable for the member's initial is set first as a
                    // placeholder, and the initial is kept as the avatar's tag. A non-empty
                    // profile URL then starts a masked image load at the fragment's participant
                    // card size; without one, the alphabet drawable is set again.
                    holder.avatar.setImageResource(AppContext.getAlphabetDrawable(imageStyle, holder.member.getProfileInitial()));
                    holder.avatar.setTag(holder.member.getProfileInitial());
                    if (!TextUtils.isEmpty(profileUrl)) {
                        holder.avatar.setImageUrl2(
                                profileUrl, ConferenceInfoDetailFragment.participantCardSize,
                                ConferenceInfoDetailFragment.participantCardSize, R.drawable.tmp_lockscreen_profile_mask,
                                true);
                    } else {
                        holder.avatar.setImageResource(AppContext.getAlphabetDrawable(imageStyle, holder.member.getProfileInitial()));
                    }
                    // A fresh completion listener on each bind, so no listener from an earlier
                    // bind stays attached to the recycled avatar.
                    holder.avatar.setOnImageLoadCompleteListener(new TagImageCallback(null));

                    // In kind 2 a regular user counts as participating when attending either way,
                    // Wc or Ac.
                    if (conferenceType == 2) {
                        if (holder.member.isAttendingWc() || holder.member.isAttendingAc()) {
                            holder.attendView.setText(R.string.st_participating);
                        } else {
                            holder.attendView.setText(R.string.st_before_entry);
                        }
                        holder.attendView.setVisibility(View.VISIBLE);
                        holder.attendView.setTextColor(Color.parseColor("#99000000"));
                    } else if (conferenceType == 3) {
                        if (holder.member.isAttended()) {
                            holder.attendView.setText(R.string.st_attended);
                            holder.attendView.setTextColor(Color.parseColor("#99000000"));
                        } else {
                            holder.attendView.setText(R.string.st_not_attended);
                            holder.attendView.setTextColor(Color.parseColor("#CCD0021B"));
                        }
                        holder.attendView.setVisibility(View.VISIBLE);
                    } else {
                        holder.attendView.setVisibility(View.GONE);
                    }
                }

                break;
            case 1:
                CodecViewHolder codecHolder;

                if (convertView == null) {
                    view = inflater.inflate(R.layout.item_conference_detail_participant, parent, false);
                    codecHolder = new CodecViewHolder(view);
                    view.setTag(codecHolder);
                } else {
                    view = convertView;
                    codecHolder = (CodecViewHolder) convertView.getTag();
                }

                // Indexing codecs directly is valid because type 1 comes only from the codec
                // group.
                codecHolder.codec = codecs.get(childPosition);

                // 시스템이전 사유
                if ((codecs.get(codecs.size() - 1).getCodecNo() == codecHolder.codec.getCodecNo()) && (conferenceType != 3)) {
                    boolean isMigrationTest = false;
                    for (VConfCodec codec : codecs) {
                        if (codec.isNeedMigrationTest()) {
                            isMigrationTest = true;
                            break;
                        }
                    }

                    if (isMigrationTest) {
                        codecHolder.tempView.setVisibility(View.VISIBLE);
                        codecHolder.tempView.setText(R.string.st_marked_video_conference_room_need_test);
                    } else {
                        codecHolder.tempView.setVisibility(View.GONE);
                    }
                } else {
                    codecHolder.tempView.setVisibility(View.GONE);
                }

                // The per-row test mark shows for each room that needs the test, except in kind 3.
                if (conferenceType != 3 && codecHolder.codec.isNeedMigrationTest()) {
                    codecHolder.needTestMarkView.setVisibility(View.VISIBLE);
                } else {
                    codecHolder.needTestMarkView.setVisibility(View.GONE);
                }

                // Every room row uses the same small video icon as its avatar background.
                codecHolder.avatar.setBackgroundResource(R.drawable.list_video_small_m);

                // room name, prefixed with the external room / external call label when present
                String roomName;
                if (codecHolder.codec.isExternalCodec()) {
                    roomName = AppContext2.context.getString(R.string.st_external_room);
                } else if (codecHolder.codec.isExternalPlatform()) {
                    roomName = AppContext2.context.getString(R.string.st_external_conference_call);
                } else {
                    roomName = "";
                }
                // The label and the codec name are joined with " / ". For example, an external
                // room named "R1" gives "<external room label> / R1", a plain room gives "R1", and
                // a plain room with no name gives an empty name.
                String codecName = codecHolder.codec.getCodecName();
                if (!TextUtils.isEmpty(codecName)) {
                    if (roomName.isEmpty()) {
                        roomName = codecName;
                    } else {
                        roomName = ViewHelpers.concat(roomName, " / ", codecName);
                    }
                }
                codecHolder.nameView.setText(roomName);

                codecHolder.roleView.setVisibility(View.GONE);
                codecHolder.attendView.setVisibility(View.GONE);
                codecHolder.subInfoView.setVisibility(View.GONE);

                codecHolder.disconnectView.setText(R.string.st_disconnect);
                codecHolder.connectView.setText(R.string.st_connect);
                codecHolder.layoutView.setText(R.string.st_layout);

                // The connected flag is stored as a tag for onConnectToggle. Connect and
                // disconnect swap using INVISIBLE rather than GONE, so the control keeps its size.
                if (codecHolder.codec.isConnected()) {
                    codecHolder.disconnectView.setVisibility(View.VISIBLE);
                    codecHolder.connectView.setVisibility(View.INVISIBLE);

                    codecHolder.controlLayout.setTag(R.id.vc_connected, true);
                } else {
                    codecHolder.disconnectView.setVisibility(View.INVISIBLE);
                    codecHolder.connectView.setVisibility(View.VISIBLE);

                    codecHolder.controlLayout.setTag(R.id.vc_connected, false);
                }

                // Controls appear only for the host of a kind-2 conference and only on rooms that
                // are not call-in. The layout button appears only while the room is connected. The
                // method references point at this holder, and its codec field is reassigned on
                // every bind, so clicks act on the room now shown.
                if (controlEnabled && conferenceType == 2 && !codecHolder.codec.isCallIn()) {
                    codecHolder.controlLayout.setVisibility(View.VISIBLE);
                    codecHolder.controlLayout.setOnClickListener(codecHolder::onConnectToggle);

                    codecHolder.layoutView.setVisibility(codecHolder.codec.isConnected() ? View.VISIBLE : View.GONE);
                    codecHolder.layoutView.setOnClickListener(codecHolder::onLayoutClick);
                } else {
                    // Both are hidden for everyone else. The listeners set on an earlier bind stay
                    // attached but cannot be reached while the views are GONE.
                    codecHolder.controlLayout.setVisibility(View.GONE);
                    codecHolder.layoutView.setVisibility(View.GONE);
                }
                break;
            case 2:
                ContentViewHolder contentViewHolder;

                if (convertView == null) {
                    view = inflater.inflate(R.layout.item_conference_detail_content, parent, false);
                    contentViewHolder = new ContentViewHolder(view);
                    view.setTag(contentViewHolder);
                } else {
                    view = convertView;
                    contentViewHolder = (ContentViewHolder) convertView.getTag();
                }

                // Indexing documents directly is valid because type 2 comes only from the document
                // group.
                contentViewHolder.document = documents.get(childPosition);
                String documentName = contentViewHolder.document.getDocumentName();
                // The extension is taken from the last dot, dot included, and lower-cased with the
                // default locale; a name with no dot gives "". For example, "Plan.V2.DOCX" gives
                // ".docx", which maps to 2 and then file_word, while "README" gives "", which maps
                // to -1 and then file_etc.
                int dotIndex = documentName.lastIndexOf('.');
                String extension = dotIndex < 0 ? "" : documentName.substring(dotIndex).toLowerCase(Locale.getDefault());
                int iconType;
                // Each of 22 known extensions gets its own code from 0 to 21; any other extension,
                // or none, gets -1.
                switch (extension) {
                    case ".doc":
                        iconType = 0;
                        break;
                    case ".docm":
                        iconType = 1;
                        break;
                    case ".docx":
                        iconType = 2;
                        break;
                    case ".xls":
                        iconType = 3;
                        break;
                    case ".xlsm":
                        iconType = 4;
                        break;
                    case ".xlsx":
                        iconType = 5;
                        break;
                    case ".ppt":
                        iconType = 6;
                        break;
                    case ".pptm":
                        iconType = 7;
                        break;
                    case ".pptx":
                        iconType = 8;
                        break;
                    case ".pdf":
                        iconType = 9;
                        break;
                    case ".txt":
                        iconType = 10;
                        break;
                    case ".tif":
                        iconType = 11;
                        break;
                    case ".tiff":
                        iconType = 12;
                        break;
                    case ".jpg":
                        iconType = 13;
                        break;
                    case ".jpeg":
                        iconType = 14;
                        break;
                    case ".jpe":
                        iconType = 15;
                        break;
                    case ".jfif":
                        iconType = 16;
                        break;
                    case ".bmp":
                        iconType = 17;
                        break;
                    case ".gif":
                        iconType = 18;
                        break;
                    case ".png":
                        iconType = 19;
                        break;
                    case ".wmf":
                        iconType = 20;
                        break;
                    case ".emf":
                        iconType = 21;
                        break;
                    default:
                        iconType = -1;
                        break;
                }

                // Codes 0 to 2 share the word icon, 3 to 5 the spreadsheet icon, 6 to 8 the
                // powerpoint icon, 9 is pdf, 10 is txt, 11 to 21 share the image icon, and -1 gets
                // the generic icon.
                switch (iconType) {
                    case 0:
                        contentViewHolder.icon.setBackgroundResource(R.drawable.file_word);
                        break;
                    case 1:
                        contentViewHolder.icon.setBackgroundResource(R.drawable.file_word);
                        break;
                    case 2:
                        contentViewHolder.icon.setBackgroundResource(R.drawable.file_word);
                        break;
                    case 3:
                        contentViewHolder.icon.setBackgroundResource(R.drawable.file_exel);
                        break;
                    case 4:
                        contentViewHolder.icon.setBackgroundResource(R.drawable.file_exel);
                        break;
                    case 5:
                        contentViewHolder.icon.setBackgroundResource(R.drawable.file_exel);
                        break;
                    case 6:
                        contentViewHolder.icon.setBackgroundResource(R.drawable.file_powerpoint);
                        break;
                    case 7:
                        contentViewHolder.icon.setBackgroundResource(R.drawable.file_powerpoint);
                        break;
                    case 8:
                        contentViewHolder.icon.setBackgroundResource(R.drawable.file_powerpoint);
                        break;
                    case 9:
                        contentViewHolder.icon.setBackgroundResource(R.drawable.file_pdf);
                        break;
                    case 10:
                        contentViewHolder.icon.setBackgroundResource(R.drawable.file_txt);
                        break;
                    case 11:
                        contentViewHolder.icon.setBackgroundResource(R.drawable.file_img);
                        break;
                    case 12:
                        contentViewHolder.icon.setBackgroundResource(R.drawable.file_img);
                        break;
                    case 13:
                        contentViewHolder.icon.setBackgroundResource(R.drawable.file_img);
                        break;
                    case 14:
                        contentViewHolder.icon.setBackgroundResource(R.drawable.file_img);
                        break;
                    case 15:
                        contentViewHolder.icon.setBackgroundResource(R.drawable.file_img);
                        break;
                    case 16:
                        contentViewHolder.icon.setBackgroundResource(R.drawable.file_img);
                        break;
                    case 17:
                        contentViewHolder.icon.setBackgroundResource(R.drawable.file_img);
                        break;
                    case 18:
                        contentViewHolder.icon.setBackgroundResource(R.drawable.file_img);
                        break;
                    case 19:
                        contentViewHolder.icon.setBackgroundResource(R.drawable.file_img);
                        break;
                    case 20:
                        contentViewHolder.icon.setBackgroundResource(R.drawable.file_img);
                        break;
                    case 21:
                        contentViewHolder.icon.setBackgroundResource(R.drawable.file_img);
                        break;
                    default:
                        contentViewHolder.icon.setBackgroundResource(R.drawable.file_etc);
                        break;
                }

                // The title shows the full name with its extension, and the second line shows the
                // document owner's name.
                contentViewHolder.titleView.setText(documentName);
                contentViewHolder.uploaderView.setText(contentViewHolder.document.getOwnerName());
                break;
            default:
                // getChildType only returns 0, 1 or 2, so this branch is never reached.
                view = convertView;
                break;
        }

        return view;
    }

}
