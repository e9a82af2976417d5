/*
 * Feeds an expandable list of contact groups, each with its member rows, for picking meeting
 * attendees. Group rows show a label, an expand icon and an add-all row whose visibility depends
 * on the presenter's conference type and current selection. Child rows show a name, an info line,
 * a profile image and a selection mark. The selected look comes from checkedUsers, filled through
 * setCheckedUsers, and the blocked look comes from disabledUserIds. Rows are recycled through
 * their tag, which stores the holder, so each bind must overwrite whatever the previous item left
 * behind.
 */
package com.lansabex.meeting.outmeeting.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.outmeeting.vo.WebMemberGroup;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;
import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppContext2;
import unnamed.BaseExpandableAdapter;
import unnamed.ConferenceMessages;
import unnamed.ContactListState;
import unnamed.GraphicUtil;
import unnamed.ImageLoadCompleteListener;
import unnamed.ImageStyle;
import unnamed.MemberPresenterImpl;
import unnamed.MemberProfileClickListener;
import unnamed.MemberRowClickListener;
import unnamed.AppContext;
import unnamed.SignInHolder;

/**
 * 회의 예약 > 참석자 선택 목록 Adapter
 */
public class MemberListAdapter extends BaseExpandableAdapter {

    /**
     * Actions raised from the list; onGroupAddAll is called from the add-all row, and the callback
     * is also handed to every child holder.
     */
    public interface MemberActionCallback {
        void onGroupAddAll(WebMemberGroup group);

        void onMemberClick(WebMemberInfo user);

        boolean canSelectMember(WebMemberInfo user);
    }

    /**
     * Receives per-member check changes; it is passed to each child holder together with the
     * action callback.
     */
    public interface MemberSelectListener {
        void onMemberSelected(WebMemberInfo user, boolean checked);
    }

    /**
     * Used here only to get the layout inflater when a row is first created.
     */
    public final Context context;
    // 주소록 목록
    public final List<WebMemberGroup> groups;

    // 선택된 유저 리스트
    public final Map<String, Boolean> checkedUsers;
    // 비활성화 대상 유저 리스트
    public final List<String> disabledUserIds;
    public final MemberActionCallback actionCallback;
    public final MemberSelectListener selectListener;

    // member propile selecter mode
    public int mode = 0;
    /**
     * Read once in the constructor. In mode 2, getChildView compares its user id with each member
     * to mark and dim the signed-in user, and skips that check when it is null.
     */
    public SignInInfo signInInfo;

    public ContactListState dataSource;
    /**
     * Key passed to the presenter to look up the conference type that controls the add-all row.
     */
    public String groupKey;

    /**
     * The data source must be a MemberPresenterImpl, since it is cast to one here and again in
     * getGroupView; any other ContactListState fails with a ClassCastException.
     */
    public MemberListAdapter(final Context context,
        final ContactListState dataSource,
        final String groupKey,
        final MemberActionCallback actionCallback,
        final MemberSelectListener selectListener,
        int mode) {
        this.checkedUsers = new HashMap<>();
        this.disabledUserIds = new ArrayList<>();
        this.context = context;
        // Holds the same list object as the presenter's contactGroups field, not a copy. If the
        // presenter later assigns a new list to that field, this adapter keeps the old one.
        this.groups = ((MemberPresenterImpl) dataSource).contactGroups;
        this.actionCallback = actionCallback;
        this.selectListener = selectListener;
        this.mode = mode;
        this.signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
        this.dataSource = dataSource;
        this.groupKey = groupKey;
    }

    /**
     * Marks each given id as checked. Earlier entries are kept, so ids are only ever added here,
     * and a repeated id just overwrites the same true value. A null list throws
     * NullPointerException.
     */
    public void setCheckedUsers(final List<String> userIds) {
        for (String userId : userIds) {
            checkedUsers.put(userId, true);
        }
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        // Positions must be in range for groups and for that group's contact list, or List.get
        // throws.
        return groups.get(groupPosition).getContactList().size();
    }

    @Override
    public Object getGroup(final int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        return groups.get(groupPosition).getContactList().get(childPosition);
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, final View convertView,
                             final ViewGroup parent) {
        MemberGroupViewListHolder holder;
        View contentView;

        // A null convertView means there is no row to reuse, so a new row is inflated and its
        // holder is kept in the view's tag; otherwise the tag returns the holder built earlier.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.item_member_group, parent, false);

            holder = new MemberGroupViewListHolder(contentView);
            contentView.setTag(holder);
        } else {
            contentView = convertView;
            holder = (MemberGroupViewListHolder) convertView.getTag();
        }

        final WebMemberGroup group = groups.get(groupPosition);
        holder.bindGroupName(group);
        holder.setGroupMemberCntText(group);

        // Expanded groups show the fold image and collapsed ones show the open image.
        if (isExpanded) {
            holder.mIvExpandToggle.setImageDrawable(holder.foldDrawable);
        } else {
            holder.mIvExpandToggle.setImageDrawable(holder.openDrawable);
        }

        /* 모두 추가 */
        holder.mAddAllView.setVisibility(View.VISIBLE);
        // The add-all row is made visible here, but the branches below set its final visibility.
        // It is always hidden for collapsed groups, and for expanded groups it is shown only if
        // the check below passes.
        holder.mTvAddAll.setText(R.string.st_contact_add_all);

        boolean isExpandedGroup = true;

        // 그룹이 확장되었을 때
        if (isExpanded) {
            // 회의 유형 값이 0이 아니거나 선택된 멤버가 있을 때 모두추가를 보여준다.
            MemberPresenterImpl presenter = (MemberPresenterImpl) dataSource;
            // Example: an expanded group with conference type 0 and no selected members gives
            // false and hides add-all; a type of 3, or a single selected member, shows it.
            isExpandedGroup = presenter.getConferenceType(groupKey) != 0 || !presenter.selectedMembers.isEmpty();

            if (isExpandedGroup) {
                holder.mAddAllView.setVisibility(View.VISIBLE);
            } else {
                holder.mAddAllView.setVisibility(View.GONE);
            }

        } else {
            holder.mAddAllView.setVisibility(View.GONE);
        }

        final MemberGroupViewListHolder finalHolder = holder;
        // The listener is set on every bind, so a recycled row adds the group now at this position
        // rather than the one it showed before.
        holder.mAddAllView.setOnClickListener(v -> finalHolder.onAddAllClick(group, v));

        return contentView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild,
                             final View convertView, final ViewGroup parent) {
        MemberViewListHolder holder;
        View contentView;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.item_member_child, parent, false);

            holder = new MemberViewListHolder(contentView, selectListener, actionCallback);
            contentView.setTag(holder);
        } else {
            contentView = convertView;
            holder = (MemberViewListHolder) contentView.getTag();
        }

        final WebMemberInfo user = groups.get(groupPosition).getContactList().get(childPosition);
        // User ids must be non-null here, because equals is called on curUserId below.
        final String curUserId = groups.get(groupPosition).getContactList().get(childPosition).getUserId();

        boolean isDisabled = false;
        // A linear scan of the disabled id list, so the cost grows with the list's size for each
        // child row drawn.
        for (String userId : disabledUserIds) {
            if (curUserId.equals(userId)) {
                isDisabled = true;
                break;
            }
        }
        final boolean isDisabled_ = isDisabled;

        // Null means the user was never checked.
        Boolean isChecked = checkedUsers.get(user.getUserId());

        // reset the recycled profile image before binding
        holder.mIvProfile.resetImage();
        holder.mIvProfile.setBackgroundResource(R.drawable.alphabet_profile);

        // Switching on a String throws NullPointerException when the user type is null; unknown
        // types share the N branch.
        switch (user.getUserType()) {
            case "I": {
                holder.mTvMemberName.setText(user.getUserName());
                String infoText = holder.buildInfoText(user);
                // When buildInfoText gives an empty string, as for a user with no class,
                // department or company, the info line is hidden rather than left blank.
                if (TextUtils.isEmpty(infoText)) {
                    holder.mTvMemberInfo.setVisibility(View.GONE);
                } else {
                    holder.mTvMemberInfo.setVisibility(View.VISIBLE);
                    holder.mTvMemberInfo.setText(infoText);
                }
                holder.mIvProfile.setBackgroundResource(
                    AppContext.getAlphabetDrawable(ImageStyle.LIST, user.getProfileInitial() + 64));
                holder.mIvProfile.setOnImageLoadCompleteListener(new ImageLoadCompleteListener(holder));

                holder.mIvProfile.useBackground = true;
                holder.mIvProfile.setImageUrl2(user.getProfileUrl(),
                    GraphicUtil.getAppDimensionPx(R.dimen.normal_profile_image_width),
                    GraphicUtil.getAppDimensionPx(R.dimen.normal_profile_image_height),
                    R.drawable.tmp_lockscreen_profile_mask,
                    true);

                break;
            }
            case "O":
            case "P": {
                // The trimmed name decides the label. A name made only of spaces counts as empty,
                // so the user id is shown instead and the info line is hidden.
                String userName = user.getUserName().trim();

                if (!TextUtils.isEmpty(userName)) {
                    holder.mTvMemberName.setText(userName);
                    holder.mTvMemberInfo.setVisibility(View.VISIBLE);
                    // For O and P users buildInfoText returns the user id, so the info line shows
                    // the id under the name.
                    holder.mTvMemberInfo.setText(holder.buildInfoText(user));
                } else {
                    holder.mTvMemberName.setText(user.getUserId());
                    holder.mTvMemberInfo.setVisibility(View.GONE);
                }
                break;
            }
            case "N":
            default: {
                holder.mTvMemberName.setText(user.getUserId());
                holder.mTvMemberInfo.setVisibility(View.GONE);
                break;
            }
        }
        
        // The null check comes first so that comparing the Boolean with false never unboxes a
        // null.
        if (isChecked == null || isChecked == false) {
            // In mode 2 the signed-in user gets the selected mark even without a checkedUsers
            // entry; every other unchecked member gets no overlay image.
            if (MemberListAdapter.this.mode == 2 &&
                signInInfo != null &&
                TextUtils.equals(user.getUserId(), signInInfo.getUserId())) {
                holder.mIvProfile.setImageDrawable(holder.selectedDrawable);
            } else {
                holder.mIvProfile.setImageDrawable(null);
            }
        } else {
            holder.mIvProfile.setImageDrawable(holder.selectedDrawable);
        }

        // The bound member is stored in the tag of both clickable views, replacing the member from
        // any earlier use of the row.
        holder.mIvProfile.setTag(user);
        holder.mIvProfile.setOnClickListener(new MemberProfileClickListener(holder));

        holder.mRlMemberView.setTag(user);
        holder.mRlMemberView.setFocusable(false);
        if (isDisabled_) {
            // Clearing the listener matters for recycled rows, which may still hold the listener
            // of an enabled member.
            holder.mRlMemberView.setOnClickListener(null);
        } else {
            holder.mRlMemberView.setOnClickListener(new MemberRowClickListener(holder));
        }

        // The dim overlay covers disabled members and, in mode 2, the signed-in user. That user's
        // row still keeps a click listener unless the id is also in disabledUserIds.
        if (isDisabled_ || (MemberListAdapter.this.mode == 2 &&
            signInInfo != null &&
            TextUtils.equals(user.getUserId(), signInInfo.getUserId()))) {
            holder.mVDisabledBG.setVisibility(View.VISIBLE);
        } else {
            holder.mVDisabledBG.setVisibility(View.GONE);
        }
        return contentView;
    }

    /**
     * Holds the views of one group row plus the two expand-state icons, which are loaded once per
     * holder so rebinding does not reload them.
     */
    public class MemberGroupViewListHolder {

        // 그룹명
        @BindView(value = R.id.tv_group_name)
        public TextView mTvGroupName;
        // 그룹분류
        @BindView(value = R.id.tv_group_category)
        public TextView mTvGroupCategory;
        // 그룹 멤버 수
        @BindView(value = R.id.tv_group_member_count)
        public TextView mTvGroupMemberCnt;
        // Group Toggle
        @BindView(value = R.id.iv_btn_expand_toggle)
        public ImageView mIvExpandToggle;

        // 모두추가
        @BindView(value = R.id.rl_add_all)
        public RelativeLayout mAddAllView;
        // 모두추가 문구
        @BindView(value = R.id.tv_contact_add_all)
        public TextView mTvAddAll;

        public Drawable openDrawable;
        public Drawable foldDrawable;

        public MemberGroupViewListHolder(View content) {
            ButterKnife.bind(this, content);

            // Context.getDrawable exists only from Lollipop on; older versions use the Resources
            // call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                foldDrawable = AppContext2.context.getDrawable(R.drawable.list_group_fold);
                openDrawable = AppContext2.context.getDrawable(R.drawable.list_group_open);
            } else {
                openDrawable = AppContext2.context.getResources().getDrawable(R.drawable.list_group_open);
                foldDrawable = AppContext2.context.getResources().getDrawable(R.drawable.list_group_fold);
            }
        }

        /**
         * Does nothing when no action callback was given.
         */
        public void onAddAllClick(WebMemberGroup group, View view) {
            if (actionCallback != null) {
                actionCallback.onGroupAddAll(group);
            }
        }

        /**
         * Contact type C is shown as the phonebook with the category hidden; every other type
         * shows the group name and a category label, and KP_P also replaces the name with a fixed
         * string. A null contact type reaches the switch and throws NullPointerException.
         */
        void bindGroupName(WebMemberGroup memberGroup) {
            if ("C".equals(memberGroup.getContactType())) {
                // Context.getColor needs API level M; older versions go through Resources.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mTvGroupName.setTextColor(AppContext2.context.getColor(R.color.contact_list_group_category));
                } else {
                    mTvGroupName.setTextColor(AppContext2.context.getResources().getColor(R.color.contact_list_group_category));
                }
                mTvGroupName.setText(R.string.st_phonebook);
                mTvGroupCategory.setVisibility(View.GONE);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mTvGroupName.setTextColor(AppContext2.context.getColor(R.color.contact_list_group_text));
                } else {
                    mTvGroupName.setTextColor(AppContext2.context.getResources().getColor(R.color.contact_list_group_text));
                }
                mTvGroupName.setText(memberGroup.getContactName());
                mTvGroupCategory.setVisibility(View.VISIBLE);

                switch (memberGroup.getContactType()) {
                    case "KP_P":
                        mTvGroupCategory.setText(R.string.st_portal_public_group_contact);
                        mTvGroupName.setText(R.string.st_portal_public_personal_contact);
                        break;
                    case "KP_G":
                        mTvGroupCategory.setText(R.string.st_portal_public_group_contact);
                        break;
                    case "P":
                        mTvGroupCategory.setText(R.string.st_portal_my_contact);
                        break;
                    case "M":
                        mTvGroupCategory.setText(R.string.st_meeting);
                        break;
                    case "C":
                        mTvGroupCategory.setText(ConferenceMessages.PHONEBOOK_TITLE);
                        break;
                    // Unknown types leave the category visible but empty.
                    default:
                        mTvGroupCategory.setText("");
                }
            }
        }

        /**
         * The count label is hidden for every group.
         */
        void setGroupMemberCntText(WebMemberGroup curGroup) {
            mTvGroupMemberCnt.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the views of one member row, the selected-mark drawable, and the listener and callback
     * supplied by the adapter.
     */
    public class MemberViewListHolder {

        @BindView(value = R.id.iv_reserve_profile_img)
        public CachedImageView mIvProfile;

        @BindView(value = R.id.rl_reserve_participant_info)
        public RelativeLayout mRlMemberView;

        @BindView(value = R.id.tv_reserve_name)
        public TextView mTvMemberName;

        @BindView(value = R.id.tv_reserve_info_area)
        public TextView mTvMemberInfo;

        @BindView(value = R.id.v_disabled_bg)
        public View mVDisabledBG;

        /**
         * Drawn over the profile of checked members and, in mode 2, over the signed-in user's
         * profile.
         */
        public Drawable selectedDrawable;

        public final MemberSelectListener selectListener;
        public final MemberActionCallback callback;

        public MemberViewListHolder(View contentView, MemberSelectListener selectListener, MemberActionCallback callback) {
            ButterKnife.bind(this, contentView);
            this.callback = callback;
            this.selectListener = selectListener;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                selectedDrawable = AppContext2.context.getDrawable(R.drawable.attendance_select);
            } else {
                selectedDrawable = AppContext2.context.getResources().getDrawable(R.drawable.attendance_select);
            }
        }

        public final String buildInfoText(final WebMemberInfo user) {
            StringBuilder sb = new StringBuilder();

            if ("I".equals(user.getUserType())) {
                if (TextUtils.equals(user.getGroupName(), ConferenceMessages.PHONEBOOK_TITLE)) {
                    sb.append(user.getUserId());
                } else {
                    if (!TextUtils.isEmpty(user.getClassName())) {
                        sb.append(user.getClassName());
                    }

                    if (!TextUtils.isEmpty(user.getDeptName())) {
                        // The separator is added only when something precedes it, so a single
                        // field appears without one.
                        if (sb.length() > 0) {
                            sb.append(" / ");
                        }

                        sb.append(user.getDeptName());
                    }

                    if (!TextUtils.isEmpty(user.getCompanyName())) {
                        if (sb.length() > 0) {
                            sb.append(" / ");
                        }
                        sb.append(user.getCompanyName());
                    }
                }
            } else {
                sb.append(user.getUserId());
            }

            return sb.toString();
        }
    }


}
