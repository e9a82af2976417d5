package unnamed;

import android.widget.PopupWindow;

import com.lansabex.meeting.inmeeting.view.VoipModeSpeakerButton;

/**
 * When the voice-mode audio path popup closes, its adapter drops the popup so late taps on a row
 * change nothing (as the toolbar's audio path popup does).
 */
public class AudioPathItemClickListener implements PopupWindow.OnDismissListener {
    public final VoipModeSpeakerButton button;
    public final AudioPathAdapter adapter;

    public AudioPathItemClickListener(VoipModeSpeakerButton button, AudioPathAdapter adapter) {
        this.button = button;
        this.adapter = adapter;
    }

    @Override
    public void onDismiss() {
        adapter.popupWindow = null;
    }
}
