/*
 * Feeds an expandable list with two fixed groups, surveys then QnA, whose order comes from the
 * groupTypes list. The type methods map each group position to a group type and then to a child
 * row layout. getGroupView and getChildView recycle rows through holders kept as view tags and
 * fill them from surveyItems and qnaItems. Group rows report taps through OnGroupClickListener,
 * passing the expanded state and position saved at the last bind. The showGroupFolders and
 * notifyEnabled flags are read on every group bind and switch between a clickable header with a
 * folder icon and a plain title.
 */
package com.lansabex.meeting.ui.inmeeting.sub.addon;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansabex.meeting.web.model.vo.addon.qna.QnaListItem;
import com.lansabex.meeting.inmeeting.vo.SurveyListItem;
import com.lansabex.meeting.web.ui.conference.ConferenceModificationFragment$vuf0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ar0zzl;
import unnamed.dv$d0DescriptorProtos$UninterpretedOption;
import unnamed.AppContainer;
import unnamed.ResourceCompat;
import unnamed.MeetingSession;

public class AddonListAdapter extends BaseExpandableListAdapter {

    /**
     * Child view types returned by getChildType; together with type 0 they stay below the count of
     * 3 declared in getChildTypeCount.
     */
    private static final int TYPE_SURVEY = 1;
    private static final int TYPE_QNA = 2;

    /**
     * Values stored in groupTypes; getGroupType returns them directly, so they must also stay
     * below getGroupTypeCount.
     */
    private static final int GROUP_TYPE_SURVEY = 1;
    private static final int GROUP_TYPE_QNA = 2;

    /**
     * Holds one group row's views, plus the position and expanded state from its latest
     * getGroupView call; ButterKnife.bind fills the annotated fields through the matching
     * _ViewBinding class.
     */
    public class GroupHolder {
        @BindView(R.id.llGroupView)
        public RelativeLayout mGroupView;
        @BindView(R.id.tvGroupTitle)
        public TextView mGroupTitle;
        @BindView(R.id.tvGroupChlidCount)
        public TextView mGroupChildCount;
        @BindView(R.id.ivFolderIcon)
        public ImageView mFolderIcon;
        @BindView(R.id.tvEmptyText)
        public TextView mEmptyText;
        @BindView(R.id.iv_notify)
        public ImageView mIvNotify;
        @BindView(R.id.rlEmptyQnaView)
        public RelativeLayout mEmptyQnaView;
        @BindView(R.id.btnAdd)
        public Button mBtnAddQna;
        /**
         * Rewritten on every bind because a recycled row may have shown another group before.
         */
        public boolean expanded;
        public int groupPosition;

        public GroupHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Passes the state from before the tap, so expand is true when the group is currently
         * open; the adapter itself neither expands nor collapses anything. Nothing happens when no
         * listener is set.
         */
        public void onClick(View view) {
            if(listener != null) {
                listener.onGroupClick(expanded, groupPosition);
            }
        }

    }

    public class SurveyHolder {
        @BindView(R.id.tvSurveyName)
        public TextView mSurveyName;
        @BindView(R.id.tvSurveyInfo)
        public TextView mSurveyInfo;
        @BindView(R.id.tvSurveyStatus)
        public TextView mSurveyStatus;

        public SurveyHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public class QnaHolder {
        @BindView(R.id.tvQnaMsg)
        public TextView mQnaMsg;
        @BindView(R.id.tvQnaInfo)
        public TextView mQnaInfo;
        @BindView(R.id.tvQnaStatus)
        public TextView mQnaStatus;

        public QnaHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public Context context;
    public LayoutInflater inflater;

    /**
     * The data lists start empty, and the adapter only reads them; final fixes the references, not
     * their contents.
     */
    public final List<SurveyListItem> surveyItems;
    public final List<QnaListItem> qnaItems;
    /**
     * Fixed to survey then QnA, so getGroupCount always returns 2; Arrays.asList gives a
     * fixed-size list, so adding or removing groups throws UnsupportedOperationException.
     */
    public final List<Integer> groupTypes;
    public View.OnClickListener clickListener;
    public OnGroupClickListener listener;

    /**
     * When false, group rows get the folder icon and a click handler; when true they show only the
     * title.
     */
    public boolean showGroupFolders;
    public boolean notifyEnabled;

    public interface OnGroupClickListener {
        void onGroupClick(boolean expand, int groupPosition);
    }

    public AddonListAdapter(Context context) {
        surveyItems = new ArrayList<>();
        qnaItems = new ArrayList<>();
        groupTypes = Arrays.asList(GROUP_TYPE_SURVEY, GROUP_TYPE_QNA);
        showGroupFolders = false;
        notifyEnabled = false;

        this.context = context;
        // The system service name comes from ar0zzl, and the cast assumes the service returned is
        // a LayoutInflater.
        this.inflater = (LayoutInflater)context.getSystemService(ar0zzl.parseFromNewBuilder());
    }

    @Override
    public int getGroupCount() {
        return groupTypes.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        // Only the survey group reports children; the QnA group returns 0, so the list asks for no
        // QnA child rows through this count.
        int groupType = groupTypes.get(groupPosition);
        switch (groupType) {
            case GROUP_TYPE_SURVEY:
                count = surveyItems.size();
                break;
            case GROUP_TYPE_QNA:
                count = 0;
                break;
        }
        return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTypes.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        Object child = null;
        int groupType = groupTypes.get(groupPosition);
        switch (groupType) {
            case 0:
            case GROUP_TYPE_QNA:
                // these groups have no backing item, the group type itself is returned
                child = groupType;
                break;
            case GROUP_TYPE_SURVEY:
                // childPosition must be below surveyItems.size(), otherwise the list get throws
                // IndexOutOfBoundsException.
                child = surveyItems.get(childPosition);
                break;
        }
        return child;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and change when data moves, which matches hasStableIds returning
        // false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        // A new row is inflated only when convertView is null, and its holder is stored in the
        // tag; a recycled row gets its holder back from the tag.
        GroupHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_group_view, parent, false);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder)convertView.getTag();
        }
        holder.groupPosition = groupPosition;
        holder.expanded = isExpanded;

        //그룹 아이콘 출력 여부
        if (!showGroupFolders) {
            holder.mFolderIcon.setVisibility(View.VISIBLE);
            // The lambda captures the holder, not the position, so a tap reports whatever position
            // and state the row's latest bind stored.
            holder.mGroupView.setOnClickListener((view) -> holder.onClick(view));

            // The session may be null; in that case the non-manager empty message is used below.
            MeetingSession meetingSession = AppContainer.instance.sessionHolder.getSession();
            int groupType = getGroupType(holder.groupPosition);
            switch (groupType) {
                case GROUP_TYPE_SURVEY:
                    holder.mGroupView.setEnabled(true);
                    holder.mGroupTitle.setText(R.string.survey_title);
                    holder.mEmptyQnaView.setVisibility(View.GONE);

                    holder.mGroupTitle.setTextColor(ResourceCompat.getColor(context, 0x7f060085));

                    // Example: with no surveys and the group expanded, the empty text is visible
                    // and shows the manager wording only when the session's manager flag is set;
                    // when the group is collapsed, it is hidden.
                    if (surveyItems.size() > 0) {
                        holder.mEmptyText.setVisibility(View.GONE);
                    } else {
                        String startingMsg;
                        if (meetingSession != null && meetingSession.manager) {
                            startingMsg = context.getString(R.string.no_survey_wait4start_manager);
                        } else {
                            startingMsg = context.getString(R.string.no_survey_wait4start);
                        }
                        holder.mEmptyText.setText(startingMsg);

                        holder.mEmptyText.setVisibility(holder.expanded ? View.VISIBLE : View.GONE);
                    }

                    // 알림(벨) 설정 토글
                    holder.mIvNotify.setVisibility(notifyEnabled ? View.VISIBLE : View.GONE);

                    // Example: three surveys give "3", while zero surveys give an empty count
                    // rather than "0".
                    String childCountText = "";
                    if (surveyItems.size() > 0) {
                        childCountText = surveyItems.size() + "";
                    }
                    holder.mGroupChildCount.setText(childCountText);

                    holder.mFolderIcon.setImageResource(holder.expanded ? 0x7f08028a : 0x7f08028b);
                    break;
                case GROUP_TYPE_QNA:
                    // Disabled, so the QnA header does not deliver taps to the click handler set
                    // above.
                    holder.mGroupView.setEnabled(false);
                    holder.mGroupTitle.setText(R.string.qna);
                    holder.mGroupTitle.setTextColor(ResourceCompat.getColor(context, 0x7f060073));
                    holder.mEmptyText.setVisibility(View.GONE);
                    holder.mFolderIcon.setImageResource(0x7f08028c);
                    break;
            }
            // Runs after either case, so the folder icon always ends as confer_minus when expanded
            // and confer_plus when collapsed, replacing the image chosen inside the switch.
            holder.mFolderIcon.setImageResource(holder.expanded ? R.drawable.confer_minus : R.drawable.confer_plus);
        } else {
            // Plain-title mode: no icon and a disabled header, so the row reports no group clicks.
            holder.mFolderIcon.setVisibility(View.GONE);
            holder.mGroupView.setEnabled(false);
            int groupType = getGroupType(holder.groupPosition);
            switch (groupType) {
                case GROUP_TYPE_SURVEY:
                    holder.mGroupTitle.setText(R.string.survey_title);
                    holder.mGroupTitle.setTextColor(ResourceCompat.getColor(context, 0x7f060085));
                    break;
                case GROUP_TYPE_QNA:
                    holder.mGroupTitle.setText(R.string.qna);
                    holder.mGroupTitle.setTextColor(ResourceCompat.getColor(context, 0x7f060073));
                    break;
            }
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Type 1 builds a survey row and types 0 and 2 build a QnA row; each layout carries its
        // own holder class in its tag, and the cast below relies on the list recycling views only
        // within one child type.
        int childType = getChildType(groupPosition, childPosition);

        // Status codes shared by both row kinds; they come from
        // ConferenceModificationFragment$vuf0 and are compared as strings.
        String thirdStatusCode = ConferenceModificationFragment$vuf0.addGetItemId();
        String secondStatusCode = ConferenceModificationFragment$vuf0.addIsForbiddenPlatform();
        String firstStatusCode = ConferenceModificationFragment$vuf0.addRun();
        int separatorMsg = 0x7f0f042b;

        switch (childType) {
            case TYPE_SURVEY:
                SurveyHolder holder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.list_item_survey, parent, false);
                    holder = new SurveyHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (SurveyHolder)convertView.getTag();
                }
                SurveyListItem item = surveyItems.get(childPosition);
                holder.mSurveyName.setText(item.getSrvyTtl());
                StringBuilder infoBuilder = new StringBuilder();
                // The info text starts with the question count; a separator and a sharing note may
                // be appended after it.
                infoBuilder.append(context.getString(R.string.pc_survey_total_questions, item.getSrvyQustCnt()));

                String resultStatusCode = dv$d0DescriptorProtos$UninterpretedOption.compareInternalGetFieldAccessorTable();
                // the result sharing state is only appended for this survey status
                if (TextUtils.equals(item.getSrvyStatsCd(), resultStatusCode)) {
                    String shareStatus = item.getSrvyRsltShrStatsCd();
                    // getSrvyRsltShrStatsCd must be non-null here because equals is called on it;
                    // a share code matching neither the first nor the third code adds nothing.
                    if (shareStatus.equals(firstStatusCode)) {
                        infoBuilder.append(context.getString(separatorMsg));
                        infoBuilder.append(context.getString(0x7f0f041a));
                    } else if (shareStatus.equals(thirdStatusCode)) {
                        infoBuilder.append(context.getString(separatorMsg));
                        infoBuilder.append(context.getString(0x7f0f042a));
                    }
                }

                holder.mSurveyInfo.setText(infoBuilder.toString());
                // surveyStatus must be non-null. One code shows orange and another red; the result
                // code shows red when the share code equals the second code and orange otherwise.
                // Any other status leaves the status view as it was.
                String surveyStatus = item.getSrvyStatsCd();
                if (surveyStatus.equals(dv$d0DescriptorProtos$UninterpretedOption._access$200GetCodeMsg())) {
                    holder.mSurveyStatus.setTextColor(ResourceCompat.getColor(context, R.color.renewal_color_common_orange));
                    holder.mSurveyStatus.setText(context.getString(0x7f0f0430));
                } else if (surveyStatus.equals(ConferenceModificationFragment$vuf0.addZaa())) {
                    holder.mSurveyStatus.setTextColor(ResourceCompat.getColor(context, R.color.red1));
                    holder.mSurveyStatus.setText(context.getString(0x7f0f042f));
                } else if (surveyStatus.equals(resultStatusCode)) {
                    if (TextUtils.equals(secondStatusCode, item.getSrvyRsltShrStatsCd())) {
                        holder.mSurveyStatus.setTextColor(ResourceCompat.getColor(context, R.color.red1));
                        holder.mSurveyStatus.setText(context.getString(R.string.await_unlisted_session));
                    } else {
                        holder.mSurveyStatus.setTextColor(ResourceCompat.getColor(context, R.color.renewal_color_common_orange));
                        holder.mSurveyStatus.setText(context.getString(R.string.daegi));
                    }
                }
                break;
            case 0:
            case TYPE_QNA:
                QnaHolder qnaholder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.list_item_qna, parent, false);
                    qnaholder = new QnaHolder(convertView);
                    convertView.setTag(qnaholder);
                } else {
                    qnaholder = (QnaHolder)convertView.getTag();
                }
                // childPosition must be below qnaItems.size() for this lookup.
                QnaListItem qnaItem = qnaItems.get(childPosition);
                qnaholder.mQnaMsg.setText(qnaItem.getQustCn());
                StringBuilder qnaBuilder = new StringBuilder();

                String writer;
                // Shows the writer's full name, falling back to getQustCretrMid when the name is
                // null or empty.
                if (TextUtils.isEmpty(qnaItem.getQustCretrFnm())) {
                    writer = qnaItem.getQustCretrMid();
                } else {
                    writer = qnaItem.getQustCretrFnm();
                }
                qnaBuilder.append(writer);
                qnaBuilder.append(context.getString(separatorMsg));

                String initialStatusCode = ar0zzl.getFileOrBuilderListCall();
                // Picks one label when the public-type code equals the initial code from ar0zzl,
                // and the other label for any other value, null included.
                if (TextUtils.equals(qnaItem.getQustPubTypeCd(), initialStatusCode)) {
                    qnaBuilder.append(context.getString(0x7f0f035d));
                } else {
                    qnaBuilder.append(context.getString(0x7f0f035c));
                }

                qnaholder.mQnaInfo.setText(qnaBuilder.toString());
                String answerStatus = qnaItem.getRspsStatsCd();
                // answerStatus must be non-null. The initial or first code gives red. The second
                // code gives orange only when getRspsYn matches the code from
                // ConferenceModificationFragment$vuf0, and otherwise red with the first case's
                // text. The third code or the extra descriptor code gives orange with the same
                // text as that orange case.
                if (answerStatus.equals(initialStatusCode) || answerStatus.equals(firstStatusCode)) {
                    qnaholder.mQnaStatus.setTextColor(ResourceCompat.getColor(context, R.color.red1));
                    qnaholder.mQnaStatus.setText(context.getString(0x7f0f0355));
                } else if (answerStatus.equals(secondStatusCode)) {
                    if (TextUtils.equals(qnaItem.getRspsYn(), ConferenceModificationFragment$vuf0.getAsLongSetHotSpotX())) {
                        qnaholder.mQnaStatus.setTextColor(ResourceCompat.getColor(context, R.color.renewal_color_common_orange));
                        qnaholder.mQnaStatus.setText(context.getString(0x7f0f034d));
                    } else {
                        qnaholder.mQnaStatus.setTextColor(ResourceCompat.getColor(context, R.color.red1));
                        qnaholder.mQnaStatus.setText(context.getString(0x7f0f0355));
                    }
                } else if (answerStatus.equals(thirdStatusCode)
                        || answerStatus.equals(dv$d0DescriptorProtos$UninterpretedOption.ensureReceiverRegisteredGetVersionForNumber())) {
                    qnaholder.mQnaStatus.setTextColor(ResourceCompat.getColor(context, R.color.renewal_color_common_orange));
                    qnaholder.mQnaStatus.setText(context.getString(0x7f0f034d));
                }
                break;
            default:
                break;
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected, whichever group it belongs to.
        return true;
    }

    @Override
    public int getGroupTypeCount() {
        // Group types returned by getGroupType (1 or 2) must be below this count.
        return 3;
    }

    @Override
    public int getChildTypeCount() {
        // Child types 0, 1 and 2 from getChildType all fit under this count.
        return 3;
    }

    @Override
    public int getGroupType(int groupPosition) {
        return groupTypes.get(groupPosition);
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Group types outside the switch fall back to the survey child type.
        int type = TYPE_SURVEY;
        int groupType = groupTypes.get(groupPosition);
        switch (groupType) {
            case 0:
                type = 0;
                break;
            case GROUP_TYPE_SURVEY:
                type = TYPE_SURVEY;
                break;
            case GROUP_TYPE_QNA:
                type = TYPE_QNA;
                break;
        }
        return type;
    }

}
