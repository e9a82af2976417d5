/*
 * Handles taps on the reaction buttons in a bottom sheet. It maps the tapped view's id to a
 * reaction and sends a reaction request for the current user through the conference manager. It
 * then closes the sheet if it is still showing.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.inmeeting.vo.ReactionInfo;
import com.lansabex.sdsmeeting.R;

public class ReactionClickListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;

    /**
     * The dialog manager argument is not stored; only the sheet is kept, so that it can be
     * dismissed.
     */
    public ReactionClickListener(DialogManager conferenceDialogs, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ReactionInfo reactionInfo = null;
        // Six view ids map to reactions; for example, the thumbs-up view sends ReactionInfo.UP.
        switch (v.getId()) {
            case R.id.iv_clap:
                reactionInfo = ReactionInfo.CLAP;
                break;
            case R.id.iv_coffee:
                reactionInfo = ReactionInfo.COFFEE;
                break;
            case R.id.iv_like:
                reactionInfo = ReactionInfo.LIKE;
                break;
            case R.id.iv_okay:
                reactionInfo = ReactionInfo.OK;
                break;
            case R.id.iv_party:
                reactionInfo = ReactionInfo.PARTY;
                break;
            case R.id.iv_thumbsup:
                reactionInfo = ReactionInfo.UP;
                break;
        }
        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();

        int transacionId = AppContext2.getConferenceManager().sendReactionRequest(myInfo.getUserId(), reactionInfo.getReactionType());
        // Only a negative transaction id counts as failure here; it is logged, and the sheet still
        // closes.
        if (transacionId < 0) {
            Logger3.logInfo("sendReactionRequest error!!");
        }

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
