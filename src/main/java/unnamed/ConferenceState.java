package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.lansabex.meeting.outmeeting.vo.PortalGroupItemResponse;
import com.lansabex.meeting.outmeeting.vo.WebMemberGroup;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.meeting.outmeeting.vo.WebServerMemberInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;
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
    public String korName;
    public String engName;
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
            korName = param.optString("korName", korName);
            engName = param.optString("engName", engName);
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
    // the contacts page's groups (MemberPresenterImpl)
    /** Contact groups by contact number: the meeting groups of the last load and the phone book's. */
    public final Map<String, WebMemberGroup> contactGroupMap = new LinkedHashMap<>();
    /** The meeting groups ("M") whose members have all been loaded, by contact number. */
    public final Map<String, WebMemberGroup> knoxMeetingContactGroups = new LinkedHashMap<>();
    /** The portal's public groups ("KP_G") of the last load. */
    public final List<WebMemberGroup> publicGroupList = new ArrayList<>();
    /** The portal's public personal contacts ("KP_P") of the last load, as one group. */
    public final List<WebMemberGroup> publicPersonalList = new ArrayList<>();
    /** The portal groups by contact type: "P" (my portal groups), "KP_G" and "KP_P" (the lists above). */
    public final Map<String, List<WebMemberGroup>> contactStore = new HashMap<>();

    {
        contactStore.put("P", new ArrayList<WebMemberGroup>());
        contactStore.put("KP_G", publicGroupList);
        contactStore.put("KP_P", publicPersonalList);
    }

    /**
     * Loads the members of each portal group (one request per group) and, once all have answered,
     * puts the groups of the given type into the store in place of the old ones. A group whose
     * members can't be loaded is kept without members. Emits TRUE when stored.
     */
    public static Observable<Boolean> saveContactGroups(final ConferenceState state, final String type,
                                                        final Map<String, List<WebMemberGroup>> store,
                                                        List<PortalGroupItemResponse> groupItems) {
        List<Observable<WebMemberGroup>> requests = new ArrayList<>();
        for (PortalGroupItemResponse item : groupItems) {
            final WebMemberGroup group = new WebMemberGroup(type, item.getKnoxContactId(), item.getKnoxContactName());
            requests.add(ApiClient.getApiService().getMembersByKnoxContact(item.getKnoxContactId(), "basic")
                    .map(new Func1<WebResponse2<WebServerMemberInfo>, WebMemberGroup>() {
                        @Override
                        public WebMemberGroup call(WebResponse2<WebServerMemberInfo> response) {
                            if (ResultCode.OK_SUCCESS.code.equals(response.getResultCode()) && response.getData() != null) {
                                group.addDetailList(response.getData().getDataList());
                            }
                            return group;
                        }
                    })
                    .onErrorReturn(new Func1<Throwable, WebMemberGroup>() {
                        @Override
                        public WebMemberGroup call(Throwable e) {
                            Logger3.logError("[ConferenceState] saveContactGroups(" + type + ") " + group.getContactNo() + " : " + e.getMessage());
                            return group;
                        }
                    }));
        }
        return Observable.zip(requests, new FuncN<Boolean>() {
                    @Override
                    public Boolean call(Object... groups) {
                        List<WebMemberGroup> stored = store.get(type);
                        if (stored == null) {
                            stored = new ArrayList<>();
                            store.put(type, stored);
                        }
                        stored.clear();
                        for (Object group : groups) {
                            stored.add((WebMemberGroup) group);
                        }
                        return Boolean.TRUE;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
