/*
 * Subscriber that fills a chairman Q&A screen from one loaded question. Each callback first hides
 * the loading indicator. onError shows a message and closes the fragment. onNext stores the item,
 * shows the asker, question text and time, and sets up the answer field. It then either shows the
 * first existing answer as read-only or marks the item as still needing an answer.
 */
package unnamed;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.lansabex.meeting.inmeeting.view.ChairmanQnaFragment;
import com.lansabex.meeting.inmeeting.vo.QnaAnswerItem;
import com.lansabex.meeting.inmeeting.vo.QnaListItem;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

import java.util.Date;

public class QnaLoadCallback extends ApiSubscriber {

    /**
     * Every UI change goes through this presenter's fragment reference.
     */
    public final ChairmanQnaPresenter holder;


    public QnaLoadCallback(ChairmanQnaPresenter holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onCompleted() {
        holder.fragment.setLoadingVisible(false);
    }

    @Override
    public void onError(Throwable e) {
        // The loading indicator is hidden first, so it is cleared even when the error body cannot
        // be parsed.
        holder.fragment.setLoadingVisible(false);
        WebResponse2 errorResponse = ErrorBodyParser.getErrorResponse(e);
        // A toast is shown only when an error body with a result code can be parsed. Two known
        // codes map to local strings, and any other code shows the server's message.
        if(errorResponse != null && errorResponse.getResultCode() != null) {
            if(TextUtils.equals(ResultCode.QNA_QUESTION_MODIFY.code, errorResponse.getResultCode())) {
                holder.fragment.showToast(holder.fragment.getString(R.string.st_qna_question_modify));
            } else if(TextUtils.equals(ResultCode.SURVEY_FORBIDDEN.code, errorResponse.getResultCode())) {
                holder.fragment.showToast(holder.fragment.getString(R.string.st_qna_state_delete));
            } else {
                holder.fragment.showToast(errorResponse.getMessage());
            }
        }


        // The fragment is closed for every error, whether or not a toast was shown.
        holder.fragment.closeFragment();
    }

    @Override
    public void onNext(Object o) {
        QnaListItem qna = (QnaListItem) o;

        holder.fragment.setLoadingVisible(false);

        // The item is stored on the fragment before the views are filled.
        holder.fragment.qnaItem = qna;
        if(qna.getQnaRspss() == null) {
            holder.fragment.closeFragment();
        }

        //비공개 여부
        String userInfo =  String.format("%s(%s)", qna.getQustCretrFnm(), qna.getQustCretrMid());
        // A type code of "00" appends the public label and anything else the non-public label.
        // Example: "Kim(k01) | " plus the label.
        if(qna.getQustPubTypeCd().equals("00")) {
            userInfo = ViewHelpers.newBuilderTwo(userInfo, " | ").append(holder.fragment.getString(R.string.st_qna_public)).toString();
        } else {
            userInfo = ViewHelpers.newBuilderTwo(userInfo, " | ").append(holder.fragment.getString(R.string.st_qna_non_public)).toString();
        }
        holder.fragment.mTvQnaUser.setText(userInfo);
        holder.fragment.mTvQnaDescription.setText(qna.getQustCn());
        Date questionDate = DateTimeUtils.parseWithOffset(DateTimeUtils.isoFormatDefault, qna.getQustModDt(), 0);
        holder.fragment.mTvQnaQuestionTime.setText(AppContext.formatDate(questionDate, "HH:mm:ss"));
        // The answer input drops control characters and is limited to 250 characters.
        holder.fragment.mAnswer.setFilters(new InputFilter[] {ObjectDumper.noControlCharFilter, new InputFilter.LengthFilter(250)});
        holder.fragment.mAnswer.addTextChangedListener(new QnaAnswerTextWatcher(holder.fragment));

        //조회품은 답변은 한개만
        QnaAnswerItem answerItem = null;
        if(qna.getQnaRspss() != null && qna.getQnaRspss().size() > 0) {
            answerItem = qna.getQnaRspss().get(0);
        }

        // Only a non-empty first answer counts as answered. In that case the type becomes "00",
        // the field is greyed and disabled, only the OK button shows, and the answer time is
        // written into mAnswerCount.
        if(answerItem != null && answerItem.getRspsCn() != null && !answerItem.getRspsCn().isEmpty()) {
            holder.fragment.qnaType = "00";
            holder.fragment.mAnswer.setTextColor(holder.fragment.getResources().getColor(R.color.color_7f7f7f));
            holder.fragment.mAnswer.setText(answerItem.getRspsCn());
            holder.fragment.mAnswer.setEnabled(false);
            holder.fragment.viewAnswerDivider.setBackgroundResource(R.color.color_e5e5e5);
            holder.fragment.btnOk.setVisibility(View.VISIBLE);
            holder.fragment.btnModify.setVisibility(View.GONE);
            Date answerDate = DateTimeUtils.parseWithOffset(DateTimeUtils.isoFormatDefault, answerItem.getRspsModDt(), 0);
            holder.fragment.mAnswerCount.setText(AppContext.formatDate(answerDate, "HH:mm:ss"));

        } else {
            // With no answer or an empty one, the type is "01" and the answer field stays
            // editable.
            holder.fragment.qnaType = "01";
        }
    }
}
