package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.lansabex.emmstub.EmmAgentStandIn;
import com.lansabex.meeting.outmeeting.view.SettingActivity;
import com.lansabex.sdsmeeting.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The EMM gate (MDM policy 3): the device must be enrolled in the EMM agent and inside a GATE
 * trigger; leaving the gate while the app runs puts up the exit notice.
 */
@RunWith(RobolectricTestRunner.class)
public class EmmAgentCheckerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final EmmAgentStandIn agent = new EmmAgentStandIn();
    private final int[] result = {-1};
    private final String[] message = {null};

    @Before
    public void unbound() {
        EmmAgentChecker.isBound = false;
        EmmAgentChecker.bindFailCount = 0;
        EmmAgentConnector.session = null;
    }

    private void installAgent() {
        PackageInfo info = new PackageInfo();
        info.packageName = EmmAgentStandIn.PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(EmmAgentStandIn.PACKAGE, EmmAgentStandIn.SERVICE), agent);
    }

    private void check() {
        EmmAgentChecker.checkEnableToUseMeeting2((code, text) -> {
            result[0] = code;
            message[0] = text;
        });
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anEnrolledDeviceInsideTheGateMayMeet() {
        installAgent();
        agent.gate("In");

        check();

        assertEquals(0, result[0]);
        assertTrue(EmmAgentChecker.isBound);
        assertTrue(agent.calls.contains(SharedInstance.ENROLLMENT_API));
    }

    @Test
    public void theGateRefusesADeviceOutsideItOrNotEnrolledOrWithoutTheAgent() {
        check();
        assertEquals(2, result[0]);
        assertEquals("NOT_INSTALLED", message[0]);

        installAgent();
        agent.gate("Out");
        check();
        assertEquals(1, result[0]);

        agent.enrolled = false;
        check();
        assertEquals(3, result[0]);
        assertEquals("NOT_ENROLLED", message[0]);
    }

    @Test
    public void leavingTheGateShowsTheExitNotice() {
        installAgent();
        agent.gate("In");
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        check();
        assertEquals(0, result[0]);

        agent.changeGate(app, "Out");
        ShadowLooper.idleMainLooper();

        TextView text = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(screen.getString(R.string.st_this_device_is_not_allowed_p1sd, 1), text.getText().toString());
    }
}
