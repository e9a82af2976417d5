/*
 * Hosts the join-conference screen. onCreate hands a new JoinConferenceFragment and a masked
 * container id to a helper built on the fragment host, and a back press clears pending results and
 * cancels the join before finishing. Permission results for request code 1 are reported in a
 * snackbar, and the orientation and language callbacks of ServerConfigListener do nothing.
 */
package com.lansabex.meeting.ui.join;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.components.AbstractComponentContainerWriteHandler;
import com.lansabex.meeting.ui.BaseCompatActivity;

import unnamed.ActivityResultDispatcher;
import unnamed.ConferenceJoinManager;
import unnamed.FragmentHost2;
import unnamed.JoinConferenceFragment;
import unnamed.JoinStrings;
import unnamed.Logger;
import unnamed.ServerConfigHost;
import unnamed.o9;

public class JoinConferenceActivity extends BaseCompatActivity implements ServerConfigHost.ServerConfigListener {

    @Override
    public void onBackPressed() {
        Logger.i(JoinStrings.backPressedLog());
        // Clearing and cancelling run before finish(), so they happen while the activity is still
        // alive.
        ActivityResultDispatcher.clear();
        ConferenceJoinManager.getInstance().cancel();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The container id is stored masked; the last two entries form the XOR key.
        int[] keys = {1871661080, 957739204, 697547234};
        super.onCreate(savedInstanceState);
        Logger.i(JoinStrings.createdLog());

        JoinConferenceFragment jcfFragment = new JoinConferenceFragment();
        FragmentHost2 host2 = (FragmentHost2) getFragmentHost();
        if (host2 == null) {
            // throw null raises a NullPointerException, so a missing host stops creation before
            // the helper below is built.
            throw null;
        }
        o9 transaction = new o9(host2);
        // The container id is keys[0] unmasked with keys[2] ^ keys[1].
        transaction.f(keys[0] ^ (keys[2] ^ keys[1]), jcfFragment, null);
        transaction.c();
    }

    @Override
    public void onOrientationChanged(int orientation) {
    }

    @Override
    public void onLanguageChanged() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean isAllGranted = true;

        // Results for any other request code are ignored and show no message.
        if (requestCode == 1) {

            int index = 0;
            while (index < grantResults.length) {
                // The first denied entry shows the denial message and ends the scan; later entries
                // are not checked.
                if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    Snackbar.make(getWindow().getDecorView().getRootView(), JoinStrings.permissionDeniedMessage(), Snackbar.LENGTH_SHORT).show();
                    isAllGranted = false;
                    break;
                }
                index++;
            }

            if (!isAllGranted) {
                return;
            }

            // Reached when every result is granted; an empty grantResults array also lands here,
            // because the loop never runs and isAllGranted stays true.
            Snackbar.make(getWindow().getDecorView().getRootView(), AbstractComponentContainerWriteHandler.unsubscribeHashCode(), Snackbar.LENGTH_SHORT).show();

        }
    }
}
