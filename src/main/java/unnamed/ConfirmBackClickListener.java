/*
 * Handles the confirm button of a dialog shown by the modification screen. It closes the dialog,
 * pops the fragment back stack, and makes a visible conference detail screen reload its data.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.lansabex.meeting.outmeeting.view.ConferenceModificationFragment;

public class ConfirmBackClickListener implements DialogInterface.OnClickListener {
    public final ConferenceModificationFragment fragment;

    public ConfirmBackClickListener(ConferenceModificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.fragment.getFragmentManager().popBackStack();
        // The detail fragment is looked up by a tag equal to its class's simple name, so it must
        // have been added under that tag. The cast runs only when such a fragment exists and is
        // visible.
        Fragment confInfoFragment = this.fragment.getFragmentManager().findFragmentByTag(ConferenceInfoDetailFragment.class.getSimpleName());
        if(confInfoFragment != null && confInfoFragment.isVisible()) {
            ((ConferenceInfoDetailFragment)confInfoFragment).reloadConferenceInfo();
        }
    }
}
