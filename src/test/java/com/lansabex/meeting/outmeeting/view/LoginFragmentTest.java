package com.lansabex.meeting.outmeeting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.lansabex.emmstub.EmmAgentStandIn;
import com.lansabex.meeting.common.FCMInstanceService;
import com.lansabex.meeting.inmeeting.view.InMeeting;
import com.lansabex.sdsmeeting.R;

import unnamed.AppContext2;
import unnamed.ConferenceInfoDetailFragment;
import unnamed.EmmAgentChecker;
import unnamed.FlipMirrorManager;
import unnamed.PrivacyPolicyFragment2;
import unnamed.SharedInstance;
import unnamed.SignInHolder;
import webapi.WebApiData;
import webapi.WebApiServer;

/**
 * Signing in with ID, password and the OTP the server issued (and the EMM agent's check at sign-in
 * for a company under the MDM policy) and the privacy policy a member agrees to after signing
 * in, from the login screen the launcher routes to.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    WebApiServer server;
    WebApiData.Member host;
    AccountActivity activity;
    ActivityController<AccountActivity> controller;

    @Before
    public void start() throws Exception {
        server = WebApiServer.start();
        host = server.data.members.get("host@example.com");
        host.password = "Passw0rd!";
        host.otp = null;
        host.policyAgreed = true;
        host.device.clear();
        server.data.sessions.clear();
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        controller = Robolectric.buildActivity(AccountActivity.class, main).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // only what the sign-in starts counts below
        }
    }

    /**
     * A signed-in member (the stand-in grants Flip to all) leaves FlipMirrorManager's Wi-Fi Direct
     * receiver on this test's Application; the singleton outlives it, so sign out and let it
     * unregister here, where it registered.
     */
    @After
    public void signOut() {
        ((SignInHolder) AppContext2.signInHolder).signInInfo = null;
        FlipMirrorManager.getInstance().registerWifiDirectReceiver();
    }

    /** Waits for the app's answers from the stand-in (io thread, then the main looper). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            // answers come on the main looper; delayed steps (a page's 200 ms close) need its clock moved
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(activity.fragmentContainer.getId());
    }

    /** The launcher's route to sign-in: without the SSO agent it is the plain login screen. */
    LoginFragment login(String password) throws InterruptedException {
        activity.routeToLogin();
        ShadowLooper.idleMainLooper();
        LoginFragment login = (LoginFragment) shown();
        login.mCetUserId.setText("host@example.com");
        login.mCetUserPw.setText(password);
        return login;
    }

    String latestMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    LoginFragment sendOtp() throws InterruptedException {
        LoginFragment login = login("Passw0rd!");
        login.mBtnSendOtp.performClick();
        await(() -> host.otp != null && login.mTvOtpTimer.getVisibility() == View.VISIBLE);
        return login;
    }

    /** After a rotation the login screen is shown again. */
    @Test
    public void theLoginScreenComesBackAfterARotation() throws Exception {
        login("Passw0rd!");
        controller.recreate();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
        assertTrue(shown() instanceof LoginFragment);
    }

    @Test
    public void aMemberSignsInWithTheIssuedOtpAndTheMainTabOpensAndThePushIdIsRegistered() throws Exception {
        Robolectric.buildService(FCMInstanceService.class).get().onNewToken("fcm-token-1");
        LoginFragment login = sendOtp();
        assertEquals("Find ID/password", login.mBtnGoToFindingIdPw.getText().toString());
        login.mEtOtp.setText(host.otp);
        login.mBtnLogin.performClick();

        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(TabMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, server.data.sessions.size());
        await(() -> "fcm-token-1".equals(host.device.get("pushId")));
        // the member's time zone (the share texts name it) is fetched on signing in
        await(() -> ((SignInHolder) AppContext2.signInHolder).signInInfo.getMyTimeZone() != null);
    }

    /** A meeting link without an address while the login screen shows is the member's; once signed in, the main tab opens it. */
    @Test
    public void aMeetingLinkWithoutAnAddressOpensItsMeetingOnTheMainTabAfterTheSignIn() throws Exception {
        WebApiData.Conference linked = new WebApiData.Conference();
        linked.no = 7302;
        linked.title = "Linked plan";
        linked.hostEmail = "host@example.com";
        linked.start = new Date();
        linked.end = new Date(linked.start.getTime() + TimeUnit.HOURS.toMillis(1));
        server.data.conferences.put(linked.no, linked);
        LoginFragment login = sendOtp();
        RedirectActivityTest.taskWith(AccountActivity.class);
        Robolectric.buildActivity(RedirectActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://meet.example.com/join?conferenceNo=7302"))).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        login = (LoginFragment) shown();
        login.mCetUserId.setText("host@example.com");
        login.mCetUserPw.setText("Passw0rd!");
        login.mEtOtp.setText(host.otp);
        login.mBtnLogin.performClick();

        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class, InMeeting.waitForStart(activity, TabMainActivity.class)).setup().get();
        await(() -> main.getSupportFragmentManager().findFragmentByTag(ConferenceInfoDetailFragment.class.getSimpleName()) != null);
        ConferenceInfoDetailFragment page = (ConferenceInfoDetailFragment) main.getSupportFragmentManager().findFragmentByTag(ConferenceInfoDetailFragment.class.getSimpleName());
        await(() -> page.presenter.conferenceInfo != null);
        assertEquals("Linked plan", page.presenter.conferenceInfo.getTitle());
    }

    @Test
    public void anUnknownIdAWrongPasswordOrAWrongOtpIsRefused() throws Exception {
        LoginFragment login = login("wrong-password");
        login.mCetUserId.setText("nobody@example.com");
        login.mBtnSendOtp.performClick();
        await(() -> activity.getString(R.string.st_invalid_id_or_password).equals(latestMessage()));
        ShadowDialog.getLatestDialog().dismiss();

        login.mCetUserId.setText("host@example.com");
        login.mEtOtp.setText("000000");
        login.mBtnLogin.performClick();
        await(() -> activity.getString(R.string.st_invalid_id_or_password).equals(latestMessage()));
        host.passwordFails = 3;
        ShadowDialog.getLatestDialog().dismiss();
        login.mBtnLogin.performClick();
        await(() -> "You have entered an incorrect password 4 times. If you enter an incorrect password 5 times, you must reset your password.".equals(latestMessage()));
        ShadowDialog.getLatestDialog().dismiss();
        login.mBtnLogin.performClick();
        await(() -> "You have entered an incorrect password 5 times. Your password must be reset. Tap Find ID/password.".equals(latestMessage()));

        login = sendOtp();
        login.mEtOtp.setText(host.otp.equals("123456") ? "654321" : "123456");
        login.mBtnLogin.performClick();
        await(() -> "Otp entered incorrectly (1/3)".equals(latestMessage()));
        assertEquals("", login.mEtOtp.getText().toString());
        assertTrue(server.data.sessions.isEmpty());
    }

    @Test
    public void aMemberUnderTheMdmPolicySignsInOnlyOnADeviceTheEmmAgentLetsIn() throws Exception {
        EmmAgentChecker.isBound = false; // no agent bound by an earlier test
        EmmAgentChecker.bindFailCount = 0;
        LoginFragment login = login("Passw0rd!");
        login.mCetUserId.setText("yuna@example.net");
        login.mBtnLogin.performClick();
        // no EMM agent on the device: the check at sign-in refuses it
        await(() -> "NOT_INSTALLED".equals(latestMessage()));
        assertTrue(server.data.sessions.isEmpty());

        EmmAgentStandIn agent = new EmmAgentStandIn().gate("In");
        PackageInfo info = new PackageInfo();
        info.packageName = EmmAgentStandIn.PACKAGE;
        shadowOf(activity.getPackageManager()).installPackage(info);
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(EmmAgentStandIn.PACKAGE, EmmAgentStandIn.SERVICE), agent);
        ShadowDialog.getLatestDialog().dismiss();
        login.mBtnLogin.performClick();

        await(() -> server.data.sessions.size() == 1);
        assertTrue(agent.calls.contains(SharedInstance.ENROLLMENT_API));
    }

    @Test
    public void anEmptyIdIsNotSent() throws Exception {
        LoginFragment login = login("Passw0rd!");
        login.mCetUserId.setText("");
        login.attemptLogin();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.st_please_input_both_id_and_password), latestMessage());
        assertTrue(server.data.sessions.isEmpty());
    }

    @Test
    public void aMemberWhoHasNotAgreedToThePrivacyPolicyAgreesBeforeTheMainTab() throws Exception {
        host.policyAgreed = false;
        LoginFragment login = sendOtp();
        login.mEtOtp.setText(host.otp);
        login.mBtnLogin.performClick();

        await(() -> shown() instanceof PrivacyPolicyFragment2);
        PrivacyPolicyFragment2 policy = (PrivacyPolicyFragment2) shown();
        assertTrue(!policy.agreeButton.isEnabled());
        policy.agreePpCheckBox.performClick();
        policy.overseasCheckBox.performClick();
        assertTrue(policy.agreeButton.isEnabled());
        policy.agreeButton.performClick();

        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(host.policyAgreed);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }
}
