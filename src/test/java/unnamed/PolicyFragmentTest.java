package unnamed;

import com.lansabex.meeting.inmeeting.view.InMeeting;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;

import com.lansabex.meeting.outmeeting.view.SettingActivity;
import com.lansabex.meeting.outmeeting.view.SettingPagesTest;
import com.lansabex.sdsmeeting.R;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import com.lansabex.meeting.outmeeting.view.LoginFragmentTest;

/**
 * The service information's terms row opens the policy page, which asks the server for the
 * terms of service and shows their text.
 */
@RunWith(RobolectricTestRunner.class)
public class PolicyFragmentTest {

    /** The settings are a signed-in member's: the policies asked for are those of the member's company. */
    @Before
    public void signIn() throws Exception {
        InMeeting.signIn();
    }

    @After
    public void signOut() {
        InMeeting.signOut();
    }

    @Test
    public void theTermsRowShowsTheServersTermsOfService() throws Exception {
        SettingActivity activity = SettingPagesTest.open(R.string.st_service_information);
        activity.findViewById(R.id.rl_menu_1_p).performClick();
        ShadowLooper.idleMainLooper();

        PolicyFragment terms = (PolicyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.setting_fragment_area);
        assertEquals(activity.getString(R.string.st_terms_and_conditions), terms.toolbar.getTitle().toString());
        ShadowWebView page = shadowOf(terms.webView);
        LoginFragmentTest.await(() -> page.getLastLoadData() != null);
        assertEquals("Use the service fairly.",
                new String(Base64.decode(page.getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8));
    }
}
