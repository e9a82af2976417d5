package com.lansabex.meeting.inmeeting.view;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.lansabex.cpaas.common.controller.BizLogicAdaptor;
import com.lansabex.meeting.common.controller.MBizLogicAdaptor;
import com.lansabex.meeting.inmeeting.manager.ConferenceManager;
import com.lansabex.meeting.inmeeting.vo.JoinParam;
import com.lansabex.meeting.outmeeting.vo.CreateConfRequestParam;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.outmeeting.vo.TokenInfo;
import com.lansabex.nativestub.SignallingStandIn;
import com.synono.doc.vcmsg.model.JoinReq;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ApiClient;
import unnamed.AppContext;
import unnamed.AppContext2;
import unnamed.AppPreferences;
import unnamed.ConferenceManager2;
import unnamed.FlipMirrorManager;
import unnamed.FrontManagerInfo;
import unnamed.JoinRequestMessage;
import unnamed.NotificationOptions;
import unnamed.PaasManager;
import unnamed.SignInHolder;
import unnamed.VoipCallController;
import webapi.WebApiData;
import webapi.WebApiServer;

/**
 * Test side: host@example.com signed in against the REST stand-in, a conference made there, and the
 * channel and meeting joined through the signalling stand-in as BizLogicAdaptorTest does, so the
 * app is in a meeting (AppContext2.isReady()) with this member as its chairman.
 */
public final class JoinedMeeting {
    public final WebApiData server;
    public final int conferenceNo;

    public JoinedMeeting(String title) throws Exception {
        server = WebApiServer.start().data;
        Map<String, Object> credentials = new HashMap<>();
        credentials.put("email", "host@example.com");
        credentials.put("password", "Passw0rd!");
        Map<String, Object> body = new HashMap<>();
        body.put("credentials", credentials);
        TokenInfo token = ApiClient.getApiService().signIn(body).toBlocking().first().getData();
        AppPreferences.getInstance().setWyzToken(token.accessToken);
        SignInInfo me = ApiClient.getApiService().getCurrentUser(new HashMap<>()).toBlocking().first().getData();
        ((SignInHolder) AppContext2.signInHolder).signInInfo = me;

        Map<String, Object> conference = new HashMap<>();
        conference.put("title", title);
        conference.put("startDate", "2099-01-05 10:00:00");
        Gson gson = new Gson();
        ApiClient.getApiService().createConference(gson.fromJson(gson.toJson(conference), CreateConfRequestParam.class))
                .toBlocking().first();
        conferenceNo = ((TreeMap<Integer, WebApiData.Conference>) server.conferences).lastKey();

        SignallingStandIn.reset();
        PaasManager.initApplication2(RuntimeEnvironment.getApplication(), false, false);
        FrontManagerInfo frontManager = new FrontManagerInfo();
        frontManager.ip = "127.0.0.1";
        frontManager.port = 7000;
        frontManager.connectionType = "U";
        BizLogicAdaptor.getInstance().setServerList(new ArrayList<>(Arrays.asList(frontManager)), new ArrayList<>());
        BizLogicAdaptor.getInstance().initializeChannel();
        ConferenceManager2 channel = (ConferenceManager2) AppContext.sessionManager;
        channel.userId = "actor-1";
        JoinReq req = new JoinReq();
        req.setChannelId("channel-1");
        req.setUserId("actor-1");
        req.setDeviceType("android");
        req.setMaxResolution(180);
        new JoinRequestMessage(req, channel).sendRequest();
        shadowOf(Looper.getMainLooper()).idle();
        MBizLogicAdaptor.getInstance().init();
        JoinParam param = new JoinParam("host@example.com", conferenceNo, "", "Host", "android", 1, "en", true,
                new NotificationOptions(), token.accessToken);
        // in a meeting the app's REST calls carry the join's client token
        ((VoipCallController) AppContext2.getAudioController()).currentParams = param;
        ConferenceManager.getInstance().requestJoinMeeting(param);
        shadowOf(Looper.getMainLooper()).idle();
        Assert.assertTrue(AppContext2.isReady());
    }

    public void leave() {
        ConferenceManager.getInstance().destroy();
        MBizLogicAdaptor.getInstance().destroy();
        BizLogicAdaptor.getInstance().destroyChannel();
        ((SignInHolder) AppContext2.signInHolder).signInInfo = null;
        FlipMirrorManager.getInstance().registerWifiDirectReceiver();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        Assert.assertTrue(done.getAsBoolean());
    }
}
