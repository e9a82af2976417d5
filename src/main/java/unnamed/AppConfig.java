/*
 * Holds process-wide configuration in static fields: the API base URL from resources, the client
 * tag, build and version codes, preference keys derived from them, sign-in flags and the server
 * endpoint picked by the static block. All of it is set when the class is first loaded.
 */
package unnamed;

import android.text.TextUtils;

import com.lansabex.sdsmeeting.R;

public class AppConfig
{
	/**
	 * Read from resources during class initialization, so AppContext2.context must already be set
	 * the first time AppConfig is touched, or loading the class fails.
	 */
	public static String apiBaseUrl = AppContext2.context.getString(R.string.api_base);
    public static final String platformName = "android";
    public static final String clientTag = "WCPRO|I|ANDROID";
    public static int lastErrorCode = -1;
    public static int appBuildCode = 2015083292;
    public static int appVersionCode = 2015083291;
    /**
     * Each key is the client tag, a marker and appVersionCode joined together, for example
     * clientTag + "ALL_ON" + 2015083291. Changing appVersionCode therefore changes every one of
     * these keys.
     */
    public static String allOnKey = clientTag + "ALL_ON" + appVersionCode;
    public static String soundOnKey = clientTag + "SOUND_ON" + appVersionCode;
    public static String vibrateOnKey = clientTag + "VIB_ON" + appVersionCode;
    public static String allOffKey = clientTag + "ALL_OFF" + appVersionCode;
    public static String inMeetingKey = clientTag + "INMEETING" + appVersionCode;
    public static String downloadApkKey = clientTag + "DOWNLOAD_APK" + appVersionCode;
    public static boolean isDebugMode;
    public static boolean isMobileAudioAuthorized;
    public static boolean isSignedIn;
    public static boolean isSsoLoginPending = false;
    public static byte serverPort, serverRegion;
    public static int serverType;
    public static String serverUrl, userAgentTag = "MT.MOB";
    public static boolean isStagingServer;
    
    static {
        // Both arguments are the same literal, so the production values in this block are the ones
        // assigned.
        if (TextUtils.equals("prod", "prod")) {  // that is, Production
            isStagingServer = false;
            serverType = 2;
            serverRegion = 2;
            serverPort = 4;
            serverUrl = "https://new.videoconf.example";
        }
        else if (TextUtils.equals("prod", "stg")) { // Staging
            isStagingServer = true;
            serverType = 1;
            serverRegion = 2;
            serverPort = 4;
            serverUrl = "https://stg.videoconf.example";
        }
        else {
            isStagingServer = true;
            serverType = 1;
            serverRegion = 1;
            serverPort = 4;
            serverUrl = "https://dstg.videoconf.example";
        }
    }
}
