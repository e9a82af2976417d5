package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.lansabex.meeting.outmeeting.vo.PledgeInfo;
import com.lansabex.meeting.outmeeting.vo.PolicyInfo;
import com.lansabex.sdsmeeting.R;

import rx.subscriptions.CompositeSubscription;

/**
 * The security pledge a meeting asks for before entry (argument "roomNo"): shows the meeting's
 * pledge in the app's language and, when agreed, signs it on the server; the dialog closes once
 * the server has it and the listener retries the entry. Cancel closes it without entering.
 */
public class PledgeDialogFragment extends DialogFragment {

    /** A confirmation of the dialog. */
    public interface Callback {
        void onConfirm();
    }

    /** An agreed pledge. */
    public interface PledgeCallback {
        void onConfirmed();
    }

    /** The pledge is signed on the server. */
    public interface SignListener {
        void onSuccess();
    }

    public SignListener listener;

    public final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final int roomNo = getArguments() != null ? getArguments().getInt("roomNo") : 0;
        final AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.st_agreement)
                .setMessage("")
                .setPositiveButton(R.string.st_agree, null)
                .setNegativeButton(R.string.st_cancel, null)
                .create();
        // The agree button signs first; the dialog closes only when the server answers.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subscriptions.add(((ConferenceModel) AppContext2.conferenceModel).signPledge(roomNo)
                        .subscribe(new DismissOnSuccessSubscriber(PledgeDialogFragment.this)));
            }
        }));
        subscriptions.add(((ConferenceModel) AppContext2.conferenceModel).getPledge(roomNo).subscribe(new ApiSubscriber<PledgeInfo>() {
            @Override
            public void onNext(PledgeInfo info) {
                PolicyInfo pledge = info.getPledge();
                if (ResultCode.OK_SUCCESS.code.equals(info.getResultCode()) && pledge != null && pledge.getContents() != null) {
                    dialog.setMessage(ViewHelpers.isCurrentLanguage("ko") ? pledge.getContents().getKorean()
                            : ViewHelpers.isCurrentLanguage("zh") ? pledge.getContents().getChinese()
                            : pledge.getContents().getEnglish());
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger3.logError("[PledgeDialogFragment] getPledge : " + e.getMessage());
            }

            @Override
            public void onCompleted() {
            }
        }));
        return dialog;
    }

    @Override
    public void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }
}
