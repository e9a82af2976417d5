package com.lansabex.meeting.ui.inmeeting.main.voicemode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.lansabex.meeting.inmeeting.view.InMeeting;
import com.lansabex.nativestub.SignallingStandIn;
import com.lansabex.sdsmeeting.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppContext2;

/**
 * Voice in the meeting: joined through the app's route, the voice-mode mic button turns
 * this member's audio on at the signalling server, and then shows the mic on; a second tap turns
 * it off there and shows the mic off.
 * The button is shown alone: its screens can't be inflated, as VoipFragment's VoipModeProfileView,
 * the video toolbar's DocNavigateView and MeetingActivity's SelectPinView all inflate through the
 * hidden service name InflaterServiceName.get().
 */
@RunWith(RobolectricTestRunner.class)
public class VoipModeMicButtonTest {

    @After
    public void signOut() {
        InMeeting.signOut();
    }

    @Test
    public void theMicButtonTurnsMyAudioOnAndOffAtTheServerAndShowsIt() throws Exception {
        InMeeting.join("Mic check");
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VoipModeMicButton mic = new VoipModeMicButton(screen, null);
        ((ViewGroup) screen.findViewById(android.R.id.content)).addView(mic);
        assertEquals(0, SignallingStandIn.actor().getMediaInfo().getAudioStatus());

        mic.performClick();

        InMeeting.waitFor(() -> SignallingStandIn.actor().getMediaInfo().getAudioStatus() == 1);
        InMeeting.waitFor(() -> AppContext2.getConferenceManager().getMyInfo().isAudioEnabled());
        InMeeting.waitFor(() -> shadowOf(mic.getDrawable()).getCreatedFromResId() == R.drawable.voip_mode_mic_on);

        mic.performClick();

        InMeeting.waitFor(() -> SignallingStandIn.actor().getMediaInfo().getAudioStatus() == 0);
        InMeeting.waitFor(() -> shadowOf(mic.getDrawable()).getCreatedFromResId() == R.drawable.voip_mode_mic_off);
    }
}
