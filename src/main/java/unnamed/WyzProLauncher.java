/*
 * Singleton that starts JoinConferenceWebActivity once runtime permissions are granted. launch
 * stores the calling fragment and clears the stored activity. When ConferenceState does not report
 * the passcode as locked, it calls openAppSettings on a BaseFragment and sends event 50014;
 * otherwise it calls enterConference(true). enterConference acts only while the current activity
 * is resumed and tries the fragment first, then the stored activity.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.inmeeting.view.JoinConferenceWebActivity;

public class WyzProLauncher {
    public BaseCompatActivity activity;
    public Fragment fragment;
    /**
     * Created on the first getInstance call and kept in this static field afterwards.
     */
    public static WyzProLauncher instance = null;

    public static WyzProLauncher getInstance() {
        if (instance == null) {
            instance = new WyzProLauncher();
        }
        return instance;
    }

    public void launch(Fragment fragment, String passcode) {
        this.fragment = fragment;
        this.activity = null;
        if (!ConferenceState.getInstance().isLocked(passcode)) {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).openAppSettings();
                UiEventBus.sendEvent(50014);
            }
            return;
        }
        enterConference(true);
    }

    public void enterConference(boolean isNoramlSample) {
        if (BaseCompatActivity.getCurrentActivity() != null && BaseCompatActivity.getCurrentActivity().resumed) {
            // The same five permissions are checked through the fragment or the activity with
            // request code 1.
            String[] permissions = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                    "android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            if (this.fragment != null && PermissionUtil.requestMissingPermissionsForFragment(permissions, this.fragment, 1)) {
                Logger3.logInfo("Has All Permissions");
                Intent intent = new Intent(this.fragment.getActivity(), JoinConferenceWebActivity.class);
                intent.addFlags(603979776);
                // isMdmActivated is the inverse of the argument, so a call from launch passes
                // false.
                intent.putExtra("isMdmActivated", !isNoramlSample);
                // State 4 adds extras that turn audio and video off with camera id -1.
                if (ConferenceState.getInstance().state == 4) {
                    intent.putExtra("isAudioOn", false);
                    intent.putExtra("isVideoOn", false);
                    intent.putExtra("cameraId", -1);
                }
                // Started for result with request code 3 and no transition animation.
                this.fragment.getActivity().startActivityForResult(intent, 3);
                this.fragment.getActivity().overridePendingTransition(0, 0);
            } else if (this.activity == null || !PermissionUtil.requestMissingPermissions(permissions, this.activity, 1)) {
                PermissionUtil.sPermissionCheckEnabled = isNoramlSample;
                Logger3.logInfo("Needs more Permissions");
            } else {
                Logger3.logInfo("Has All Permissions.");
                Intent intent = new Intent(this.activity, JoinConferenceWebActivity.class);
                intent.addFlags(603979776);
                intent.putExtra("isMdmActivated", !isNoramlSample);
                if (ConferenceState.getInstance().state == 4) {
                    intent.putExtra("isAudioOn", false);
                    intent.putExtra("isVideoOn", false);
                    intent.putExtra("cameraId", -1);
                }
                this.activity.startActivityForResult(intent, 3);
                this.activity.overridePendingTransition(0, 0);
            }
        } else {
            Logger3.logInfo("EnterConferenceUtil :: isResume status --> false");
        }
    }
}
