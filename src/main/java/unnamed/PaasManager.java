/*
 * Sets up process-wide state for the meeting SDK and offers static helpers that use it.
 * initApplication2 has to run first. It stores the application context that
 * isChannelServiceRunning uses, loads the native libraries, installs the singleton as
 * AppContext.contextHolder and derives drawing defaults from the display. encrypt returns
 * hex-encoded ciphertext from CryptoManager's cipher, except when the input is filtered or no key
 * is set.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.lansabex.cpaas.common.util.Log;
import com.lansabex.sdk.ChannelService;

import org.webrtc.videoengine.VieLogger;

import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

public class PaasManager implements ContextHolder {
    public static Context context = null;
    public static Application application = null;

    public static class SingletonHolder {
        public static final PaasManager INSTANCE = new PaasManager();
    }

    public PaasManager() {
    }

    public static void initApplication2(Application application2, boolean isDevMode, boolean isLogEnabled) {
        context = application2.getApplicationContext();
        application = application2;
        System.loadLibrary("openh264");
        System.loadLibrary("webrtc-mediaengine-vc");
        System.loadLibrary("stlport_shared");
        System.loadLibrary("nq_tcpmodule");
        System.loadLibrary("vcjni_meeting");
        AppContext.contextHolder = SingletonHolder.INSTANCE;
        AppLog.info("[PaasManager]initApplication()");
        Log.setVersionInfo(application2);
        Context ctx = context;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) ctx.getSystemService("window");
        float f = 2.0f;
        if (windowManager != null) {
            // real size of the whole display, including system decorations
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            DisplayMetrics displayMetrics2 = ctx.getResources().getDisplayMetrics();
            Bitmap bitmap = AppContext.placeholderImage;
            if (bitmap != null && !bitmap.isRecycled()) {
                AppContext.placeholderImage.recycle();
            }
            // The placeholder is always portrait-shaped. A 2340x1080 display gives a 1080x2340
            // ARGB_8888 bitmap of about 10 MB, and any earlier bitmap is recycled first.
            AppContext.placeholderImage = Bitmap.createBitmap(Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels), Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels), Bitmap.Config.ARGB_8888);
            // The stroke width is twice the density but at least 7: density 3.0 gives 7 and
            // density 4.0 gives 8. Without a window manager it stays 2.0.
            f = Math.max(7.0f, 2.0f * displayMetrics2.density);
        }
        DrawingConfig.strokeWidth = f;
        ImageCache.tag = "";
        AppLog.debugEnabled = isDevMode;
        AppLog.enabled = isLogEnabled;
        VieLogger.devMode = AppLog.debugEnabled;
    }

    public static void onTerminate2() {
        AppLog.info("[PaasManager]onTerminate()");
    }

    public static List<String> getFilterList() {
        CryptoManager cryptoManager = CryptoManager.getInstance();
        if (cryptoManager != null) {
            // Returns the same static list object that encrypt checks for strings to pass through
            // unencrypted.
            return CryptoManager.list;
        }
        throw null;
    }

    public static String encrypt(String str) {
        CryptoManager cryptoManager = CryptoManager.getInstance();
        if (cryptoManager == null) {
            throw null;
        } else if (!cryptoManager.hasKey() || CryptoManager.list.contains(str)) {
            return str;
        } else if (TextUtils.isEmpty(str)) {
            return null;
        }
        Cipher cipher = CryptoManager.cipher;
        if (cipher == null) {
            return null;
        }
        byte[] encrypted;
        try {
            // The bytes use the platform default charset, and a padding or block-size failure
            // yields null.
            encrypted = cipher.doFinal(str.getBytes());
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            return null;
        }
        if (encrypted == null || encrypted.length == 0) {
            return null;
        }
        // hex-encode the result, two digits per byte
        StringBuffer buffer = new StringBuffer(encrypted.length * 2);
        for (int i = 0; i < encrypted.length; i++) {
            // Prefixing "0" and keeping the last two characters zero-pads each byte: 0x0a gives
            // "0a", and byte -1 masks to 255, so "0ff" is cut to "ff".
            String hex = ViewHelpers.newBuilderOne("0").append(Integer.toHexString(encrypted[i] & 0xff)).toString();
            buffer.append(hex.substring(hex.length() - 2));
        }
        return buffer.toString();
    }

    public static boolean isChannelServiceRunning() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        if (activityManager == null) {
            return false;
        }
        // Only the first 10000 running services are examined. The first one whose class name
        // matches ChannelService decides the result, which is true only if it has a nonzero pid
        // and is marked started.
        List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(10000);
        int i = 0;
        while (true) {
            if (i >= runningServices.size()) {
                return false;
            }
            ActivityManager.RunningServiceInfo runningServiceInfo = runningServices.get(i);
            if (runningServiceInfo.service.getClassName().equals(ChannelService.class.getName())) {
                return runningServiceInfo.pid != 0 && runningServiceInfo.started;
            }
            i++;
        }
    }
}
