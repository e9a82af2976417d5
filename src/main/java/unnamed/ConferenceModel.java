/*
 * Client-side conference requests: each public request method builds an API call, runs it on the
 * IO scheduler, usually maps the WebResponse2 into a result object, and feeds it into a fresh
 * ResultSubject whose observable is returned to the caller. Most requests add their subscription
 * to the shared CompositeSubscription, so onLogin and logout2 cancel in-flight work by clearing
 * it. getConferenceInfo and getRepeatConferenceInfo keep the three room-number maps and the two
 * last-detail fields current as responses arrive, and findConference reads the upcoming and
 * ongoing maps back. onLogin resets cached state for a new session, while logout2 also tears down
 * audio, the meeting, notifications, preferences and local storage.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.outmeeting.vo.CheckTimeResponse;
import com.lansabex.meeting.outmeeting.vo.ConferenceAttendanceInfo;
import com.lansabex.meeting.outmeeting.vo.ConferenceDetailInfo;
import com.lansabex.meeting.outmeeting.vo.ConferenceEntranceInfo;
import com.lansabex.meeting.outmeeting.vo.MobileAudioConferenceList;
import com.lansabex.meeting.outmeeting.vo.ConferenceEntrancePossibleInfo;
import com.lansabex.meeting.outmeeting.vo.CreateConfRequestParam;
import com.lansabex.meeting.outmeeting.vo.CreateConfResponse;
import com.lansabex.meeting.outmeeting.vo.PledgeInfo;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.outmeeting.vo.UpdateConfRequestParam;
import com.lansabex.meeting.outmeeting.vo.VConfInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;

import rx.schedulers.Schedulers;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class ConferenceModel implements ApiService2 {
    /**
     * Repeating conferences by room number, filled only by getRepeatConferenceInfo for repetition
     * type 1; findConference never looks here.
     */
    public final HashMap<Integer, VConfInfo> repeatConferences;
    /**
     * Rooms first cached with a status in the upcoming range; getConferenceInfo moves an entry to
     * ongoingConferences once a later status falls in the ongoing range.
     */
    public final HashMap<Integer, VConfInfo> upcomingConferences;
    /**
     * getConferenceInfo only updates entries here in place and never moves them back to
     * upcomingConferences.
     */
    public final HashMap<Integer, VConfInfo> ongoingConferences;

    /**
     * Holds most request subscriptions; CompositeSubscription.clear unsubscribes them all yet
     * leaves the composite usable, so requests made after onLogin or logout2 can still be added.
     */
    public final CompositeSubscription subscriptions;

    /**
     * Detail from the last successful getConferenceInfo response, or null after a response whose
     * status code is not 200.
     */
    public ConferenceDetailInfo lastDetailInfo;

    /**
     * Same as lastDetailInfo, but written by getRepeatConferenceInfo.
     */
    public ConferenceDetailInfo lastRepeatDetailInfo;

    public ConferenceModel() {
        this.repeatConferences = new HashMap<>();
        this.upcomingConferences = new HashMap<>();
        this.ongoingConferences = new HashMap<>();
        this.subscriptions = new CompositeSubscription();
    }

    public Observable<ConferenceEntrancePossibleInfo> checkEntrancePossible(final String conferenceId) {
        ResultSubject<ConferenceEntrancePossibleInfo> resultSubject = ResultSubject.create();

        // subscribeOn runs the request on the IO scheduler, and observeOn moves delivery, and so
        // the mapper lifted below, onto the Android main thread.
        Observable observable = ApiClient.getApiService()
            .checkEntrancePossible(conferenceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

        subscriptions.add(observable
            .lift(new MapFunc<>(
                new ResponseMapper() {
                    @Override
                    public ConferenceEntrancePossibleInfo call(Object t) {
                        WebResponse2 response = (WebResponse2) t;
                        ConferenceEntrancePossibleInfo result;

                        // On success the payload itself is the result; on any other code an empty
                        // ConferenceEntrancePossibleInfo is made so the caller still receives an
                        // object.
                        if (response.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
                            result = (ConferenceEntrancePossibleInfo) response.getData();
                        }
                        else {
                            result = new ConferenceEntrancePossibleInfo();
                        }

                        // Code and message are copied in both branches, so the failure reason
                        // travels with the empty object too.
                        result.setResultCode(response.getResultCode());
                        result.setMessage(response.getMessage());

                        return result;
                    }
                }))
            .subscribe(resultSubject));

        return resultSubject.asObservable();
    }

    public Observable<CheckTimeResponse> checkTime2(
        final String start, final String end, final int roomNo) {
        ResultSubject<CheckTimeResponse> resultSubject = ResultSubject.create();

        Observable<WebResponse2<CheckTimeResponse>> observable;

        ViewHelpers.logDebugBuilderInt(
            ViewHelpers.newBuilderFiveStrings(
                "[ConferenceModel]  checkTime() :: startDate --> ",
                start,
                " , endDate --> ", end, " , roomNo --> "), roomNo);

        // A positive roomNo checks the window for that room; zero or a negative value uses the
        // range endpoint with only start and end, e.g. roomNo 0 calls
        // checkConferenceTimeRange(start, end).
        if (roomNo > 0) {
            observable = ApiClient.getApiService()
                .checkConferenceTime(start, end, roomNo);
        }
        else {
            observable = ApiClient.getApiService()
                .checkConferenceTimeRange(start, end);
        }

        subscriptions.add(
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(new MapFunc<>(new ResponseMapper() {
                    @Override
                    public CheckTimeResponse call(Object t) {
                        WebResponse2<CheckTimeResponse> data = 
                            (WebResponse2<CheckTimeResponse>) t;

                        // Unlike checkEntrancePossible, the payload is used whatever the result
                        // code, and code and message are then copied onto it.
                        CheckTimeResponse result = data.getData();

                        result.setResultCode(data.getResultCode());
                        result.setMessage(data.getMessage());

                        return result;
                    }
                }))
                .subscribe(resultSubject));

        return resultSubject.asObservable();
    }

    public Observable<WebResponse2> fetchConferenceResponse(final int roomNo) {
        ResultSubject<WebResponse2> resultSubject = ResultSubject.create();

        // The parameter map is empty, so unlike getConferenceInfo no select fields are sent with
        // the detail request.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();

        Observable observable = ApiClient.getApiService()
            .getConferenceDetailEncoded(roomNo, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

        subscriptions.add(observable
            .lift(new MapFunc<>(
                new ResponseMapper() {
                    @Override
                    public WebResponse2 call(Object t) {
                        // The mapper only casts, so the caller gets the raw WebResponse2 and does
                        // its own status checks.
                        return (WebResponse2) t;
                    }
                }))
            .subscribe(resultSubject));

        return resultSubject.asObservable();
    }

    public Observable<ConferenceEntranceInfo> getEntranceInfo(final int roomNo, int clientMode) {
        ResultSubject<ConferenceEntranceInfo> resultSubject = ResultSubject.create();

        // LinkedHashMap keeps the insertion order clientMode, platform, platformVersion.
        HashMap<String, Object> params = new LinkedHashMap<>();
        params.put("clientMode", clientMode);
        params.put("platform", "android");
        // platformVersion is the device's integer SDK level, e.g. 30, not a release name.
        params.put("platformVersion", Build.VERSION.SDK_INT);

        // Same endpoint as getEntranceInfoWithNickName, with the numeric room number sent as its
        // decimal string.
        Observable observable = ApiClient.getApiService()
            .getConferenceEntranceUrl(Integer.toString(roomNo), params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

        subscriptions.add(observable
            .lift(new MapFunc<>(
                new ResponseMapper() {
                    @Override
                    public ConferenceEntranceInfo call(Object t) {
                        // ConferenceEntranceInfo.getResponseData builds the result from the whole
                        // response, including its codes.
                        return ConferenceEntranceInfo.getResponseData(
                            (WebResponse2) t);
                    }
                }))
            .subscribe(resultSubject));

        return resultSubject.asObservable();
    }

    /**
     * The conferences that this user attends on a PC and can join with mobile audio.
     */
    public Observable<MobileAudioConferenceList> getMobileAudioConferences() {
        ResultSubject<MobileAudioConferenceList> resultSubject = ResultSubject.create();
        // Same request pattern as the other methods, with the mapping step handed to a
        // MobileAudioConferenceMapper built with this model.
        subscriptions.add(ApiClient.getApiService()
            .getMobileAudioConferences()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .lift(new MapFunc<>(new MobileAudioConferenceMapper(this)))
            .subscribe(resultSubject));
        return resultSubject.asObservable();
    }

    public Observable<ConferenceEntranceInfo> getEntranceInfoWithNickName(
        final String roomNo, String nickName, int clientMode) {
        ResultSubject<ConferenceEntranceInfo> resultSubject = ResultSubject.create();

        HashMap<String, Object> params = new LinkedHashMap<>();
        params.put("clientMode", clientMode);
        // The nick name goes through ConferenceMessages.escapeFormatSpecifiers before it is placed
        // in the request.
        params.put("nickName",
            ConferenceMessages.escapeFormatSpecifiers(nickName));
        params.put("platform", "android");
        params.put("platformVersion", Build.VERSION.SDK_INT);

        // Here roomNo is already a string and is passed on exactly as the caller gave it.
        Observable observable = ApiClient.getApiService()
            .getConferenceEntranceUrl(roomNo, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

        subscriptions.add(observable
            .lift(new MapFunc<>(
                new ResponseMapper() {
                    @Override
                    public ConferenceEntranceInfo call(Object t) {
                        return ConferenceEntranceInfo.getResponseData(
                            (WebResponse2) t);
                    }
                }))
            .subscribe(resultSubject));

        return resultSubject.asObservable();
    }

    public Observable<WebResponse2> extendConference(int roomNo, String endDate) {
        ResultSubject<WebResponse2> resultSubject = ResultSubject.create();

        HashMap<String, Object> params = new HashMap<>();

        // codecForcedAdd is always true; only endDate varies between calls.
        params.put("codecForcedAdd", true);
        params.put("endDate", endDate);

        // The mapper passed to this FlatMapFunc stage is called with a Throwable: it logs the
        // stack trace and returns ErrorBodyParser.getErrorResponse built from that error.
        Observable observable = ApiClient.getApiService()
            .extendConference(roomNo, params)
            .lift(new FlatMapFunc<>(
                new ActionFunc(
                    new ResponseMapper() {
                        @Override
                        public Object call(Object t) {
                            Throwable throwable = (Throwable) t;

                            Logger3.logError(
                                ViewHelpers.newBuilderOne(
                                    "[ConferenceModel] extendConference - onErrorReturn : "
                                ).append(Logger3.stackTraceToString(throwable))
                                .toString());

                            return ErrorBodyParser.getErrorResponse(
                                throwable);
                        }
                    })));

        // No observeOn is applied in this method; the mapped chain, the subject and the shared
        // subscriptions are handed to ViewHelpers.chainAndCallback, whose return value is what the
        // caller receives.
        return ViewHelpers.chainAndCallback(
            observable
                .lift(new MapFunc<>(
                    new ResponseMapper() {
                        @Override
                        public WebResponse2 call(Object t) {
                            return (WebResponse2) t;
                        }
                    }))
                .subscribeOn(Schedulers.io()),
            resultSubject,
            subscriptions
        );
    }

    public Observable<ConferenceAttendanceInfo> getAttendanceInfo(
        final String roomNo) {
        ResultSubject<ConferenceAttendanceInfo> resultSubject = ResultSubject.create();

        // The second argument is always the fixed value 8.
        Observable observable = ApiClient.getApiService()
            .getPreAttendance(roomNo, 8)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

        subscriptions.add(observable
            .lift(new MapFunc<>(
                new ResponseMapper() {
                    @Override
                    public ConferenceAttendanceInfo call(Object t) {
                        WebResponse2 webResponse = (WebResponse2) t;
                        ConferenceAttendanceInfo result;

                        // Same success or empty-fallback shape as checkEntrancePossible, with code
                        // and message copied onto either result.
                        if (webResponse.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
                            result = (ConferenceAttendanceInfo) webResponse.getData();
                        }
                        else {
                            result = new ConferenceAttendanceInfo();
                        }

                        result.setResultCode(webResponse.getResultCode());
                        result.setMessage(webResponse.getMessage());

                        return result;
                    }
                }))
            .subscribe(resultSubject));

        return resultSubject.asObservable();
    }

    public VConfInfo findConference(int roomNo) {
        // Upcoming is checked before ongoing; a room found in neither map, including one only in
        // repeatConferences, gives null.
        if (upcomingConferences.containsKey(roomNo)) {
            return upcomingConferences.get(roomNo);
        }
        else {
            return ongoingConferences.containsKey(roomNo)
                ? ongoingConferences.get(roomNo)
                : null;

        }
    }

    public Observable<ConferenceDetailInfo> getConferenceInfo(int roomNo) {
        ResultSubject<ConferenceDetailInfo> resultSubject = ResultSubject.create();

        // Requests attendance and document data along with the detail, as a single select value.
        LinkedHashMap<String, Object> params = ViewHelpers.newLinkedMap(
            "select", "attendance,document");

        Observable observable = ApiClient.getApiService()
            .getConferenceDetailEncoded(roomNo, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

        subscriptions.add(observable
            .lift(new MapFunc<>(
                new ResponseMapper() {
                    @Override
                    public ConferenceDetailInfo call(Object t) {
                        ConferenceDetailInfo result;

                        WebResponse2 response = (WebResponse2) t;

                        // Success here is status code 200, not the result-code check used by
                        // checkEntrancePossible and getPledge.
                        if (response.getStatusCode() == 200) {
                            result = (ConferenceDetailInfo) response.getData();

                            // status in [10, 30) is kept as upcoming, [30, 50) as ongoing
                            if (upcomingConferences.containsKey(result.getRoomNo())) {
                                // A cached upcoming room is updated in place first; the inner
                                // check then moves it only if the new status has left the upcoming
                                // range. Example: status 35 updates the entry and moves it to
                                // ongoingConferences, status 55 updates it, logs an error and
                                // leaves it under upcoming, and status 20 just updates it.
                                upcomingConferences.get(result.getRoomNo())
                                    .update(result);
                                if (10 > result.getStatus()
                                    || result.getStatus() >= 30) {
                                    if (30 <= result.getStatus()
                                        && result.getStatus() < 50) {
                                        // remove returns the entry just updated, so the same
                                        // VConfInfo instance changes maps rather than a new one
                                        // being created.
                                        ongoingConferences.put(
                                            result.getRoomNo(),
                                            upcomingConferences.remove(result.getRoomNo())
                                        );
                                    }
                                    else {
                                        Logger3.logError(
                                            "[ConferenceModel]  getConferenceInfo - an upcoming conference has been changed into another type of conference.");
                                    }
                                }
                            }
                            else if (ongoingConferences.containsKey(result.getRoomNo())) {
                                // An ongoing room is updated whatever its new status, so this path
                                // never moves it back to upcoming or drops it.
                                ongoingConferences.get(result.getRoomNo()).update(result);
                            }
                            else {
                                // An uncached room is added only if its status is in one of the
                                // two ranges; e.g. status 12 creates an upcoming entry, 40 an
                                // ongoing one, while 5 or 60 only logs.
                                if (10 <= result.getStatus()
                                    && result.getStatus() < 30) {
                                    upcomingConferences.put(
                                        result.getRoomNo(),
                                        VConfInfo.create(result)
                                    );
                                }
                                else if (30 <= result.getStatus()
                                    && result.getStatus() < 50) {
                                    ongoingConferences.put(
                                        result.getRoomNo(),
                                        VConfInfo.create(result)
                                    );
                                }
                                else {
                                    Logger3.logError(
                                        ViewHelpers.newBuilderOne(
                                            "[ConferenceModel]  getConferenceInfo - unexpected confInfo : roomNo : "
                                        ).append(result.getRoomNo())
                                            .append("  statCd : ")
                                            .append(result.getStatus()).
                                                toString());
                                }
                            }

                            // Set after the maps are updated; both happen inside the mapper, which
                            // runs on the main thread after observeOn.
                            lastDetailInfo = result;
                        }
                        else {
                            // A non-200 response yields an empty detail and clears lastDetailInfo,
                            // so a detail from an earlier call is not left behind.
                            result = new ConferenceDetailInfo();
                            lastDetailInfo = null;
                        }

                        // Status, result code and message are copied onto the result in both
                        // branches.
                        result.setStatusCode(response.getStatusCode());
                        result.setResultCode(response.getResultCode());
                        result.setMessage(response.getMessage());

                        return result;
                    }
                }))
            .subscribe(resultSubject));

        return resultSubject.asObservable();
    }

    public Observable<PledgeInfo> getPledge(final int roomNo) {
        ResultSubject<PledgeInfo> resultSubject = ResultSubject.create();

        // The mapper given to this FlatMapFunc stage receives a Throwable, logs it with a
        // getPledge prefix and returns null.
        Observable observable = ApiClient.getApiService().getPledge(roomNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .lift(new FlatMapFunc<>(
                new ActionFunc(
                    new ResponseMapper() {
                        @Override
                        public Object call(Object t) {
                            ViewHelpers.logThrowableWithBuilder(
                                (Throwable) t,
                                ViewHelpers.newBuilderOne("[ConferenceModel] getPledge - onErrorReturn : ")
                            );

                            return null;
                        }
                    })));

        subscriptions.add(observable
            .lift(new MapFunc<>(
                new ResponseMapper() {
                    @Override
                    public PledgeInfo call(Object t) {
                        WebResponse2 response = (WebResponse2) t;
                        PledgeInfo pledge;

                        // Result-code check as in checkEntrancePossible, with an empty PledgeInfo
                        // on failure.
                        if (response.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
                            pledge = (PledgeInfo) response.getData();
                        }
                        else {
                            pledge = new PledgeInfo();
                        }

                        pledge.setResultCode(response.getResultCode());
                        pledge.setMessage(response.getMessage());

                        return pledge;
                    }
                }))
            .subscribe(resultSubject));

        return resultSubject.asObservable();
    }

    public Observable<ConferenceDetailInfo> getRepeatConferenceInfo(int roomNo) {
        ResultSubject<ConferenceDetailInfo> resultSubject = ResultSubject.create();

        LinkedHashMap<String, Object> params = ViewHelpers.newLinkedMap("select", "attendance,document");

        Observable observable = ApiClient.getApiService().getConferenceDetailEncoded(roomNo, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

        subscriptions.add(observable
            .lift(new MapFunc<>(
                new ResponseMapper() {
                    @Override
                    public ConferenceDetailInfo call(Object t) {
                        ConferenceDetailInfo result;

                        WebResponse2 response = (WebResponse2) t;

                        if (response.getStatusCode() == 200) {
                            result = (ConferenceDetailInfo) response.getData();

                            // Only repetition type 1 is cached: an existing entry is updated in
                            // place, otherwise a new VConfInfo is added; other types only set
                            // lastRepeatDetailInfo.
                            if (result.getRepetitionType() == Integer.parseInt("1")) {
                                VConfInfo info = repeatConferences.get(result.getRoomNo());
                                if (info != null) {
                                    info.update(result);
                                }
                                else {
                                    repeatConferences.put(result.getRoomNo(), VConfInfo.create(result));
                                }
                            }

                            // Set for every 200 response, whether or not the room was cached.
                            lastRepeatDetailInfo = result;
                        }
                        else {
                            result = new ConferenceDetailInfo();
                            // A non-200 response clears lastRepeatDetailInfo, as getConferenceInfo
                            // does for lastDetailInfo.
                            lastRepeatDetailInfo = null;
                        }

                        result.setStatusCode(response.getStatusCode());
                        result.setResultCode(response.getResultCode());
                        result.setMessage(response.getMessage());

                        return result;
                    }
                }))
            .subscribe(resultSubject));

        return resultSubject.asObservable();
    }

    public void onLogin(int meetingCap) {
        Logger3.logDebug("[ConferenceModel] login()");

        // Unsubscribes requests left from an earlier session before the caches their mappers write
        // to are cleared.
        subscriptions.clear();

        ConferenceState state = AppContext2.conferenceState;

        // The old queue is emptied before being replaced, so any holder of the old reference sees
        // it empty.
        if (state.searchResultList != null) {
            state.searchResultList.clear();
            state.searchResultList = null;
        }

        // ArrayBlockingQueue rejects a capacity below 1, so meetingCap 0 or a negative value gives
        // capacity 1, while meetingCap 20 gives 20.
        state.searchResultList = new ArrayBlockingQueue<>(meetingCap < 1 ? 1 : meetingCap);

        // The maps are cleared rather than replaced because the fields are final.
        repeatConferences.clear();
        upcomingConferences.clear();
        ongoingConferences.clear();
    }

    public void logout2() {
        Logger3.logDebug("[ConferenceModel] logout()");

        ((SignInHolder) AppContext2.signInHolder).updateSignInInfo(null);

        // Local audio and video, remote audio and leaving the meeting happen only when
        // AppContext2.isReady() is true; the cleanup after this block runs either way.
        if (AppContext2.isReady()) {
            Logger3.logInfo("[ConferenceModel] logout - Manager is alive!!");

            ((VoipCallController) AppContext2.getAudioController()).stopLocalAudio();
            ((VoipCallController) AppContext2.getAudioController()).stopLocalVideo2(0);

            ChannelManager.SingletonHolder.INSTANCE.voiceController.stopAllRemoteAudio2();

            // A negative return from requestLeaveMeeting(false) is only logged, and logout carries
            // on.
            if (AppContext2.getConferenceManager().requestLeaveMeeting(false) < 0) {
                Logger3.logError("[ConferenceModel] requestLeaveMeeting return!!");
            }
            BitmapCacheManager.getInstance().clear();
        }

        // Pending requests are unsubscribed before the maps they would update are cleared.
        subscriptions.clear();

        repeatConferences.clear();
        upcomingConferences.clear();
        ongoingConferences.clear();

        ConferenceState state = AppContext2.conferenceState;

        // Unlike onLogin, the search queue is emptied but kept, so it keeps its capacity until the
        // next login replaces it.
        if (state.searchResultList != null) {
            state.searchResultList.clear();
        }

        // ConferenceState's subscriptions are cleared here and ConfRepository's next, so their
        // requests stop along with this model's.
        state.subscriptions.clear();


        ((ConfRepository) AppContext2.confRepository).subscriptions.clear();

        ((NotificationManager) AppContext2.context.getSystemService(
            Context.NOTIFICATION_SERVICE)).cancelAll();

        // Network preference and preserved notice are reset, and RealmManager.deleteAll runs last,
        // after all in-memory state has been cleared.
        AppPreferences.getInstance().setNetworkAlways(false);
        AppPreferences.getInstance().resetPreservingNotice();

        RealmManager.getInstance().deleteAll();
    }

    public Observable<CreateConfResponse> requestImmediateConference(
        CreateConfRequestParam param) {
        // With no sign-in holder or no sign-in info it logs and returns an Observable that fails
        // at once, without touching param.
        AppSession session = AppContext2.signInHolder;
        SignInInfo myInfo = session != null ? ((SignInHolder) session).signInInfo : null;
        if (myInfo == null) {
            Logger3.logError("[ConferenceModel] requestImmediatelyStartConference() - myInfo is null!!!!!");

            return Observable.error(new Exception());
        }

        // Entrance policy is "O" only when hasOpenConfAuth() is true and the default code is "O";
        // every other case sets "C".
        if (myInfo.hasOpenConfAuth()) {
            if ("O".equals(myInfo.getEntrancePolicyTypeDefaultCode())) {
                param.setEntrancePolicy("O");
            }
            else {
                param.setEntrancePolicy("C");
            }
        }
        else {
            param.setEntrancePolicy("C");
        }

        // From here most fields are set unconditionally and overwrite what the caller put in
        // param; only participantEmails is merged.
        param.setRepetitionType("0");

        param.setConferenceType("ALL");

        // Only trial type "F" uses the account limit: "F" with limit 45 gives 45 minutes, "F" with
        // limit 0 gives 60, and any other or empty code gives 60.
        if (TextUtils.isEmpty(myInfo.getTrialTypeCode()) || !TextUtils.equals(myInfo.getTrialTypeCode(), "F")) {
            param.setProgressMinutes(60);
        }
        else {
            int duration = myInfo.getConferenceLimitMinutes() > 0
                ? myInfo.getConferenceLimitMinutes()
                : 60;
            param.setProgressMinutes(duration);
        }

        param.setStartNow(true);

        // With a user id, that id is placed first and the caller's emails appended, e.g. id u1 and
        // [a, b] give [u1, a, b]; a repeated id is not removed. Without an id the caller's list is
        // left as is.
        if (!TextUtils.isEmpty(myInfo.getUserId())) {
            ArrayList<String> participants = new ArrayList<>();
            participants.add(myInfo.getUserId());

            if (param.getParticipantEmails() != null) {
                participants.addAll(param.getParticipantEmails());
            }

            param.setParticipantEmails(participants);
        }

        // Recording authority is "H" when hasRecordingAuth() is true and "N" otherwise.
        if (myInfo.hasRecordingAuth()) {
            param.setRecordingAuthority("H");
        }
        else {
            param.setRecordingAuthority("N");
        }

        param.setContentsManagementAuthority("A");

        param.setInvitationAuthority("A");

        // Auto extension is "Y" or "N" according to isAutoExtensionPossible().
        if (myInfo.isAutoExtensionPossible()) {
            param.setAutoExtensionYn("Y");
        }
        else {
            param.setAutoExtensionYn("N");
        }

        param.setUsePassNumberYn("N");

        param.setSmsAlarm(false);

        param.setEmailAlarm(true);

        param.setAgenda("");

        // The default title is the localized st_conference_hosted_by_p1ss string formatted with
        // the user's name, replacing any caller title.
        String hostName = myInfo.getUserName();
        String defTitle = String.format(
            AppContext2.context.getResources().getString(
                com.lansabex.sdsmeeting.R.string.st_conference_hosted_by_p1ss),
            hostName
        );

        param.setTitle(defTitle);

        // Alarm language is fixed to "en" whatever the device locale.
        param.setAlarmLanguage("en");

        param.setEndAuthority("A");

        ResultSubject<CreateConfResponse> resultSubject = ResultSubject.create();

        // Uses the same endpoint and mapping as createConference, but only after the defaults
        // above have been applied.
        Observable observable = ApiClient.getApiService()
            .createConference(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

        subscriptions.add(observable
            .lift(new MapFunc<>(
                new ResponseMapper() {
                    @Override
                    public CreateConfResponse call(Object t) {
                        return CreateConfResponse.getResponseData((WebResponse2) t);
                    }
                }))
            .subscribe(resultSubject));

        return resultSubject.asObservable();
    }

    public Observable<CreateConfResponse> createConference(
        CreateConfRequestParam param) {
        ResultSubject<CreateConfResponse> resultSubject = ResultSubject.create();

        // Sends param exactly as given, without the defaults that requestImmediateConference fills
        // in.
        Observable observable = ApiClient.getApiService()
            .createConference(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

        subscriptions.add(observable
            .lift(new MapFunc<>(
                new ResponseMapper() {
                    @Override
                    public CreateConfResponse call(Object t) {
                        return CreateConfResponse.getResponseData((WebResponse2) t);
                    }
                }))
            .subscribe(resultSubject));

        return resultSubject.asObservable();
    }

    /**
     * On success the room leaves the cached lists (ConferenceCancelCallback).
     */
    public Observable<WebResponse2> cancelConference(int roomNo) {
        ResultSubject<WebResponse2> resultSubject = ResultSubject.create();
        // An empty body map is sent, and the response is mapped by a ConferenceCancelCallback
        // built with this model and the room number.
        subscriptions.add(ApiClient.getApiService().cancelConference(roomNo, new HashMap<>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .lift(new MapFunc<>(new ConferenceCancelCallback(this, roomNo)))
            .subscribe(resultSubject));
        return resultSubject.asObservable();
    }

    public Observable<WebResponse2> closeConference(int roomNo) {
        ResultSubject<WebResponse2> resultSubject = ResultSubject.create();
        // No mapping stage, so the subject receives what the endpoint emits and the cached maps
        // are left alone.
        subscriptions.add(ApiClient.getApiService().closeConference(roomNo, new HashMap<>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(resultSubject));
        return resultSubject.asObservable();
    }

    public Observable<WebResponse2> sendConferenceAlarm(int roomNo, boolean sendToAll) {
        ResultSubject<WebResponse2> resultSubject = ResultSubject.create();

        HashMap<String, Object> params = new HashMap<>();
        params.put("pushAlarm", true);
        params.put("sendToAll", sendToAll);
        // With sendToAll false, participantEmails holds the user ids of active members whose type
        // is neither "A" nor "V" and whose status is not 1; with sendToAll true no list is sent.
        if (!sendToAll) {
            ArrayList<String> members = new ArrayList<>();
            for (MemberInfo member : MemberListHelper.getInstance()
                .filterActiveMembers(AppContext2.getConferenceManager().getMemberList())) {
                if (!member.getUserType().equals("A")
                    && !member.getUserType().equals("V")
                    && member.getStatus() != 1) {
                    members.add(member.getUserId());
                }
            }
            params.put("participantEmails", members);
        }

        // Here the map stage is lifted before the error stage, and subscriptions is not passed to
        // ViewHelpers.chainAndReturn, unlike extendConference.
        return ViewHelpers.chainAndReturn(
            ApiClient.getApiService().setConferenceAlarm(roomNo, params)
                .lift(new MapFunc<>(new ResponseMapper() {
                    @Override
                    public Object call(Object t) {
                        return (WebResponse2) t;
                    }
                }))
                .lift(new FlatMapFunc<>(new ActionFunc(new ResponseMapper() {
                    @Override
                    public Object call(Object t) {
                        ViewHelpers.logThrowableWithBuilder((Throwable) t, ViewHelpers.newBuilderOne("[ConferenceModel] sendConferenceAlarm - onErrorReturn : "));

                        return null;
                    }
                })))
                .subscribeOn(Schedulers.io()),
            resultSubject);
    }

    public Observable sendFlipLog(boolean toPresenter) {
        ResultSubject<Object> resultSubject = ResultSubject.create();

        HashMap<String, String> params = new HashMap<>();
        // toPresenter true sends action "start", false sends "end".
        params.put("action", toPresenter ? "start" : "end");

        // No mapping stage; the error-stage mapper logs the Throwable and returns null, and the
        // subject is typed Object to carry whatever the endpoint emits.
        return ViewHelpers.chainAndReturn(
            ApiClient.getApiService().logFlip(params)
                .lift(new FlatMapFunc<>(new ActionFunc(new ResponseMapper() {
                    @Override
                    public Object call(Object t) {
                        ViewHelpers.logThrowableWithBuilder((Throwable) t, ViewHelpers.newBuilderOne("[ConferenceModel] sendFlipLog - onErrorReturn : "));

                        return null;
                    }
                })))
                .subscribeOn(Schedulers.io()),
            resultSubject);
    }

    public Observable<WebResponse2> signPledge(final int roomNo) {
        ResultSubject<WebResponse2> resultSubject = ResultSubject.create();

        // The error-stage mapper logs the Throwable and returns null; the map stage below only
        // casts to WebResponse2.
        Observable observable = ApiClient.getApiService().signPledge(roomNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .lift(new FlatMapFunc<>(
                new ActionFunc(
                    new ResponseMapper() {
                        @Override
                        public WebResponse2 call(Object t) {
                            ViewHelpers.logThrowableWithBuilder((Throwable) t,
                                ViewHelpers.newBuilderOne("[ConferenceModel] signPledge - onErrorReturn : "));

                            return null;
                        }
                    })));

        subscriptions.add(observable
            .lift(new MapFunc<>(
                new ResponseMapper() {
                    @Override
                    public WebResponse2 call(Object t) {
                        return (WebResponse2) t;
                    }
                }))
            .subscribe(resultSubject));

        return resultSubject.asObservable();
    }

    public Observable<CreateConfResponse> updateConference(int roomNo, UpdateConfRequestParam param) {
        ResultSubject<CreateConfResponse> resultSubject = ResultSubject.create();

        // Full update from an UpdateConfRequestParam, mapped like creation through
        // CreateConfResponse.getResponseData.
        Observable observable = ApiClient.getApiService()
            .updateConference(roomNo, param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

        subscriptions.add(observable
            .lift(new MapFunc<>(
                new ResponseMapper() {
                    @Override
                    public CreateConfResponse call(Object t) {
                        return CreateConfResponse.getResponseData((WebResponse2) t);
                    }
                }))
            .subscribe(resultSubject));

        return resultSubject.asObservable();
    }

    public Observable<CreateConfResponse> updateConferenceSettings(int roomNo, Map<String, Object> params) {
        ResultSubject<CreateConfResponse> resultSubject = ResultSubject.create();

        // Sends only the fields in params through updateConferenceFields, with the same
        // CreateConfResponse mapping as updateConference.
        Observable observable = ApiClient.getApiService().updateConferenceFields(roomNo, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

        subscriptions.add(observable
            .lift(new MapFunc<>(
                new ResponseMapper() {
                    @Override
                    public CreateConfResponse call(Object t) {
                        return CreateConfResponse.getResponseData((WebResponse2) t);
                    }
                }))
            .subscribe(resultSubject));

        return resultSubject.asObservable();
    }
}
