package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.lansabex.meeting.outmeeting.view.LoginFragmentTest;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.outmeeting.vo.TokenInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;
import rx.Observable;
import rx.observers.TestSubscriber;
import webapi.WebApiServer;

/**
 * The web API client against the REST stand-in (stubs/webapi): headers, mapping and the token refresh.
 * The app's own application hosts it, as the sign-in's flip check reads AppContext2.webConference.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    WebApiServer server;
    SignInHolder signInHolder;

    @Before
    public void setUp() throws Exception {
        AppContext2.context = RuntimeEnvironment.getApplication();
        AppContext2.signInHolder = signInHolder = new SignInHolder();
        AppContext2.conferenceModel = new ConferenceModel();
        AppContext2.conferenceState = new ConferenceState();
        server = WebApiServer.start();

        // Signed in as the program does it: the sign-in answer's tokens are stored in the preferences.
        Map<String, Object> credentials = new LinkedHashMap<>();
        credentials.put("email", "host@example.com");
        credentials.put("password", "Passw0rd!");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("credentials", credentials);
        WebResponse2<TokenInfo> answer = ApiClient.getApiService().signIn(body).toBlocking().single();
        signInHolder.setTokenInfo(answer.getData(), true);
    }

    @After
    public void tearDown() {
        WebApiServer.stop();
        // The singleton FlipMirrorManager outlives this application: signing out unregisters its
        // receiver here, before the next test's application registers it again.
        signInHolder.signInInfo = null;
        FlipMirrorManager.getInstance().registerWifiDirectReceiver();
    }

    @Test
    public void theSignedInMembersInfoComesBackAsTheValueObject() {
        TestSubscriber<SignInInfo> subscriber = await(signInHolder.fetchSignInInfo());

        subscriber.assertNoErrors();
        SignInInfo info = subscriber.getOnNextEvents().get(0);
        assertEquals(200, info.getStatusCode());
        assertEquals("host@example.com", info.userId);
        assertEquals("Hana Kim", info.basic.getMemberName());
        assertEquals(info, signInHolder.signInInfo);
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallRetriedElseTheCallFailsAndTheUiHears() throws Exception {
        String expired = AppPreferences.getInstance().getWyzToken();
        server.data.expireAccessTokens();

        TestSubscriber<SignInInfo> refreshed = await(signInHolder.fetchSignInInfo());

        refreshed.assertNoErrors();
        assertEquals("host@example.com", refreshed.getOnNextEvents().get(0).userId);
        assertNotEquals(expired, AppPreferences.getInstance().getWyzToken());
        // the push registration and time zone that follow a sign-in end before the tokens expire again
        LoginFragmentTest.await(() -> server.data.members.get("host@example.com").device.containsKey("pushType"));
        LoginFragmentTest.await(() -> signInHolder.signInInfo.getMyTimeZone() != null);

        // Once the refresh token is gone too, the 401 reaches the subscriber and the UI bus gets the status.
        final List<Integer> statuses = new ArrayList<>();
        UiEventBus.UiEventListener listener = new UiEventBus.UiEventListener() {
            @Override
            public void handleUiEvent(int action, Message message) {
                statuses.add(((TokenStatusEvent) message.obj).tokenStatus);
            }
        };
        UiEventBus.register(listener, new UiEventBus.ActionList(Arrays.asList(TokenStatusEvent.ACTION)));
        try {
            server.data.expireAccessTokens();
            AppPreferences.getInstance().setRefreshToken("unknown");

            TestSubscriber<SignInInfo> failed = await(signInHolder.fetchSignInInfo());

            failed.assertError(HttpException.class);
            assertEquals(401, ((HttpException) failed.getOnErrorEvents().get(0)).code());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList(5), statuses);
        } finally {
            UiEventBus.unregister(listener);
        }
    }

    /** Subscribes and runs the main looper (where the answers are observed) until the call ends. */
    static <T> TestSubscriber<T> await(Observable<T> observable) {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        long end = System.currentTimeMillis() + 20000;
        while (subscriber.getOnNextEvents().isEmpty() && subscriber.getOnErrorEvents().isEmpty()
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("no answer in time", System.currentTimeMillis() < end);
        return subscriber;
    }
}
