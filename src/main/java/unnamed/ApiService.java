/*
 * Backs the settings screen's server calls: time zones with DST data, the app update check,
 * consent policies, push registration and log upload. Each call builds a parameter map, calls
 * ApiClient's service, and then either subscribes itself or returns an Observable tied to a
 * ResultSubject. Time zones are read from Realm first. A change listener there asks the server for
 * DST data whenever stored zones lack it, and an empty result triggers a full list download that
 * is saved in a transaction. The field updateInfo holds the last successful update check.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.lansabex.meeting.WebConferencePro;
import com.lansabex.meeting.outmeeting.vo.PolicyList;
import com.lansabex.meeting.outmeeting.vo.TimeZoneInfo;
import com.lansabex.meeting.outmeeting.vo.TimeZoneList;
import com.lansabex.meeting.outmeeting.vo.UpdateInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ApiService implements BaseModel {

    /**
     * Set only by checkUpdate's success mapper, and only when the server answers with the OK code;
     * a failed or non-OK check leaves the previous value in place.
     */
    public UpdateInfo updateInfo;
    public boolean pending;

    private void logInfo(String s) {
        ViewHelpers.logInfoWithString("[SettingModel] ", s);
    }

    /**
     * Collects the ids of zones in the given results that have no DST info and, if there are any,
     * requests just their DST data in one call. The answer goes to DstUpdateAction and failures go
     * to DstErrorHandler.
     */
    public final void fetchDstFromServer(RealmResults<TimeZoneInfo> realmResults) {
        ArrayList<String> tzIdList = new ArrayList<>();
        Iterator<TimeZoneInfo> it = realmResults.iterator();
        while (it.hasNext()) {
            TimeZoneInfo tzInfo = it.next();
            if (!tzInfo.hasDstInfo()) {
                tzIdList.add(tzInfo.getTimeZoneId());
            }
        }

        // Because nothing is sent when every zone already has DST info, the change listener in
        // getTimeZone can fire again after a save without starting another request.
        if (!tzIdList.isEmpty()) {
            logDebug("getTimeZoneDstFromServer()");
            final HashMap<String, Object> param = new HashMap<>();
            final StringBuffer idBuf = new StringBuffer();
            // Joins ids with commas and no trailing comma, e.g. ids A and B become "A,B".
            for (int i = 0; i < tzIdList.size(); i++) {
                idBuf.append(tzIdList.get(i));
                if (i < tzIdList.size() - 1) {
                    idBuf.append(",");
                }
            }
            param.put("timeZoneIds", idBuf);
            param.put("select", "dst");

            Observable<WebResponse2<TimeZoneList>> observable = ApiClient.getApiService().getTimeZones(param);
            DstErrorHandler errorHandler = new DstErrorHandler(this);
            // The request runs on the IO scheduler and DstUpdateAction is called on the Android
            // main thread.
            observable.lift(new FlatMapFunc<>(new ActionFunc(errorHandler)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DstUpdateAction(this));
        }
    }

    public Observable<UpdateInfo> checkUpdate() {
        final ResultSubject<UpdateInfo> subject = ResultSubject.create();

        HashMap<String, String> param = new LinkedHashMap<>();
        Context context = AppContext2.context;
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        String signature;
        try {
            // Hashes the first signing certificate with SHA-1 and Base64-encodes the digest on one
            // line; Crypto.hash of that text is sent as the "hash" parameter.
            Signature appSignature = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures[0];
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            digest.update(appSignature.toByteArray());
            signature = Base64.encodeToString(digest.digest(), Base64.NO_WRAP);
        } catch (PackageManager.NameNotFoundException e) {
            logError(Logger3.stackTraceToString(e));
            signature = null;
        } catch (NoSuchAlgorithmException e) {
            logError(Logger3.stackTraceToString(e));
            signature = null;
        }
        param.put("hash", Crypto.hash(signature.getBytes()));
        // The app version is passed to the update check as a fixed string alongside the platform
        // name.
        Observable<WebResponse2<UpdateInfo>> apiObservable = ApiClient.getApiService().checkAppUpdate(AppConfig.platformName, "2.6.1.22051401", param);

        ResponseMapper<WebResponse2<UpdateInfo>, UpdateInfo> successMapper = new ResponseMapper<WebResponse2<UpdateInfo>, UpdateInfo>() {
            @Override
            public UpdateInfo call(WebResponse2<UpdateInfo> response) {
                logInfo("checkUpdate map call");
                UpdateInfo updateInfo = new UpdateInfo();
                // Non-OK answers yield a fresh empty UpdateInfo, so callers always get an object
                // and must check its result code and message, which are copied over in both cases.
                if (response.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
                    updateInfo = response.getData();
                    ApiService.this.updateInfo = updateInfo;
                }
                updateInfo.setResultCode(response.getResultCode());
                updateInfo.setMessage(response.getMessage());
                return updateInfo;
            }
        };
        Observable<UpdateInfo> updateInfoObservable = apiObservable.lift(new MapFunc<>(successMapper));

        ResponseMapper<Throwable, UpdateInfo> mapperError = new ResponseMapper<Throwable, UpdateInfo>() {
            @Override
            public UpdateInfo call(Throwable e) {
                Logger3.logError("[SettingModel] checkUpdate - onErrorReturn : " + Logger3.stackTraceToString(e));
                // Turns a failed request into an UpdateInfo parsed from the error body, so the
                // failure is reported as data.
                UpdateInfo response = ErrorBodyParser.parseErrorBody(e, UpdateInfo.class);
                return response;
            }
        };
        updateInfoObservable = updateInfoObservable.lift(new FlatMapFunc<UpdateInfo>(new ActionFunc(mapperError)));

        // Work is scheduled on the IO thread; ViewHelpers.chainAndReturn joins the pipeline to the
        // subject and supplies the Observable handed back.
        return ViewHelpers.chainAndReturn(updateInfoObservable
                .subscribeOn(Schedulers.io()), subject);
    }

    public Observable<PolicyList> getPolicyList(List<String> consentType, String companyCode) {
        final ResultSubject<PolicyList> subject = ResultSubject.create();
        HashMap<String, Object> param = new LinkedHashMap<>();
        StringBuffer buffer = new StringBuffer();
        // Consent types are joined with commas, e.g. TERMS and PRIVACY become "TERMS,PRIVACY"; an
        // empty list sends an empty string.
        for (int i = 0; i < consentType.size(); i++) {
            buffer.append(consentType.get(i));
            if (i < consentType.size() - 1) {
                buffer.append(",");
            }
        }
        param.put("agreementTypes",buffer.toString());
        param.put("companyCode",companyCode);

        Observable<WebResponse2<PolicyList>> apiObservable = ApiClient.getApiService().getPolicies(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        ResponseMapper<WebResponse2<PolicyList>, PolicyList> successMapper = new ResponseMapper<WebResponse2<PolicyList>, PolicyList>() {
            @Override
            public PolicyList call(WebResponse2<PolicyList> response) {
                PolicyList info = new PolicyList();
                // As in checkUpdate, a non-OK code gives an empty PolicyList carrying only the
                // result code and message.
                if (response.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
                    info = response.getData();
                }
                info.setResultCode(response.getResultCode());
                info.setMessage(response.getMessage());
                return info;
            }
        };
        // The request starts here, when the mapped stream is subscribed into the subject, not when
        // the caller subscribes to the returned Observable.
        apiObservable.lift(new MapFunc<>(successMapper)).subscribe(subject);
        return subject.asObservable();
    }

    public Observable<TimeZoneInfo> getTimeZone(String tzId) {
        final Realm realm = RealmManager.getInstance().getRealm();
        // Realm's checkIfValid throws if this Realm instance is already closed, so a closed
        // database fails before the query is built.
        realm.checkIfValid();
        RealmQuery<TimeZoneInfo> query = realm.where(TimeZoneInfo.class);
        query.equalTo("mTimeZoneId", tzId);
        final RealmResults<TimeZoneInfo> timeZoneResults = query.findAll();

        // Every change to the matching rows, such as the save done after fetchTimeZoneList,
        // re-runs the DST check on the same live results.
        RealmChangeListener<RealmResults<TimeZoneInfo>> callback = new RealmChangeListener<RealmResults<TimeZoneInfo>>() {
            @Override
            public void onChange(RealmResults<TimeZoneInfo> realmResults) {
                fetchDstFromServer(timeZoneResults);
            }
        };
        // The listener is attached before either fetch starts, so a save that completes later is
        // still noticed.
        timeZoneResults.addChangeListener(callback);


        // No stored row for the id means the zone list was never saved, so the whole list is
        // fetched; otherwise only missing DST data is requested.
        if (timeZoneResults.isEmpty()) {
            fetchTimeZoneList();
        } else {
            fetchDstFromServer(timeZoneResults);
        }

        // Each emission of the live results is flattened into its TimeZoneInfo items, so every
        // change re-emits all matching zones one by one.
        return timeZoneResults.asObservable()
                // every emitted result set is let through
                .filter(new ResponseMapper<Object, Boolean>() {
                    @Override
                    public Boolean call(Object realmResults) {
                        return Boolean.TRUE;
                    }
                })
                .flatMap(new ResponseMapper<RealmResults<TimeZoneInfo>, Observable<TimeZoneInfo>>() {
                    @Override
                    public Observable<TimeZoneInfo> call(RealmResults<TimeZoneInfo> object) {
                        return Observable.from(object);
                    }
                });
    }

    public void fetchTimeZoneList() {
        logDebug("getTimeZoneListFromServer()");
        Observable<WebResponse2<TimeZoneList>> observable = ApiClient.getApiService().getTimeZoneList();

        // Failures are logged and mapped to null, which is why the subscriber below checks for a
        // null response before saving.
        ResponseMapper errmapper = new ResponseMapper<Throwable, Object>() {
            @Override
            public Object call(Throwable throwable) {
                ViewHelpers.logThrowableWithBuilder(throwable, ViewHelpers.newBuilderOne("[SettingModel] onErrorReturn : "));
                return null;
            }
        };
        observable.lift(new FlatMapFunc<>(new ActionFunc(errmapper)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WebResponse2<TimeZoneList>>() {
                    @Override
                    public void call(WebResponse2<TimeZoneList> timeZoneListWebResponse2) {
                        if (timeZoneListWebResponse2 != null) {
                            saveTimeZoneList(timeZoneListWebResponse2.getResultCode(), timeZoneListWebResponse2.getMessage(), timeZoneListWebResponse2.getData());
                        }
                    }
                });
    }

    private void saveTimeZoneList(String code, String msg, TimeZoneList list) {
        logDebug("saveTimeZoneList() code : " + code + ", msg : " + msg + ", list : " + list);
        // Only an OK result code is written to Realm, inside one transaction; any other code is
        // just logged with its message.
        if (code.equals(ResultCode.OK_SUCCESS.code)) {
            Realm realm = RealmManager.getInstance().getRealm();
            realm.executeTransaction(new SaveTimeZoneListTransaction(this, list));
        } else {
            logError("SettingModel.saveTimeZoneList : " + code + " " + msg);
        }
    }


    public final void logDebug(String s) {
        ViewHelpers.logDebugWithString("[SettingModel] ", s);
    }

    public final void logError(String s) {
        ViewHelpers.logErrorWithString("[SettingModel] ", s);
    }

    public void registerPush() {
        ResultSubject subject = ResultSubject.create();
        HashMap<String, String> param = new HashMap<>();

        boolean confAlarm = AppPreferences.getInstance().isConfAlarm();
        boolean invitationAlarm = AppPreferences.getInstance().isInvitationAlarm();
        boolean startAlarm = AppPreferences.getInstance().isStartAlarm();

        // Each push flag is "Y" only when the general conference alarm and its own alarm are both
        // on; e.g. conference on but invitation off sends "N".
        param.put("invitePushReceiveYn", confAlarm && invitationAlarm ? "Y" : "N");
        param.put("pushId", AppPreferences.getInstance().getRegistrationId());
        param.put("pushType", "F");
        param.put("startPushReceiveYn", confAlarm && startAlarm ? "Y" : "N");
        param.put("appId", AppConfig.platformName);
        param.put("appVersion", WebConferencePro.getVersionName());

        Observable<WebResponse2<String>> observable = ApiClient.getApiService().updateDevice(param);
        // resubscribes to the request up to 3 times, through rx's own retry (which ChainSource
        // copies)
        Observable retryObservable = observable.retry(3);
        ResponseMapper mapper = new ResponseMapper<Throwable, WebResponse2<String>>() {
            @Override
            public WebResponse2<String> call(Throwable throwable) {
                ViewHelpers.logThrowableWithBuilder(throwable, ViewHelpers.newBuilderOne("[SettingModel] onErrorReturn : "));
                return null;
            }
        };
        // Once retries run out, the error is logged and mapped to null before it reaches the
        // subject.
        retryObservable.lift(new FlatMapFunc<>(new ActionFunc(mapper)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subject);
    }

    public void terminate2() {
        Logger3.logDebug("[SettingModel] terminate()!!!");
    }

    /**
     * Sends the file and its JSON metadata as two multipart parts, with the file streamed as
     * application/octet-stream through FileRequestBody.
     */
    public Observable<WebResponse2<String>> uploadFile(File file, String metadata) {
        final ResultSubject<WebResponse2<String>> subject = ResultSubject.create();
        MediaType jsonContentType = MediaType.parse("application/json");
        RequestBody jsonPart = RequestBody.create(jsonContentType, metadata);
        MediaType octetStream = MediaType.parse("application/octet-stream");
        FileRequestBody fileBody = new FileRequestBody(octetStream, file);
        String fileName = file.getName();
        // Builds form-data; name="file"; filename="<name>" with both values quoted.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileName, fileBody);
        Observable<WebResponse2<String>> observable = ApiClient.getApiService().uploadAppLogs(AppConfig.platformName, "2.6.1.22051401", part, jsonPart);

        ResponseMapper mapper = new ResponseMapper<Throwable, WebResponse2<String>>() {
            @Override
            public WebResponse2<String> call(Throwable throwable) {
                Logger3.logError("[SettingModel] onErrorReturn : " + Logger3.stackTraceToString(throwable));
                // A failed upload is logged and turned into a WebResponse2 built from the error by
                // ErrorBodyParser, so callers read a response rather than an exception.
                WebResponse2<String> response = ErrorBodyParser.getErrorResponse(throwable);
                return response;
            }
        };
        return ViewHelpers.chainAndReturn(observable.lift(new FlatMapFunc<>(new ActionFunc(mapper)))
                .subscribeOn(Schedulers.io()), subject);
    }
}
