/*
 * Device checks that drive audio and screen handling. Samsung model lists from resources flag
 * devices prone to echo and devices that need AEC, the Bluetooth adapter reports whether a headset
 * is connected, and the smallest screen width chooses between a portrait lock and free rotation.
 * Both lists are read when the class first loads, so AppContext2.context must already be set by
 * then. Each check logs what it found.
 */
package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Build;

import com.lansabex.sdsmeeting.R;

public class DeviceUtil {
    /**
     * Compared case-insensitively with Build.DEVICE in isEchoDevice, while aecDeviceList below is
     * compared with Build.MODEL instead.
     */
    public static final String[] echoDeviceList = AppContext2.context.getResources().getStringArray(R.array.echo_device);
    public static final String[] aecDeviceList = AppContext2.context.getResources().getStringArray(R.array.aec_target_model);

    public static int addAecFlag(int i) {
        // Adds flag 0x80000 only on API level 24 or higher while AppContext2 reports Samsung
        // desktop mode; otherwise returns i unchanged.
        return Build.VERSION.SDK_INT > 23 && AppContext2.isSamsungDesktopMode() ? i | 0x80000 : i;
    }

    public static boolean isAecDevice() {
        try {
            String str = Build.MANUFACTURER;
            boolean z = false;
            String str2 = Build.MODEL;
            Logger3.logDebug(str + " " + str2);
            // Only manufacturers whose name contains samsung, in any case, are looked up; every
            // other device returns false without checking the list.
            if (str.toLowerCase().contains("samsung")) {
                String[] strArr = aecDeviceList;
                int length = strArr.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    } else if (strArr[i].equalsIgnoreCase(str2)) {
                        z = true;
                        break;
                    } else {
                        i++;
                    }
                }
            }
            if (z) {
                Logger3.logInfo("[DeviceUtil] This device is needed to aec (" + str2 + ")");
            }
            return z;
        } catch (Exception e) {
            // Any exception during the check is logged and treated as not an AEC device.
            Logger3.logError("[DeviceUtil] Exception : AEC Enable Model detect error!");
            ViewHelpers.logExceptionMessage(e, new StringBuilder(" e : "));
            return false;
        }
    }

    public static boolean isBluetoothHeadsetConnected() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        if (defaultAdapter == null) {
            Logger3.logInfo("[DeviceUtil] (BT) device not supported");
            return false;
        } else if (!defaultAdapter.isEnabled()) {
            Logger3.logInfo("[DeviceUtil] (BT) disabled");
            return false;
        } else {
            Logger3.logInfo(ViewHelpers.newBuilderOne("[DeviceUtil] (BT) HEADSET state ").append(defaultAdapter.getProfileConnectionState(1)).toString());
            Logger3.logInfo("[DeviceUtil] (BT) A2DP state " + defaultAdapter.getProfileConnectionState(2));
            // Only the HEADSET profile (1) decides, and 2 is BluetoothProfile.STATE_CONNECTED; the
            // A2DP state (profile 2) is logged above but ignored.
            if (defaultAdapter.getProfileConnectionState(1) == 2) {
                Logger3.logInfo("[DeviceUtil] (BT) connected to device");
                return true;
            }
            Logger3.logInfo("[DeviceUtil] (BT) disconnected from device");
            return false;
        }
    }

    public static boolean isEchoDevice() {
        try {
            String str = Build.MANUFACTURER;
            // The list is matched against the device code name from Build.DEVICE, while the log
            // line below names Build.MODEL.
            String str2 = Build.DEVICE;
            String str3 = Build.MODEL;
            Logger3.logDebug(str + " " + str2);
            boolean z = false;
            if (str.toLowerCase().contains("samsung")) {
                String[] strArr = echoDeviceList;
                int length = strArr.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    } else if (strArr[i].equalsIgnoreCase(str2)) {
                        z = true;
                        break;
                    } else {
                        i++;
                    }
                }
            }
            if (z) {
                Logger3.logInfo("[DeviceUtil] Echo may occur on this device. (" + str3 + ")");
            }
            return z;
        } catch (Exception e) {
            Logger3.logError("[DeviceUtil] Exception : Echo device detect error!");
            ViewHelpers.logExceptionMessage(e, new StringBuilder(" e : "));
            return false;
        }
    }

    public static void unlockOrientation(Activity activity) {
        // -1 is SCREEN_ORIENTATION_UNSPECIFIED, which lets the system rotate freely.
        activity.setRequestedOrientation(-1);
    }

    public static void setOrientationByScreenSize(Activity activity) {
        // The two ranges together reduce to smallestScreenWidthDp >= 580: a 600dp tablet is
        // unlocked, while a 360dp phone is held in portrait (1).
        if ((AppContext2.context.getResources().getConfiguration().smallestScreenWidthDp >= 580 && AppContext2.context.getResources().getConfiguration().smallestScreenWidthDp < 720) || AppContext2.context.getResources().getConfiguration().smallestScreenWidthDp >= 720) {
            unlockOrientation(activity);
        } else {
            activity.setRequestedOrientation(1);
        }
    }
}
