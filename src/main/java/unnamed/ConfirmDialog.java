package unnamed;

import com.lansabex.sdsmeeting.R;

/**
 * A question with a confirm and a cancel button: confirming runs the listener's onConfirm,
 * cancelling its onDismiss.
 */
public class ConfirmDialog {

    public interface Listener {
        void onConfirm();

        void onDismiss();
    }

    public static void show(BaseFragment2 fragment, int messageId, final Listener listener) {
        fragment.showDialogById(messageId, R.string.st_confirm, (dialog, which) -> {
            dialog.dismiss();
            listener.onConfirm();
        }, R.string.st_cancel, (dialog, which) -> {
            dialog.dismiss();
            listener.onDismiss();
        }, false);
    }
}
