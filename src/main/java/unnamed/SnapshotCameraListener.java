package unnamed;

import android.view.View;

import com.lansabex.meeting.inmeeting.view.MainVideoSnapshotView;

/**
 * The snapshot panel's change-camera button: switches between the front and back camera for the
 * picture about to be taken.
 */
public class SnapshotCameraListener implements View.OnClickListener {
    public final MainVideoSnapshotView snapshotView;

    public SnapshotCameraListener(MainVideoSnapshotView snapshotView) {
        this.snapshotView = snapshotView;
    }

    @Override
    public void onClick(View view) {
        if (!AppContext2.isReady()) {
            return;
        }
        ((VoipCallController) AppContext2.getAudioController()).switchCamera();
    }
}
