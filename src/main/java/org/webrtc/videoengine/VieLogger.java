package org.webrtc.videoengine;

import android.util.Log;

/**
 * The video engine's log: written to the platform log while devMode is on (PaasManager sets it
 * from the app's developer mode).
 */
public final class VieLogger {

    public static boolean devMode;

    public static void debug(String tag, String msg) {
        if (devMode) {
            Log.d(tag, msg);
        }
    }

    public static void warning(String tag, String msg) {
        if (devMode) {
            Log.w(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }

    private VieLogger() {
    }
}
