/*
 * Feeds an expandable list of member groups into Android row views, where each group holds a
 * contact list. getGroupView and getChildView inflate a row only when no recycled view is given,
 * keep a holder in the view's tag, and then rebind the row's views on every call. Child rows
 * differ by user type in the name, the info line from buildInfoText and a remote profile image. A
 * disabled overlay covers ids in selectedUserIds and, in mode 2, the signed-in user. selectionMap,
 * filled by markSelected, decides which rows show the placeholder drawable on the profile image.
 */
package com.lansabex.meeting.web.ui.conference.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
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
import com.google.gson.internal.bind.TypeAdapters$6Fragment$SavedState;
import com.lansabex.meeting.ui.util.CachedImageView;
import com.lansabex.meeting.web.model.vo.account.SignInInfo;
import com.lansabex.meeting.web.model.vo.conference.WebMemberGroup;
import com.lansabex.meeting.web.model.vo.conference.WebMemberInfo;
import com.lansabex.meeting.web.ui.conference.ConferenceModificationFragmentTypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.AppContext;
import unnamed.CommonStrings;
import unnamed.GraphicUtil;
import unnamed.InflaterServiceName;
import unnamed.ImageStyle;
import unnamed.MemberClickListener;
import unnamed.MemberProfileFragmentTypes;
import unnamed.ProfileClickListener;
import unnamed.ProfileDrawables;
import unnamed.ProfileLoadCompleteListener;
import unnamed.AppContext2;

public class MemberListAdapter extends BaseExpandableListAdapter {

    /**
     * Passed into every child row holder together with MemberSelectListener.
     */
    public interface MemberActionListener
    {
        void onMemberClick(WebMemberInfo webMemberInfo);

        boolean onMemberLongClick(WebMemberInfo webMemberInfo);
    }

    public interface MemberSelectListener
    {
        void onMemberSelected(WebMemberInfo webMemberInfo);
    }

    public class MemberViewListHolder {
        public final MemberActionListener actionListener;

        @BindView(0x7f0901bc)
        public CachedImageView mIvProfile;

        @BindView(0x7f090378)
        public RelativeLayout mRlMemberView;

        @BindView(0x7f090553)
        public TextView mTvMemberInfo;

        @BindView(0x7f090554)
        public TextView mTvMemberName;

        @BindView(0x7f0905c1)
        public View mVDisabledBG;
        /**
         * Loaded once per holder from resource 0x7f0800a4. getChildView shows it on the profile
         * image for rows marked in selectionMap and for the signed-in user in mode 2.
         */
        public Drawable placeholderDrawable;
        public final MemberSelectListener selectListener;

        public MemberViewListHolder(View view, MemberSelectListener memberSelectListener, MemberActionListener memberActionListener)
        {
            ButterKnife.bind(this, view);
            actionListener = memberActionListener;
            selectListener = memberSelectListener;
            // Context.getDrawable exists from API 21; older versions go through
            // Resources.getDrawable.
            if (Build.VERSION.SDK_INT >= 21) {
                placeholderDrawable = AppContext2.context.getDrawable(0x7f0800a4);
            } else {
                placeholderDrawable = AppContext2.context.getResources().getDrawable(0x7f0800a4);
            }
        }

        /**
         * Builds the secondary text line. A member whose user type differs from the
         * zalCreateConfResponse type, or who is in the phonebook group, gets only the id. Any
         * other member gets class, department and company joined by infoSeparator, with empty
         * parts skipped. For example, an empty class, department "D" and company "C" give "D", the
         * separator, then "C"; if all three are empty the result is "".
         */
        public final String buildInfoText(WebMemberInfo webMemberInfo)
        {
            StringBuilder stringBuilder = new StringBuilder();

            if(!zalCreateConfResponse.getEnumTypeCountGetScrollRange().equals(webMemberInfo.getUserType()))
            {
                stringBuilder.append(webMemberInfo.getUserId());
            } else if(! TextUtils.equals(webMemberInfo.getGroupName(), WebMemberGroup.GROUP_NAME_PHONEBOOK))
            {
                if(!TextUtils.isEmpty(webMemberInfo.getClassName()))
                    stringBuilder.append(webMemberInfo.getClassName());
                String separator = CommonStrings.infoSeparator();
                if(! TextUtils.isEmpty(webMemberInfo.getDeptName()))
                {
                    // The separator is added only after something is already in the builder, so
                    // the text never starts with it.
                    if(stringBuilder.length() > 0)
                        stringBuilder.append(separator);
                    stringBuilder.append(webMemberInfo.getDeptName());
                }
                if(! TextUtils.isEmpty(webMemberInfo.getCompanyName()))
                {
                    if(stringBuilder.length() > 0)
                        stringBuilder.append(separator);
                    stringBuilder.append(webMemberInfo.getCompanyName());
                }
            } else
            {
                stringBuilder.append(webMemberInfo.getUserId());
            }
            return stringBuilder.toString();
        }
    }

    /**
     * Per-header cache kept in the header row's tag. Both toggle icons are loaded once here, so
     * getGroupView only swaps between them.
     */
    public class MemberGroupViewListHolder {

        @BindView(0x7f09016b)
        public ImageView mIvExpandToggle;

        @BindView(0x7f0904bd)
        public TextView mTvGroupName;

        @BindView(0x7f0904bb)
        public TextView mTvGroupCategory;

        @BindView(0x7f0904bc)
        public TextView mTvGroupMemberCnt;
        public Drawable collapseDrawable;
        public Drawable expandDrawable;

        public MemberGroupViewListHolder(View view)
        {
            ButterKnife.bind(this, view);
            // Same API 21 split as the member holder, for the two toggle drawables.
            if(Build.VERSION.SDK_INT >= 21)
            {
                collapseDrawable = AppContext2.context.getDrawable(0x7f080298);
                expandDrawable = AppContext2.context.getDrawable(0x7f080299);
            } else
            {
                collapseDrawable = AppContext2.context.getResources().getDrawable(0x7f080298);
                expandDrawable = AppContext2.context.getResources().getDrawable(0x7f080299);
            }
        }
    }

    public final MemberActionListener actionListener;
    public final Context context;
    /**
     * Backing data, held by the reference passed in. Group and child positions from the list view
     * index straight into it and into each group's getContactList.
     */
    public final List<WebMemberGroup> groups;
    /**
     * Mode 2 turns on the signed-in user check: placeholder image and disabled overlay for that
     * row. Other values leave the row normal.
     */
    public int mode;
    public final MemberSelectListener selectListener;
    /**
     * User ids marked by markSelected. Only TRUE is ever stored here, and nothing in this class
     * removes entries.
     */
    public final Map<String, Boolean> selectionMap = new HashMap<>();
    /**
     * Ids checked by linear scan in getChildView; a match gets the disabled overlay and loses its
     * row click listener.
     */
    public final List<String> selectedUserIds = new ArrayList<>();
    /**
     * Read once at construction from AppContext.account. When it is null the mode 2 check never
     * matches.
     */
    public SignInInfo signInInfo;

    public MemberListAdapter(Context context, List<WebMemberGroup> list, MemberActionListener memberActionListener, MemberSelectListener memberSelectListener, int mode)
    {
        this.context = context;
        groups = list;
        actionListener = memberActionListener;
        selectListener = memberSelectListener;
        this.mode = mode;
        signInInfo = AppContext.account.signInInfo;
    }

    /**
     * Marks every id in list as TRUE in selectionMap. Duplicates just overwrite and earlier marks
     * stay. There is no notifyDataSetChanged call here, so visible rows change only on their next
     * getChildView.
     */
    public void markSelected(List<String> list)
    {
        String userId;

        // The put sits in the loop's update clause, so it runs after the body reads each id.
        for(Iterator iterator = list.iterator(); iterator.hasNext(); selectionMap.put(userId, Boolean.TRUE))
            userId = (String) iterator.next();

    }

    /**
     * No bounds checks: an out-of-range group or child position throws from List.get.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((WebMemberGroup) groups.get(groupPosition)).getContactList().get(childPosition);
    }

    /**
     * Ids are child positions, unique only within one group, which fits hasStableIds returning
     * false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * With false, the list view's own child-click handling stays off. Clicks come from the
     * listeners set on the row and profile views in getChildView.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        MemberViewListHolder memberViewListHolder;
        View containerView;

        // Inflate and create a holder only for a new row; a recycled convertView already carries
        // its holder in the tag.
        if(convertView == null)
        {
            containerView = ((LayoutInflater) context.getSystemService(InflaterServiceName.value())).inflate(0x7f0c00be, parent, false);
            memberViewListHolder = new MemberViewListHolder(containerView, selectListener, actionListener);
            containerView.setTag(memberViewListHolder);
        } else
        {
            containerView = convertView;
            memberViewListHolder = (MemberViewListHolder) convertView.getTag();
        }
        WebMemberInfo webMemberInfo = (WebMemberInfo) ((WebMemberGroup) groups.get(groupPosition)).getContactList().get(childPosition);
        String userId = ((WebMemberInfo) ((WebMemberGroup) groups.get(groupPosition)).getContactList().get(childPosition)).getUserId();
        boolean inSelectedList = false;
        // Linear scan per row, so cost grows with the size of selectedUserIds.
        for (String string: selectedUserIds) {
            if (userId.equals(string)) {
                inSelectedList = true;
                break;
            }
        }
        // Null when the id was never marked; only TRUE shows the placeholder.
        Boolean bool = selectionMap.get(webMemberInfo.getUserId());
        // Clears what the recycled image view held before the default background is set.
        memberViewListHolder.mIvProfile.clear();
        memberViewListHolder.mIvProfile.setBackgroundResource(0x7f080091);
        String userType = webMemberInfo.getUserType();
        // userType must be non-null, since equals is called on it.
        if(userType.equals(zalCreateConfResponse.getEnumTypeCountGetScrollRange()))
        {
            memberViewListHolder.mTvMemberName.setText(webMemberInfo.getUserName());
            memberViewListHolder.mTvMemberInfo.setVisibility(View.VISIBLE);
            memberViewListHolder.mTvMemberInfo.setText(memberViewListHolder.buildInfoText(webMemberInfo));
            // Only this user type gets a per-member background from the initial and a remote
            // image. circular is set before loadImage, and the size comes from two dimension
            // resources.
            memberViewListHolder.mIvProfile.setBackgroundResource(ProfileDrawables.initialBackground(ImageStyle.LIST, webMemberInfo.getProfileInitial() + 64));
            memberViewListHolder.mIvProfile.setOnImageLoadCompleteListener(new ProfileLoadCompleteListener(memberViewListHolder));
            CachedImageView cachedImageView = memberViewListHolder.mIvProfile;
            String profileUrl = webMemberInfo.getProfileUrl();
            int resizeWidth = GraphicUtil.getAppDimensionPx(0x7f0702cd);
            int resizeHeight = GraphicUtil.getAppDimensionPx(0x7f0702cc);
            cachedImageView.circular = true;
            cachedImageView.loadImage(profileUrl, resizeWidth, resizeHeight, 0x7f080340, true);
        } else if(userType.equals(ConferenceModificationFragmentTypes.namedUserType())
                || userType.equals(MemberProfileFragmentTypes.portalType()))
        {
            // getUserName must be non-null here. A name that trims to empty falls back to the id,
            // with the info line hidden.
            String s = webMemberInfo.getUserName().trim();
            if(!TextUtils.isEmpty(s)){
                memberViewListHolder.mTvMemberName.setText(s);
                memberViewListHolder.mTvMemberInfo.setVisibility(View.VISIBLE);
                memberViewListHolder.mTvMemberInfo.setText(memberViewListHolder.buildInfoText(webMemberInfo));
            } else
            {
                memberViewListHolder.mTvMemberName.setText(webMemberInfo.getUserId());
                memberViewListHolder.mTvMemberInfo.setVisibility(View.GONE);
            }
        } else
        {
            memberViewListHolder.mTvMemberName.setText(webMemberInfo.getUserId());
            memberViewListHolder.mTvMemberInfo.setVisibility(View.GONE);
        }
        // Image priority runs as follows. A TRUE mark in selectionMap comes first, then the
        // signed-in user in mode 2. Otherwise the image is set to null, so a recycled row drops
        // its old drawable.
        if(bool != null && bool){
            memberViewListHolder.mIvProfile.setImageDrawable(memberViewListHolder.placeholderDrawable);
        } else
        if(mode == 2 && signInInfo != null && TextUtils.equals(webMemberInfo.getUserId(), signInInfo.getUserId())){
            memberViewListHolder.mIvProfile.setImageDrawable(memberViewListHolder.placeholderDrawable);
        } else
        {
            memberViewListHolder.mIvProfile.setImageDrawable(null);
        }
        // Both views are tagged with the current member, which replaces the previous member on a
        // recycled row.
        memberViewListHolder.mIvProfile.setTag(webMemberInfo);
        memberViewListHolder.mIvProfile.setOnClickListener(new ProfileClickListener(memberViewListHolder));
        memberViewListHolder.mRlMemberView.setTag(webMemberInfo);
        memberViewListHolder.mRlMemberView.setFocusable(false);
        // Rows in selectedUserIds get no click listener. Passing null also clears a listener left
        // from an earlier use of the recycled row.
        if(!inSelectedList)
        {
            memberViewListHolder.mRlMemberView.setOnClickListener(new MemberClickListener(memberViewListHolder));
        } else
        {
            memberViewListHolder.mRlMemberView.setOnClickListener(null);
        }
        // The overlay shows when the id is in selectedUserIds, or in mode 2 when it equals the
        // signed-in user's id. For example, mode 1 with the user's own id gives GONE.
        if(inSelectedList ||
                (mode == 2 && signInInfo != null &&
                TextUtils.equals(webMemberInfo.getUserId(), signInInfo.getUserId())))
        {
            memberViewListHolder.mVDisabledBG.setVisibility(View.VISIBLE);
        } else
        {
            memberViewListHolder.mVDisabledBG.setVisibility(View.GONE);
        }

        return containerView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reads the group's contact list on each call; no count is cached.
        return ((WebMemberGroup) groups.get(groupPosition)).getContactList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        MemberGroupViewListHolder memberGroupViewListHolder;
        View containerView;

        // Same recycling rule as getChildView: inflate only when convertView is null.
        if(convertView == null)
        {
            containerView = ((LayoutInflater) context.getSystemService(InflaterServiceName.value()))
                    .inflate(0x7f0c00bf, parent, false);
            memberGroupViewListHolder = new MemberGroupViewListHolder(containerView);
            containerView.setTag(memberGroupViewListHolder);
        } else
        {
            containerView = convertView;
            memberGroupViewListHolder = (MemberGroupViewListHolder) containerView.getTag();
        }

        WebMemberGroup webMemberGroup = (WebMemberGroup) groups.get(groupPosition);
        // phonebookType is used twice: first for the name color and category visibility, then to
        // pick the phonebook category label.
        String phonebookType = zalCreateConfResponse.getFieldGetFeatureMask();
        if(phonebookType.equals(webMemberGroup.getContactType()))
        {
            // Context.getColor exists from API 23; older versions use Resources.getColor.
            if(Build.VERSION.SDK_INT >= 23)
            {
                memberGroupViewListHolder.mTvGroupName.setTextColor(AppContext2.context.getColor(0x7f0600a9));
            } else
            {
                memberGroupViewListHolder.mTvGroupName.setTextColor(AppContext2.context.getResources().getColor(0x7f0600a9));
            }
            memberGroupViewListHolder.mTvGroupName.setText(webMemberGroup.getContactName());
            memberGroupViewListHolder.mTvGroupCategory.setVisibility(View.GONE);
        } else
        {
            if(Build.VERSION.SDK_INT >= 23)
            {
                memberGroupViewListHolder.mTvGroupName.setTextColor(AppContext2.context.getColor(0x7f0600ab));
            } else
            {
                memberGroupViewListHolder.mTvGroupName.setTextColor(AppContext2.context.getResources().getColor(0x7f0600ab));
            }
            memberGroupViewListHolder.mTvGroupName.setText(webMemberGroup.getContactName());
            memberGroupViewListHolder.mTvGroupCategory.setVisibility(View.VISIBLE);
        }
        String groupCode = webMemberGroup.getContactType();

        // Category label by contact type. Any other type gets "", so a recycled header shows no
        // stale label. For those types the category view still stays visible.
        if(groupCode.equals(TypeAdapters$6Fragment$SavedState.nativeMoveLastOverZacc()))
        {
            memberGroupViewListHolder.mTvGroupCategory.setText(WebMemberGroup.GROUP_NAME_KNOX_MEETING);
        } else if(groupCode.equals(MemberProfileFragmentTypes.portalType()))
        {
            memberGroupViewListHolder.mTvGroupCategory.setText(WebMemberGroup.GROUP_NAME_KNOX_PORTAL);
        } else if(groupCode.equals(phonebookType))
        {
            memberGroupViewListHolder.mTvGroupCategory.setText(WebMemberGroup.GROUP_NAME_PHONEBOOK);
        } else
        {
            memberGroupViewListHolder.mTvGroupCategory.setText("");
        }
        // Shows the contact list size, so a group with 3 contacts shows "3".
        memberGroupViewListHolder.mTvGroupMemberCnt.setText(String.valueOf(((WebMemberGroup) groups.get(groupPosition)).getContactList().size()));
        // An expanded group shows collapseDrawable, a collapsed one expandDrawable.
        if(isExpanded){
            memberGroupViewListHolder.mIvExpandToggle.setImageDrawable(memberGroupViewListHolder.collapseDrawable);
        } else
        {
            memberGroupViewListHolder.mIvExpandToggle.setImageDrawable(memberGroupViewListHolder.expandDrawable);
        }

        return containerView;
    }

    /**
     * Group and child ids are plain positions that shift when the data changes, so they are not
     * stable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

}
