/*
 * Backs an expandable list with a survey group and a Q&A group. groupTypes fixes the group order,
 * and its values (1 for survey, 2 for Q&A) drive every type switch, not the group positions. The
 * adapter never fills surveyItems and qnaItems, so their contents, together with readOnly,
 * showNotify and the listeners, must be set from outside before views are requested. Group rows
 * choose title, count, empty message and folder icon from read-only mode, expansion and whether
 * the current member is chairman. Child rows turn server status codes into status text and
 * colours.
 */
package com.lansabex.meeting.inmeeting.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.inmeeting.vo.QnaListItem;
import com.lansabex.meeting.inmeeting.vo.SurveyListItem;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppContext2;
import unnamed.BaseExpandableAdapter;
import androidx.core.content.ContextCompat;

/**
 * 그룹리스트(설문 조사/ Q&A) 어댑터
 */
public class AddonListAdapter extends BaseExpandableAdapter {

    /**
     * Used for inflating rows and for resolving strings and colours in every bind.
     */
    public Context context;
    public LayoutInflater inflater;
    /**
     * May stay null; GroupHolder.onGroupViewClick checks it before reporting a click.
     */
    public OnGroupClickListener groupClickListener;
    /**
     * Attached to the add-Q&A button of group rows that are bound outside read-only mode.
     */
    public View.OnClickListener itemClickListener;

    /**
     * Indexed by child position in the survey group, and its size is that group's child count.
     */
    public final List<SurveyListItem> surveyItems = new ArrayList<>();
    /**
     * Read by getChildView when the child type is 0 or 2, indexed by child position.
     */
    public final List<QnaListItem> qnaItems = new ArrayList<>();
    // group types: 1 = survey, 2 = Q&A
    public final List<Integer> groupTypes = Arrays.asList(1, 2);
    /**
     * When true, group rows are disabled, the folder icon is hidden and no listeners are attached.
     */
    public boolean readOnly = false;
    /**
     * Controls the notify icon, which is updated only on the survey group outside read-only mode.
     */
    public boolean showNotify = false;
    public AddonListAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The switch is on the group's type value. For example, position 0 yields type 1, so the
        // survey item at childPosition is returned; a type-2 group returns the boxed value 2.
        switch (groupTypes.get(groupPosition)) {
            case 0:
                return 0;
            case 1:
                return surveyItems.get(childPosition);
            case 2:
                return 2;
            default:
                return null;
        }
    }



    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Types 0 and 2 keep their value, and every other type, including survey (1), maps to 1.
        // The results therefore stay below getChildTypeCount, as recycling requires.
        switch (groupTypes.get(groupPosition)) {
            case 0:
                return 0;
            case 2:
                return 2;
            default:
                return 1;
        }
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // The type chooses both the layout and the holder class. A recycled convertView comes from
        // the same type, so the tag cast below matches.
        int type = getChildType(groupPosition, childPosition);

        if (type == 0 || type == 2) {
            QnaHolder holder;
            // On first inflation the holder is stored as the view's tag, so later binds of a
            // recycled row skip the view lookups.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_addon_qna_child, parent, false);
                holder = new QnaHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (QnaHolder) convertView.getTag();
            }

            // Throws IndexOutOfBoundsException if childPosition is outside qnaItems.
            QnaListItem qnaItem = qnaItems.get(childPosition);
            holder.mQnaMsg.setText(qnaItem.getQustCn());

            StringBuilder sb = new StringBuilder();

            String regsName = qnaItem.getQustCretrFnm();
            // An empty or null full name falls back to the other creator field. If that is null
            // too, StringBuilder appends the text "null".
            if (TextUtils.isEmpty(regsName)) {
                regsName = qnaItem.getQustCretrMid();
            }
            sb.append(regsName);
            sb.append(context.getString(R.string.st_survey_side_spliter));
            // Only the exact code "00" gives the public label; any other value, including null,
            // gives the non-public one.
            if (TextUtils.equals(qnaItem.getQustPubTypeCd(), "00")) {
                sb.append(context.getString(R.string.st_qna_pub_public));
            } else {
                sb.append(context.getString(R.string.st_qna_pub_non_public));
            }

            holder.mQnaInfo.setText(sb.toString());

            // A string switch throws NullPointerException on a null code. Codes "00" and "01" show
            // answering in blue, "03" and "04" show complete in grey, and "02" depends on the Y
            // flag. Any other code leaves the text and colour the recycled row already had.
            switch (qnaItem.getRspsStatsCd()) {
                case "00":
                case "01":
                    holder.mQnaStatus.setTextColor(ContextCompat.getColor(context, R.color.color_0089f6));
                    holder.mQnaStatus.setText(context.getString(R.string.st_qna_answering));
                    break;
                case "02":
                    if (TextUtils.equals(qnaItem.getRspsYn(), "Y")) {
                        holder.mQnaStatus.setTextColor(ContextCompat.getColor(context, R.color.color_7f7f7f));
                        holder.mQnaStatus.setText(context.getString(R.string.st_qna_answer_complete));
                    } else {
                        holder.mQnaStatus.setTextColor(ContextCompat.getColor(context, R.color.color_0089f6));
                        holder.mQnaStatus.setText(context.getString(R.string.st_qna_answering));
                    }
                    break;
                case "03":
                case "04":
                    holder.mQnaStatus.setTextColor(ContextCompat.getColor(context, R.color.color_7f7f7f));
                    holder.mQnaStatus.setText(context.getString(R.string.st_qna_answer_complete));
                    break;
                default:
                    break;
            }
            return convertView;
        } else if (type == 1) {
            SurveyHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_addon_survey_child, parent, false);
                holder = new SurveyHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (SurveyHolder) convertView.getTag();
            }

            SurveyListItem surveyItem = surveyItems.get(childPosition);
            holder.mSurveyName.setText(surveyItem.getSrvyTtl());
            StringBuilder sb = new StringBuilder();
            // The question count is put into a format string resource, for example 5 questions
            // through st_survey_question_count_format.
            sb.append(context.getString(R.string.st_survey_question_count_format, surveyItem.getSrvyQustCnt()));

            // The result-sharing suffix is added only for status "010". For example, status "010"
            // with share code "03" produces the count text, the splitter and the show-result
            // string, while share "02" adds nothing here.
            if (TextUtils.equals(surveyItem.getSrvyStatsCd(), "010")) {
                switch (surveyItem.getSrvyRsltShrStatsCd()) {
                    case "01":
                        sb.append(context.getString(R.string.st_survey_side_spliter));
                        sb.append(context.getString(R.string.st_survey_hidden_result));
                        break;
                    case "03":
                        sb.append(context.getString(R.string.st_survey_side_spliter));
                        sb.append(context.getString(R.string.st_survey_show_result));
                        break;
                    default:
                        break;
                }
            }
            holder.mSurveyInfo.setText(sb.toString());
            // "002" shows ready in grey and "004" shows ongoing in blue. "010" shows
            // result-in-progress in blue when the share code is "02", and ended in grey otherwise.
            // There is no default, so other codes keep the recycled status.
            switch (surveyItem.getSrvyStatsCd()) {
                case "002":
                    holder.mSurveyStatus.setTextColor(ContextCompat.getColor(context, R.color.color_7f7f7f));
                    holder.mSurveyStatus.setText(context.getString(R.string.st_survey_status_ready));
                    break;
                case "004":
                    holder.mSurveyStatus.setTextColor(ContextCompat.getColor(context, R.color.color_0089f6));
                    holder.mSurveyStatus.setText(context.getString(R.string.st_survey_status_ongoing));
                    break;
                case "010":
                    if (TextUtils.equals(surveyItem.getSrvyRsltShrStatsCd(), "02")) {
                        holder.mSurveyStatus.setTextColor(ContextCompat.getColor(context, R.color.color_0089f6));
                        holder.mSurveyStatus.setText(context.getString(R.string.st_survey_result_show_progress));
                    } else {
                        holder.mSurveyStatus.setTextColor(ContextCompat.getColor(context, R.color.color_7f7f7f));
                        holder.mSurveyStatus.setText(context.getString(R.string.st_survey_status_end));
                    }
                    break;
            }
            return convertView;
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Only the survey group reports children, so the Q&A group always has zero rows beneath
        // it.
        switch (groupTypes.get(groupPosition)) {
            case 2:
                return 0;
            case 1:
                return surveyItems.size();
            default:
                return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        // The group object is the type value itself (1 or 2), not a list.
        return groupTypes.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupTypes.size();
    }

    @Override
    public int getGroupType(int groupPosition) {
        // Returns 1 or 2, both below getGroupTypeCount.
        return groupTypes.get(groupPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_addon_group, parent, false);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        // Position and expansion are rewritten on every bind because recycled rows move between
        // groups, and the click handler reports these stored values.
        holder.groupPosition = groupPosition;
        holder.expanded = isExpanded;
        //리드 온리 모드인 경우 회원정보를 가져오는 작업을 하지 않는다.
        if (readOnly) {
            holder.mFolderIcon.setVisibility(View.GONE);
            holder.mGroupView.setEnabled(false);
            switch (getGroupType(holder.groupPosition)) {
                case 1:
                    holder.mGroupTitle.setText(R.string.st_survey);
                    holder.mGroupTitle.setTextColor(ContextCompat.getColor(context, R.color.color_e6070707));
                    break;
                case 2:
                    holder.mGroupTitle.setText(R.string.st_qna);
                    holder.mGroupTitle.setTextColor(ContextCompat.getColor(context, R.color.color_4d070707));
                    break;
                default:
                    break;
            }

        } else {
            holder.mFolderIcon.setVisibility(View.VISIBLE);
            // The lambda reads the holder's fields at click time, so it reports the state from the
            // row's latest bind.
            holder.mGroupView.setOnClickListener(view -> holder.onGroupViewClick(view));
            holder.mBtnAddQna.setOnClickListener(itemClickListener);
            // getMyInfo may return null; in that case the non-chairman empty message is used.
            MemberInfo memberInfo = AppContext2.getConferenceManager().getMyInfo();
            switch (getGroupType(holder.groupPosition)) {
                case 1:
                    holder.mGroupView.setEnabled(true);
                    holder.mGroupTitle.setText(R.string.st_survey);
                    holder.mEmptyQnaView.setVisibility(View.GONE);
                    holder.mGroupTitle.setTextColor(ContextCompat.getColor(context, R.color.color_e6070707));
                    // With no surveys, chairman and other users get different messages, shown only
                    // while the group is expanded.
                    if (surveyItems.size() <= 0) {
                        if (memberInfo != null && memberInfo.isChairman()) {
                            holder.mEmptyText.setText(context.getString(R.string.st_group_empty_chairman_survey));
                        } else {
                            holder.mEmptyText.setText(context.getString(R.string.st_group_empty_user_survey));
                        }
                        holder.mEmptyText.setVisibility(holder.expanded ? View.VISIBLE : View.GONE);
                    } else {
                        holder.mEmptyText.setVisibility(View.GONE);
                    }
                    holder.mIvNotify.setVisibility(showNotify ? View.VISIBLE : View.GONE);
                    // For example, 3 surveys show "3" and an empty list shows a blank count
                    // instead of "0".
                    holder.mGroupChildCount.setText(surveyItems.size() > 0 ? "" + surveyItems.size() : "");
                    // Uses the open icon when expanded and the unfold icon when collapsed.
                    holder.mFolderIcon.setImageResource(holder.expanded ? R.drawable.list_addon_group_open : R.drawable.list_addon_group_unfold);
                    break;
                case 2:
                    holder.mGroupTitle.setText(R.string.st_qna);
                    // The Q&A group is disabled and shown with dimmed colour and icon, so its
                    // click listener does not fire.
                    holder.mGroupView.setEnabled(false);
                    holder.mGroupTitle.setTextColor(ContextCompat.getColor(context, R.color.color_4d070707));
                    holder.mEmptyText.setVisibility(View.GONE);
                    holder.mFolderIcon.setImageResource(R.drawable.list_addon_group_unfold_dim);
                    break;
                default:
                    break;
            }
        }

        return convertView;
    }

    @Override
    public int getChildTypeCount() {
        // Covers child type values 0 to 2 as returned by getChildType.
        return 3;
    }

    @Override
    public int getGroupTypeCount() {
        // Covers values 0 to 2, although groupTypes only contains 1 and 2.
        return 3;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @SuppressWarnings("unused")
    public class GroupHolder {
        @BindView(R.id.rl_group_view)
        public RelativeLayout mGroupView;
        @BindView(R.id.tv_subtitle)
        public TextView mGroupTitle;
        @BindView(R.id.tv_subtitle_number)
        public TextView mGroupChildCount;
        @BindView(R.id.iv_folder_icon)
        public ImageView mFolderIcon;
        @BindView(R.id.tv_empty_survey)
        public TextView mEmptyText;
        @BindView(R.id.iv_notify)
        public ImageView mIvNotify;
        @BindView(R.id.rl_empty_qna_container)
        public RelativeLayout mEmptyQnaView;
        @BindView(R.id.btn_add_qna)
        public Button mBtnAddQna;

        /**
         * Both fields are copied from getGroupView on every bind and are passed on when the row is
         * clicked.
         */
        public boolean expanded;
        public int groupPosition;

        public GroupHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Reports the expansion state from before the click. The adapter does not toggle expansion
         * itself; it only passes the state on.
         */
        public void onGroupViewClick(View v) {
            if (groupClickListener != null) {
                groupClickListener.onGroupClick(expanded, groupPosition);
            }
        }
    }

    /**
     * The survey row's holder, stored as the view tag and reused whenever the row is recycled.
     */
    public class SurveyHolder {
        @BindView(R.id.tv_survey_name)
        public TextView mSurveyName;
        @BindView(R.id.tv_survey_info_area)
        public TextView mSurveyInfo;
        @BindView(R.id.tv_survey_status)
        public TextView mSurveyStatus;

        public SurveyHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Used for child types 0 and 2, stored as the view tag and reused whenever the row is
     * recycled.
     */
    public class QnaHolder {
        @BindView(R.id.tv_qna_msg)
        public TextView mQnaMsg;
        @BindView(R.id.tv_qna_info_area)
        public TextView mQnaInfo;
        @BindView(R.id.tv_qna_status)
        public TextView mQnaStatus;

        public QnaHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the group's expansion state at its last bind together with its position.
     */
    public interface OnGroupClickListener {
        void onGroupClick(boolean expanded, int groupPosition);
    }
}
