package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.google.gson.internal.bind.TypeAdapters$6Fragment$SavedState;
import com.lansabex.meeting.inmeeting.vo.ExampleInfo;
import com.lansabex.meeting.inmeeting.vo.SurveyQuestionInfo;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;

/**
 * The answer rows of one survey question as a participant fills it in: one radio row per choice
 * (one choice), one check row per choice (several choices), or one text field (short answer). The
 * answer is kept on the question's examples (isCheck, and the typed text of a short answer), where
 * the survey screen collects it.
 */
public class SurveyExampleAdapter extends RecyclerView.Adapter<SurveyExampleAdapter.ExampleHolder> {

    public interface Listener {
        /** The short answer's length changed. */
        void onExampleCountChanged(int examineTotalCount);

        /** The choices changed; every row is drawn again. */
        void onDataChanged();
    }

    public static final int TYPE_SINGLE_CHOICE = 0;
    public static final int TYPE_MULTI_CHOICE = 1;
    public static final int TYPE_SHORT_ANSWER = 2;

    public final Context context;
    public final LayoutInflater inflater;
    public final SurveyQuestionInfo question;
    public Listener listener;

    public SurveyExampleAdapter(Context context, SurveyQuestionInfo question) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.question = question;
        // A short answer keeps its text on one example, made here when the question has none.
        if (question != null && getQuestionType() == TYPE_SHORT_ANSWER
                && (question.getSrvyExmps() == null || question.getSrvyExmps().isEmpty())) {
            ExampleInfo answer = new ExampleInfo();
            answer.setExmpAlignNo(1);
            answer.setExmpCn("");
            question.setSrvyExmps(new ArrayList<>());
            question.getSrvyExmps().add(answer);
        }
    }

    /** Several choices and short answers have their own type codes; any other question takes one choice. */
    public int getQuestionType() {
        String typeCode = question != null ? question.getQustTypeCd() : null;
        if (TextUtils.equals(typeCode, TypeAdapters$6Fragment$SavedState.nativeMoveLastOverZacc())) {
            return TYPE_MULTI_CHOICE;
        }
        if (TextUtils.equals(typeCode, zalCreateConfResponse.hAnimateContentIn())) {
            return TYPE_SHORT_ANSWER;
        }
        return TYPE_SINGLE_CHOICE;
    }

    @Override
    public int getItemViewType(int position) {
        return getQuestionType();
    }

    @Override
    public int getItemCount() {
        if (question == null || question.getSrvyExmps() == null) {
            return 0;
        }
        return getQuestionType() == TYPE_SHORT_ANSWER ? 1 : question.getSrvyExmps().size();
    }

    @Override
    public ExampleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_MULTI_CHOICE:
                return new ExampleHolder(inflater.inflate(R.layout.list_item_survey_multi_choice, parent, false));
            case TYPE_SHORT_ANSWER:
                return new ExampleHolder(inflater.inflate(R.layout.list_item_survey_short_answer, parent, false));
            default:
                return new ExampleHolder(inflater.inflate(R.layout.list_item_survey_single_choice, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ExampleHolder holder, int position) {
        final ExampleInfo example = question.getSrvyExmps().get(position);
        switch (getItemViewType(position)) {
            case TYPE_SHORT_ANSWER:
                holder.bindShortAnswer(example);
                break;
            case TYPE_MULTI_CHOICE:
                holder.answer.setText(example.getExmpCn());
                holder.answerCheck.setChecked(example.isCheck());
                holder.itemView.setOnClickListener(v -> {
                    example.setCheck(!example.isCheck());
                    notifyChanged();
                });
                holder.answerCheck.setOnClickListener(v -> {
                    example.setCheck(holder.answerCheck.isChecked());
                    notifyChanged();
                });
                break;
            default:
                holder.answer.setText(example.getExmpCn());
                holder.answerRadio.setChecked(example.isCheck());
                View.OnClickListener select = v -> {
                    // One choice only: choosing this one clears the others.
                    for (ExampleInfo other : question.getSrvyExmps()) {
                        other.setCheck(other == example);
                    }
                    notifyChanged();
                };
                holder.itemView.setOnClickListener(select);
                holder.answerRadio.setOnClickListener(select);
                break;
        }
    }

    public void notifyChanged() {
        if (listener != null) {
            listener.onDataChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    public class ExampleHolder extends RecyclerView.ViewHolder {
        public final RadioButton answerRadio;
        public final CheckBox answerCheck;
        public final TextView answer;
        public final EditText shortAnswer;
        public final TextView answerCount;
        public TextWatcher watcher;

        public ExampleHolder(View view) {
            super(view);
            answerRadio = (RadioButton) view.findViewById(R.id.rb_answer);
            answerCheck = (CheckBox) view.findViewById(R.id.check_answer);
            answer = (TextView) view.findViewById(R.id.tv_answer);
            shortAnswer = (EditText) view.findViewById(R.id.et_short_answer);
            answerCount = (TextView) view.findViewById(R.id.tv_answer_count);
        }

        /** The typed text is the answer; an empty field is no answer. */
        public void bindShortAnswer(final ExampleInfo example) {
            if (watcher != null) {
                shortAnswer.removeTextChangedListener(watcher);
            }
            String text = example.isCheck() && example.getExmpCn() != null ? example.getExmpCn() : "";
            shortAnswer.setText(text);
            answerCount.setText(String.valueOf(text.length()));
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String typed = s.toString();
                    example.setExmpCn(typed);
                    example.setCheck(!TextUtils.isEmpty(typed.trim()));
                    answerCount.setText(String.valueOf(typed.length()));
                    if (listener != null) {
                        listener.onExampleCountChanged(typed.length());
                    }
                }
            };
            shortAnswer.addTextChangedListener(watcher);
        }
    }
}
