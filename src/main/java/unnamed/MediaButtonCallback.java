/*
 * A media session callback that logs each media-button key event through the controller and
 * consumes it.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

public class MediaButtonCallback extends MediaSessionCompat.Callback {
    public final VoipCallController playbackController;

    public MediaButtonCallback(VoipCallController playbackController) {
        this.playbackController = playbackController;
    }

    @Override
    public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
        KeyEvent event = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        // An intent without a KeyEvent extra falls back to the default handling.
        if(event == null) return super.onMediaButtonEvent(mediaButtonEvent);
        int keyCode = event.getKeyCode();
        int action = event.getAction();
        long eventTime = event.getEventTime();
        playbackController.logDebug("onMediaButtonEvent action : "+action+", code : "+keyCode
                +", time : "+eventTime+", isLong : "+event.isLongPress());
        // Returning true marks the event as handled, so the superclass's default handling of the
        // key is skipped.
        return true;
    }

}
