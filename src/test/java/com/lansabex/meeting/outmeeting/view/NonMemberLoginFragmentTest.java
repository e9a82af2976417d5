package com.lansabex.meeting.outmeeting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.lansabex.sdsmeeting.R;

import unnamed.IdRegistrationFragment;
import unnamed.PrivacyPolicyFragment;
import unnamed.TermsAgreementFragment;
import webapi.WebApiData;
import webapi.WebApiServer;

/**
 * A guest joins a meeting in progress with its number, password and a name, from the login
 * screen's guest button, up to the guests' privacy notice before the meeting opens.
 */
@RunWith(RobolectricTestRunner.class)
public class NonMemberLoginFragmentTest {
    WebApiData.Conference conference;
    AccountActivity activity;

    @Before
    public void start() throws Exception {
        WebApiServer server = WebApiServer.start();
        conference = new WebApiData.Conference();
        conference.no = 7301;
        conference.title = "Weekly";
        conference.hostEmail = "host@example.com";
        conference.password = "2468";
        conference.status = 1;
        conference.start = new Date();
        conference.end = new Date(conference.start.getTime() + TimeUnit.HOURS.toMillis(1));
        server.data.conferences.put(conference.no, conference);
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        activity = Robolectric.buildActivity(AccountActivity.class, main).setup().get();
        ShadowLooper.idleMainLooper();
    }

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(activity.fragmentContainer.getId());
    }

    NonMemberLoginFragment guestScreen(String password) {
        activity.routeToLogin();
        ShadowLooper.idleMainLooper();
        ((LoginFragment) shown()).mBtnGoToNonMemberLogin.performClick();
        ShadowLooper.idleMainLooper();
        NonMemberLoginFragment guest = (NonMemberLoginFragment) shown();
        guest.mUserId.setText("visitor@partner.example");
        guest.mRoomNo.setText(String.valueOf(conference.no));
        guest.mRoomPw.setText(password);
        guest.mNickname.setText("Visitor");
        return guest;
    }

    @Test
    public void aGuestWithTheMeetingsPasswordGetsToTheGuestsPrivacyNotice() throws Exception {
        guestScreen("2468").mBtnLogin.performClick();

        LoginFragmentTest.await(() -> shown() instanceof PrivacyPolicyFragment);
        PrivacyPolicyFragment notice = (PrivacyPolicyFragment) shown();
        assertEquals(String.valueOf(conference.no), notice.getArguments().getString("roomNo"));
        assertEquals("visitor@partner.example", notice.getArguments().getString("userAccount"));
        assertTrue(conference.attended.contains("visitor@partner.example"));
    }

    /** Joining from a meeting link with the guest's address while the login screen shows. */
    @Test
    public void aMeetingLinkOpensTheGuestLoginOnItsMeeting() throws Exception {
        activity.routeToLogin();
        ShadowLooper.idleMainLooper();
        RedirectActivityTest.taskWith(AccountActivity.class);

        Robolectric.buildActivity(RedirectActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://meet.example.com/join?conferenceNo=" + conference.no + "&usePassword=true&email=visitor@partner.example"))).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        NonMemberLoginFragment guest = (NonMemberLoginFragment) shown();
        guest.mRoomPw.setText("2468");
        guest.mNickname.setText("Visitor");
        guest.mBtnLogin.performClick();

        LoginFragmentTest.await(() -> shown() instanceof PrivacyPolicyFragment);
        assertTrue(conference.attended.contains("visitor@partner.example"));
    }

    /**
     * Sign-up: the guests' privacy notice leads to the sign-up form (its only entrance), where
     * an address of a company with a contract is checked by the server before the terms page.
     */
    @Test
    public void aGuestsAddressIsCheckedForSignUpBeforeTheTerms() throws Exception {
        guestScreen("2468").mBtnLogin.performClick();
        LoginFragmentTest.await(() -> shown() instanceof PrivacyPolicyFragment);
        ((PrivacyPolicyFragment) shown()).mBtnOpenSourceLicense.performClick();
        ShadowLooper.idleMainLooper();
        IdRegistrationFragment signUp = (IdRegistrationFragment) shown();

        signUp.userIdInput.setText("host@example.com");
        signUp.nextButton.performClick();
        // the click first shows the screen's progress dialog (no message view); the answer's notice is an AlertDialog
        LoginFragmentTest.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.st_signup_other_account), message.getText().toString());

        signUp.userIdInput.setText("newcomer@example.com");
        signUp.nextButton.performClick();
        LoginFragmentTest.await(() -> shown() instanceof TermsAgreementFragment);
        assertEquals("newcomer@example.com", ((TermsAgreementFragment) shown()).getArguments().getString("userEmail"));
    }

    @Test
    public void aWrongMeetingPasswordIsRefused() throws Exception {
        guestScreen("1111").mBtnLogin.performClick();

        // the click first shows the screen's progress dialog (no message view); the answer's notice is an AlertDialog
        LoginFragmentTest.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // the stand-in sends no failure count: the screen's own fallbacks (3 minutes, 1 attempt)
        assertEquals(activity.getString(R.string.st_the_password_does_not_match_if_you_do_not_match_5_times_login_is_restricted_for_minutes_number_of_attempts, 3, 1),
                message.getText().toString());
        assertTrue(conference.attended.isEmpty());
    }
}
