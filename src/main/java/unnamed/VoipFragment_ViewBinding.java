/*
 * Butter Knife Unbinder for VoipFragment. The constructor looks up seven views in the source view
 * by id and writes them into the fragment's fields, and unbind nulls the same seven fields.
 * ViewFinder gets each id together with a descriptive label and the expected class.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lansabex.meeting.R;
import com.lansabex.meeting.web.ui.account.NonMemberLoginFragment$LabelText;
import com.lansabex.meeting.inmeeting.view.VoipModeSpeakerButton;
import com.lansabex.meeting.ui.inmeeting.main.voicemode.VoipModeMicButton;
import com.lansabex.meeting.ui.inmeeting.main.voicemode.VoipModeProfileView;

import unnamed.LabelPool;
import unnamed.MessagePool;
import unnamed.TextPool;
import unnamed.ViewFinder;

/**
 * Binds the views of one VoipFragment to its fields and clears them again; a binding serves a
 * single bind/unbind cycle.
 */
public class VoipFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null check there uses this to detect a second call.
     */
    public VoipFragment target;

    public VoipFragment_ViewBinding(final VoipFragment target, View source) {
        this.target = target;

        // Each lookup passes the expected class, so the layout ids for the mic button, speaker
        // button and profile view must refer to those custom view types.
        target.mTitleView = ViewFinder.findViewAsType(source, R.id.title_view, TextPool.titleViewLabel(), TextView.class);
        target.mLeaveBtn = ViewFinder.findViewAsType(source, R.id.btn_close_voip, TextPool.leaveButtonLabel(), ImageButton.class);
        target.mParticipantBtn = ViewFinder.findViewAsType(source, R.id.btn_participants, TextPool.participantButtonLabel(), ImageButton.class);
        target.mGuideTextView = ViewFinder.findViewAsType(source, R.id.guide_text_view, TextPool.guideTextViewLabel(), TextView.class);
        target.mMicBtn = ViewFinder.findViewAsType(source, R.id.mic_button, LabelPool.micButtonLabel(), VoipModeMicButton.class);
        target.mSpeakerBtn = ViewFinder.findViewAsType(source, R.id.speaker_button, LabelPool.speakerButtonLabel(), VoipModeSpeakerButton.class);
        target.mProfileView = ViewFinder.findViewAsType(source, R.id.voip_mode_profile_view, NonMemberLoginFragment$LabelText.profileViewLabel(), VoipModeProfileView.class);
    }

    @Override
    public void unbind() {
        VoipFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException(MessagePool.alreadyUnboundMessage());
        }
        // Cleared before the fields, so from here on the binding no longer refers to the fragment.
        this.target = null;

        target.mTitleView = null;
        target.mLeaveBtn = null;
        target.mParticipantBtn = null;
        target.mGuideTextView = null;
        target.mMicBtn = null;
        target.mSpeakerBtn = null;
        target.mProfileView = null;
    }
}
