package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.lansabex.meeting.common.controller.MBizLogicAdaptor;
import com.lansabex.meeting.inmeeting.manager.ConferenceManager;
import com.lansabex.meeting.inmeeting.vo.JoinParam;
import com.lansabex.meeting.outmeeting.vo.CreateConfRequestParam;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.outmeeting.vo.TokenInfo;
import com.lansabex.nativestub.SignallingStandIn;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowChoreographer;

import webapi.WebApiData;
import webapi.WebApiServer;

/**
 * Test side: the host signed in against the REST stand-in, a conference of theirs in progress, and
 * the host joined to it through the signalling stand-in. The main looper is moved on by a bounded
 * time, as a screen's endless progress animation would never let it go idle.
 */
final class JoinedMeeting {
    final WebApiData server;
    final int roomNo;

    JoinedMeeting() throws Exception {
        // frames come only as the clock is moved on, so an endless progress animation can't keep
        // the main looper busy for ever
        ShadowChoreographer.setPaused(true);
        server = WebApiServer.start().data;
        Map<String, Object> credentials = new HashMap<>();
        credentials.put("email", "host@example.com");
        credentials.put("password", "Passw0rd!");
        Map<String, Object> body = new HashMap<>();
        body.put("credentials", credentials);
        TokenInfo token = ApiClient.getApiService().signIn(body).toBlocking().first().getData();
        AppPreferences.getInstance().setWyzToken(token.accessToken);
        SignInInfo me = ApiClient.getApiService().getCurrentUser(new HashMap<>()).toBlocking().first().getData();
        // as SignInHolder.updateSignInInfo does with the fetched member
        me.setSubInfo();
        ((SignInHolder) AppContext2.signInHolder).signInInfo = me;

        Map<String, Object> conference = new HashMap<>();
        conference.put("title", "Weekly review");
        conference.put("startNow", true);
        ApiClient.getApiService().createConference(new Gson().fromJson(new Gson().toJson(conference), CreateConfRequestParam.class))
                .toBlocking().first();
        roomNo = ((TreeMap<Integer, WebApiData.Conference>) server.conferences).lastKey();

        SignallingStandIn.reset();
        MBizLogicAdaptor.getInstance().init();
        ConferenceManager meeting = ConferenceManager.getInstance();
        meeting.requestJoinMeeting(new JoinParam("host@example.com", roomNo, "Hana Kim", "Hana Kim", "android", 1, "ko", true,
                new NotificationOptions(), token.accessToken));
        shadowOf(Looper.getMainLooper()).idle();
        // a join without the channel's: the signalling stand-in's answer names no room
        meeting.getConferenceInfo().setRoomNo(roomNo);
    }

    WebApiData.Conference conference() {
        return server.conferences.get(roomNo);
    }

    void leave() {
        ((SignInHolder) AppContext2.signInHolder).signInInfo = null;
        FlipMirrorManager.getInstance().registerWifiDirectReceiver();
        ConferenceManager.getInstance().destroy();
        MBizLogicAdaptor.getInstance().destroy();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
