package unnamed;

import static com.lansabex.meeting.inmeeting.view.InMeeting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lansabex.meeting.inmeeting.view.InMeeting;
import com.lansabex.meeting.outmeeting.view.AccountActivity;
import com.lansabex.meeting.outmeeting.view.SettingActivity;
import com.lansabex.meeting.outmeeting.view.SettingPagesTest;
import com.lansabex.meeting.outmeeting.vo.UpdateInfo;
import com.lansabex.sdsmeeting.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import webapi.WebApiServer;

/**
 * The service information page asks the server about a newer version and sends the user to
 * the store; a version the server says must be updated can't be used past that notice.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private WebApiServer server;

    @Before
    public void newerVersionServed() throws Exception {
        server = WebApiServer.start();
        server.data.latestVersion = "2.7.0.22090101";
        Application app = RuntimeEnvironment.getApplication();
        // the check sends a hash of the app's signing certificate
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature(new byte[]{0x30, 0x01, 0x02})};
    }

    @After
    public void signOut() {
        InMeeting.signOut();
    }

    private static void assertSentToStore(Activity from) {
        Intent store = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + from.getPackageName(), store.getDataString());
        assertTrue(from.isFinishing());
    }

    @Test
    public void theServiceInformationPageOffersTheNewerVersion() throws Exception {
        server.data.olderVersionUpdateType = "O";
        InMeeting.signIn();
        SettingActivity activity = SettingPagesTest.open(R.string.st_service_information);
        ServiceInfoFragment page = (ServiceInfoFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.setting_fragment_area);

        waitFor(() -> page.updateButtonPortrait.getVisibility() == View.VISIBLE);
        assertEquals("V 2.7.0.22090101", page.latestVersionPortrait.getText().toString());
        assertEquals(View.GONE, page.progressPortrait.getVisibility());

        page.updateButtonPortrait.performClick();
        assertSentToStore(activity);
    }

    @Test
    public void aMandatoryUpdateLeavesOnlyTheStore() throws Exception {
        server.data.olderVersionUpdateType = UpdateInfo.UPDATE_TYPE_MADATORY;
        AccountActivity launcher = Robolectric.buildActivity(AccountActivity.class).create().start().resume().get();
        new AccountPresenter(launcher).start();

        String message = launcher.getString(R.string.st_a_new_version_must_be_installed_to_continue);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && message.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(notice.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() == View.VISIBLE);
        assertFalse(shadowOf(notice).isCancelable());

        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // an AlertDialog's button hands its click to the listener through the main looper
        ShadowLooper.idleMainLooper();
        assertSentToStore(launcher);
    }
}
