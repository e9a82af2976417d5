package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lansabex.meeting.outmeeting.view.AccountActivity;
import com.lansabex.meeting.outmeeting.view.LoginFragment;
import com.lansabex.meeting.outmeeting.view.LoginFragmentTest;
import com.lansabex.meeting.outmeeting.view.NonMemberLoginFragment;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import webapi.WebApiData;
import webapi.WebApiServer;

/**
 * The security pledge: a guest joining a conference that asks for it is shown the pledge, can
 * agree only with the pledge box ticked besides the privacy ones, and the agreement is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyFragmentTest {

    @Test
    public void aGuestAgreesToTheConferencesPledgeBeforeJoining() throws Exception {
        // a conference of a member of the seed company whose conferences ask for the pledge
        AccountActivity activity = guestToPrivacyPage(7302, "jiwoo@example.org", "pledger@partner.example");
        WebApiData.Conference conference = WebApiServer.start().data.conferences.get(7302);
        PrivacyPolicyFragment pledge = (PrivacyPolicyFragment) shown(activity);
        assertEquals("I keep what is said in this meeting confidential.", pledge.getArguments().getString("contentMsg"));
        pledge.mCbAgreeWithPP.performClick();
        pledge.mCbAgreeWithOT.performClick();
        assertFalse(pledge.mBtnAgree.isEnabled());
        pledge.mCbAgreeWithCP.performClick();
        assertTrue(pledge.mBtnAgree.isEnabled());

        pledge.mBtnAgree.performClick();
        LoginFragmentTest.await(() -> conference.signedPledge.contains("pledger@partner.example"));
    }

    /**
     * A guest's way from the login screen into a running conference of the host's, up to the
     * privacy page (with the pledge where the host's company asks for it).
     */
    static AccountActivity guestToPrivacyPage(int no, String hostEmail, String guestEmail) throws Exception {
        WebApiServer server = WebApiServer.start();
        WebApiData.Conference conference = new WebApiData.Conference();
        conference.no = no;
        conference.title = "Open day";
        conference.hostEmail = hostEmail;
        conference.status = 1;
        conference.pledge = server.data.members.get(hostEmail).company.pledge;
        conference.start = new Date();
        conference.end = new Date(conference.start.getTime() + TimeUnit.HOURS.toMillis(1));
        server.data.conferences.put(conference.no, conference);
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class, main).setup().get();
        ShadowLooper.idleMainLooper();
        activity.routeToLogin();
        ShadowLooper.idleMainLooper();
        ((LoginFragment) shown(activity)).mBtnGoToNonMemberLogin.performClick();
        ShadowLooper.idleMainLooper();
        NonMemberLoginFragment guest = (NonMemberLoginFragment) shown(activity);
        guest.mUserId.setText(guestEmail);
        guest.mRoomNo.setText(String.valueOf(conference.no));
        guest.mNickname.setText("Guest");
        guest.mBtnLogin.performClick();
        LoginFragmentTest.await(() -> shown(activity) instanceof PrivacyPolicyFragment);
        return activity;
    }

    static Fragment shown(AccountActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(activity.fragmentContainer.getId());
    }
}
