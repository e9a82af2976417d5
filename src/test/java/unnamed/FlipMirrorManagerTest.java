package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pManager;
import android.view.WindowManager;

import com.lansabex.meeting.outmeeting.view.SettingActivity;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.sdsmeeting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * With Flip authority the app watches Wi-Fi Direct groups; a group whose owner is not a
 * Knox Flip board is refused, the user is told, and the screens stay secure (no mirroring).
 */
@RunWith(RobolectricTestRunner.class)
public class FlipMirrorManagerTest {

    @Test
    public void aGroupOwnerThatIsNotAFlipBoardIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        SignInInfo signInInfo = new SignInInfo();
        signInInfo.hasFlipAuth = true;
        ((SignInHolder) AppContext2.signInHolder).signInInfo = signInInfo;
        FlipMirrorManager flip = FlipMirrorManager.getInstance();
        assertTrue(flip.registerWifiDirectReceiver());

        WifiP2pDevice owner = new WifiP2pDevice();
        owner.deviceName = "[Knox][Flip] Meeting room";
        owner.deviceAddress = "aa:bb:cc:dd:ee:ff";
        WifiP2pGroup group = new WifiP2pGroup();
        group.setOwner(owner);
        app.sendBroadcast(new Intent("android.net.wifi.p2p.CONNECTION_STATE_CHANGE")
                .putExtra(WifiP2pManager.EXTRA_WIFI_P2P_GROUP, group));
        ShadowLooper.idleMainLooper();

        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(flip.isFlipMirrorGranted());
        assertEquals(app.getString(R.string.flip_authentication_not_verified) + app.getString(R.string.flip_try_again),
                ShadowToast.getTextOfLatestToast());
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }
}
