/*
 * Supplies rows for a list of member search results, reusing a holder stored in each row view's
 * tag. getView fills a row from the member at that position: the name, an info line whose contents
 * depend on the member's user type and group, a profile image, a marker drawable for selected
 * members, and a disabled background. Selection is a list of user ids changed through
 * addSelectedUserIds and removeSelectedUserIds, and a change shows only when rows are next drawn.
 * Clicks go to listener objects built around the holder, which carries both callbacks given to the
 * constructor.
 */
package com.lansabex.meeting.outmeeting.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.lansabex.meeting.R;
import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.outmeeting.vo.WebMemberGroup;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;
import com.lansabex.meeting.web.ui.conference.ConferenceStringTableB;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContext;
import unnamed.CommonStrings;
import unnamed.GraphicUtil;
import unnamed.ImageStyle;
import unnamed.ConferenceMessages;
import unnamed.SearchItemClickListener;
import unnamed.SearchResultClickListener;
import unnamed.SignInHolder;
import unnamed.ImageLoadCallback;
import unnamed.ServiceKeys;
import unnamed.AppContext2;

public class SearchResultListAdapter extends BaseAdapter {
    public Context context;
    public List<WebMemberInfo> members;

    /**
     * User ids whose rows show the holder's default avatar as the image.
     */
    public List<String> selectedUserIds = new ArrayList<>();
    /**
     * Rows whose user id matches an entry here get the disabled background and are flagged as
     * excluded to their click listener.
     */
    public final List<String> excludedUserIds = new ArrayList<>();

    public final MemberListAdapter.MemberActionCallback profileClickListener;
    public final MemberListAdapter.MemberSelectListener memberClickListener;
    /**
     * Mode 2 makes the signed-in user's own row show the default avatar and the disabled
     * background.
     */
    public int displayMode;
    public SignInInfo signInInfo;

    public SearchResultListAdapter(Context context, List<WebMemberInfo> searchResult,
                                   MemberListAdapter.MemberActionCallback profileClickListener,
                                   MemberListAdapter.MemberSelectListener memberClickListener, int displayMode) {
        this.context = context;
        this.members = searchResult;
        this.profileClickListener = profileClickListener;
        this.memberClickListener = memberClickListener;
        this.displayMode = displayMode;
        // The signed-in user's info is captured once at construction.
        signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
    }

    /**
     * Appends only ids not already present, so repeated calls leave one copy of each id; each
     * check scans the whole list.
     */
    public void addSelectedUserIds(List<String> selectedUserIds) {
        for (String id : selectedUserIds) {
            if (!this.selectedUserIds.contains(id)) {
                this.selectedUserIds.add(id);
            }
        }
    }

    /**
     * Removes one occurrence of each id, and ids not present are ignored.
     */
    public void removeSelectedUserIds(List<String> unselectedUserIds) {
        for (String id : unselectedUserIds) {
            this.selectedUserIds.remove(id);
        }
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay fixed when the member list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewListHolder holde;
        // A fresh row view gets a new holder stored as its tag, while a recycled view brings back
        // its old holder. Every field below must therefore be set on each call, or the previous
        // row's state would show through.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(ServiceKeys.serviceKey());
            convertView = inflater.inflate(R.layout.view_member_item_list, parent, false);

            holde = new ViewListHolder(convertView, memberClickListener, profileClickListener);
            convertView.setTag(holde);
        } else {
            holde = (ViewListHolder) convertView.getTag();
        }

        WebMemberInfo member = members.get(position);
        final String memberId = member.getUserId();

        // Linear scan with TextUtils.equals, so a null user id matches a null entry.
        boolean isExcludedMember = false;
        for (String disabledId : excludedUserIds) {
            if (TextUtils.equals(disabledId, memberId)) {
                isExcludedMember = true;
                break;
            }
        }

        // 성명
        holde.mTvMemberName.setText(member.getUserName());

        final String hiddenInfoUserType = ConferenceStringTableB.infoHiddenUserType();
        String profileUserType = zalCreateConfResponse.getEnumTypeCountGetScrollRange();
        // Members of this user type get no info line at all, and the text view is hidden.
        if (hiddenInfoUserType.equals(member.getUserType())) {
            holde.mTvMemberInfo.setVisibility(View.GONE);
        } else {
            holde.mTvMemberInfo.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();

            // For user types other than the two compared here, the info line is just the user id,
            // and the same holds for entries whose group is the phonebook title. Otherwise class,
            // department and company are joined, with empty parts skipped. For example, an empty
            // class, department D and company C give D, separator, C, with no leading separator.
            if (!TextUtils.equals(profileUserType, member.getUserType())
                    && !TextUtils.equals(zalCreateConfResponse.getExtensionRangeOrBuilderNativeGetAll(), member.getUserType())) {
                builder.append(member.getUserId());
            } else if (TextUtils.equals(member.getGroupName(), ConferenceMessages.PHONEBOOK_TITLE)) {
                builder.append(member.getUserId());
            } else {
                if (!TextUtils.isEmpty(member.getClassName())) {
                    builder.append(member.getClassName());
                }
                String separator = CommonStrings.infoSeparator();
                if (!TextUtils.isEmpty(member.getDeptName())) {
                    if (builder.length() > 0)
                        builder.append(separator);
                    builder.append(member.getDeptName());
                }
                if (!TextUtils.isEmpty(member.getCompanyName())) {
                    if (builder.length() > 0)
                        builder.append(separator);
                    builder.append(member.getCompanyName());
                }
            }
            holde.mTvMemberInfo.setText(builder.toString());
        }

        // 사진
        holde.mIvProfile.setBackgroundResource(R.drawable.profile_unknown);
        // The member is stored as the image's tag and refreshed on every bind.
        holde.mIvProfile.setTag(member);

        // Only members of the compared profile type load a remote image; all others keep the
        // unknown-profile background.
        if(!profileUserType.equals(member.getUserType())) {
            holde.mIvProfile.setBackgroundResource(R.drawable.profile_unknown);
        } else {
            // Picks a letter drawable from the profile initial shifted by 64, so an initial of 3
            // passes 67.
            int profileBackgroundResId = AppContext.getAlphabetDrawable(ImageStyle.LIST, member.getProfileInitial() - 1 + 65);
            holde.mIvProfile.setBackgroundResource(profileBackgroundResId);

            holde.mIvProfile.setOnImageLoadCompleteListener(new ImageLoadCallback(holde));

            holde.mIvProfile.useBackground = true;
            holde.mIvProfile.setImageUrl2(member.getProfileUrl(),
                    GraphicUtil.getAppDimensionPx(R.dimen.member_item_height_1_0),
                    GraphicUtil.getAppDimensionPx(R.dimen.normal_profile_image_height),
                    R.drawable.tmp_lockscreen_profile_mask, true);
        }

        // The image layer shows the default avatar over the background for selected members, and
        // in mode 2 for the signed-in user. Otherwise it is cleared so a recycled view does not
        // keep an old marker.
        boolean isSelected = selectedUserIds.contains(member.getUserId());
        if (isSelected) {
            holde.mIvProfile.setImageDrawable(holde.defaultAvatar);
        } else if (displayMode == 2 && signInInfo != null
                && TextUtils.equals(member.getUserId(), signInInfo.getUserId())) {
            holde.mIvProfile.setImageDrawable(holde.defaultAvatar);
        } else {
            holde.mIvProfile.setImageDrawable(null);
        }
        // The profile click listener is built only from the holder, so it is attached once per row
        // view and kept across reuse.
        if(!holde.mIvProfile.hasOnClickListeners()){
            holde.mIvProfile.setOnClickListener(new SearchResultClickListener(holde));
        }

        // 리스너
        holde.mRlMemberView.setTag(member);
        // Rebuilt on every bind because the excluded flag differs from row to row.
        holde.mRlMemberView.setOnClickListener(new SearchItemClickListener(holde, isExcludedMember));

        // 표시 모드 2에서는 로그인한 사용자 본인도 비활성 배경으로 표시
        if (!isExcludedMember) {
            if (displayMode == 2 && signInInfo != null
                    && TextUtils.equals(member.getUserId(), signInInfo.getUserId())) {
                holde.mVDisabledBG.setVisibility(View.VISIBLE);
            } else {
                holde.mVDisabledBG.setVisibility(View.GONE);
            }
        } else {
            // Excluded members always get the disabled background, whatever the display mode.
            holde.mVDisabledBG.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Holds one row's views plus both callbacks, so click listeners built from the holder can
     * reach all of them.
     */
    public class ViewListHolder {

        @BindView(R.id.iv_reserve_profile_img) public CachedImageView mIvProfile;
        @BindView(R.id.rl_reserve_participant_info) public RelativeLayout mRlMemberView;
        @BindView(R.id.tv_reserve_name) public TextView mTvMemberName;
        @BindView(R.id.tv_reserve_info_area) public TextView mTvMemberInfo;
        @BindView(R.id.v_disabled_bg) public View mVDisabledBG;

        /**
         * Drawable loaded once per holder and reused as the selection marker on every bind.
         */
        public Drawable defaultAvatar;

        public final MemberListAdapter.MemberActionCallback profileClickListener;
        public final MemberListAdapter.MemberSelectListener memberClickListener;

        public ViewListHolder(View view, MemberListAdapter.MemberSelectListener memberClickListener, MemberListAdapter.MemberActionCallback profileClickListener) {

            // Fills the annotated view fields from the row view.
            ButterKnife.bind(this, view);

            this.profileClickListener = profileClickListener;
            this.memberClickListener = memberClickListener;

            // Context.getDrawable(int) exists only from API 21, so older versions go through
            // Resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                defaultAvatar = AppContext2.context.getDrawable(R.drawable.profile_invite_default);
            } else {
                defaultAvatar = AppContext2.context.getResources().getDrawable(R.drawable.profile_invite_default);
            }
        }
    }

}
