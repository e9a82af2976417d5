package com.lansabex.sdk.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.media.projection.MediaProjectionManager;

import androidx.fragment.app.FragmentActivity;

import com.lansabex.meeting.inmeeting.view.InMeeting;
import com.lansabex.nativestub.SignallingStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ChannelManager;
import unnamed.ScreenShareUtil;

/**
 * Drawing on a shared screen: a stroke drawn on the share view's drawing layer is sent through
 * the server (the signalling stand-in) to the member who shares; with nobody sharing it is not sent.
 *
 * The document drawing (DrawingView, whose only user DrawingToolWidget is another version's toolbar
 * left out of the build) and LaserPointerView have no caller here; the share's drawing tools are
 * inflated under a hidden layout inflater service name (ParticipantScreenShareDrawingTool), so the
 * stroke is made on the drawing layer (ScreenShareParticipantDrawingView) as ScreenShareView does on a
 * touch, and the share is started as the meeting screen does with a granted capture.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenShareParticipantDrawingViewTest {
    @Before
    public void join() throws Exception {
        InMeeting.join("Drawing room");
    }

    @After
    public void leave() {
        InMeeting.signOut();
    }

    static void draw(ScreenShareParticipantDrawingView drawing) {
        drawing.diagram = drawing.createDiagram(1, Color.RED);
        drawing.diagram.addPoint(10, 10);
        drawing.diagram.addPoint(40, 30);
        drawing.sendDrawData2();
    }

    @Test
    public void aStrokeOnTheShareGoesToTheSharerAndNoneWithoutAShare() throws Exception {
        // this member as the server knows it from the app's join
        String me = SignallingStandIn.actor().getActorId();
        FragmentActivity meetingScreen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ScreenShareParticipantDrawingView drawing = new ScreenShareParticipantDrawingView(meetingScreen, null);

        draw(drawing);
        assertEquals(0, ChannelManager.SingletonHolder.INSTANCE.eventRouter.drawCount);

        MediaProjectionManager projections = meetingScreen.getSystemService(MediaProjectionManager.class);
        ScreenShareUtil.handleActivityResult2(meetingScreen, 4321, Activity.RESULT_OK, projections.createScreenCaptureIntent());
        InMeeting.waitFor(() -> me.equals(SignallingStandIn.screenSharer()));
        assertEquals(0, SignallingStandIn.drawnFor(me));

        draw(drawing);
        assertEquals(1, SignallingStandIn.drawnFor(me));
        assertEquals(1, ChannelManager.SingletonHolder.INSTANCE.eventRouter.drawCount);
    }
}
