package com.lansabex.meeting.inmeeting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.outmeeting.view.TabMainActivity;
import com.lansabex.meeting.outmeeting.vo.CreateConfRequestParam;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.outmeeting.vo.TokenInfo;
import com.lansabex.nativestub.SignallingStandIn;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ApiClient;
import unnamed.AppContext2;
import unnamed.AppPreferences;
import unnamed.ConferenceInfoDetailFragment;
import unnamed.FlipMirrorManager;
import unnamed.SignInHolder;
import unnamed.UpcomingConferenceListFragment;
import webapi.WebApiData;
import webapi.WebApiServer;

/**
 * Test-side way into a meeting: signs in against the REST stand-in, starts a conference
 * there and joins it the way a user does, from the main tab's list through the conference's
 * detail screen, the "connecting" screen and the signalling stand-in, to the meeting screen.
 * Use {@link #join(String)} in a test and {@link #signOut()} in its @After.
 */
public final class InMeeting {

    /** The REST stand-in's data of the last join. */
    public static WebApiData server;
    /** The conference joined last. */
    public static int roomNo;
    /** The screens on the way, kept for tests of the route. */
    public static TabMainActivity tabMain;
    public static ConferenceInfoDetailFragment detail;
    public static JoinConferenceWebActivity joining;

    /** Signs in as the stand-in's host member (host@example.com). */
    public static WebApiData signIn() throws java.io.IOException {
        return signIn("host@example.com");
    }

    /** Signs in as this seed member of the stand-in (README, Stand-ins). */
    public static WebApiData signIn(String email) throws java.io.IOException {
        server = WebApiServer.start().data;
        SignallingStandIn.reset();
        Map<String, Object> credentials = new HashMap<>();
        credentials.put("email", email);
        credentials.put("password", "Passw0rd!");
        Map<String, Object> body = new HashMap<>();
        body.put("credentials", credentials);
        TokenInfo token = ApiClient.getApiService().signIn(body).toBlocking().first().getData();
        AppPreferences.getInstance().setWyzToken(token.accessToken);
        SignInInfo me = ApiClient.getApiService().getCurrentUser(new HashMap<>()).toBlocking().first().getData();
        // as SignInHolder.updateSignInInfo does with the fetched member
        me.setSubInfo();
        me.setMyTimeZone();
        ((SignInHolder) AppContext2.signInHolder).signInInfo = me;
        // the user allowed the camera, microphone, phone and storage at the app's first run
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE);
        return server;
    }

    /** Starts a conference now on the REST stand-in, hosted by the signed-in member; its number. */
    public static int startConference(String title) {
        Map<String, Object> body = new HashMap<>();
        body.put("title", title);
        body.put("startNow", true);
        body.put("progressMinutes", 60);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        roomNo = ApiClient.getApiService().createConference(gson.fromJson(gson.toJson(body), CreateConfRequestParam.class))
                .toBlocking().first().getData().conferenceNo;
        return roomNo;
    }

    /** The meeting screen's intent that the connecting screen started last. */
    public static Intent meetingIntent;

    /**
     * Signs in, starts a conference titled {@code title} and joins it through the app: the main
     * tab's conference list, a tap on its card, the detail screen's enter button, the connecting
     * screen, the channel and meeting joins answered by the signalling stand-in. Returns the intent
     * the connecting screen started MeetingActivity with. Then this member is in the meeting
     * (AppContext2.getConferenceManager(): status 1, getMyInfo() chairman, status 1, the only
     * member), the channel is connected (VoipCallController CONNECTED, speaker muted, mic and
     * camera off), and the signalling stand-in holds the room.
     * MeetingActivity itself can't be created: its layout's SelectPinView inflates through the
     * hidden system service name InflaterServiceName.get(), so in-meeting screens are hosted on
     * their own (see {@link #host}).
     */
    public static Intent join(String title) throws Exception {
        signIn();
        startConference(title);
        return enter();
    }

    /** Signs in and joins the host's seed conference {@code no} (README, Stand-ins) as {@link #join(String)} does. */
    public static Intent join(int no) throws Exception {
        signIn();
        roomNo = no;
        return enter();
    }

    static Intent enter() throws Exception {
        detail = openDetail();
        detail.enterWcButton.performClick();
        Intent connecting = waitForStart(tabMain, JoinConferenceWebActivity.class);
        ActivityController<JoinConferenceWebActivity> join = Robolectric.buildActivity(JoinConferenceWebActivity.class, connecting).setup();
        joining = join.get();
        meetingIntent = waitForStart(joining, MeetingActivity.class);
        return meetingIntent;
    }

    /** Shows {@code fragment} alone in a new activity, as the meeting screen would host it. */
    public static <T extends androidx.fragment.app.Fragment> T host(T fragment) {
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    /** Opens the main tab, its conference list, and the detail screen of {@link #roomNo} by its card. */
    public static ConferenceInfoDetailFragment openDetail() throws Exception {
        tabMain = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        tabMain.tabMainFragment.viewPager.setCurrentItem(1);
        UpcomingConferenceListFragment list = (UpcomingConferenceListFragment) tabMain.tabMainFragment.viewPagerAdapter.getItem(1);
        card(list, roomNo).performClick();
        ShadowLooper.idleMainLooper();
        ConferenceInfoDetailFragment found = (ConferenceInfoDetailFragment) tabMain.getSupportFragmentManager()
                .findFragmentByTag(ConferenceInfoDetailFragment.class.getSimpleName());
        assertNotNull("detail of " + roomNo + " not opened; known: "
                + ((unnamed.ConferenceModel) AppContext2.conferenceModel).findConference(roomNo)
                + " fragments " + tabMain.getSupportFragmentManager().getFragments()
                + " children " + tabMain.tabMainFragment.getChildFragmentManager().getFragments()
                + " parent " + list.getParentFragment(), found);
        waitFor(() -> found.presenter.conferenceInfo != null && found.conferenceStatus != 0);
        return found;
    }

    /** The card of conference {@code roomNo} on the conference list, once the list shows it. */
    public static View card(UpcomingConferenceListFragment list, int roomNo) throws InterruptedException {
        RecyclerView cards = list.confRecyclerView;
        View[] card = new View[1];
        waitFor(() -> {
            cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            cards.layout(0, 0, 1080, 8000);
            card[0] = find(cards, roomNo);
            return card[0] != null;
        });
        return card[0];
    }

    static View find(View view, int roomNo) {
        if (Integer.valueOf(roomNo).equals(view.getTag()) && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), roomNo);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity of class {@code type} that {@code from} starts next (other starts are passed over). */
    public static Intent waitForStart(Activity from, Class<? extends Activity> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        java.util.List<Intent> others = new java.util.ArrayList<>();
        for (int i = 0; i < 100 && started[0] == null; i++) {
            Intent next;
            while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    started[0] = next;
                    break;
                }
                others.add(next);
            }
            if (started[0] == null) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            }
        }
        assertNotNull(type.getSimpleName() + " not started; started instead: " + others, started[0]);
        return started[0];
    }

    /** Lets the main looper run, its clock moving with the wait (the REST answers come on other threads), until {@code done}. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    /** For @After: signs out as TabMainTest does, and leaves the signalling stand-in's room empty. */
    public static void signOut() {
        ((SignInHolder) AppContext2.signInHolder).signInInfo = null;
        FlipMirrorManager.getInstance().registerWifiDirectReceiver();
        SignallingStandIn.reset();
    }

    private InMeeting() {
    }
}
