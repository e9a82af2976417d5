/*
 * Wires up the buttons of the role change dialog once it is shown. Cancel clears the owner's
 * suppressed flag and cancels the dialog. Confirm hands the caller's role to the member selected
 * in the adapter, through the conference manager, when that member is a different user. With no
 * selection, or the same user, it goes to the leave-without-operator confirmation. Exceptions go
 * to the app error handler.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.lansabex.meeting.inmeeting.manager.ConferenceManager;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.sdsmeeting.R;

public class RoleChangeDialogListener implements DialogInterface.OnShowListener {
    // Constructor
    public RoleChangeDialogListener(DialogManager q, AlertDialog dialogView, DelegateChairmanAdapter b, MemberInfo memberInfo, Activity activity)
    {
        owner = q;
        this.dialogView = dialogView;
        this.memberProvider = b;
        this.member = memberInfo;
        this.activity = activity;
    }

    public final AlertDialog dialogView;
    public final DelegateChairmanAdapter memberProvider;
    public final MemberInfo member;
    public final Activity activity;
    public final DialogManager owner;

    @Override
    public void onShow(final DialogInterface dialog) {
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(view1 -> {
            owner.setSuppressed(false);
            dialog.cancel();
        });

        View confirmButton = dialogView.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(view1 -> {
            try {
                MemberInfo op = memberProvider.getSelectedMember();
                if (op != null && !member.getUserId().equals(op.getUserId())) {
                    // Set before the request, so the owner is already suppressed while the move is
                    // pending.
                    owner.setSuppressed(true);
                    //작업 수행
                    ConferenceManager manager = AppContext2.getConferenceManager();
                    int status = manager.requestMoveMyRole(
                            2,
                            op.getUserId()
                    );

                    // A negative status is only logged; the dialog stays open and the suppressed
                    // flag stays true.
                    if(status < 0) {
                        Logger3.logError(DialogManager.TAG + "requestMoveMyRole return!!");
                    }
                }
                else {
                    DialogManager.confirmLeaveWithoutOperator(owner, activity);
                }
            }
            catch(Exception ex) {
                AppContext2.handleError(ex);
            }
        });
    }
}
