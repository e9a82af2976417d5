/*
 * Voice-mode mic button that shows one of four icons and turns VoIP audio on or off. The icon
 * comes from the conference manager's mic lock, the shared PinState VoIP connection flag and the
 * user's own audio state. Audio toggles on click or on UI event 70201. The button registers with
 * UiEventBus when attached and unregisters when detached. After a toggle on a connected call, it
 * disables itself and posts event 80034 with a 500 ms delay; handling that event re-enables it.
 */
package com.lansabex.meeting.ui.inmeeting.main.voicemode;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;

import com.lansabex.meeting.ui.inmeeting.main.document.page.ContentPageViewTypeAdapters$1;
import com.lansabex.meeting.web.ui.account.NonMemberLoginFragment$LogText;

import java.util.Arrays;

import unnamed.AppContext2;
import unnamed.Logger;
import unnamed.PinState;
import unnamed.VoipCallController;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import androidx.core.content.ContextCompat;
import com.lansabex.sdsmeeting.R;
import unnamed.UiEventBus;

public class VoipModeMicButton extends AppCompatImageButton
        implements View.OnClickListener, UiEventBus.UiEventListener {
    public static final String TAG = VoipModeMicButton.class.getSimpleName();

    /**
     * Event ids passed to UiEventBus.register each time the view is attached.
     */
    public final UiEventBus.ActionList uiEventHolder;
    public Context context;

    public VoipModeMicButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // UI events this button listens to
        uiEventHolder = new UiEventBus.ActionList(
                Arrays.asList(70201, 80034, 2533, 2074, 2043, 3002, 406, 2015, 2016, 410));

        this.context = context;
        setOnClickListener(this);
        setBackground(ContextCompat.getDrawable(context, R.drawable.circle_ripple_bg));
        updateIcon();
    }

    /**
     * Picks the icon by priority: a mic lock wins over everything, then a missing VoIP connection,
     * then the member's audio flag; a null MemberInfo counts as mic off.
     */
    public void updateIcon() {
        final MemberInfo session = AppContext2.getConferenceManager().getMyInfo();

        if (AppContext2.getConferenceManager().isMicLock()) {
            setImageResource(R.drawable.voip_mode_mic_block);
        } else if (!PinState.Holder.instance.voipAudioConnected) {
            setImageResource(R.drawable.voip_mode_mic_dis);
        } else if (session != null && session.isAudioEnabled()) {
            setImageResource(R.drawable.voip_mode_mic_on);
        } else {
            setImageResource(R.drawable.voip_mode_mic_off);
        }
    }

    /**
     * Does nothing until AppContext2 is ready and only shows a toast while the mic is locked. The
     * first press without a VoIP connection always turns audio on and marks it connected, skipping
     * the cooldown. Later presses flip audio according to the current member state.
     */
    public void toggleMic() {
        if (!AppContext2.isReady()) {
            return;
        }
        if (AppContext2.getConferenceManager().isMicLock()) {
            Toast.makeText(context, R.string.st_you_cannot_use_a_camera_due_to_the_security_policy_of_the_company, Toast.LENGTH_SHORT).show();
            return;
        }

        final MemberInfo session = AppContext2.getConferenceManager().getMyInfo();
        boolean shouldWarn = true;
        // A null session is treated as mic off, so a press on a connected call then turns audio
        // on.
        final boolean micOn = session != null && session.isAudioEnabled();

        if (!!PinState.Holder.instance.voipAudioConnected) {
            if (micOn) {
                ((VoipCallController) AppContext2.getAudioController()).turnOffAudio();
            } else {
                ((VoipCallController) AppContext2.getAudioController()).turnOnAudio();
            }
        } else {
            ((VoipCallController) AppContext2.getAudioController()).turnOnAudio();
            // Written on the shared PinState singleton, so updateIcon and later presses see the
            // call as connected from here on.
            PinState.Holder.instance.voipAudioConnected = true;
            shouldWarn = false;
        }

        if (shouldWarn) {
            // Keep the button disabled until the delayed event re-enables it
            setEnabled(false);
            setAlpha(0.5f);
            // The button stays half-transparent and unclickable for 500 ms, which limits how fast
            // the mic can be toggled; the 80034 branch in handleUiEvent undoes this.
            UiEventBus.uiHandler.sendEmptyMessageDelayed(80034, 500);
        }
    }

    /**
     * Dispatches on event id. Several ids just refresh the icon, and 2043 also forces audio off
     * while the mic is locked. Event 3002 adds toasts for non-chairman members, 70201 toggles the
     * mic, and 80034 ends the cooldown. Any other id is only logged.
     */
    @Override
    public void handleUiEvent(int eventId, Message message) {
        Logger.d(TAG + ContentPageViewTypeAdapters$1.eventLogPrefix() + eventId);
        if (eventId == 410) {
            updateIcon();
        } else if (eventId == 2043) {
            if (AppContext2.getConferenceManager().isMicLock()) {
                ((VoipCallController) AppContext2.getAudioController()).turnOffAudio();
            }
            updateIcon();
        } else if (eventId == 3002) {
            final MemberInfo session = AppContext2.getConferenceManager().getMyInfo();
            // Without member info nothing can be decided, so the icon is not refreshed on this
            // path.
            if (session == null) {
                Logger.e(TAG + NonMemberLoginFragment$LogText.missingSessionMessage());
                return;
            }
            // Chairmen get no toast (as in MainVideoFragment) but the icon still refreshes below.
            if (!session.isChairman()) {
                if (!session.isAudioEnabled()) {
                    Toast.makeText(context, context.getString(R.string.st_the_operator_muted_turn_on_the_mic_to_speak), Toast.LENGTH_SHORT).show();
                } else if (session.isPresenter() && AppContext2.getConferenceManager().isMicLockChanged()) {
                    Toast.makeText(context, context.getString(R.string.st_noti_mic_unlock), Toast.LENGTH_SHORT).show();
                }
            }
            updateIcon();
        } else if (eventId == 70201) {
            toggleMic();
        } else if (eventId == 80034) {
            setAlpha(1.0f);
            setEnabled(true);
        } else if (eventId == 2015 || eventId == 2016 || eventId == 2074 || eventId == 2331) {
            updateIcon();
        }
    }

    /**
     * Refreshes the icon on attach because state may have changed while the listener was
     * unregistered.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        UiEventBus.register(this, uiEventHolder);
        updateIcon();
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregistration pairs with the register call in onAttachedToWindow.
        UiEventBus.unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(final View v) {
        toggleMic();
    }
}
