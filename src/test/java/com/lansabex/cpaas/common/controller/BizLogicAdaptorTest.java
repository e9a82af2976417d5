package com.lansabex.cpaas.common.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import com.lansabex.meeting.common.controller.MBizLogicAdaptor;
import com.lansabex.meeting.inmeeting.manager.ConferenceManager;
import com.lansabex.meeting.inmeeting.vo.JoinParam;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.nativestub.ShadowBizLogicAdaptor;
import com.lansabex.nativestub.ShadowMBizLogicAdaptor;
import com.lansabex.nativestub.SignallingStandIn;
import com.lansabex.sdk.ChannelService;
import com.synono.doc.vcmsg.model.JoinReq;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppConfig;
import unnamed.AppContext;
import unnamed.AppContext2;
import unnamed.CallController;
import unnamed.ConferenceManager2;
import unnamed.FrontManagerInfo;
import unnamed.JoinRequestMessage;
import unnamed.NotificationOptions;
import unnamed.PaasManager;
import unnamed.UiEventBus;
import unnamed.UiEventBus2;

/**
 * Joining: the channel join goes through BizLogicAdaptor to the engine (the stand-in), and the
 * joined actor comes back through the channel's conference callback; the meeting join goes through
 * MBizLogicAdaptor, and this member comes back in the conference manager's members. Then a headset
 * plug moves the call's audio from the speaker to the headset and back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowBizLogicAdaptor.class, ShadowMBizLogicAdaptor.class})
public class BizLogicAdaptorTest {

    private final List<Integer> channelEvents = new ArrayList<>();
    private final List<Integer> meetingEvents = new ArrayList<>();
    private final UiEventBus2.UiEventListener channelListener = (code, message) -> channelEvents.add(code);
    private final UiEventBus.UiEventListener meetingListener = (code, message) -> meetingEvents.add(code);
    private Application app;

    @Before
    public void startChannel() {
        SignallingStandIn.reset();
        app = RuntimeEnvironment.getApplication();
        AppContext2.context = app;
        // what the app's application makes at its start (the join asks it for the conference's detail)
        AppContext2.conferenceModel = new unnamed.ConferenceModel();
        PaasManager.initApplication2(app, false, false);
        FrontManagerInfo frontManager = new FrontManagerInfo();
        frontManager.ip = "127.0.0.1";
        frontManager.port = 7000;
        frontManager.connectionType = "U";
        BizLogicAdaptor.getInstance().setServerList(new ArrayList<>(Arrays.asList(frontManager)), new ArrayList<>());
        assertEquals(0, BizLogicAdaptor.getInstance().initializeChannel());
        UiEventBus2.register(channelListener, new UiEventBus2.EventCodes(Arrays.asList(100, 103)));
    }

    @After
    public void stopChannel() {
        ConferenceManager.getInstance().destroy();
        MBizLogicAdaptor.getInstance().destroy();
        BizLogicAdaptor.getInstance().destroyChannel();
    }

    private ConferenceManager2 joinChannel() {
        ConferenceManager2 conference = (ConferenceManager2) AppContext.sessionManager;
        conference.userId = "actor-1";
        JoinReq req = new JoinReq();
        req.setChannelId("channel-1");
        req.setUserId("actor-1");
        req.setDeviceType("android");
        req.setMaxResolution(180);
        assertEquals(0, new JoinRequestMessage(req, conference).sendRequest());
        shadowOf(Looper.getMainLooper()).idle();
        return conference;
    }

    @Test
    public void joinIsAnsweredAndTheJoinedEventsComeBack() {
        ConferenceManager2 conference = joinChannel();

        assertTrue(conference.isConferenceActive());
        assertEquals("actor-1", conference.localMember.getActorId());
        assertEquals(1, conference.localMember.getStatus());
        assertEquals(Arrays.asList(100, 103), channelEvents);

        UiEventBus.register(meetingListener, new UiEventBus.ActionList(Arrays.asList(100, 102)));
        MBizLogicAdaptor.getInstance().init();
        ConferenceManager meeting = ConferenceManager.getInstance();
        JoinParam param = new JoinParam("host@example.com", 1234, "호스트", "Host", "android", 1, "ko", true,
                new NotificationOptions(), "token");
        assertEquals(0, meeting.requestJoinMeeting(param));
        shadowOf(Looper.getMainLooper()).idle();

        MemberInfo me = meeting.getMyInfo();
        assertNotNull(me);
        assertEquals("host@example.com", me.getUserId());
        assertEquals(1, me.getStatus());
        assertEquals(1, meeting.getJoinedMemberCount());
        assertEquals(1, meeting.getConferenceInfo().getStatus());
        assertEquals(Arrays.asList(100, 102), meetingEvents);
    }

    @Test
    public void aJoinByItsArgumentsFindsThisMemberInTheAnswer() {
        MBizLogicAdaptor.getInstance().init();
        ConferenceManager meeting = ConferenceManager.getInstance();
        assertEquals(0, meeting.requestJoinMeeting(1234, 1, "host@example.com", "Hana Kim", "Hana Kim", "android", 1, 0,
                "ko", true, "token", 8, "", 0, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("host@example.com", meeting.getMyInfo().getUserId());
    }

    @Test
    public void headsetPlugMovesTheAudioToTheHeadsetAndBack() {
        joinChannel();
        CallController call = (CallController) AppContext.channelManager;
        assertEquals(0, call.getAudioPath());

        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1).putExtra("name", "h").putExtra("microphone", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, call.getAudioPath());

        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0).putExtra("name", "h").putExtra("microphone", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, call.getAudioPath());
    }

    @Test
    public void aForegroundStartWithoutANotificationPutsTheChannelServiceUpWithOneTheSystemTakes() {
        // the system refuses a foreground notification without a small icon or a channel
        ChannelService service = Robolectric.buildService(ChannelService.class).create().get();
        com.lansabex.sdk.PaasManager.startServiceWithNotification(0, null, 7, null);
        shadowOf(Looper.getMainLooper()).idle();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertNotNull(shown.getSmallIcon());
        assertEquals(AppConfig.inMeetingKey, shown.getChannelId());
    }
}
