/*
 * Supplies an ExpandableListView with survey questions as groups and each question's examples as
 * children. Each child is drawn with one of four row layouts, which getChildType picks from the
 * question's type code and the showResult flag. getGroupView builds the numbered title and expands
 * every group it draws, so all answers stay on screen. Recycled rows are reused through holder
 * objects stored as view tags, and ButterKnife fills each holder's fields through its matching
 * _ViewBinding class.
 */
package com.lansabex.meeting.web.ui.addon.survey.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.google.gson.internal.bind.TypeAdapters$6Fragment$SavedState;
import com.lansabex.meeting.ui.inmeeting.main.document.widget.VerticalViewPager$DecryptedStringCache;
import com.lansabex.meeting.inmeeting.vo.ExampleInfo;
import com.lansabex.meeting.inmeeting.vo.SurveyQuestionInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterStrings;
import unnamed.AppContext2;
import unnamed.GraphicUtil;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.sdsmeeting.R;

/**
 *  설문조사 질문에 대한 ExpandableListView adapter
 */
public class SurveyQuestionAdapter extends BaseExpandableListAdapter {

    public Context context;
    public LayoutInflater inflater;
    public MemberInfo settings;
    /**
     * This is the adapter's own list, filled in the constructor, so later adds or removals on the
     * caller's list are not seen here.
     */
    public List<SurveyQuestionInfo> questions = new ArrayList<>();

    // 설문조사 객관식 답변의 최대 너비
    public int maxWidth;
    // 결과 보기 여부
    public boolean showResult;

    /**
     * questions must be non-null because addAll is called on it. The inflater comes from
     * getSystemService with a key from AdapterStrings and is cast to LayoutInflater.
     */
    public SurveyQuestionAdapter(Context context, List<SurveyQuestionInfo> questions) {
        this.context = context;
        this.questions.clear();
        this.questions.addAll(questions);
        inflater = (LayoutInflater) this.context.getSystemService(AdapterStrings.parseFromNewBuilder());
        // This user's own member info in the meeting: the chairman role decides whether short
        // answer text is shown in getChildView.
        settings = AppContext2.getConferenceManager().getMyInfo();
    }

    @Override
    public int getGroupCount() {
        return questions.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A question with an empty example list shows only its title, and a short-answer question
        // draws one text row per example.
        return questions.get(groupPosition).getSrvyExmps().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return questions.get(groupPosition);
    }

    @Override
    public ExampleInfo getChild(int groupPosition, int childPosition) {
        return questions.get(groupPosition).getSrvyExmps().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group reports id 0 and a child reports only its position, so ids repeat across
        // groups, which matches hasStableIds returning false.
        return 0;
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupHolder holder;

        // A recycled view already carries its GroupHolder in its tag, so inflation and view
        // lookups happen only for new rows.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_survey_question_group, parent, false);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        SurveyQuestionInfo question = questions.get(groupPosition);

        StringBuilder questionTitleSb = new StringBuilder();
        questionTitleSb.append(context.getString(R.string.st_survey_question_title_p1sd_p2ss, question.getQustAlignNo(), question.getQustCn()));

        // This is the type code that getChildType maps to check-box rows (type 1), so only those
        // questions get the multiple-choice mark.
        if (TextUtils.equals(question.getQustTypeCd(), TypeAdapters$6Fragment$SavedState.nativeMoveLastOverZacc())) {
            questionTitleSb.append(context.getString(R.string.st_survey_multiple_choice_mark));
        }

        // The group is expanded on every draw after the title is set, which requires parent to be
        // an ExpandableListView or the cast fails.
        holder.mQuestionTitle.setText(questionTitleSb);

        ((ExpandableListView) parent).expandGroup(groupPosition);

        // The first question has no top padding and every later one gets 40 dp to separate
        // questions. Bottom padding is always 0.
        if (groupPosition == 0) {
            convertView.setPadding(convertView.getPaddingLeft(), 0, convertView.getPaddingRight(), 0);
        } else {
            convertView.setPadding(convertView.getPaddingLeft(), GraphicUtil.dpToPx((byte) 40), convertView.getPaddingRight(), 0);
        }

        convertView.setClickable(false);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        View view = convertView;

        // The list hands back only a convertView of the same child type, so the holder casts on
        // recycled tags below match their case.
        int type = getChildType(groupPosition, childPosition);

        switch (type) {
            case 0:
                SingleChoiceHolder singleHolder;
                if (view == null) {
                    view = inflater.inflate(R.layout.list_item_survey_single_choice, parent, false);
                    singleHolder = new SingleChoiceHolder(view);
                    view.setTag(singleHolder);
                } else {
                    singleHolder = (SingleChoiceHolder) view.getTag();
                }
                // set data
                ExampleInfo example = getChild(groupPosition, childPosition);
                // Both the container's selected state and the radio button mirror isCheck(), so a
                // recycled row never keeps the previous answer's selection.
                singleHolder.container.setSelected(example.isCheck());
                singleHolder.answerRadio.setChecked(example.isCheck());
                singleHolder.answer.setText(example.getExmpCn());

                // The first answer under a title gets 10 dp of top padding and later ones get 18
                // dp. Left, right and bottom padding keep the layout's values.
                if (childPosition == 0) {
                    view.setPadding(view.getPaddingLeft(), GraphicUtil.dpToPx((byte) 10), view.getPaddingRight(), view.getPaddingBottom());
                } else {
                    view.setPadding(view.getPaddingLeft(), GraphicUtil.dpToPx((byte) 18), view.getPaddingRight(), view.getPaddingBottom());
                }
                break;
            case 1:
                MultiChoiceHolder multiHolder;
                if (view == null) {
                    view = inflater.inflate(R.layout.list_item_survey_multi_choice, parent, false);
                    multiHolder = new MultiChoiceHolder(view);
                    view.setTag(multiHolder);
                } else {
                    multiHolder = (MultiChoiceHolder) view.getTag();
                }

                // set data
                ExampleInfo example2 = getChild(groupPosition, childPosition);
                multiHolder.container.setSelected(example2.isCheck());
                multiHolder.answerCheck.setChecked(example2.isCheck());
                multiHolder.answer.setText(example2.getExmpCn());

                if (childPosition == 0) {
                    view.setPadding(view.getPaddingLeft(), GraphicUtil.dpToPx((byte) 10), view.getPaddingRight(), view.getPaddingBottom());
                } else {
                    view.setPadding(view.getPaddingLeft(), GraphicUtil.dpToPx((byte) 18), view.getPaddingRight(), view.getPaddingBottom());
                }
                break;
            case 2:
                final ShortAnswerHolder answerHolder;
                if (view == null) {
                    view = inflater.inflate(R.layout.list_item_survey_short_answer, parent, false);
                    answerHolder = new ShortAnswerHolder(view);
                    view.setTag(answerHolder);
                } else {
                    answerHolder = (ShortAnswerHolder) view.getTag();
                }

                // set data
                final ExampleInfo example3 = getChild(groupPosition, childPosition);

                // The text box is always disabled, so it can only show stored text or a hint.
                answerHolder.shortAnswer.setEnabled(false);

                // Typed answers are hidden from the chairman. For anyone else the stored text (their
                // own answer) is shown unless results are being viewed.
                if (!settings.isChairman()) {
                    // 활성화되지 않은 경우
                    if (showResult) {
                        // 결과 보기
                        answerHolder.tvAnswerCount.setVisibility(View.VISIBLE);
                        // The count line takes the respondent number and the response rate
                        // truncated to int, so a rate of 33.7 shows as 33.
                        answerHolder.tvAnswerCount.setText(context.getString(R.string.st_survey_response_count_p1sd_p2sd, example3.getExmpRspndNum(), (int) example3.getExmpRspsRt()));
                        // The text is cleared so that the hint shows instead of a stored answer
                        // while results are viewed.
                        answerHolder.shortAnswer.setText("");
                        answerHolder.shortAnswer.setHint(context.getString(R.string.st_survey_short_answer_hint));
                    } else {
                        // 문제 보기
                        answerHolder.shortAnswer.setText(example3.getExmpCn());
                    }
                } else {
                    // 활성화되어있는 경우는 답변 내용을 표시하지 않음.
                    answerHolder.shortAnswer.setText("");
                    // When viewing results, the chairman gets the same count line and hint as
                    // everyone else. Without results, the box just stays empty.
                    if (showResult) {
                        answerHolder.tvAnswerCount.setVisibility(View.VISIBLE);
                        answerHolder.tvAnswerCount.setText(context.getString(R.string.st_survey_response_count_p1sd_p2sd, example3.getExmpRspndNum(), (int) example3.getExmpRspsRt()));
                        answerHolder.shortAnswer.setHint(context.getString(R.string.st_survey_short_answer_hint));
                    }
                }

                view.setPadding(view.getPaddingLeft(), GraphicUtil.dpToPx((byte) 3), view.getPaddingRight(), view.getPaddingBottom());
                break;
            case 3:
                ChoiceResultHolder resultHolder;
                // convertView is still the same reference as view here, so this test decides
                // exactly as the other cases do.
                if (convertView == null) {
                    view = inflater.inflate(R.layout.list_item_survey_choice_result, parent, false);
                    resultHolder = new ChoiceResultHolder(view);
                    view.setTag(resultHolder);
                } else {
                    resultHolder = (ChoiceResultHolder) view.getTag();
                }

                // set data
                ExampleInfo example4 = getChild(groupPosition, childPosition);

                resultHolder.answerName.setText(example4.getExmpCn());
                // Measuring with spec 0 (MeasureSpec.UNSPECIFIED, size 0) gives the widths the
                // texts want before layout, which the width test below needs.
                resultHolder.answerName.measure(0, 0);
                resultHolder.resultCount.setText(context.getString(R.string.st_survey_response_count_p1sd_p2sd, example4.getExmpRspndNum(), (int) example4.getExmpRspsRt()));
                resultHolder.subResultCount.setText(context.getString(R.string.st_survey_response_count_p1sd_p2sd, example4.getExmpRspndNum(), (int) example4.getExmpRspsRt()));

                resultHolder.resultCount.measure(0, 0);

                // The row counts as too long when maxWidth is less than the name width plus the
                // count width plus twice 27 dp. For example, with maxWidth 600 px, name 400 px,
                // count 120 px and 27 dp coming to 54 px, the sum is 628, so tooLong is true.
                // maxWidth stays 0 until a caller sets it.
                boolean tooLong = maxWidth < resultHolder.answerName.getMeasuredWidth() + resultHolder.resultCount.getMeasuredWidth() + GraphicUtil.dpToPx((byte) 27) * 2;

                // Both labels hold the same text, and exactly one of them shows: the inline count
                // when it fits, the sub count line when it doesn't.
                if (tooLong) {
                    resultHolder.subResultCount.setVisibility(View.VISIBLE);
                    resultHolder.resultCount.setVisibility(View.GONE);
                } else {
                    resultHolder.subResultCount.setVisibility(View.GONE);
                    resultHolder.resultCount.setVisibility(View.VISIBLE);
                }

                // The progress bar's max is the question's total respondents and its progress is
                // this example's respondents, so 3 of 10 fills 30 percent.
                resultHolder.resultProgress.setMax(example4.getQustRspndNum());
                resultHolder.resultProgress.setProgress(example4.getExmpRspndNum());

                if (childPosition == 0) {
                    view.setPadding(view.getPaddingLeft(), GraphicUtil.dpToPx((byte) 3), view.getPaddingRight(), view.getPaddingBottom());
                } else {
                    view.setPadding(view.getPaddingLeft(), GraphicUtil.dpToPx((byte) 6), view.getPaddingRight(), view.getPaddingBottom());
                }
                break;
            // An unknown type leaves view as it was received, so convertView is returned
            // unchanged, or null if none was passed.
            default:
                break;
        }
        return view;
    }

    @Override
    public int getChildTypeCount() {
        return 5;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // The type depends only on the question and showResult, so all children of one question
        // share a single row type. typeCode must be non-null because equals is called on it.
        SurveyQuestionInfo question = questions.get(groupPosition);
        String typeCode = question.getQustTypeCd();

        // When results are shown, both choice codes become result rows (3) and short answers stay
        // 2. Otherwise the first code gives radio rows (0), the second gives check-box rows (1)
        // and the third gives text rows (2). Any other code gives -1.
        if (showResult) {
            // 결과 보기: 객관식 문항은 결과 항목으로 표시
            if (typeCode.equals(VerticalViewPager$DecryptedStringCache.setVisible_appendShort())) {
                return 3;
            } else {
                if (typeCode.equals(TypeAdapters$6Fragment$SavedState.nativeMoveLastOverZacc())) {
                    return 3;
                } else {
                    if (typeCode.equals(zalCreateConfResponse.hAnimateContentIn())) {
                        return 2;
                    } else {
                        return -1;
                    }
                }
            }
        } else {
            if (typeCode.equals(VerticalViewPager$DecryptedStringCache.setVisible_appendShort())) {
                return 0;
            } else {
                if (typeCode.equals(TypeAdapters$6Fragment$SavedState.nativeMoveLastOverZacc())) {
                    return 1;
                } else {
                    if (typeCode.equals(zalCreateConfResponse.hAnimateContentIn())) {
                        return 2;
                    } else {
                        return -1;
                    }
                }
            }
        }
    }

    /**
     * ButterKnife.bind fills the title through SurveyQuestionAdapter$GroupHolder_ViewBinding. The
     * returned Unbinder is not kept, so the field stays bound for as long as the row view lives.
     */
    public class GroupHolder {
        @BindView(R.id.tv_question_title)
        public TextView mQuestionTitle;

        public GroupHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public class SingleChoiceHolder {
        @BindView(R.id.ll_single_choice_container)
        public LinearLayout container;
        @BindView(R.id.rb_answer)
        public RadioButton answerRadio;
        @BindView(R.id.tv_answer)
        public TextView answer;

        public SingleChoiceHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public class MultiChoiceHolder {
        @BindView(R.id.ll_multi_choice_container)
        public LinearLayout container;
        @BindView(R.id.check_answer)
        public CheckBox answerCheck;
        @BindView(R.id.tv_answer)
        public TextView answer;

        public MultiChoiceHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 2 rows: a disabled EditText for the stored answer and a label for response
     * counts while results are shown.
     */
    public class ShortAnswerHolder {
        @BindView(R.id.et_short_answer)
        public EditText shortAnswer;
        @BindView(R.id.tv_answer_count)
        public TextView tvAnswerCount;

        public ShortAnswerHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 3 rows. resultCount and subResultCount get the same text, and getChildView
     * shows only one of them, chosen by width.
     */
    public class ChoiceResultHolder {
        @BindView(R.id.tv_survey_name)
        public TextView answerName;
        @BindView(R.id.tv_result_count)
        public TextView resultCount;
        @BindView(R.id.tv_sub_result_count)
        public TextView subResultCount;
        @BindView(R.id.pb_result_progress)
        public ProgressBar resultProgress;

        public ChoiceResultHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
