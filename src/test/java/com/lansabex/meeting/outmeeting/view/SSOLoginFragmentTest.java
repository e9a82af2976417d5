package com.lansabex.meeting.outmeeting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.fragment.app.Fragment;

import com.lansabex.sdsmeeting.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppContext2;
import unnamed.AppPreferences;
import unnamed.FlipMirrorManager;
import unnamed.ScreenLockCodeSettingFragment;
import unnamed.ScreenLockTypeFragment;
import unnamed.SignInHolder;
import unnamed.SsoAgentAdaptor;
import webapi.WebApiData;
import webapi.WebApiServer;

/**
 * With the single sign-on agent on the device and signed in, the launcher's route to sign-in
 * connects to it and shows the SSO login screen; its login button signs in with the agent's token,
 * and the signed-in member goes on to set the screen lock the agent shares.
 */
@RunWith(RobolectricTestRunner.class)
public class SSOLoginFragmentTest {
    WebApiServer server;
    WebApiData.Member host;
    AccountActivity activity;
    SsoAgentAdaptor agent = SsoAgentAdaptor.InstanceHolder.INSTANCE;

    @Before
    public void start() throws Exception {
        server = WebApiServer.start();
        host = server.data.members.get("host@example.com");
        host.policyAgreed = true;
        host.otp = null;
        server.data.sessions.clear();
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo agentApp = new PackageInfo();
        agentApp.packageName = SsoAgentAdaptor.AGENT_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(agentApp);
        agent.agentUserId = "host@example.com";
        agent.agentToken = "agent-issued-token";
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        activity = Robolectric.buildActivity(AccountActivity.class, main).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void signOut() {
        agent.disconnectAgent(RuntimeEnvironment.getApplication());
        agent.agentUserId = null;
        agent.agentToken = null;
        agent.agentLockPassword = null;
        ((SignInHolder) AppContext2.signInHolder).signInInfo = null;
        FlipMirrorManager.getInstance().registerWifiDirectReceiver();
    }

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(activity.fragmentContainer.getId());
    }

    @Test
    public void theAgentsSignInSignsInAndGoesOnToTheScreenLock() throws Exception {
        activity.routeToLogin();
        ShadowLooper.idleMainLooper();
        LoginFragmentTest.await(() -> shown() instanceof SSOLoginFragment);
        SSOLoginFragment sso = (SSOLoginFragment) shown();
        assertEquals("host@example.com", sso.mTvUserID.getText().toString());

        sso.mBtnLogin.performClick();

        LoginFragmentTest.await(() -> shown() instanceof ScreenLockCodeSettingFragment || shown() instanceof ScreenLockTypeFragment);
        assertEquals(1, server.data.sessions.size());
        assertSame(host, server.data.sessions.values().iterator().next().member);
        assertTrue(((SignInHolder) AppContext2.signInHolder).signInInfo != null);

        // row 1, the text number lock, is the agent's shared password, which a change of the lock method asks for
        agent.agentLockPassword = "agent-lock-1";
        SettingPagesTest.tap(shown(), R.id.rv_screen_lock_type, 1);
        SettingActivity settings = SettingPagesTest.open(R.string.st_screen_lock_settings);
        SettingPagesTest.tap(SettingPagesTest.page(settings), R.id.rv_screen_lock, 2);
        assertTrue(((ScreenLockSSOFragment) SettingPagesTest.page(settings)).mCetLockPw.isShown());
        // the stored lock password is the agent's, which the page compares the typed one with
        String pin = AppPreferences.getInstance().getPinCode();
        assertTrue(pin != null && pin.equals(agent.getCommonLockPassword()));
    }

    /** An agent with no sign-in of its own leaves the member to the app's own login screen. */
    @Test
    public void anAgentWithoutASignInLeavesThePlainLogin() throws Exception {
        agent.agentToken = null;
        assertFalse(shown() instanceof LoginFragment);
        activity.routeToLogin();
        ShadowLooper.idleMainLooper();

        LoginFragmentTest.await(() -> shown() instanceof LoginFragment);
        assertTrue(agent.isAgentConnected());
        assertTrue(server.data.sessions.isEmpty());
    }
}
