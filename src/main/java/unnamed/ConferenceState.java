package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.ArrayBlockingQueue;
import rx.subscriptions.CompositeSubscription;

/**
 * The state of the meeting being entered or held.
 * The entrance parameter that the web API hands out (wyzProParam, a JSON object whose keys are the
 * field names below) fills the join fields; the in-meeting screens keep the local ones
 * (resolution, video mode, audio route).
 */
public class ConferenceState {

    private static ConferenceState instance;

    // from the entrance parameter
    public String meetingUrl;
    public int roomNo;
    public String roomPassword;
    public String accessCode;
    public int mode;
    public int meetingType;
    public int state;
    public String userId;
    public String userType;
    public String userNo;
    public String channelId;
    public String serverName;
    public int channelType;
    public String clientIp;
    public int sessionTimeout;
    public String sessionInfo;
    public String mediaInfo;
    public int sessionKey;
    public boolean encryptEnabled;
    public boolean aesIvEnabled;
    public boolean audioConferenceEnabled;
    public String joinToken;
    public boolean needNotice;
    public String efssUrl;
    public String url;

    // kept by the meeting screens
    public int resolution;
    public int videoResolution;
    public int videoMode;
    public int audioRoute;

    /**
     * The contact loads of the main tab's contacts page and the conference model's; cleared at sign-out.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    // the member search's recent results: made at sign-in (sized by the meeting cap), emptied at sign-out
    public ArrayBlockingQueue<Object> searchResultList;


    public ConferenceState() {
        instance = this;
    }

    public static synchronized ConferenceState getInstance() {
        if (instance == null) {
            instance = new ConferenceState();
        }
        return instance;
    }

    public static ConferenceState instance() {
        return getInstance();
    }

    /**
     * Takes the entrance parameter of the meeting about to be entered. False when it is empty or no
     * JSON object, and then nothing is changed.
     */
    public boolean isEnterable(String wyzProParam) {
        if (TextUtils.isEmpty(wyzProParam)) {
            return false;
        }
        try {
            JSONObject param = new JSONObject(wyzProParam);
            meetingUrl = param.optString("meetingUrl", meetingUrl);
            roomNo = param.optInt("roomNo", roomNo);
            roomPassword = param.optString("roomPassword", roomPassword);
            accessCode = param.optString("accessCode", accessCode);
            mode = param.optInt("mode", mode);
            meetingType = param.optInt("meetingType", meetingType);
            state = param.optInt("state", state);
            userId = param.optString("userId", userId);
            userType = param.optString("userType", userType);
            userNo = param.optString("userNo", userNo);
            channelId = param.optString("channelId", channelId);
            serverName = param.optString("serverName", serverName);
            channelType = param.optInt("channelType", channelType);
            clientIp = param.optString("clientIp", clientIp);
            sessionTimeout = param.optInt("sessionTimeout", sessionTimeout);
            sessionInfo = param.optString("sessionInfo", sessionInfo);
            mediaInfo = param.optString("mediaInfo", mediaInfo);
            sessionKey = param.optInt("sessionKey", sessionKey);
            encryptEnabled = param.optBoolean("encryptEnabled", encryptEnabled);
            aesIvEnabled = param.optBoolean("aesIvEnabled", aesIvEnabled);
            audioConferenceEnabled = param.optBoolean("audioConferenceEnabled", audioConferenceEnabled);
            joinToken = param.optString("joinToken", joinToken);
            needNotice = param.optBoolean("needNotice", needNotice);
            efssUrl = param.optString("efssUrl", efssUrl);
            url = param.optString("url", url);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /** The same hand-over as {@link #isEnterable}, for the launcher that is given the parameter. */
    public boolean isLocked(String wyzProParam) {
        return isEnterable(wyzProParam);
    }
}
