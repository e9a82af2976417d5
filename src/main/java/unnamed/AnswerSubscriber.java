/*
 * Reports the outcome of an answer request to the ChairmanQnaFragment held by a
 * ChairmanQnaPresenter. On error it reads the server's error body and either closes the fragment
 * or shows the server message as a toast. On success it re-enables the answer field, resets the
 * button, divider and character counter, and sets qnaType from the item's answer read count.
 */
package unnamed;

import com.lansabex.meeting.inmeeting.view.ChairmanQnaFragment;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

/**
 * Handles the result of a Q&A answer request for the chairman fragment. Both paths first call
 * setLoadingVisible(false) on the fragment.
 */
public class AnswerSubscriber extends ApiSubscriber
{
    public final ChairmanQnaPresenter holder;

    public AnswerSubscriber(ChairmanQnaPresenter presenter)
    {
        holder = presenter;
    }

    @Override
    public void onError(Throwable error)
    {
        holder.fragment.setLoadingVisible(false);
        WebResponse2 response = ErrorBodyParser.getErrorResponse(error);

        // A missing response or a missing result code closes the fragment.
        // Otherwise the server message is shown.
        if (response == null || response.getResultCode() == null)
        {
            // 실패
            holder.fragment.closeFragment();
        }
        else
        {
            // The switch has only a default branch, so every non-null result code shows the
            // message.
            switch (response.getResultCode())
            {
                default:
                    holder.fragment.showToast(response.getMessage());
                    break;
            }
        }
    }

    @Override
    public void onNext(Object data)
    {
        // The cast throws ClassCastException if data is not a WebResponse2, and it does so before
        // any UI is touched.
        final WebResponse2 webResponse2 = (WebResponse2)data;

        holder.fragment.setLoadingVisible(false);

        ChairmanQnaFragment fragment = holder.fragment;

        fragment.mAnswer.setEnabled(true);
        fragment.mAnswer.setTextColor(-16777216);
        fragment.btnModify.setText(R.string.st_register);
        fragment.viewAnswerDivider.setBackgroundResource(R.color.color_0e82f3);
        // The counter text is built from the current answer length and 250; for example, a
        // 40-character answer passes 40 and 250 to the format.
        String writeAnswerText = fragment.getString(R.string.st_addon_page_count_format, fragment.mAnswer.getText().length(), 250);
        fragment.mAnswerCount.setText((CharSequence)writeAnswerText);

        // A read count of 0 sets "03" and a count of 1 sets "04". Any other count leaves qnaType
        // as it was.
        if (fragment.qnaItem.getAnswerReadCnt() == 0) {
            fragment.qnaType = "03";
            return;
        }
        if (fragment.qnaItem.getAnswerReadCnt() == 1) {
            fragment.qnaType = "04";
        }
    }

    @Override
    public void onCompleted()
    {

    }
}
