package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lansabex.meeting.outmeeting.view.AccountActivity;
import com.lansabex.meeting.outmeeting.view.LoginFragment;
import com.lansabex.meeting.outmeeting.view.LoginFragmentTest;
import com.lansabex.sdsmeeting.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import webapi.WebApiData;
import webapi.WebApiServer;

/**
 * Recovery: from the login screen's "find ID/password" link, a member's name and ID get a
 * temporary password sent, and the screen moves on to the account check; the temporary password
 * then signs in once, straight into the password change.
 */
@RunWith(RobolectricTestRunner.class)
public class FindIdPasswordFragmentTest {
    WebApiData.Member member;
    AccountActivity activity;
    ActivityController<AccountActivity> screen;

    @Before
    public void start() throws Exception {
        WebApiServer server = WebApiServer.start();
        server.data.sessions.clear();
        member = server.data.members.get("guest@example.com");
        member.password = "Passw0rd!";
        member.tempPassword = false;
        member.policyAgreed = true;
        member.otp = null;
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        screen = Robolectric.buildActivity(AccountActivity.class, main).setup();
        activity = screen.get();
        ShadowLooper.idleMainLooper();
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // only what the jobs start counts below
        }
    }

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(activity.fragmentContainer.getId());
    }

    FindIdPasswordFragment recovery(String name) {
        activity.routeToLogin();
        ShadowLooper.idleMainLooper();
        ((LoginFragment) shown()).mBtnGoToFindingIdPw.performClick();
        ShadowLooper.idleMainLooper();
        FindIdPasswordFragment find = (FindIdPasswordFragment) shown();
        assertEquals(View.INVISIBLE, find.errorMessage.getVisibility());
        find.nameInput.setText(name);
        find.idInput.setText("guest@example.com");
        return find;
    }

    @Test
    public void aMembersNameAndIdGetATemporaryPassword() throws Exception {
        recovery("Minho Lee").finishButton.performClick();

        LoginFragmentTest.await(() -> shown() instanceof AccountAuthenticationFragment);
        assertTrue(member.tempPassword);
        assertFalse(member.password.equals("Passw0rd!"));
    }

    /** Password change: the temporary password signs in once and must be changed first. */
    @Test
    public void aTemporaryPasswordIsChangedAtTheNextSignIn() throws Exception {
        recovery("Minho Lee").finishButton.performClick();
        LoginFragmentTest.await(() -> shown() instanceof AccountAuthenticationFragment);
        String temporary = member.password;

        activity.routeToLogin();
        ShadowLooper.idleMainLooper();
        LoginFragment login = (LoginFragment) shown();
        login.mCetUserId.setText("guest@example.com");
        login.mCetUserPw.setText(temporary);
        login.mBtnSendOtp.performClick();
        LoginFragmentTest.await(() -> member.otp != null && login.mTvOtpTimer.getVisibility() == View.VISIBLE);
        login.mEtOtp.setText(member.otp);
        login.mBtnLogin.performClick();

        LoginFragmentTest.await(() -> shown() instanceof ChangePasswordFragment);
        ChangePasswordFragment change = (ChangePasswordFragment) shown();
        change.newPwEditText.setText("Kx7!mq2@Lp");
        change.nextButton.performClick();
        LoginFragmentTest.await(() -> change.pwConfirmationLayout.getVisibility() == View.VISIBLE);
        change.pwCheckEditText.setText("Kx7!mq2@Lp");
        change.finishButton.performClick();

        LoginFragmentTest.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("Kx7!mq2@Lp", member.password);
        assertFalse(member.tempPassword);
    }

    /** The answer may come after the member left the app: the account check still follows. */
    @Test
    public void aTemporaryPasswordAnsweredWhileAwayStillMovesOn() throws Exception {
        recovery("Minho Lee").finishButton.performClick();
        screen.pause().stop();

        LoginFragmentTest.await(() -> shown() instanceof AccountAuthenticationFragment);
        assertTrue(member.tempPassword);
    }

    @Test
    public void aNameThatIsNotTheMembersIsRefused() throws Exception {
        FindIdPasswordFragment find = recovery("Someone Else");
        find.finishButton.performClick();

        LoginFragmentTest.await(() -> find.errorMessage.getVisibility() == View.VISIBLE);
        assertEquals("Passw0rd!", member.password);
    }

    /** On a Korean-locale device the "Forgot your ID?" dialog links the service desk's number. */
    @Test
    @Config(qualifiers = "ko")
    public void theFindIdDialogLinksTheServiceDesksNumberOnAKoreanDevice() throws Exception {
        recovery("Minho Lee").findIdText.performClick();
        ShadowLooper.idleMainLooper();

        ViewGroup custom = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.custom);
        TextView text = (TextView) custom.getChildAt(0);
        URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
        assertEquals("tel:" + activity.getString(R.string.st_svcdesk_tel_kor_for_dial), links[0].getURL());
    }
}
