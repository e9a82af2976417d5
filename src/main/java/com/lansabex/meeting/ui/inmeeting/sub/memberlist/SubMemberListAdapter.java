/*
 * Feeds an ExpandableListView with meeting members, where each entry of topMembers is a group row.
 * A group whose type equals the primary type lists the connected members and then the online
 * members as children, a group of one other type lists vcMembers, and any other group has no
 * children. reload() rebuilds those three working lists from MemberManager and then notifies the
 * view, so getChild, getChildrenCount and the ICB header counts only reflect members after a
 * reload. getGroupView picks one of three row layouts from the group type and add mode, while
 * getChildView picks one of three binders through getChildType. Most visibility and enabled states
 * are derived on each bind from the shared AppContainer and UiStateManager singletons rather than
 * kept in the adapter.
 */
package com.lansabex.meeting.ui.inmeeting.sub.memberlist;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.google.firebase.installations.interop.R$styleMaskUtil;
import com.google.gson.internal.bind.TypeAdapters$3ViewHighlighter$OverlayHighlighter$1;
import com.google.gson.internal.bind.TypeAdapters$6Fragment$SavedState;
import com.google.protobuf.DescriptorProtos$DescriptorProtoOrBuilderix;
import com.lansabex.meeting.R2;
import com.lansabex.meeting.ui.inmeeting.main.document.widget.CharacterWrapTextView;
import com.lansabex.meeting.ui.util.CachedImageView;
import com.lansabex.meeting.web.ui.conference.ConferenceStringTableB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.PushStrings;
import unnamed.InflaterServiceName;
import unnamed.AppContext2;
import unnamed.LogSeparator;
import unnamed.DeviceTypeB;
import unnamed.Logger;
import unnamed.ActivityResultDispatcher;
import unnamed.GraphicUtil;
import unnamed.ImageStyle;
import unnamed.AppContainer;
import unnamed.ItemFrameClickListener;
import unnamed.AcDisconnectClickListener;
import unnamed.MemberManager;
import unnamed.InfoSeparator;
import unnamed.DeviceTypeA;
import unnamed.ResourceCompat;
import unnamed.LocaleCodeB;
import unnamed.HandsUpComparator;
import unnamed.IcbPinClickListener;
import unnamed.UiStateManager;
import unnamed.VcLayoutSettingClickListener;
import unnamed.MemberImageLoadListener;
import unnamed.MemberPinClickListener;
import unnamed.MemberItemClickListener;
import unnamed.VcDisconnectClickListener;
import unnamed.VoipClientImageLoadListener;
import unnamed.MeetingSession;
import com.lansabex.meeting.inmeeting.view.VcListViewHolder;
import com.lansabex.meeting.inmeeting.view.VoipClientMemberViewHolder;
import com.lansabex.meeting.inmeeting.view.VoipMemberViewHolder;
import unnamed.ViewHelpers;
import unnamed.AppContext;

public class SubMemberListAdapter extends BaseExpandableListAdapter {
    public Context context;
    /**
     * Holds the very list passed to the constructor, not a copy, so group count and group order
     * follow whatever the caller does to that list; reload() never touches it.
     */
    public List<MeetingSession> topMembers = new ArrayList<>();
    /**
     * Online members in MemberManager order; in a primary-type group they come after
     * connectedMembers, so their child positions are offset by connectedMembers.size().
     */
    public List<MeetingSession> onlineMembers = new ArrayList<>();
    /**
     * Connected members kept by reload(), sorted with MemberManager.MemberComparator; they fill
     * the first child positions of a primary-type group.
     */
    public List<MeetingSession> connectedMembers = new ArrayList<>();
    /**
     * Children of the non-primary group type that getChild handles, and the count shown in an ICB
     * header whose clientType is 2.
     */
    public List<MeetingSession> vcMembers = new ArrayList<>();
    /**
     * Read once in the constructor and not refreshed by reload(), so getGroupView and the ICB pin
     * rule see this snapshot, while the child binders and the layout-setting rule fetch the
     * current own member from AppContainer on each call.
     */
    public MeetingSession myMember;
    /**
     * Level of the own user, read in the constructor and again in each reload(); outside edit mode
     * an unpinned pin button is enabled only when it is 2 or more.
     */
    public int selfLevel;


    /**
     * Passes the message to ViewHelpers.log together with a tag taken from the helper;
     * sortVisibleBy and the pin code in getGroupView send their traces through here.
     */
    public final void log(String log) {
        ViewHelpers.log(TypeAdapters$3ViewHighlighter$OverlayHighlighter$1.realmGet$mUserTypeIsUserResolvableError(), log);
    }


    /**
     * Views of an ICB group header, bound with ButterKnife from the inflated row. The click
     * listeners created in getGroupView receive this holder, and member and expanded are rewritten
     * on every bind to describe the row currently shown.
     */
    public class IcbMemberViewHolder {
        public MeetingSession member;
        /**
         * Copied from getGroupView's isExpanded on each bind; the empty text and the
         * layout-setting button can only appear while it is true.
         */
        public boolean expanded;

        @BindView(R2.id.mEmptyView)
        public CharacterWrapTextView mEmptyView;
        @BindView(R2.id.mIcbDivider)
        public RelativeLayout mIcbDivider;
        @BindView(R2.id.anyIcon)
        public TextView mIcbGuide;
        @BindView(R2.id.mIcbName)
        public TextView mIcbName;
        @BindView(R2.id.mIcbPin)
        public ImageView mIcbPin;
        @BindView(R2.id.mTvVcLayoutSetting)
        public TextView mTvVcLayoutSetting;
        @BindView(R2.id.mVcLayoutSetting)
        public RelativeLayout mVcLayoutSetting;

        public IcbMemberViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of a member group row outside add mode. getGroupView keeps it as the row's tag and
     * checks the tag's class before reusing a row, because add mode uses a different holder for
     * the same group type.
     */
    public class MemberListViewHolder {
        public MeetingSession member;
        @BindView(R2.id.mAbsent)
        public ImageView mAbsent;
        @BindView(R2.id.mAbsentIconFrame)
        public RelativeLayout mAbsentIconFrame;
        @BindView(R2.id.mCamera)
        public ImageView mCamera;
        @BindView(R2.id.mDeptOrEmail)
        public CharacterWrapTextView mDeptOrEmail;
        @BindView(R2.id.mHandsCircleUp)
        public ImageView mHandsCircleUp;
        @BindView(R2.id.mHandsSort)
        public TextView mHandsSort;
        @BindView(R2.id.mHandsUp)
        public ImageView mHandsUp;
        @BindView(R2.id.mIconFrame)
        public RelativeLayout mIconFrame;
        @BindView(R2.id.mImage)
        public CachedImageView mImage;
        @BindView(R2.id.mInitial)
        public TextView mInitial;
        @BindView(R2.id.mItemFrame)
        public RelativeLayout mItemFrame;
        @BindView(R2.id.mLeft)
        public ImageView mLeft;
        @BindView(R2.id.mLeftIconFrame)
        public RelativeLayout mLeftIconFrame;
        @BindView(R2.id.mMic)
        public ImageView mMic;
        @BindView(R2.id.mMobileImage)
        public ImageView mMobileImage;
        @BindView(R2.id.mName)
        public CharacterWrapTextView mName;
        @BindView(R2.id.mPin)
        public ImageView mPin;
        @BindView(R2.id.mPresenting)
        public TextView mPresenting;
        @BindView(R2.id.mRoleChairman)
        public TextView mRoleChairman;

        public MemberListViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps the caller's group list and snapshots the own member and self level from AppContainer.
     * The three child lists stay empty until reload() runs, so before that every group reports
     * zero children.
     */
    public SubMemberListAdapter(Context context, List<MeetingSession> members) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(InflaterServiceName.serviceName());
        topMembers = members;
        myMember  = AppContainer.Holder.INSTANCE.getMyMember();
        selfLevel  = AppContainer.Holder.INSTANCE.getSelfLevel();
    }

    public void reload() {
        // Clearing before refilling keeps repeated reloads from piling up duplicates, since each
        // list is refilled with addAll.
        onlineMembers.clear();
        this.connectedMembers.clear();

        vcMembers.clear();

        onlineMembers.addAll(MemberManager.getInstance().getOnlineMembers());
        // only connected, non-ICB members of the primary type
        List<MeetingSession> sortList = new ArrayList<>();
        // The member filter is read from AppContainer on each reload, so a changed filter takes
        // effect at the next reload().
        for (MeetingSession member : MemberManager.getInstance().getConnectedMembers(AppContainer.Holder.INSTANCE.getMemberFilter())) {
            if (TextUtils.equals(member.type, zalCreateConfResponse.hAnimateContentIn())) {
                if (!member.isIcb()) {
                    if (member.state == 1) {
                        sortList.add(member);
                    }
                }
            }
        }
        // Sorting happens on the temporary list, so connectedMembers is filled in one pass in
        // comparator order; child position 0 of a primary-type group is therefore the first member
        // by that comparator.
        Collections.sort(sortList, new MemberManager.MemberComparator());
        this.connectedMembers.addAll(sortList);

        vcMembers.addAll(MemberManager.getInstance().getVcMembers());
        // Only selfLevel is refreshed here; the myMember field keeps its constructor value.
        selfLevel = AppContainer.Holder.INSTANCE.getSelfLevel();

        // Runs after all three lists are rebuilt, because the view then asks getChildrenCount and
        // getChild for counts and items that must match the lists.
        notifyDataSetChanged();
    }

    /**
     * Chooses which binder getChildView uses: 0 for children of a non-ICB group, 3 for a child
     * whose clientType is 16, 1 for a child of the primary type and 2 for any other. Values must
     * stay below getChildTypeCount, since the list recycles child rows per type. Example: in an
     * ICB group a child with clientType 16 gets 3 even if it has the primary type, as that test
     * runs first.
     */
    @Override
    public int getChildType(int i, int i1) {
        if ( getGroupType(i) == 0)
            return 0;
        MeetingSession child = getChild(i, i1);
        if (child.clientType == 16)
            return 3;
        return TextUtils.equals(child.type, zalCreateConfResponse.hAnimateContentIn()) ? 1 : 2;
    }

    /**
     * Matches the four values 0 to 3 that getChildType returns.
     */
    @Override
    public int getChildTypeCount() {
        return 4;
    }

    /**
     * Delegates to the binder for the child type and returns its row; for type 0, a child of a
     * non-ICB group, it returns null and builds no view.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        int type = getChildType( groupPosition,  childPosition);
        if (type == 0) {
            return null;
        }
        View view = convertView;
        if (type == 1) {
            view = bindAcListViewHolder(   groupPosition,  childPosition,   convertView,  parent);
        }else if (type == 2){
            view = bindVcListViewHolder( groupPosition,  childPosition,   convertView,  parent);
        }else if (type == 3){
            view = bindVoipMemberListViewHolder( groupPosition,  childPosition,   convertView,  parent);
        }
        return view;
    }

    /**
     * Binds a VC child row. The row is inflated once and its VcListViewHolder kept as the tag, so
     * a recycled row reuses the holder; the item is read from vcMembers by the child position
     * alone.
     */
    private View bindVcListViewHolder(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        VcListViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(InflaterServiceName.serviceName());
            convertView = inflater.inflate(0x7F0C00D3, parent, false);
            holder = new VcListViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (VcListViewHolder) convertView.getTag();
        }

        MeetingSession item =vcMembers.get(childPosition);
        holder.item = item;
        String info;
        // The info text starts as one fixed string when vcType equals the helper string; otherwise
        // it is a status string when hasVcStatus() is true, or empty.
        if (!TextUtils.equals(TypeAdapters$6Fragment$SavedState.setTitleGetArray(), item.vcType)) {
            info = item.hasVcStatus() ? AppContext2.context.getString(0x7F0F01BC) : "";
        } else {
            info = AppContext2.context.getString(0x7F0F01C4);
        }
        // Example: with info "S" and display name "N" the text becomes S, the separator and N
        // joined by ViewHelpers.concat; with empty info it is just N, and with an empty name the
        // info text stands alone.
        String displayName = ActivityResultDispatcher.getDisplayName(item);
        if (!TextUtils.isEmpty(displayName)) {
            if (info.isEmpty()) {
                info = displayName;
            } else {
                info = ViewHelpers.concat(info, InfoSeparator.value(), displayName);
            }
        }
        holder.mVcInfo.setText(info);
        holder.mVcIcon.setVisibility(View.VISIBLE);

        // Key under which the disconnect button records, as a Boolean, whether the item was in
        // state 1 when the row was bound; the two branches below store TRUE or FALSE together with
        // the matching button text.
        int disconnectTagKey = 0x7F0905C9;
        // State 1 shows one icon with the absent image hidden; any other state shows the other
        // icon, a language-dependent absent image and a different button text.
        if (holder.item.state == 1) {
            holder.mVcIcon.setImageDrawable(ResourceCompat.getDrawable(AppContext2.context, 0x7F0802AE));
            holder.mVcAbsent.setVisibility( View.GONE );
            holder.mDisconnect.setText(0x7F0F014C);
            holder.mDisconnect.setTag( disconnectTagKey, Boolean.TRUE );
        } else {
            holder.mVcIcon.setImageDrawable(ResourceCompat.getDrawable(AppContext2.context, 0x7F0802AF));
            // the absent icon depends on the language
            int idImage;
            // The first language is checked against the default Locale directly and the second
            // through ViewHelpers.isLanguage. Every other language uses the third image.
            if (Locale.getDefault().getLanguage().equals(zalCreateConfResponse.kGetRootElement())) {
                idImage = 0x7F0802A8;
            } else if (ViewHelpers.isLanguage(LocaleCodeB.value())) {
                idImage = 0x7F0802A5;
            } else {
                idImage = 0x7F0802A7;
            }
            holder.mVcAbsent.setImageResource(idImage);
            holder.mVcAbsent.setVisibility(View.VISIBLE);
            holder.mDisconnect.setText(0x7F0F011D);
            holder.mDisconnect.setTag( disconnectTagKey, Boolean.FALSE );
        }

        // The disconnect button appears only when the current own member exists, the app is not in
        // add mode, the own member is chairman or the room's user type equals the primary type,
        // and the item is disconnectable. It is then enabled only for a registered own member.
        MeetingSession myMember = AppContainer.Holder.INSTANCE.getMyMember();
        if (myMember != null
                && !AppContainer.Holder.INSTANCE.isAddMode()
                && (myMember.chairman || zalCreateConfResponse.hAnimateContentIn().equals(AppContainer.Holder.INSTANCE.roomState.userType))
                && holder.item.disconnectable) {
            holder.mDisconnect.setEnabled(myMember.registered);
            holder.mDisconnect.setVisibility( View.VISIBLE );
            // A new listener is attached on each bind, replacing the one from the row's earlier
            // bind.
            holder.mDisconnect.setOnClickListener( new VcDisconnectClickListener(holder) );
        }else{
            holder.mDisconnect.setVisibility( View.GONE );
        }

        return convertView;
    }

    /**
     * Binds a child with clientType 16. It reads onlineMembers at the child position minus
     * connectedMembers.size(), the same offset getChild uses for positions past the connected
     * members; for example with 2 connected members, child position 4 reads onlineMembers index 2.
     */
    private View bindVoipMemberListViewHolder(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        VoipMemberViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(InflaterServiceName.serviceName());
            convertView = inflater.inflate(  0x7F0C00D4, parent, false);
            holder = new VoipMemberViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (VoipMemberViewHolder) convertView.getTag();
        }
        MeetingSession member = onlineMembers.get(childPosition - this.connectedMembers.size());
        holder.member = member;

        int   displayMode = AppContainer.Holder.INSTANCE.roomState.displayMode;
        // The mic icon is set only for a member in state 1. Checks run as muted, then mute-all for
        // a non-chairman, then the normal icon, so a muted chairman still shows the muted icon.
        if ( member.state == 1 ) {
            holder.mMic.setVisibility(View.VISIBLE);
            if ( holder.member.isMuted() ) {
                holder.mMic.setImageResource(  0x7F0802CB );
            } else if (AppContainer.Holder.INSTANCE.roomState.muteAll && !holder.member.chairman) {
                holder.mMic.setImageResource(  0x7F0802D0 );
            } else {
                holder.mMic.setImageResource(  0x7F0802C9 );
            }
        }

        // An empty display name falls back to getName() before the name lines are chosen.
        String displayName = ActivityResultDispatcher.getDisplayName(holder.member);
        if (TextUtils.isEmpty(displayName))
            displayName = holder.member.getName();

        // A registered member shows the name over its department. An unregistered member in
        // display mode 1 whose name differs from its id shows the name over getName(); any other
        // unregistered member shows getName() alone with the second line hidden, for example every
        // unregistered member in display mode 0.
        if ( holder.member .registered ) {
            holder.mName.setText(displayName);
            holder.mDeptOrEmail.setVisibility(View.VISIBLE);
            holder.mDeptOrEmail.setText(holder.member.getDepartment());
        } else if (displayMode == 1 && !displayName.equals(holder.member.id)) {
            holder.mName.setText(displayName);
            holder.mDeptOrEmail.setVisibility(View.VISIBLE);
            holder.mDeptOrEmail.setText(holder.member.getName());
        } else {
            holder.mName.setText(holder.member.getName());
            holder.mDeptOrEmail.setVisibility(View.GONE);
        }

        return convertView;
    }


    // 1-based position of the member among the raised hands, 0 if not found
    private int sortVisibleBy(String lastUserId) {
        // Only the raised-hands state string counts toward the ranking; the three suffix strings
        // serve only to build trace lines.
        String raisedState = ConferenceStringTableB.handsRaisedState();
        String idSuffix = TypeAdapters$3ViewHighlighter$OverlayHighlighter$1.realmSet$mEngCompanyNameDump();
        String stateSuffix = TypeAdapters$3ViewHighlighter$OverlayHighlighter$1.realmSet$mEngClassNameGetValue();
        String lineSuffix = PushStrings.logSuffix();

        // Collects every group member whose handsState equals the raised state, assembling a trace
        // line per member on the way.
        List<MeetingSession> sortList = new ArrayList<>();
        for (MeetingSession meetingSession : topMembers) {
            StringBuilder builder = ViewHelpers.builder(TypeAdapters$3ViewHighlighter$OverlayHighlighter$1.realmSet$mEngDeptNameIsAutoMirrored());
            builder.append(meetingSession.id);
            builder.append(idSuffix);
            builder.append(meetingSession.handsState);
            builder.append(stateSuffix);
            ViewHelpers.appendAll(builder, meetingSession.handsUpTime, lineSuffix);
            // A member whose handsUpTime equals the empty string is left out even when its hand is
            // raised.
            if (raisedState.equals(meetingSession.handsState) &&
                    !"".equals(meetingSession.handsUpTime)) {
                sortList.add(meetingSession);
            }
        }
        StringBuilder sizeLog = ViewHelpers.builder(TypeAdapters$3ViewHighlighter$OverlayHighlighter$1.realmSet$mEngNameOnConnected());
        sizeLog.append(sortList.size());
        sizeLog.append(lineSuffix);
        log(sizeLog.toString());
        for (MeetingSession meetingSession : sortList) {
            StringBuilder builder = ViewHelpers.builder(TypeAdapters$3ViewHighlighter$OverlayHighlighter$1.realmSet$mGroupNameCreateFromParcel());
            builder.append(meetingSession.id);
            String separator = LogSeparator.value();
            builder.append(separator);
            builder.append(meetingSession.handsState);
            builder.append(separator);
            builder.append(meetingSession.handsUpTime);
            builder.append(lineSuffix);
            log(builder.toString());
        }
        // With no raised hands nothing is ranked, so 0 is returned before sorting, the same value
        // as an id that is not found.
        if (sortList.size() < 1) {
            return 0;
        }
        // HandsUpComparator receives this adapter; the order it produces defines the numbers
        // written into the hand badges.
        Collections.sort(sortList, new HandsUpComparator(this));
        int count = 0;
        int sortedOrder = 0;
        // Counts members in sorted order and stops at the first with the given id, which makes the
        // result 1-based. Example: sorted order A, B, C with lastUserId B gives 2; an id not among
        // them leaves 0.
        for ( MeetingSession meetingSession : sortList) {
            StringBuilder builder = ViewHelpers.builder(TypeAdapters$3ViewHighlighter$OverlayHighlighter$1.realmSet$mIsInvitedPrintUnicode());
            builder.append(meetingSession.id);
            builder.append(idSuffix);
            builder.append(meetingSession.handsState);
            builder.append(stateSuffix);
            builder.append(meetingSession.handsUpTime);
            builder.append(lineSuffix);
            Logger.d(builder.toString());
            count++;
            if (lastUserId.equals(meetingSession.id)) {
                sortedOrder = count;
                break;
            }
        }
        StringBuilder resultLog = new StringBuilder();
        resultLog.append(TypeAdapters$3ViewHighlighter$OverlayHighlighter$1.realmSet$mKorClassNameGetSizeDimension());
        resultLog.append(lastUserId);
        resultLog.append(TypeAdapters$3ViewHighlighter$OverlayHighlighter$1.realmSet$mKorCompanyNameOnClick());
        resultLog.append(sortedOrder);
        resultLog.append(lineSuffix);
        log(resultLog.toString());
        // Called once per bound row with a raised hand, so each such bind rescans and resorts all
        // of topMembers.
        return sortedOrder;
    }

    /**
     * Binds a primary-type child row from connectedMembers at the raw child position, with the
     * display name as its only text.
     */
    private View bindAcListViewHolder(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        AcListViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(InflaterServiceName.serviceName());
            convertView = inflater.inflate(  0x7F0C00D0, parent, false);
            holder = new AcListViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (AcListViewHolder) convertView.getTag();
        }

        MeetingSession item =connectedMembers.get(childPosition);
        holder.item = item;
        // Size and alpha are reset on every bind so a recycled row always shows the same text
        // style.
        holder.mAcInfo.setText( ActivityResultDispatcher.getDisplayName(item) );
        holder.mAcInfo.setTextSize(16.0f);
        holder.mAcInfo.setAlpha(  0.9f );

        holder.mAcIcon.setVisibility(View.VISIBLE);

        // Same rule as for VC rows but without a disconnectable check: outside add mode, a current
        // own member who is chairman, or whose room user type is the primary type, sees the
        // button, enabled only when registered.
        MeetingSession myMember = AppContainer.Holder.INSTANCE.getMyMember();
        if (myMember != null
                && !AppContainer.Holder.INSTANCE.isAddMode()
                && (myMember.chairman || zalCreateConfResponse.hAnimateContentIn().equals(AppContainer.Holder.INSTANCE.roomState.userType))) {
            holder.mDisconnect.setEnabled( myMember.registered );
            holder.mDisconnect.setVisibility(View.VISIBLE);
            holder.mDisconnect.setOnClickListener( new AcDisconnectClickListener(holder) );
        } else {
            holder.mDisconnect.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Child ids are the child positions, matching hasStableIds returning false: an id names a
     * position, not a member.
     */
    @Override
    public long getChildId(int i, int i1) {
        return (long) i1;
    }


    /**
     * Resolves a child through the group's type. For the primary type the children are
     * connectedMembers followed by onlineMembers, so a position at or past connectedMembers.size()
     * is shifted into onlineMembers; for the other known type it indexes vcMembers; any other type
     * yields null. Example: with 2 connected and 3 online, position 3 maps to onlineMembers index
     * 1.
     */
    @Override
    public MeetingSession getChild(int i, int i1) {
        MeetingSession group = this.topMembers.get(i);
        if (!TextUtils.equals(group.type, zalCreateConfResponse.hAnimateContentIn())) {
            if (TextUtils.equals(group.type, DescriptorProtos$DescriptorProtoOrBuilderix.onDestroyViewTrimByVisibility())) {
                return vcMembers.get(i1);
            }
            return null;
        }
        List<MeetingSession> list;
        if (i1 < connectedMembers.size()) {
            list = this.connectedMembers;
        } else {
            list = this.onlineMembers;
            i1 -= this.connectedMembers.size();
        }
        return list.get(i1);
    }

    /**
     * Mirrors getChild so every position below the count resolves: 2 connected plus 3 online give
     * 5 children for a primary-type group, vcMembers.size() for the other known type, and 0 for
     * any other.
     */
    @Override
    public int getChildrenCount(int i) {
        if (!TextUtils.equals(this.topMembers.get(i).type, zalCreateConfResponse.hAnimateContentIn())) {
            if (TextUtils.equals(this.topMembers.get(i).type, DescriptorProtos$DescriptorProtoOrBuilderix.onDestroyViewTrimByVisibility())) {
                return vcMembers.size();
            }
            return 0;
        }
        return this.connectedMembers.size() + this.onlineMembers.size();
    }

    @Override
    public Object getGroup(int i) {
        return this.topMembers.get(i);
    }

    @Override
    public int getGroupCount() {
        return this.topMembers.size();
    }

    /**
     * Like child ids, group ids are plain positions.
     */
    @Override
    public long getGroupId(int i) {
        return (long) i;
    }

    /**
     * ICB members are type 1 and every other group member type 0; getGroupTypeCount covers both
     * because the list recycles group rows per type.
     */
    @Override
    public int getGroupType(int i) {
        return this.topMembers.get(i).isIcb() ? 1 : 0;
    }

    @Override
    public int getGroupTypeCount() {
        return 1 + 1;
    }

    /**
     * Builds a group row in one of three layouts: an ICB header for type 1, a member row for type
     * 0 outside add mode, and a VoipClient row for type 0 in add mode. Most views are set on each
     * call from the member and the shared room state, and the hand badge number comes from
     * sortVisibleBy.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ImageStyle listKind = ImageStyle.LIST;
        int groupType = getGroupType(groupPosition);
        String primaryType = zalCreateConfResponse.hAnimateContentIn();
        View view;
        if (groupType != 1) {
            boolean addMode = AppContainer.Holder.INSTANCE.isAddMode();
            String localeB = LocaleCodeB.value();
            String localeA = zalCreateConfResponse.kGetRootElement();
            if (!addMode) {
                MemberListViewHolder holder;
                // Both type-0 layouts share one group type, so the tag's class decides whether a
                // recycled row can be reused; a row of the other layout is not reused and a new
                // one is inflated.
                if (convertView == null || !(convertView.getTag() instanceof MemberListViewHolder)) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(InflaterServiceName.serviceName());
                    view = inflater.inflate(0x7F0C00CF, parent, false);
                    holder = new MemberListViewHolder(view);
                    view.setTag(holder);
                } else {
                    holder = (MemberListViewHolder) convertView.getTag();
                    view = convertView;
                }

                holder.member = topMembers.get(groupPosition);

                // Checks the field captured in the constructor; without an own member the row is
                // returned with only its holder member updated, the rest staying as the recycled
                // row had it.
                if (myMember == null) {
                    Logger.e(TypeAdapters$3ViewHighlighter$OverlayHighlighter$1.realmGet$mWorkTelNumC1());
                    return view;
                }

                int absentIcon;
                int leftIcon;
                // Three language cases pick matching pairs of left and absent images: the first
                // language checked, the second, and every other.
                if ( ViewHelpers.isLanguage(localeA) ) {
                    leftIcon = 0x7F08029B;
                    absentIcon = 0x7F0802A3;
                } else if (ViewHelpers.isLanguage(localeB)) {
                    leftIcon = 0x7F08029C;
                    absentIcon = 0x7F0802A4;
                } else {
                    leftIcon = 0x7F08029E;
                    absentIcon = 0x7F0802A6;
                }
                holder.mAbsent.setImageResource(absentIcon);
                holder.mLeft.setImageResource(leftIcon);
                holder.mRoleChairman.setText(AppContext2.context.getString(0x7F0F02DE));
                holder.mPresenting.setText(0x7F0F0340);

                // A color index from 1 to 26 selects a letter drawable at index minus 1 plus 'A',
                // so 1 gives 'A' (65) and 3 gives 'C' (67).
                int colorIndex = holder.member.colorIndex;
                boolean validIndex = colorIndex >= 1 && colorIndex <= 26;

                // Cleared before any new load so a recycled row does not keep the previous
                // member's image while the new one loads.
                holder.mImage.clear();

                // An image URL takes priority: the member is stored under a tag key on the image
                // and a completion listener holding the holder is attached before loading. Without
                // a URL, an unregistered member with an index outside 1 to 26 gets the default
                // profile drawable and every other member the letter drawable.
                if ( !TextUtils.isEmpty( holder.member.imageUrl ) ) {
                    holder.mImage.setTag( 0x7F0903FB, holder.member );
                    holder.mImage.setOnImageLoadCompleteListener(new MemberImageLoadListener(holder) );
                    holder.mImage.loadImage( holder.member.imageUrl,
                            GraphicUtil.getAppDimensionPx( 0x7F0702CD ),
                            GraphicUtil.getAppDimensionPx( 0x7F0702CC ),
                            0x7F080340,
                            true );
                } else if ( !holder.member.registered && !validIndex ) {
                    holder.mImage.setImageResource( AppContext.getDefaultProfileDrawable( listKind ) );
                } else {
                    holder.mImage.setImageResource( AppContext.getAlphabetDrawable( listKind, colorIndex - 1 + 'A' ) );
                }

                int displayMode =  AppContainer.Holder.INSTANCE.roomState.displayMode;
                String deviceTypeB = DeviceTypeB.value();
                String deviceTypeA = DeviceTypeA.value();
                // Display mode 0 shows a reduced row: disabled frame, plain background and no
                // camera, mic, pin, role or presenting marker. Any other mode shows the full
                // status below.
                if (displayMode != 0) {
                    // A member whose attentionCount is above 0 gets a different frame background.
                    holder.mItemFrame.setBackgroundResource(holder.member.attentionCount > 0 ? 0x7F0800B6 : 0x7F080310);
                    holder.mRoleChairman.setVisibility(holder.member.chairman ? View.VISIBLE : View.GONE);
                    holder.mPresenting.setVisibility(holder.member.isPresenting() ? View.VISIBLE : View.GONE);

                    // For a member not in state 1 the frame is enabled only for a registered own
                    // member who is chairman or whose room user type is the primary type; hasLeft
                    // chooses the left icon over the absent icon, and the pin is INVISIBLE so its
                    // space stays reserved.
                    if (holder.member.state != 1) {
                        holder.mItemFrame.setEnabled(myMember.registered
                                && (myMember.chairman || primaryType.equals(AppContainer.Holder.INSTANCE.roomState.userType)));
                        if (holder.member.hasLeft) {
                            holder.mAbsentIconFrame.setVisibility(View.GONE);
                            holder.mLeftIconFrame.setVisibility(View.VISIBLE);
                        } else {
                            holder.mAbsentIconFrame.setVisibility(View.VISIBLE);
                            holder.mLeftIconFrame.setVisibility(View.GONE);
                        }
                        holder.mMobileImage.setVisibility(View.GONE);
                        holder.mCamera.setVisibility(View.GONE);
                        holder.mMic.setVisibility(View.GONE);
                        holder.mPin.setVisibility(View.INVISIBLE);
                    } else {
                        holder.mItemFrame.setEnabled(true);
                        holder.mAbsentIconFrame.setVisibility(View.GONE);
                        holder.mLeftIconFrame.setVisibility(View.GONE);
                        // A clientType 4 member shows neither camera nor mic.
                        if (holder.member.clientType != 4) {
                            holder.mCamera.setVisibility(View.VISIBLE);
                            holder.mMic.setVisibility(View.VISIBLE);
                        } else {
                            holder.mCamera.setVisibility(View.GONE);
                            holder.mMic.setVisibility(View.GONE);
                        }
                        // pinMode 1 counts as edit mode for the pin checks below.
                        boolean editmode = UiStateManager.Holder.INSTANCE.pinMode == 1;

                        // the pin is only offered for other members
                        if (!myMember.id.equals(holder.member.id)
                                && (editmode ? myMember.chairman : myMember.clientType != 4)
                                && holder.member.clientType != 4) {
                            holder.mPin.setVisibility(View.VISIBLE);
                        } else {
                            holder.mPin.setVisibility(View.INVISIBLE);
                        }

                        // The mic follows the same order as in the child rows: muted, then
                        // mute-all for a non-chairman, then normal.
                        holder.mCamera.setImageResource(holder.member.isCameraOn() ? 0x7F08019E : 0x7F08019D);
                        if (holder.member.isMuted()) {
                            holder.mMic.setImageResource(0x7F0802CB);
                        } else if (AppContainer.Holder.INSTANCE.roomState.muteAll && !holder.member.chairman) {
                            holder.mMic.setImageResource(0x7F0802D0);
                        } else {
                            holder.mMic.setImageResource(0x7F0802C9);
                        }

                        // A pinned member's pin can be pressed only in edit mode; an unpinned one
                        // also outside edit mode when selfLevel is 2 or more. Example: selfLevel 1
                        // outside edit mode leaves an unpinned pin disabled.
                        if (  UiStateManager.Holder.INSTANCE.isPinned( holder.member.id ) ) {
                            holder.mPin.setImageResource(    0x7F0802ED );
                            holder.mPin.setEnabled( editmode );
                        } else {
                            holder.mPin.setImageResource(    0x7F0802EC );
                            StringBuilder log = ViewHelpers.builder(TypeAdapters$3ViewHighlighter$OverlayHighlighter$1.realmSet$mCompanyCodeZaa());
                            log.append(selfLevel);
                            log( log.toString() );
                            holder.mPin.setEnabled(  editmode  || selfLevel >= 2 );
                        }

                        // The member id is stored on the pin under a tag key, and a new listener
                        // holding the holder replaces the earlier one on each bind.
                        holder.mPin.setTag(0x7F09027F , holder.member.id);
                        holder.mPin.setOnClickListener(new MemberPinClickListener(holder));

                        // The mobile icon shows when the device type equals either of the two
                        // strings.
                        if (TextUtils.equals(holder.member.deviceType, deviceTypeA)
                                || TextUtils.equals(holder.member.deviceType, deviceTypeB)) {
                            holder.mMobileImage.setVisibility(View.VISIBLE);
                        } else {
                            holder.mMobileImage.setVisibility(View.GONE);
                        }
                    }
                } else {
                    holder.mItemFrame.setEnabled(false);
                    holder.mItemFrame.setBackgroundResource(0x7F080310);
                    if (holder.member.state != 1) {
                        if (holder.member.hasLeft) {
                            holder.mAbsentIconFrame.setVisibility(View.GONE);
                            holder.mLeftIconFrame.setVisibility(View.VISIBLE);
                        } else {
                            holder.mAbsentIconFrame.setVisibility(View.VISIBLE);
                            holder.mLeftIconFrame.setVisibility(View.GONE);
                        }
                        holder.mMobileImage.setVisibility(View.GONE);
                    } else {
                        holder.mAbsentIconFrame.setVisibility(View.GONE);
                        holder.mLeftIconFrame.setVisibility(View.GONE);
                        if (TextUtils.equals(holder.member.deviceType, deviceTypeA)
                                || TextUtils.equals(holder.member.deviceType, deviceTypeB)) {
                            holder.mMobileImage.setVisibility(View.VISIBLE);
                        } else {
                            holder.mMobileImage.setVisibility(View.GONE);
                        }
                    }
                    holder.mCamera.setVisibility(View.GONE);
                    holder.mMic.setVisibility(View.GONE);
                    holder.mPin.setVisibility(View.INVISIBLE);
                    holder.mRoleChairman.setVisibility(View.GONE);
                    holder.mPresenting.setVisibility(View.GONE);
                }

                // Name lines follow the child-row rule but fall back to the member id instead of
                // getName(): registered shows name over department, unregistered in mode 1 with a
                // name other than the id shows name over id, otherwise the id alone.
                String displayName = ActivityResultDispatcher.getDisplayName( holder.member );
                if (  holder.member.registered ) {
                    holder.mName.setText(displayName);
                    holder.mDeptOrEmail.setVisibility(View.VISIBLE);
                    holder.mDeptOrEmail.setText(holder.member.getDepartment());
                } else if ( displayMode == 1 && !displayName.equals( holder.member.id ) ) {
                    holder.mName.setText(displayName);
                    holder.mDeptOrEmail.setVisibility(View.VISIBLE);
                    holder.mDeptOrEmail.setText(holder.member.id);
                } else {
                    holder.mName.setText(holder.member.id);
                    holder.mDeptOrEmail.setVisibility(View.GONE);
                }
                holder.mIconFrame.setVisibility(View.VISIBLE);

                // A raised hand shows all three hand views; the number is written only when
                // sortVisibleBy returns a positive rank, so with 0 the badge keeps its earlier
                // text.
                if (ConferenceStringTableB.handsRaisedState().equals(holder.member.handsState)) {
                    holder.mHandsUp.setVisibility(View.VISIBLE);
                    holder.mHandsCircleUp.setVisibility(View.VISIBLE);
                    holder.mHandsSort.setVisibility(View.VISIBLE);

                    int sortOrder = sortVisibleBy( holder.member.id);
                    if (sortOrder > 0) {
                        holder.mHandsSort.setText("" + sortOrder);
                    }
                } else {
                    holder.mHandsUp.setVisibility(View.GONE);
                    holder.mHandsCircleUp.setVisibility(View.GONE);
                    holder.mHandsSort.setVisibility(View.GONE);
                }
                // The click listener is added only once per inflated row; the holder object stays
                // with the row, so that listener keeps the same holder while its member is
                // rewritten on each bind.
                holder.mItemFrame.setFocusable(false);
                if (!holder.mItemFrame.hasOnClickListeners()) {
                    holder.mItemFrame.setOnClickListener(new MemberItemClickListener( holder ));
                }
            } else {
                // Add-mode row: same image, language and status logic as the member row, but with
                // no pin, mobile icon, attention background or hand markers, and the frame ends up
                // disabled.
                VoipClientMemberViewHolder holder;
                if ( convertView == null || !(convertView.getTag() instanceof VoipClientMemberViewHolder)) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(InflaterServiceName.serviceName());
                    view = inflater.inflate(0x7F0C00D5, parent, false);
                    holder = new VoipClientMemberViewHolder(view);
                    view.setTag(holder);
                } else {
                    holder = (VoipClientMemberViewHolder) convertView.getTag();
                    view = convertView;
                }

                holder.member = topMembers.get(groupPosition);

                int absentIcon;
                int leftIcon;
                if ( ViewHelpers.isLanguage(localeA) ) {
                    leftIcon = 0x7F08029B;
                    absentIcon = 0x7F0802A3;
                } else if (ViewHelpers.isLanguage(localeB)) {
                    leftIcon = 0x7F08029C;
                    absentIcon = 0x7F0802A4;
                } else {
                    leftIcon = 0x7F08029E;
                    absentIcon = 0x7F0802A6;
                }
                holder.mAbsent.setImageResource(absentIcon);
                holder.mLeft.setImageResource(leftIcon);
                holder.mRoleChairman.setText(AppContext2.context.getString(0x7F0F02DE));
                holder.mPresenting.setText(0x7F0F0340);

                int colorIndex = holder.member.colorIndex;
                boolean validIndex = colorIndex >= 1 && colorIndex <= 26;

                holder.mImage.clear();

                if ( !TextUtils.isEmpty( holder.member.imageUrl ) ) {
                    holder.mImage.setTag( 0x7F0903FB, holder.member );
                    holder.mImage.setOnImageLoadCompleteListener(new VoipClientImageLoadListener( holder ) );
                    holder.mImage.loadImage( holder.member.imageUrl,
                            GraphicUtil.getAppDimensionPx( 0x7F0702CD ),
                            GraphicUtil.getAppDimensionPx( 0x7F0702CC ),
                            0x7F080340,
                            true );
                } else if ( !holder.member.registered && !validIndex ) {
                    holder.mImage.setImageResource( AppContext.getDefaultProfileDrawable( listKind ) );
                } else {
                    holder.mImage.setImageResource( AppContext.getAlphabetDrawable( listKind, colorIndex - 1 + 'A' ) );
                }

                // In modes other than 0, role and presenting markers follow the member, while
                // camera and mic appear only for state 1 and a clientType other than 4.
                int displayMode =  AppContainer.Holder.INSTANCE.roomState.displayMode;
                if (displayMode != 0) {
                    holder.mRoleChairman.setVisibility(holder.member.chairman ? View.VISIBLE : View.GONE);
                    holder.mPresenting.setVisibility(holder.member.isPresenting() ? View.VISIBLE : View.GONE);
                    if (holder.member.state != 1) {
                        if (holder.member.hasLeft) {
                            holder.mAbsentIconFrame.setVisibility(View.GONE);
                            holder.mLeftIconFrame.setVisibility(View.VISIBLE);
                        } else {
                            holder.mAbsentIconFrame.setVisibility(View.VISIBLE);
                            holder.mLeftIconFrame.setVisibility(View.GONE);
                        }
                        holder.mCamera.setVisibility(View.GONE);
                        holder.mMic.setVisibility(View.GONE);
                    } else {
                        holder.mAbsentIconFrame.setVisibility(View.GONE);
                        holder.mLeftIconFrame.setVisibility(View.GONE);
                        if (holder.member.clientType != 4) {
                            holder.mCamera.setVisibility(View.VISIBLE);
                            holder.mMic.setVisibility(View.VISIBLE);
                        } else {
                            holder.mCamera.setVisibility(View.GONE);
                            holder.mMic.setVisibility(View.GONE);
                        }
                        holder.mCamera.setImageResource(holder.member.isCameraOn() ? 0x7F08019E : 0x7F08019D);
                        if (holder.member.isMuted()) {
                            holder.mMic.setImageResource(0x7F0802CB);
                        } else if (AppContainer.Holder.INSTANCE.roomState.muteAll && !holder.member.chairman) {
                            holder.mMic.setImageResource(0x7F0802D0);
                        } else {
                            holder.mMic.setImageResource(0x7F0802C9);
                        }
                    }
                } else {
                    // Mode 0 keeps only the absent or left icon and hides every other status view.
                    if (holder.member.state != 1) {
                        if (holder.member.hasLeft) {
                            holder.mAbsentIconFrame.setVisibility(View.GONE);
                            holder.mLeftIconFrame.setVisibility(View.VISIBLE);
                        } else {
                            holder.mAbsentIconFrame.setVisibility(View.VISIBLE);
                            holder.mLeftIconFrame.setVisibility(View.GONE);
                        }
                    } else {
                        holder.mAbsentIconFrame.setVisibility(View.GONE);
                        holder.mLeftIconFrame.setVisibility(View.GONE);
                    }
                    holder.mCamera.setVisibility(View.GONE);
                    holder.mMic.setVisibility(View.GONE);
                    holder.mRoleChairman.setVisibility(View.GONE);
                    holder.mPresenting.setVisibility(View.GONE);
                }

                String displayName = ActivityResultDispatcher.getDisplayName(holder.member);
                if (  holder.member.registered ) {
                    holder.mName.setText(displayName);
                    holder.mDeptOrEmail.setVisibility(View.VISIBLE);
                    holder.mDeptOrEmail.setText(holder.member.getDepartment());
                } else if ( displayMode == 1 && !displayName.equals( holder.member.id ) ) {
                    holder.mName.setText(displayName);
                    holder.mDeptOrEmail.setVisibility(View.VISIBLE);
                    holder.mDeptOrEmail.setText(holder.member.id);
                } else {
                    holder.mName.setText(holder.member.id);
                    holder.mDeptOrEmail.setVisibility(View.GONE);
                }
                // A shared listener instance is attached once, and the frame is then disabled and
                // made unfocusable.
                if (!holder.mItemFrame.hasOnClickListeners()) {
                    holder.mItemFrame.setOnClickListener(ItemFrameClickListener.INSTANCE);
                }
                holder.mItemFrame.setEnabled(false);
                holder.mItemFrame.setFocusable(false);
            }
        } else {
            // ICB header branch. Recycled rows are taken straight from the tag without a class
            // check, as group type 1 only ever inflates this layout.
            IcbMemberViewHolder holder;
            if ( convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(InflaterServiceName.serviceName());
                view = inflater.inflate(0x7F0C00D1, parent, false);
                holder = new IcbMemberViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (IcbMemberViewHolder) convertView.getTag();
                view = convertView;
            }

            holder.member = topMembers.get(groupPosition);
            holder.expanded = isExpanded;
            // New pin and layout-setting listeners holding the holder are set on each bind.
            holder.mIcbPin.setOnClickListener(new IcbPinClickListener(holder));
            holder.mVcLayoutSetting.setOnClickListener(new VcLayoutSettingClickListener(holder));

            int count;
            // A header whose clientType is not 2 counts connected plus online members; a
            // clientType 2 header counts vcMembers. The count feeds both the empty-state text and
            // the title.
            if (holder.member.clientType != 2) {
                count = connectedMembers.size() + onlineMembers.size();
                // Such a header shows the empty text only when expanded with no members; its pin
                // and layout-setting button are hidden.
                if (holder.expanded && count == 0) {
                    holder.mEmptyView.setVisibility(View.VISIBLE);
                    holder.mEmptyView.setText(0x7F0F04DC);
                } else {
                    holder.mEmptyView.setVisibility(View.GONE);
                }
                holder.mIcbDivider.setVisibility(View.VISIBLE);
                holder.mIcbGuide.setText(AppContext2.context.getString(0x7F0F0447));
                holder.mIcbPin.setVisibility(View.GONE);
                holder.mVcLayoutSetting.setVisibility(View.GONE);
            } else {
                count = vcMembers.size();
                holder.mIcbGuide.setText(AppContext2.context.getString(0x7F0F0449));
                List<MeetingSession> icbMembers = AppContainer.Holder.INSTANCE.getIcbMembers();
                // The divider is hidden when AppContainer reports more than one ICB member, and
                // shown for a null list, none or one.
                if (icbMembers != null && icbMembers.size() > 1) {
                    holder.mIcbDivider.setVisibility(View.GONE);
                } else {
                    holder.mIcbDivider.setVisibility(View.VISIBLE);
                }

                // In edit mode the pin visibility uses the myMember snapshot; outside it the pin
                // shows whenever the room is neither locked nor in add mode.
                boolean editmode = UiStateManager.Holder.INSTANCE.pinMode == 1;
                if (editmode) {
                    // In edit mode the pin is shown only when the own member is a chairman.
                    holder.mIcbPin.setVisibility(myMember != null && myMember.chairman ? View.VISIBLE : View.GONE);
                } else if (!AppContainer.Holder.INSTANCE.isLocked() && !AppContainer.Holder.INSTANCE.isAddMode()) {
                    holder.mIcbPin.setVisibility(View.VISIBLE);
                } else {
                    holder.mIcbPin.setVisibility(View.GONE);
                }

                // Same enable rule as for member pins: pinned only in edit mode, unpinned also
                // when selfLevel is 2 or more.
                if (UiStateManager.Holder.INSTANCE.isPinned(holder.member.id)) {
                    holder.mIcbPin.setImageResource(0x7F0802ED);
                    holder.mIcbPin.setEnabled(editmode);
                } else {
                    holder.mIcbPin.setImageResource(0x7F0802EC);
                    holder.mIcbPin.setEnabled(editmode || selfLevel >= 2);
                }

                // canSetLayout uses the current own member, not the field snapshot.
                MeetingSession me = AppContainer.Holder.INSTANCE.getMyMember();
                boolean canSetLayout = me != null
                        && (me.chairman || primaryType.equals(AppContainer.Holder.INSTANCE.roomState.userType));
                // Collapsed hides both the layout button and empty text; expanded with count 0
                // shows the empty text; expanded with members shows the layout button outside add
                // mode when canSetLayout holds, enabled only for a registered own member.
                if (!holder.expanded) {
                    holder.mVcLayoutSetting.setVisibility(View.GONE);
                    holder.mEmptyView.setVisibility(View.GONE);
                } else if (count <= 0) {
                    holder.mVcLayoutSetting.setVisibility(View.GONE);
                    holder.mEmptyView.setVisibility(View.VISIBLE);
                    holder.mEmptyView.setText(0x7F0F04D8);
                } else {
                    if (!AppContainer.Holder.INSTANCE.isAddMode() && canSetLayout) {
                        holder.mVcLayoutSetting.setVisibility(View.VISIBLE);
                        holder.mVcLayoutSetting.setEnabled(me != null && me.registered);
                    } else {
                        holder.mVcLayoutSetting.setVisibility(View.GONE);
                    }
                    holder.mEmptyView.setVisibility(View.GONE);
                }
            }

            // group name followed by the highlighted member count
            String displayName = ActivityResultDispatcher.getDisplayName(holder.member);
            // Example: display name "Room", then the separator string, then count 3; the span
            // starts at the name's length, so only the separator and the count take the color.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            StringBuilder text = new StringBuilder();
            text.append(displayName);
            text.append(R$styleMaskUtil.onLayoutChangeClone());
            text.append(count);
            builder.append(text.toString());
            Resources resources = AppContext2.context.getResources();
            int color = resources.getColor(0x7F060059);
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range from taking
            // the color.
            builder.setSpan(span, displayName.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mIcbName.setText(builder.subSequence(0, builder.length()));
            holder.mTvVcLayoutSetting.setText(0x7F0F03A7);
        }
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Every child reports itself not selectable, whatever its type.
     */
    @Override
    public boolean isChildSelectable(int i, int i1) {
        return false;
    }
}
