/*
 * Sends each message either to the meeting Log, with "[PAAS_ANDROID]" prefixed to the text, or to
 * android.util.Log under the "PAAS_ANDROID" tag, depending on useMeetingLog. Each level method
 * checks the enabled flag and the level threshold, returns 0 when the message is suppressed, and
 * otherwise returns what the chosen logger returns. setConfig only forwards its arguments to Log
 * and leaves these static fields unchanged.
 */
package unnamed;

import com.lansabex.cpaas.common.util.Log;

public class AppLog {

    public static boolean enabled = true;
    public static boolean debugEnabled = true;
    public static boolean useMeetingLog = true;
    /**
     * A message passes only when level is at most the method's threshold: 3 for debug, 4 for info,
     * 5 for warn and 6 for error. With the default of 6 only error prints, while 3 lets all four
     * through.
     */
    public static int level = 6;

    static {
        String privateLogDirectory = Log.PRIVATE_LOG_DIRECTORY;
        String zipLogDirectory = Log.ZIP_LOG_DIRECTORY;
    }

    public static int debug(String msg) {
        if (!enabled)
            return 0;

        if (level > 3)
            return 0;

        // The meeting Log call takes no tag, so the tag is put into the message text instead.
        if (useMeetingLog)
            return Log.d("[PAAS_ANDROID]" + msg);
        else
            return android.util.Log.d("PAAS_ANDROID", msg);
    }

    public static int error(String msg) {
        if (!enabled)
            return 0;

        if (level > 6)
            return 0;

        if (useMeetingLog)
            return Log.e("[PAAS_ANDROID]" + msg);
         else
            return android.util.Log.e("PAAS_ANDROID", msg);
    }

    public static int info(String msg) {
        if (!enabled)
            return 0;

        if (level > 4)
            return 0;

        if (useMeetingLog)
            return Log.i("[PAAS_ANDROID]" + msg);
         else
            return android.util.Log.i("PAAS_ANDROID", msg);
    }

    public static void setConfig(boolean debugEnabled, boolean useMeetingLog, int logLevel, int privateLogLevel,
                                 String privateDirectory, String zipDirectory) {
        Log.setMeetingLogConfig(debugEnabled, useMeetingLog, logLevel, privateLogLevel, privateDirectory, zipDirectory);
    }

    public static int warn(String msg) {
        if (!enabled)
            return 0;

        if (level > 5)
            return 0;

        if (useMeetingLog)
            return Log.w("[PAAS_ANDROID]" + msg);
        else
            return android.util.Log.w("PAAS_ANDROID", msg);
    }


}
