/*
 * Subscriber for a pledge dialog's request: a response notifies the dialog's listener, if one is
 * set, then dismisses the dialog, while an error is only logged and leaves the dialog open.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;

public class DismissOnSuccessSubscriber extends ApiSubscriber<WebResponse2>{

    public final PledgeDialogFragment dialog;

    public DismissOnSuccessSubscriber(PledgeDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger3.logError(e.getMessage());
    }

    @Override
    public void onNext(WebResponse2 response) {
        if (dialog.listener != null) {
            dialog.listener.onSuccess();
        }
        dialog.dismiss();
    }

}
