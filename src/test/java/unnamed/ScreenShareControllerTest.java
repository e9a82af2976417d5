package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.projection.MediaProjectionManager;

import androidx.fragment.app.FragmentActivity;

import com.lansabex.cpaas.voip.controller.ScreenCapturer;
import com.lansabex.meeting.WCService;
import com.lansabex.meeting.inmeeting.view.InMeeting;
import com.lansabex.nativestub.SignallingStandIn;
import com.lansabex.sdsmeeting.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing my screen: once the capture the user was asked for is granted, the capture starts and
 * the server (the signalling stand-in) takes this member as the room's sharer; stopping ends the
 * capture and the server's share.
 *
 * The meeting screen (MeetingActivity) does not start here (hidden layout inflater service name), and
 * it is the screen that asks for the capture (startMyScreenShare launches the prompt from the current
 * meeting screen) and receives the grant in onActivityResult; the grant is handed on as it does.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenShareControllerTest {
    @Before
    public void join() throws Exception {
        // the seed's "Video review", whose contents the chairman manages
        InMeeting.join(1001);
    }

    @After
    public void leave() {
        InMeeting.signOut();
    }

    @Test
    public void aGrantedCaptureIsSharedWithTheRoomAndStoppingEndsIt() throws Exception {
        // this member as the server knows it from the app's join
        String me = SignallingStandIn.actor().getActorId();
        FragmentActivity meetingScreen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MediaProjectionManager projections = meetingScreen.getSystemService(MediaProjectionManager.class);

        // MeetingActivity.onActivityResult hands the grant on under contents authority "C" to the chairman
        assertEquals("C", AppContext2.getConferenceManager().getConferenceInfo().getContentsManagementAuthority());
        assertTrue(AppContext2.getConferenceManager().getMyInfo().isChairman());
        ScreenShareUtil.handleActivityResult2(meetingScreen, 4321, Activity.RESULT_OK, projections.createScreenCaptureIntent());
        InMeeting.waitFor(() -> me.equals(SignallingStandIn.screenSharer()));
        ScreenShareManager shares = (ScreenShareManager) AppContext.serviceManager;
        InMeeting.waitFor(() -> me.equals(shares.shareInfo.screenShareId));
        assertTrue(AppContext.screenCapturer.isScreenSharing());
        // the share controller the meeting screens read names me the sharer
        InMeeting.waitFor(((ScreenShareController) AppContext2.getScreenShareCallback())::isHost);

        // the device turns: the meeting service the join started hears it, and the share is asked again at the new size
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!WCService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        WCService service = Robolectric.buildService(WCService.class, started).create().startCommand(0, 1).get();
        int width = AppContext.screenCapturer.getWidth();
        RuntimeEnvironment.setQualifiers("+land");
        service.onConfigurationChanged(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        ShadowLooper.idleMainLooper();
        assertEquals(width, ((ScreenCapturer) AppContext.screenCapturer).getHeight());
        assertEquals(me, SignallingStandIn.screenSharer());

        ((ScreenShareController) AppContext2.getScreenShareCallback()).stopMyScreenShare(true);
        ShadowLooper.idleMainLooper();

        assertFalse(AppContext.screenCapturer.isScreenSharing());
        assertNull(SignallingStandIn.screenSharer());
        assertEquals(meetingScreen.getString(R.string.st_screenshare_end_message), ShadowToast.getTextOfLatestToast());
    }
}
