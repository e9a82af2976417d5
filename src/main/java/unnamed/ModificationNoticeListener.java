package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.ConferenceModificationFragment;

/**
 * Confirms the notice that a changed conference goes to the security manager (external
 * participants); the change is then done as any other.
 */
public class ModificationNoticeListener implements DialogInterface.OnClickListener {
    public final ConferenceModificationFragment fragment;

    public ModificationNoticeListener(ConferenceModificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.onModifyCompleted();
    }
}
