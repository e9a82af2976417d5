/*
 * Drives an expandable member list for a meeting screen. Each group row is one entry of
 * groupMembers. Children come from three lists (phone, voip and vc members) that refreshMembers
 * reloads from MemberListHelper. getGroupType and getChildType choose a row layout. getGroupView
 * and getChildView then inflate or reuse a view, keep its holder in the view tag, and set text,
 * icons, visibility and enabled state from three sources: the row's member, the user's own
 * MemberInfo, and conference state read through AppContext2 and PinState. Pin, layout, connect,
 * ban and mute controls get click handlers from the holders or from singleton listeners.
 * joinedMemberCount and myInfo are cached on the adapter, and refreshMembers renews only
 * joinedMemberCount.
 */
package com.lansabex.meeting.inmeeting.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansabex.meeting.common.CharacterWrapTextView;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AnalyticsClickListener;
import unnamed.AppContext;
import unnamed.AppContext2;
import unnamed.BaseExpandableAdapter;
import unnamed.GraphicUtil;
import unnamed.HandsUpComparator;
import unnamed.ImageStyle;
import unnamed.MemberItemClickListener;
import unnamed.MemberImageListener;
import unnamed.MemberListHelper;
import unnamed.NoOpClickListener;
import unnamed.PinClickListener;
import unnamed.PinState;
import unnamed.ReportClickListener;
import unnamed.SingletonClickListener;
import unnamed.UiEventBus;
import unnamed.ViewHelpers;
import unnamed.VoipClientImageListener;

public class SubMemberListAdapter extends BaseExpandableAdapter {

    /**
     * Passed with the debug messages written by log and with the null-myInfo message in
     * getGroupView.
     */
    public static final String TAG = SubMemberListAdapter.class.getSimpleName();

    /**
     * Holder for a group row of type 0 when the user is not a voip client. It is stored in the row
     * view's tag, so a reused view skips the lookups, and it is handed to the pin and item click
     * listeners.
     */
    public class MemberListViewHolder {
        /**
         * The member drawn in this row. getGroupView reassigns it on every bind, so listeners
         * built with this holder can read the current member from here.
         */
        public MemberInfo member;

        @BindView(R.id.rl_participant_list_item_frame)
        public RelativeLayout mItemFrame;
        @BindView(R.id.rl_participant_list_icon_frame)
        public RelativeLayout mIconFrame;
        @BindView(R.id.iv_participant_list_icon)
        public CachedImageView mImage;
        @BindView(R.id.iv_participant_list_mobile)
        public ImageView mMobileImage;

        @BindView(R.id.tv_participant_list_initial)
        public TextView mInitial;
        @BindView(R.id.tv_participant_list_name)
        public CharacterWrapTextView mName;
        @BindView(R.id.tv_participant_list_dept_or_email)
        public CharacterWrapTextView mDeptOrEmail;
        @BindView(R.id.iv_participant_list_camera)
        public ImageView mCamera;
        @BindView(R.id.iv_participant_list_mic)
        public ImageView mMic;
        @BindView(R.id.iv_participant_list_pin)
        public ImageView mPin;
        @BindView(R.id.rl_participant_list_absent_icon_frame)
        public RelativeLayout mAbsentIconFrame;
        @BindView(R.id.iv_participant_list_absent)
        public ImageView mAbsent;
        @BindView(R.id.rl_participant_list_left_icon_frame)
        public RelativeLayout mLeftIconFrame;
        @BindView(R.id.iv_participant_list_left)
        public ImageView mLeft;
        @BindView(R.id.tv_participant_list_role_chairman)
        public TextView mRoleChairman;
        @BindView(R.id.tv_participant_list_presenting)
        public TextView mPresenting;
        @BindView(R.id.iv_participant_list_handsUp)
        public ImageView mHandsUp;
        @BindView(R.id.iv_handsup_list_circle)
        public ImageView mHandsCircleUp;
        @BindView(R.id.tv_participant_list_handsSort)
        public TextView mHandsSort;

        public MemberListViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Used to get the LayoutInflater whenever a row has no view to reuse.
     */
    public Context context;

    /**
     * The constructor replaces this with the caller's list object, so the adapter and the caller
     * share one list. Group count and group rows read it directly.
     */
    public List<MemberInfo> groupMembers = new ArrayList<>();
    /**
     * refreshMembers clears and refills this list and the next two. Before its first call they are
     * empty, so groups report zero children.
     */
    public List<MemberInfo> voipMembers = new ArrayList<>();
    public List<MemberInfo> phoneMembers = new ArrayList<>();
    public List<MemberInfo> vcMembers = new ArrayList<>();

    /**
     * Holder for group rows of type 1. expanded copies the isExpanded flag of the latest bind and
     * decides whether the empty text and the action rows can show.
     */
    public class IcbMemberViewHolder {
        public MemberInfo member;
        public boolean expanded = false;

        @BindView(R.id.rl_icb_divider)
        public RelativeLayout mIcbDivider;
        @BindView(R.id.tv_icb_name)
        public TextView mIcbName;
        @BindView(R.id.tv_icb_guide)
        public TextView mIcbGuide;
        @BindView(R.id.iv_icb_pin)
        public ImageView mIcbPin;
        @BindView(R.id.rl_vc_layout_setting)
        public RelativeLayout mVcLayoutSetting;
        @BindView(R.id.tv_vc_layout_setting)
        public TextView mTvVcLayoutSetting;
        @BindView(R.id.rl_ac_mute_unmute)
        public RelativeLayout mAcMuteUnmute;
        @BindView(R.id.tv_mute_all)
        public TextView mTvMuteAll;
        @BindView(R.id.tv_unmute_all)
        public TextView mTvUnmuteAll;
        @BindView(R.id.tv_empty)
        public CharacterWrapTextView mEmptyView;

        public IcbMemberViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

        /**
         * Posts event 70041 with this row's user id on UiEventBus. It relies on member having been
         * set by getGroupView before the pin is tapped.
         */
        public void onPinClick(View v) {
            UiEventBus.sendObjectEvent(70041, member.getUserId());
        }
    }

    /**
     * Joined member count read from the conference manager in the constructor and in
     * refreshMembers. When no presentation is on, an unpinned pin is enabled only when this is at
     * least 2.
     */
    public int joinedMemberCount;

    /**
     * Stores the group list and caches the user's own MemberInfo and the joined member count. The
     * three child lists stay empty until refreshMembers fills them.
     */
    public SubMemberListAdapter(Context context, List<MemberInfo> groupList) {
        this.context = context;

        LayoutInflater inflater =
                (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.groupMembers = groupList;
        myInfo = AppContext2.getConferenceManager().getMyInfo();
        joinedMemberCount = AppContext2.getConferenceManager().getJoinedMemberCount();
    }

    @Override
    public MemberInfo getChild(int groupPosition, int childPosition) {
        MemberInfo groupMember = groupMembers.get(groupPosition);

        if (TextUtils.equals(groupMember.getUserType(), "A")) {
            List<MemberInfo> child = (childPosition < phoneMembers.size()) ? phoneMembers :
                    voipMembers;

            if (child == voipMembers) {
                childPosition = childPosition - phoneMembers.size();
            }
            return child.get(childPosition);
        } else if (TextUtils.equals(groupMember.getUserType(), "V")) {
            return vcMembers.get(childPosition);
        } else {
            return null;
        }
    }

    /**
     * Writes a debug line tagged with TAG through ViewHelpers.
     */
    public final void log(String message) {
        ViewHelpers.logDebugBuilderTwo(new StringBuilder(), TAG, message);
    }

    /**
     * Clearing before addAll means repeated calls replace the lists instead of appending
     * duplicates. The count is renewed and notifyDataSetChanged is called last, so rows redraw
     * with the new lists and count together.
     */
    public void refreshMembers() {
        voipMembers.clear();
        phoneMembers.clear();
        vcMembers.clear();

        // Voip children come from getWyzMembers, phone children from getActiveAttendees and vc
        // children from getExternalMembers.
        voipMembers.addAll(MemberListHelper.getInstance().getWyzMembers());
        phoneMembers.addAll(MemberListHelper.getInstance().getActiveAttendees());
        vcMembers.addAll(MemberListHelper.getInstance().getExternalMembers());
        joinedMemberCount = AppContext2.getConferenceManager().getJoinedMemberCount();
        notifyDataSetChanged();
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        if (getGroupType(groupPosition) != 0) {
            MemberInfo member = getChild(groupPosition, childPosition);

            if (16 == member.getUserMode()) {
                return 3;
            } else if (TextUtils.equals(member.getUserType(), "A")) {
                return 1;
            } else {
                return 2;
            }
        } else {
            return 0;
        }
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View
            convertView, ViewGroup parent) {
        View v = convertView;
        // The type picks both the layout and the list the member is read from.
        int type = getChildType(groupPosition, childPosition);

        if (type == 0) {
            return null;
        } else if (type == 2) {
            // Type 2 rows use the vclist layout and take their member from vcMembers.
            VcListViewHolder holder;

            if (v == null) {
                LayoutInflater inflater =
                        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = inflater.inflate(R.layout.item_sub_memberlist_vclist, parent, false);
                holder = new VcListViewHolder(v);
                v.setTag(holder);
            } else {
                holder = (VcListViewHolder) v.getTag();
            }

            // This indexes vcMembers by childPosition, the same index getChild uses for a "V"
            // group.
            MemberInfo member = vcMembers.get(childPosition);
            holder.member = member;

            // Starts with a room-kind label: external codec takes precedence over external
            // platform, and neither leaves the label empty.
            String vcInfo = "";
            if (member.isExternalCodec()) {
                vcInfo = AppContext2.context.getString(R.string.st_external_room);
            } else if (member.isExternalPlatform()) {
                vcInfo = AppContext2.context.getString(R.string.st_external_conference_call);
            }

            String name = AppContext.getDataByLanguage(member.getUserKorName(), member
                    .getUserEngName());

            if (!TextUtils.isEmpty(name)) {
                if (vcInfo.isEmpty()) {
                    vcInfo = name;
                } else {
                    // Example: an external codec named "Room 1" shows the st_external_room text,
                    // then " / ", then "Room 1". With no label the name stands alone, and with an
                    // empty name only the label is shown.
                    vcInfo = ViewHelpers.concatThree(vcInfo, " / ", name);
                }
            }
            holder.mVcInfo.setText(vcInfo);
            holder.mVcIcon.setVisibility(View.VISIBLE);
            holder.mDisconnect.setText(R.string.st_disconnect);
            holder.mConnect.setText(R.string.st_connect);
            holder.mLayout.setText(R.string.st_layout);

            // A connected room (status 1) hides the absent icon and offers disconnect. Any other
            // status shows the absent icon and offers connect. The vc_connected tag records which
            // of the two the control currently shows.
            if (holder.member.getStatus() == 1) {
                holder.mVcAbsent.setVisibility(View.GONE);
                holder.mDisconnect.setVisibility(View.VISIBLE);
                holder.mConnect.setVisibility(View.INVISIBLE);
                holder.mConnectionControl.setTag(R.id.vc_connected, true);
            } else {
                // Picks the absent drawable by UI language: "ko" and "zh" each have their own, and
                // any other language gets the English one.
                int absent = R.drawable.list_not_attend_s;

                if (ViewHelpers.isLanguage("ko")) {
                    absent = R.drawable.list_not_attend_s;
                } else if (ViewHelpers.isLanguage("zh")) {
                    absent = R.drawable.list_not_attend_ch_s;
                } else {
                    absent = R.drawable.list_not_attend_eng_s;
                }
                holder.mVcAbsent.setImageResource(absent);
                holder.mVcAbsent.setVisibility(View.VISIBLE);
                holder.mDisconnect.setVisibility(View.INVISIBLE);
                holder.mConnect.setVisibility(View.VISIBLE);
                holder.mConnectionControl.setTag(R.id.vc_connected, false);
            }

            // Re-reads the user's info here instead of using the cached field, so this check sees
            // the current value.
            MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();

            // Connection and layout controls are considered only when the user's info is known,
            // the user is not a voip client and the room is invited. Otherwise both are hidden
            // below.
            if (myInfo != null && !AppContext2.getConferenceManager().isVoipClient() && holder
                    .member.isInvited()) {

                // The connect control shows for the chairman or when the conference's invitation
                // authority is "A". It is enabled only when the user is a wyz user.
                if (myInfo.isChairman() || "A".equals
                        (AppContext2.getConferenceManager().getConferenceInfo()
                                .getInvitationAuthority())) {
                    holder.mConnectionControl.setVisibility(View.VISIBLE);

                    boolean isEnable = true;

                    if (!myInfo.isWyzUser()) {
                        isEnable = false;
                    }
                    holder.mConnectionControl.setEnabled(isEnable);
                    // The lambda holds this holder, and each bind replaces the previous listener.
                    holder.mConnectionControl.setOnClickListener(v1 -> holder.onConnectClick(v1));
                } else {
                    holder.mConnectionControl.setVisibility(View.GONE);
                }

                // The layout button needs chairman or host authority and a connected room.
                if (myInfo.isChairman() || myInfo.hasHostAuthority()) {
                    if (holder.member.getStatus() == 1) {
                        holder.mLayout.setVisibility(View.VISIBLE);

                        boolean isEnable = true;

                        if (!myInfo.isWyzUser()) {
                            isEnable = false;
                        }

                        holder.mLayout.setEnabled(isEnable);
                        holder.mLayout.setOnClickListener(v1 -> holder.onLayoutClick(v1));

                        // The layout params object belongs to the view and is reused on recycled
                        // rows, so both branches are needed. When the connect control is visible,
                        // the end-alignment rule is removed; when the control is hidden, the
                        // layout button takes the parent's end slot.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder
                                .mLayout.getLayoutParams();

                        if (holder.mConnectionControl.getVisibility() == View.VISIBLE) {
                            params.removeRule(RelativeLayout.ALIGN_PARENT_END);
                        } else {
                            params.addRule(RelativeLayout.ALIGN_PARENT_END);
                        }
                        holder.mLayout.setLayoutParams(params);
                    } else {
                        holder.mLayout.setVisibility(View.GONE);
                    }
                } else {
                    holder.mLayout.setVisibility(View.GONE);
                }
            } else {
                holder.mConnectionControl.setVisibility(View.GONE);
                holder.mLayout.setVisibility(View.GONE);
            }
        } else if (type == 1) {
            // Type 1 rows use the aclist layout for phone members.
            AcListViewHolder holder;

            if (v == null) {
                LayoutInflater inflater =
                        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = inflater.inflate(R.layout.item_sub_memberlist_aclist, parent, false);
                holder = new AcListViewHolder(v);
                v.setTag(holder);
            } else {
                holder = (AcListViewHolder) v.getTag();
            }

            // Phone members come first in an "A" group, so childPosition indexes phoneMembers
            // without shifting.
            MemberInfo member = phoneMembers.get(childPosition);
            holder.member = member;

            holder.mAcInfo.setText(AppContext.getDataByLanguage(member.getUserKorName(), holder
                    .member.getUserEngName()));
            holder.mAcInfo.setTextSize(16f);
            holder.mAcInfo.setAlpha(0.9f);

            holder.mAcIcon.setVisibility(View.VISIBLE);

            MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();

            // The ban button shows for a non-voip-client chairman, or when the invitation
            // authority is "A". It is enabled only for a wyz user.
            if (myInfo != null && !AppContext2.getConferenceManager().isVoipClient() && (myInfo
                    .isChairman() || "A".equals(AppContext2
                    .getConferenceManager().getConferenceInfo().getInvitationAuthority()))) {
                holder.mDisconnect.setText(R.string.st_ban_out);
                holder.mDisconnect.setEnabled(myInfo.isWyzUser());
                holder.mDisconnect.setVisibility(View.VISIBLE);
                holder.mDisconnect.setOnClickListener(v1 -> holder.onBanClick(v1));
            } else {
                holder.mDisconnect.setVisibility(View.GONE);
            }
        } else if (type == 3) {
            // Type 3 rows use the voip layout.
            VoipMemberViewHolder holder;

            if (v == null) {
                LayoutInflater inflater =
                        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = inflater.inflate(R.layout.item_sub_memberlist_voip, parent, false);
                holder = new VoipMemberViewHolder(v);
                v.setTag(holder);
            } else {
                holder = (VoipMemberViewHolder) v.getTag();
            }

            // Voip children follow the phone children, so the phone count is subtracted. Example:
            // with 2 phone members, childPosition 4 reads voipMembers at 2.
            MemberInfo member = voipMembers.get(childPosition - phoneMembers.size());
            holder.member = member;

            int conferenceStatus = AppContext2.getConferenceStatus();

            // The mic is shown and its icon chosen only for status 1. Other statuses leave mMic as
            // it is.
            if (member.getStatus() == 1) {
                holder.mMic.setVisibility(View.VISIBLE);
                // Icon order: audio on gives mic_on. If audio is off, a mic lock on a non-chairman
                // gives mic_stop, and anything else gives mic_off.
                if (member.isAudioEnabled()) {
                    holder.mMic.setImageResource(R.drawable.mic_on_small);
                } else if (AppContext2.getConferenceManager().getConferenceInfo()
                        .getIsMicLock() && !member.isChairman()) {
                    holder.mMic.setImageResource(R.drawable.mic_stop);
                } else {
                    holder.mMic.setImageResource(R.drawable.mic_off_small);
                }
            }

            String name = AppContext.getDataByLanguage(member.getUserKorName(), member.getUserEngName());
            // An empty localized name falls back to the display user id.
            name = TextUtils.isEmpty(name) ? member.getDisplayUserId() : name;

            // A wyz user shows name and department. Otherwise, when the conference status is 1 and
            // the name differs from the user id, the name shows with the display id under it. In
            // all other cases only the display id shows.
            if (member.isWyzUser()) {
                holder.mName.setText(name);
                holder.mDeptOrEmail.setVisibility(View.VISIBLE);
                holder.mDeptOrEmail.setText(member.getWyzUserDeptInfo());
            } else if (conferenceStatus == 1 && !name.equals
                    (member.getUserId())) {
                holder.mName.setText(name);
                holder.mDeptOrEmail.setVisibility(View.VISIBLE);
                holder.mDeptOrEmail.setText(member.getDisplayUserId());
            } else {
                holder.mName.setText(member.getDisplayUserId());
                holder.mDeptOrEmail.setVisibility(View.GONE);
            }
        }
        return v;
    }

    @Override
    public int getChildTypeCount() {
        return 4;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        MemberInfo groupMember = groupMembers.get(groupPosition);

        if (TextUtils.equals(groupMember.getUserType(), "A")) {
            return (phoneMembers.size() + voipMembers.size());
        } else if (TextUtils.equals(groupMember.getUserType(), "V")) {
            return vcMembers.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupMembers.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupMembers.size();
    }

    @Override
    public int getGroupType(int groupPosition) {
        return (groupMembers.get(groupPosition).isICManager()) ? 1 : 0;
    }

    @Override
    public int getGroupTypeCount() {
        return 2;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup
            parent) {
        View v = convertView;
        // List style for the alphabet and default profile drawables chosen below.
        ImageStyle imageStyle = ImageStyle.LIST;

        // Group rows of type 1 show an IC group header with a member count.
        if (getGroupType(groupPosition) == 1) {
            IcbMemberViewHolder holder;

            if (v == null) {
                LayoutInflater inflater =
                        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = inflater.inflate(R.layout.item_sub_memberlist_icb, parent, false);
                holder = new IcbMemberViewHolder(v);
                v.setTag(holder);
            } else {
                holder = (IcbMemberViewHolder) v.getTag();
            }
            // member and expanded are renewed on each bind, since a reused view may have held
            // another group.
            holder.member = groupMembers.get(groupPosition);
            holder.expanded = isExpanded;

            // Every bind replaces the click listeners. The pin lambda captures this holder, and
            // the other three controls get shared singleton listeners.
            holder.mIcbPin.setOnClickListener(v1 -> holder.onPinClick(v1));
            holder.mVcLayoutSetting.setOnClickListener(ReportClickListener.INSTANCE);
            holder.mTvMuteAll.setOnClickListener(AnalyticsClickListener.INSTANCE);
            holder.mTvUnmuteAll.setOnClickListener(SingletonClickListener.INSTANCE);

            int memberCount;
            MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();

            // User mode 2 marks a vc group, which counts vcMembers. Any other mode is treated as
            // the phone group, which counts phone plus voip members.
            if (holder.member.getUserMode() == 2) {
                memberCount = vcMembers.size();
                holder.mIcbGuide.setText(AppContext2.context.getString(R.string
                        .st_tap_to_view_the_video_conference_rooms));
                List<MemberInfo> memberList = AppContext2.getConferenceManager().getICBMember();

                // The divider hides when getICBMember returns more than one member. It shows when
                // that list is null, empty or has one entry.
                if (memberList != null && memberList.size() > 1) {
                    holder.mIcbDivider.setVisibility(View.GONE);
                } else {
                    holder.mIcbDivider.setVisibility(View.VISIBLE);
                }

                // isMasterOrSpeaker comes from PinState's presentation flag and decides both who
                // may see the pin and when it is enabled.
                boolean isMasterOrSpeaker = PinState.Holder.instance.isPresentation();

                // The pin shows only for a group member with status 1. During a presentation only
                // the chairman sees it; otherwise it shows unless the user is a dc client or a
                // voip client.
                if (1 != holder.member.getStatus()) {
                    holder.mIcbPin.setVisibility(View.GONE);
                } else {
                    if (isMasterOrSpeaker) {
                        // myInfo may not be known yet, as in the chairman check further down.
                        if (myInfo != null && myInfo.isChairman()) {
                            holder.mIcbPin.setVisibility(View.VISIBLE);
                        } else {
                            holder.mIcbPin.setVisibility(View.GONE);
                        }
                    } else {
                        if (!AppContext2.getConferenceManager().isDcClient() &&
                                !AppContext2.getConferenceManager().isVoipClient()) {
                            holder.mIcbPin.setVisibility(View.VISIBLE);
                        } else {
                            holder.mIcbPin.setVisibility(View.GONE);
                        }
                    }
                }

                // A pinned group can be unpinned only during a presentation. An unpinned one is
                // enabled during a presentation or when joinedMemberCount is at least 2. Example:
                // a count of 1 with no presentation leaves it disabled.
                if (PinState.Holder.instance.isPinned(holder.member.getUserId())) {
                    holder.mIcbPin.setImageResource(R.drawable.pin_on);
                    holder.mIcbPin.setEnabled(isMasterOrSpeaker);
                } else {
                    holder.mIcbPin.setImageResource(R.drawable.pin_off);
                    holder.mIcbPin.setEnabled(isMasterOrSpeaker || joinedMemberCount >= 2);
                }

                // Host authority counts as chairman for the layout-setting row.
                boolean chairman = ((myInfo != null) && (myInfo.isChairman()));
                chairman = chairman || ((myInfo != null) && (myInfo.hasHostAuthority()));

                // Expanded with rooms present: the layout setting shows for a non-voip-client
                // chairman or host and is enabled only for a wyz user. Expanded with no rooms: the
                // empty text replaces it. Collapsed: both are hidden.
                if (holder.expanded) {
                    if (memberCount > 0) {
                        if (!AppContext2.getConferenceManager().isVoipClient() && chairman) {
                            holder.mVcLayoutSetting.setVisibility(View.VISIBLE);
                            holder.mVcLayoutSetting.setEnabled((myInfo != null) && myInfo
                                    .isWyzUser());
                        } else {
                            holder.mVcLayoutSetting.setVisibility(View.GONE);
                        }
                        holder.mEmptyView.setVisibility(View.GONE);
                    } else {
                        holder.mVcLayoutSetting.setVisibility(View.GONE);
                        holder.mEmptyView.setVisibility(View.VISIBLE);
                        holder.mEmptyView.setText(R.string
                                .st_there_are_no_added_video_conference_rooms);
                    }
                } else {
                    holder.mVcLayoutSetting.setVisibility(View.GONE);
                    holder.mEmptyView.setVisibility(View.GONE);
                }
                // The mute row never shows in the vc group.
                holder.mAcMuteUnmute.setVisibility(View.GONE);
            } else {
                // The phone group counts phone and voip members together, matching
                // getChildrenCount.
                memberCount = phoneMembers.size() + voipMembers.size();

                if (holder.expanded) {
                    if (memberCount == 0) {
                        holder.mAcMuteUnmute.setVisibility(View.GONE);
                        holder.mEmptyView.setVisibility(View.VISIBLE);
                        holder.mEmptyView.setText(R.string.st_there_are_no_phone_participant);
                    } else {

                        // Mute all and unmute all need an actual chairman who is not a voip
                        // client; host authority alone does not show them.
                        if (!AppContext2.getConferenceManager().isVoipClient() && myInfo != null
                                && myInfo.isChairman()) {
                            holder.mAcMuteUnmute.setVisibility(View.VISIBLE);

                            holder.mTvMuteAll.setText(R.string.st_mute_all);
                            holder.mTvUnmuteAll.setText(R.string.st_unmute_all);
                        } else {
                            holder.mAcMuteUnmute.setVisibility(View.GONE);
                        }
                        holder.mEmptyView.setVisibility(View.GONE);
                    }
                } else {
                    holder.mAcMuteUnmute.setVisibility(View.GONE);
                    holder.mEmptyView.setVisibility(View.GONE);
                }
                // The phone group always shows the divider and hides the pin and the layout
                // setting, which belong to the vc group.
                holder.mIcbDivider.setVisibility(View.VISIBLE);
                holder.mIcbGuide.setText(AppContext2.context.getString(R.string
                        .st_tap_phone_participants));
                holder.mIcbPin.setVisibility(View.GONE);
                holder.mVcLayoutSetting.setVisibility(View.GONE);
            }

            // 그룹 이름(사용자(사용자와 연결된 방)) IC Member는 사람 수
            String name = AppContext.getDataByLanguage(holder.member.getUserKorName(), holder.member.getUserEngName());

            // The count is appended after a space, and the accent color spans from the end of the
            // name to the end of the text. Example: name "Room" and count 3 give "Room 3", with
            // the color over " 3" (indexes 4 to 6).
            SpannableStringBuilder str = new SpannableStringBuilder();
            str.append(name + " " + memberCount);
            str.setSpan(new ForegroundColorSpan(AppContext2.context.getResources().getColor(R
                    .color.colorAccent)), name.length(), str.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);

            // subSequence returns the text as a CharSequence that still carries the color span.
            holder.mIcbName.setText(str.subSequence(0, str.length()));
            holder.mTvVcLayoutSetting.setText(R.string.st_screen_division_setting_in_video_conference_room);
        } else {
            // Group rows of type 0 use one of two layouts, chosen by whether the user is a voip
            // client.
            if (AppContext2.getConferenceManager().isVoipClient()) {
                VoipClientMemberViewHolder holder;

                if (v == null) {
                    LayoutInflater inflater =
                            (LayoutInflater)context.getSystemService(Context
                                    .LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.item_sub_memberlist_voip_client, parent, false);
                    holder = new VoipClientMemberViewHolder(v);
                    v.setTag(holder);
                } else {
                    holder = (VoipClientMemberViewHolder) v.getTag();
                }

                // This holder has no myInfo check, unlike the other branch below.
                holder.member = groupMembers.get(groupPosition);

                // Picks absent and left drawables by UI language: "ko" and "zh" each have their
                // own, and any other language gets the English pair.
                int absent = R.drawable.list_not_attend;
                int left = R.drawable.list_left;

                if (ViewHelpers.isLanguage("ko")) {
                    absent = R.drawable.list_not_attend;
                    left = R.drawable.list_left;
                } else if (ViewHelpers.isLanguage("zh")) {
                    absent = R.drawable.list_not_attend_ch;
                    left = R.drawable.list_left_ch;
                } else {
                    absent = R.drawable.list_not_attend_eng;
                    left = R.drawable.list_left_eng;
                }

                holder.mAbsent.setImageResource(absent);
                holder.mLeft.setImageResource(left);

                holder.mRoleChairman.setText(AppContext2.context.getString(R.string.st_operator));
                holder.mPresenting.setText(R.string.st_presenting);

                // Initials 1 to 26 map to letters as 'A' + initial - 1, so 1 gives 'A' and 26
                // gives 'Z'. A non-wyz member outside that range gets the default profile
                // drawable.
                int profileInitial = holder.member.getProfileInitial();
                boolean initial = false;
                if (profileInitial >= 1 && profileInitial <= 26) {
                    initial = true;
                }

                holder.mImage.resetImage();

                // When a profile URL exists, the member is stored on the image view under
                // tag_participant_image_memberinfo. The load then starts at the profile dimensions
                // with the lockscreen mask, and a listener holding this holder is told when it
                // completes.
                if (!TextUtils.isEmpty(holder.member.getProfileImgURL())) {
                    holder.mImage.setTag(R.id.tag_participant_image_memberinfo, holder.member);
                    holder.mImage.setOnImageLoadCompleteListener(new VoipClientImageListener(holder));
                    holder.mImage.setImageUrl2(holder.member.getProfileImgURL(),
                            GraphicUtil.getAppDimensionPx(R.dimen.normal_profile_image_width),
                            GraphicUtil.getAppDimensionPx(R.dimen.normal_profile_image_height),
                            R.drawable.tmp_lockscreen_profile_mask, true);
                } else {
                    int iconResource;

                    // Wyz users take the alphabet drawable without the 1 to 26 range check applied
                    // to others.
                    if (holder.member.isWyzUser()) {
                        iconResource = AppContext.getAlphabetDrawable(imageStyle, 'A' + profileInitial - 1);
                        holder.mImage.setImageResource(iconResource);
                    } else if (initial) {
                        iconResource = AppContext.getAlphabetDrawable(imageStyle, 'A' + profileInitial - 1);
                        holder.mImage.setImageResource(iconResource);
                    } else {
                        iconResource = AppContext.getDefaultProfileDrawable(imageStyle);
                        holder.mImage.setImageResource(iconResource);
                    }
                }

                int status = AppContext2.getConferenceStatus();

                // At conference status 0, camera, mic, chairman and presenting indicators are
                // hidden. Only presence and device icons are set.
                if (status == 0) {
                    if (holder.member.getStatus() == 1) {
                        holder.mAbsentIconFrame.setVisibility(View.GONE);
                        holder.mLeftIconFrame.setVisibility(View.GONE);

                        // The mobile icon shows for device type "android" or "ios".
                        if (TextUtils.equals(holder.member.getDeviceType(), "android")
                                || TextUtils.equals(holder.member.getDeviceType(),
                                "ios")) {
                            holder.mMobileImage.setVisibility(View.VISIBLE);
                        } else {
                            holder.mMobileImage.setVisibility(View.GONE);
                        }
                    } else {
                        // A member who never attended gets the absent icon. One who attended but
                        // whose status is no longer 1 gets the left icon.
                        if (!holder.member.isAttendMeeting()) {
                            holder.mAbsentIconFrame.setVisibility(View.VISIBLE);
                            holder.mLeftIconFrame.setVisibility(View.GONE);
                            holder.mMobileImage.setVisibility(View.GONE);
                        } else {
                            holder.mAbsentIconFrame.setVisibility(View.GONE);
                            holder.mLeftIconFrame.setVisibility(View.VISIBLE);
                            holder.mMobileImage.setVisibility(View.GONE);
                        }
                    }

                    holder.mCamera.setVisibility(View.GONE);
                    holder.mMic.setVisibility(View.GONE);
                    holder.mRoleChairman.setVisibility(View.GONE);
                    holder.mPresenting.setVisibility(View.GONE);
                } else {
                    // At any other conference status, the chairman and presenting labels follow
                    // the member's flags.
                    if (holder.member.isChairman()) {
                        holder.mRoleChairman.setVisibility(View.VISIBLE);
                    } else {
                        holder.mRoleChairman.setVisibility(View.GONE);
                    }

                    if (holder.member.isPresenter()) {
                        holder.mPresenting.setVisibility(View.VISIBLE);
                    } else {
                        holder.mPresenting.setVisibility(View.GONE);
                    }

                    if (holder.member.getStatus() == 1) {
                        holder.mAbsentIconFrame.setVisibility(View.GONE);
                        holder.mLeftIconFrame.setVisibility(View.GONE);

                        // User mode 4 hides camera and mic even for a present member. The camera
                        // icon still follows isVideoEnabled.
                        if (holder.member.getUserMode() == 4) {
                            holder.mCamera.setVisibility(View.GONE);
                            holder.mMic.setVisibility(View.GONE);
                        } else {
                            holder.mCamera.setVisibility(View.VISIBLE);
                            holder.mMic.setVisibility(View.VISIBLE);
                        }
                        holder.mCamera.setImageResource(holder.member.isVideoEnabled() ? R.drawable
                                .camera_on_small : R.drawable.camera_off_small);

                        if (holder.member.isAudioEnabled()) {
                            holder.mMic.setImageResource(R.drawable.mic_on_small);
                        } else if (AppContext2.getConferenceManager().getConferenceInfo()
                                .getIsMicLock() && !holder.member.isChairman()) {
                            holder.mMic.setImageResource(R.drawable.mic_stop);
                        } else {
                            holder.mMic.setImageResource(R.drawable.mic_off_small);
                        }

                        if (TextUtils.equals(holder.member.getDeviceType(), "android")
                                || TextUtils.equals(holder.member.getDeviceType(),
                                "ios")) {
                            holder.mMobileImage.setVisibility(View.VISIBLE);
                        } else {
                            holder.mMobileImage.setVisibility(View.GONE);
                        }
                    } else {
                        if (!holder.member.isAttendMeeting()) {
                            holder.mAbsentIconFrame.setVisibility(View.VISIBLE);
                            holder.mLeftIconFrame.setVisibility(View.GONE);
                        } else {
                            holder.mAbsentIconFrame.setVisibility(View.GONE);
                            holder.mLeftIconFrame.setVisibility(View.VISIBLE);
                        }
                        holder.mMobileImage.setVisibility(View.GONE);
                        holder.mCamera.setVisibility(View.GONE);
                        holder.mMic.setVisibility(View.GONE);
                    }
                }

                String name = AppContext.getDataByLanguage(holder.member.getUserKorName(), holder
                        .member.getUserEngName());

                if (holder.member.isWyzUser()) {
                    holder.mName.setText(name);
                    holder.mDeptOrEmail.setText(holder.member.getWyzUserDeptInfo());
                } else {
                    // Example: a non-wyz member whose name equals the user id shows only the id,
                    // with an empty department line that is hidden below.
                    if (status == 1 && !name.equals(holder
                            .member.getUserId())) {
                        holder.mName.setText(name);
                        holder.mDeptOrEmail.setText(holder.member.getUserId());
                    } else {
                        holder.mName.setText(holder.member.getUserId());
                        holder.mDeptOrEmail.setText("");
                    }
                }

                // Visibility follows the text just set, so an empty department line takes no
                // space.
                if (TextUtils.isEmpty(holder.mDeptOrEmail.getText())) {
                    holder.mDeptOrEmail.setVisibility(View.GONE);
                } else {
                    holder.mDeptOrEmail.setVisibility(View.VISIBLE);
                }

                // Adds the no-op listener only once per view. The frame is then disabled and
                // unfocusable on every bind.
                if (!holder.mItemFrame.hasOnClickListeners()) {
                    holder.mItemFrame.setOnClickListener(NoOpClickListener.instance);
                }
                // VOIP 클라이언트일 경우 항상 mItemFrame 비활성화
                holder.mItemFrame.setEnabled(false);
                holder.mItemFrame.setFocusable(false);
            } else {
                MemberListViewHolder holder;

                if (v == null) {
                    LayoutInflater inflater =
                            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.item_sub_memberlist, parent, false);
                    holder = new MemberListViewHolder(v);
                    v.setTag(holder);
                } else {
                    holder = (MemberListViewHolder) v.getTag();
                }

                // Set before the null check below, so even an early return leaves the holder
                // pointing at this row's member.
                holder.member = groupMembers.get(groupPosition);

                // Uses the myInfo cached by the constructor. If it is null, the view returns with
                // only member updated.
                if (myInfo == null) {
                    ViewHelpers.logDebugWithTag(new StringBuilder(), TAG, "MyInfo is null!!");
                    return v;
                }

                int absent = R.drawable.list_not_attend;
                int left = R.drawable.list_left;

                if (ViewHelpers.isLanguage("ko")) {
                    absent = R.drawable.list_not_attend;
                    left = R.drawable.list_left;
                } else if (ViewHelpers.isLanguage("zh")) {
                    absent = R.drawable.list_not_attend_ch;
                    left = R.drawable.list_left_ch;
                } else {
                    absent = R.drawable.list_not_attend_eng;
                    left = R.drawable.list_left_eng;
                }

                holder.mAbsent.setImageResource(absent);
                holder.mLeft.setImageResource(left);

                holder.mRoleChairman.setText(AppContext2.context.getString(R.string.st_operator));
                holder.mPresenting.setText(R.string.st_presenting);

                int profileInitial = holder.member.getProfileInitial();
                boolean initial = false;
                if (profileInitial >= 1 && profileInitial <= 26) {
                    initial = true;
                }
                holder.mImage.resetImage();

                if (!TextUtils.isEmpty(holder.member.getProfileImgURL())) {
                    holder.mImage.setTag(R.id.tag_participant_image_memberinfo, holder.member);
                    holder.mImage.setOnImageLoadCompleteListener(new MemberImageListener(holder));
                    holder.mImage.setImageUrl2(holder.member.getProfileImgURL(),
                            GraphicUtil.getAppDimensionPx(R.dimen.normal_profile_image_width),
                            GraphicUtil.getAppDimensionPx(R.dimen.normal_profile_image_height),
                            R.drawable.tmp_lockscreen_profile_mask, true);
                } else {
                    int iconResource;

                    if (holder.member.isWyzUser()) {
                        iconResource = AppContext.getAlphabetDrawable(imageStyle, 'A' + profileInitial - 1);
                        holder.mImage.setImageResource(iconResource);
                    } else if (initial) {
                        iconResource = AppContext.getAlphabetDrawable(imageStyle, 'A' + profileInitial - 1);
                        holder.mImage.setImageResource(iconResource);
                    } else {
                        iconResource = AppContext.getDefaultProfileDrawable(imageStyle);
                        holder.mImage.setImageResource(iconResource);
                    }
                }

                int status = AppContext2.getConferenceStatus();

                // At conference status 0, the frame is disabled and uses the plain background.
                // Camera and mic are hidden, and the pin is set INVISIBLE so it keeps its space in
                // the row.
                if (status == 0) {
                    holder.mItemFrame.setEnabled(false);

                    holder.mItemFrame.setBackgroundResource(R.drawable.rect_ripple_bg);

                    if (holder.member.getStatus() == 1) {
                        holder.mAbsentIconFrame.setVisibility(View.GONE);
                        holder.mLeftIconFrame.setVisibility(View.GONE);

                        if (TextUtils.equals(holder.member.getDeviceType(), "android")
                                || TextUtils.equals(holder.member.getDeviceType(),
                                "ios")) {
                            holder.mMobileImage.setVisibility(View.VISIBLE);
                        } else {
                            holder.mMobileImage.setVisibility(View.GONE);
                        }
                    } else {
                        if (!holder.member.isAttendMeeting()) {
                            holder.mAbsentIconFrame.setVisibility(View.VISIBLE);
                            holder.mLeftIconFrame.setVisibility(View.GONE);
                        } else {
                            holder.mAbsentIconFrame.setVisibility(View.GONE);
                            holder.mLeftIconFrame.setVisibility(View.VISIBLE);
                        }
                        holder.mMobileImage.setVisibility(View.GONE);
                    }
                    holder.mCamera.setVisibility(View.GONE);
                    holder.mMic.setVisibility(View.GONE);
                    holder.mPin.setVisibility(View.INVISIBLE);
                    holder.mRoleChairman.setVisibility(View.GONE);
                    holder.mPresenting.setVisibility(View.GONE);
                } else {
                    // A positive highlight remain time gives the row the status-changed
                    // background. Otherwise it uses the plain ripple background.
                    int remainTime = holder.member.getHighlightRemainTime();

                    if (remainTime > 0) {
                        holder.mItemFrame.setBackgroundResource(R.drawable
                                .bg_member_status_changed);
                    } else {
                        holder.mItemFrame.setBackgroundResource(R.drawable.rect_ripple_bg);
                    }

                    if (holder.member.isChairman()) {
                        holder.mRoleChairman.setVisibility(View.VISIBLE);
                    } else {
                        holder.mRoleChairman.setVisibility(View.GONE);
                    }

                    if (holder.member.isPresenter()) {
                        holder.mPresenting.setVisibility(View.VISIBLE);
                    } else {
                        holder.mPresenting.setVisibility(View.GONE);
                    }

                    if (holder.member.getStatus() == 1) {
                        // Present members are always clickable, unlike absent ones further down.
                        holder.mItemFrame.setEnabled(true);
                        holder.mAbsentIconFrame.setVisibility(View.GONE);
                        holder.mLeftIconFrame.setVisibility(View.GONE);

                        if (holder.member.getUserMode() == 4) {
                            holder.mCamera.setVisibility(View.GONE);
                            holder.mMic.setVisibility(View.GONE);
                        } else {
                            holder.mCamera.setVisibility(View.VISIBLE);
                            holder.mMic.setVisibility(View.VISIBLE);
                        }

                        // 회의장에 할당된 PIN 상태값 확인
                        boolean isMasterOrSpeaker = PinState.Holder.instance.isPresentation();

                        // PIN 설정 버튼 표시/비표시
                        if (myInfo.getUserId().equals(holder.member.getUserId())) {
                            // The user's own row never offers a pin. During a presentation only
                            // the chairman sees it, and not on mode-4 members. Otherwise it shows
                            // when neither the user nor the member is in mode 4.
                            holder.mPin.setVisibility(View.INVISIBLE);
                        } else if (isMasterOrSpeaker) {
                            if (myInfo.isChairman() && holder.member.getUserMode() != 4) {
                                holder.mPin.setVisibility(View.VISIBLE);
                            } else {
                                holder.mPin.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            if (myInfo.getUserMode() != 4 && holder
                                    .member.getUserMode() != 4) {
                                holder.mPin.setVisibility(View.VISIBLE);
                            } else {
                                holder.mPin.setVisibility(View.INVISIBLE);
                            }
                        }
                        holder.mCamera.setImageResource(holder.member.isVideoEnabled() ? R.drawable
                                .camera_on_small : R.drawable.camera_off_small);

                        // This layout uses the combined audio flag, while the voip client layout
                        // uses isAudioEnabled.
                        if (holder.member.isCombinedAudioEnabled()) {
                            holder.mMic.setImageResource(R.drawable.mic_on_small);
                        } else if (AppContext2.getConferenceManager().getConferenceInfo()
                                .getIsMicLock() && !holder.member.isChairman()) {
                            holder.mMic.setImageResource(R.drawable.mic_stop);
                        } else {
                            holder.mMic.setImageResource(R.drawable.mic_off_small);
                        }

                        // 회의장에 할당된 PIN 정보 확인
                        if (PinState.Holder.instance.isPinned(holder.member.getUserId())) {
                            holder.mPin.setImageResource(R.drawable.pin_on);
                            // A pinned member can be unpinned only while a presentation is on.
                            holder.mPin.setEnabled(isMasterOrSpeaker);
                        } else {
                            holder.mPin.setImageResource(R.drawable.pin_off);
                            log("xyz:: remoteCount adapter " + joinedMemberCount);
                            // remote 참여자가 1명일 경우 핀 금지
                            holder.mPin.setEnabled(isMasterOrSpeaker || joinedMemberCount >= 2);
                        }
                        // The pin carries the row's user id as a tag and gets a new
                        // PinClickListener holding this holder on each bind.
                        holder.mPin.setTag(R.id.member_list_user_id, holder.member.getUserId());
                        holder.mPin.setOnClickListener(new PinClickListener(holder));

                        if (TextUtils.equals(holder.member.getDeviceType(), "android")
                                || TextUtils.equals(holder.member.getDeviceType(),
                                "ios")) {
                            holder.mMobileImage.setVisibility(View.VISIBLE);

                        } else {
                            holder.mMobileImage.setVisibility(View.GONE);
                        }
                    } else {
                        // An absent member's row is clickable only for a wyz user who is chairman
                        // or when the invitation authority is "A".
                        if (myInfo.isWyzUser() && (myInfo.isChairman() || "A".equals(AppContext2
                                .getConferenceManager().getConferenceInfo()
                                .getInvitationAuthority()))) {
                            holder.mItemFrame.setEnabled(true);
                        } else {
                            holder.mItemFrame.setEnabled(false);
                        }

                        if (!holder.member.isAttendMeeting()) {
                            holder.mAbsentIconFrame.setVisibility(View.VISIBLE);
                            holder.mLeftIconFrame.setVisibility(View.GONE);
                        } else {
                            holder.mAbsentIconFrame.setVisibility(View.GONE);
                            holder.mLeftIconFrame.setVisibility(View.VISIBLE);
                        }

                        holder.mMobileImage.setVisibility(View.GONE);

                        holder.mCamera.setVisibility(View.GONE);
                        holder.mMic.setVisibility(View.GONE);
                        // INVISIBLE rather than GONE keeps the pin's space, as in the status-0
                        // case.
                        holder.mPin.setVisibility(View.INVISIBLE);
                    }
                }

                // This layout takes name and department from getUserName and
                // getPersonalInfoString, not from the localized name pair.
                String name = holder.member.getUserName();
                String dept = holder.member.getPersonalInfoString();
                String id = holder.member.getUserId();

                if (holder.member.isWyzUser()) {
                    holder.mName.setText(name);
                    holder.mDeptOrEmail.setText(dept);
                } else {
                    // Example: a non-wyz member with id equal to name, or any non-wyz member at a
                    // status other than 1, shows the id alone.
                    if (status == 1 && !id.equals(name)) {
                        holder.mName.setText(name);
                        holder.mDeptOrEmail.setText(id);
                    } else {
                        holder.mName.setText(id);
                        holder.mDeptOrEmail.setText("");
                    }
                }

                if (TextUtils.isEmpty(holder.mDeptOrEmail.getText())) {
                    holder.mDeptOrEmail.setVisibility(View.GONE);
                } else {
                    holder.mDeptOrEmail.setVisibility(View.VISIBLE);
                }

                holder.mIconFrame.setVisibility(View.VISIBLE);

                // HandsUP
                if ("Y".equals(holder.member.getHandsUp())) {
                    holder.mHandsUp.setVisibility(View.VISIBLE);
                    holder.mHandsCircleUp.setVisibility(View.VISIBLE);
                    holder.mHandsSort.setVisibility(View.VISIBLE);
                    // hands up order
                    int order = handsOrder(holder.member.getUserId());

                    // handsOrder returns 0 when the member is not in the ranked list, and only a
                    // positive order writes text.
                    if (order > 0) {
                        holder.mHandsSort.setText("" + order);
                    }
                } else {
                    holder.mHandsUp.setVisibility(View.GONE);
                    holder.mHandsCircleUp.setVisibility(View.GONE);
                    holder.mHandsSort.setVisibility(View.GONE);
                }
                // The frame stays non-focusable, and the item listener is added once per view.
                // Because the listener receives the holder, it can reach the member reassigned on
                // each bind.
                holder.mItemFrame.setFocusable(false);

                if (!holder.mItemFrame.hasOnClickListeners()) {
                    holder.mItemFrame.setOnClickListener(new MemberItemClickListener(holder));
                }
            }
        }
        return v;
    }

    // for hands up order
    private int handsOrder(String pUserId) {
        int order = 0;
        List<MemberInfo> orderMembers = new ArrayList<MemberInfo>();

        // Only groupMembers are scanned, so child rows never get a rank.
        for (MemberInfo member : groupMembers) {
            log("userId[" + member.getUserId() + "]getHandsUp()[" + member.getHandsUp() + "]getHandsUpTime()[" + member.getHandsUpTime() + "]");

            if (("Y".equals(member.getHandsUp())) && (!TextUtils
                    .isEmpty(member.getHandsUpTime()))) {
                orderMembers.add(member);
                log("handsOrder orderMembers.add[" + member.getUserId() + "/" + member.getHandsUp
                        () + "/" + member.getHandsUpTime() + "]");
            }
        }
        log("handsOrder orderMembers.size[" + orderMembers.size() + "]");

        // Sorting and searching are skipped for an empty list, which leaves order at 0.
        if (orderMembers.size() >= 1) {
            Collections.sort(orderMembers, new HandsUpComparator(this));

            for (int i = 0; i < orderMembers.size(); i++) {
                MemberInfo member = orderMembers.get(i);
                log("orderMembers userId[" + member.getUserId() + "]getHandsUp()[" + member.getHandsUp() + "]getHandsUpTime()[" + member.getHandsUpTime() + "]");

                if (pUserId.equals(member.getUserId())) {
                    order = i + 1;
                    log("handsOrder pUserId[" + pUserId + "]+order[" + order + "]");
                    break;
                }
            }
        }
        return order;
    }

    /**
     * Set from the conference manager in the constructor and read by the type-0 member rows in
     * getGroupView. refreshMembers does not renew it.
     */
    public MemberInfo myInfo;
}
