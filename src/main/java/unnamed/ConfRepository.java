/*
 * Wraps MeetingApi calls for conference video codecs and the dial-in country list as Observables.
 * Most methods subscribe at once on the io scheduler and map each WebResponse2 on the main thread
 * into a typed object carrying its result code and message. They feed that object to a
 * ResultSubject, return the subject's observable and keep the subscription in subscriptions. The
 * layout and connect calls instead lift the request through FlatMapFunc, with a mapper that turns
 * a Throwable into an error response, and pass it with a subject to ViewHelpers.chainAndReturn.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.DialList;
import com.lansabex.meeting.outmeeting.vo.ExternalConferenceInfo;
import com.lansabex.meeting.outmeeting.vo.VcAddedInfo;
import com.lansabex.meeting.outmeeting.vo.VcCodecGroup;
import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.meeting.outmeeting.vo.VcCodecLayoutInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.meeting.outmeeting.vo.WebResponseInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.schedulers.Schedulers;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class ConfRepository implements ConferenceController {

    /**
     * Holds every request that these methods subscribe at call time.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Country list from the last successful getDialList, set on the main thread.
     */
    public DialList dialList;

    public ConfRepository(){

    }

    public Observable<VcAddedInfo> addVcInfo(int conferenceNo, List<Integer> codecNos, List<ExternalConferenceInfo> eternalNumbers) {

        final ResultSubject<VcAddedInfo> publishSubject = ResultSubject.create();
        // Insertion order puts codecNos before externalConferenceCalls when both are given; a null
        // list leaves its key out.
        final HashMap<String,Object> requestMap = new LinkedHashMap<>();

        if(codecNos != null) {
            requestMap.put("codecNos", codecNos);
        }

        if(eternalNumbers != null) {
            requestMap.put("externalConferenceCalls", eternalNumbers);
        }

        // The request starts here, when addVcInfo is called, not when the caller subscribes to the
        // returned observable.
        subscriptions.add(
                ApiClient.getApiService().addVcCodec(conferenceNo, requestMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .lift(new MapFunc<>(new ResponseMapper() {
                            // Runs on the main thread because observeOn comes before lift.
                            @Override
                            public Object call(Object o) {
                                WebResponse2 webResponse = (WebResponse2)o;

                                WebResponseInfo responseInfo = null;
                                // On success the data is cast to VcAddedInfo; otherwise a new
                                // empty one is built, so subscribers get an object with a result
                                // code and message either way.
                                if (webResponse.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
                                    responseInfo = (VcAddedInfo)webResponse.getData();
                                } else {
                                    responseInfo = new VcAddedInfo();
                                }

                                responseInfo.setResultCode(webResponse.getResultCode());
                                responseInfo.setMessage(webResponse.getMessage());
                                return responseInfo;
                            }
                        })).subscribe(publishSubject));

        return publishSubject.asObservable();
    }

    public Observable<WebResponse2> getCodecLayout(int conferenceNo, int codecNo, int viewNo) {

        final ResultSubject<WebResponse2> publishSubject = ResultSubject.create();

        String layoutType;
        // The layout type follows the chosen view id: the loudest-layout id gives "loudest", and
        // any other id gives "all".
        if(viewNo == com.lansabex.sdsmeeting.R.id.vc_codec_layout_loudest){
            layoutType = "loudest";
        }else{
            layoutType = "all";
        }

        // Request body with the single entry layoutType.
        LinkedHashMap requestMap = ViewHelpers.newLinkedMap("layoutType",  layoutType);

        // subscribeOn(io) moves the API call to the io scheduler; no observeOn is applied in this
        // chain.
        return ViewHelpers.chainAndReturn(ApiClient.getApiService().changeCodecLayout(conferenceNo, codecNo, requestMap)
                .lift(new FlatMapFunc<>(new ActionFunc(new ResponseMapper() {
                    @Override
                    public Object call(Object o) {
                        // Called with a Throwable; returns the error response ErrorBodyParser
                        // builds from it.
                        return ErrorBodyParser.getErrorResponse((Throwable)o);
                    }
                }))).subscribeOn(Schedulers.io()), publishSubject);
    }

    public Observable getCodecGroupInfo(int conferenceNo, int codecNo) {

        final ResultSubject subject = ResultSubject.create();

        // Sends connectVcCodec for the conference and codec, with the same error mapping as
        // getCodecLayout.
        return ViewHelpers.chainAndReturn(ApiClient.getApiService().connectVcCodec(conferenceNo, codecNo)
                .lift(new FlatMapFunc(new ActionFunc(new ResponseMapper() {
                    @Override
                    public Object call(Object o) {
                        return ErrorBodyParser.getErrorResponse((Throwable)o);
                    }
                }))).subscribeOn(Schedulers.io()), subject);
    }

    public Observable getCodecLayoutList(int conferenceNo, int codecNo) {

        final ResultSubject subject = ResultSubject.create();

        // Sends disconnectVcCodec for the conference and codec, with the same error mapping.
        return ViewHelpers.chainAndReturn(ApiClient.getApiService().disconnectVcCodec(conferenceNo, codecNo)
                .lift(new FlatMapFunc(new ActionFunc(new ResponseMapper() {
                    @Override
                    public Object call(Object o) {
                        return ErrorBodyParser.getErrorResponse((Throwable)o);
                    }
                }))).subscribeOn(Schedulers.io()), subject);
    }

    public Observable<DialList> getDialList() {

        final ResultSubject<DialList> publishSubject = ResultSubject.create();

        subscriptions.add(
                ApiClient.getApiService().getCountries()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .lift(new MapFunc<>(new ResponseMapper() {
                            @Override
                            public Object call(Object o) {
                                WebResponse2 webResponse = (WebResponse2)o;

                                // Starts as an empty DialList, so a failed call still yields an
                                // object carrying the result code and message.
                                DialList responseInfo = new DialList();
                                if (webResponse.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
                                    responseInfo = (DialList) webResponse.getData();

                                    // Stored before setDialInNumberList is called, and the field
                                    // holds the same object that is returned, so it sees that
                                    // call's changes too.
                                    dialList = responseInfo;

                                    responseInfo.setDialInNumberList();
                                }

                                responseInfo.setResultCode(webResponse.getResultCode());
                                responseInfo.setMessage(webResponse.getMessage());
                                return responseInfo;
                            }
                        })).subscribe(publishSubject));

        return publishSubject.asObservable();
    }

    public Observable<VcCodecGroup> getCodecGroup(List<Integer> codecNos, String start, String size, int conferenceNo) {

        final ResultSubject publishSubject = ResultSubject.create();

        HashMap<String,Object> parameters = new HashMap<>();
        // codecNos goes as one comma-separated value; a null list throws in joinCodecNos.
        parameters.put("codecNos", joinCodecNos(codecNos));
        parameters.put("start", start);
        // The size argument is sent under the key "end".
        parameters.put("end", size);
        parameters.put("select","conference");

        // inviteConferenceNo is sent only when AppContext2 reports ready.
        if(AppContext2.isReady()){
            parameters.put("inviteConferenceNo",conferenceNo);
        }

        subscriptions.add(
                ApiClient.getApiService().browseCodecGroups(parameters)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .lift(new MapFunc<>(new ResponseMapper() {
                            @Override
                            public Object call(Object o) {
                                WebResponse2 webResponse = (WebResponse2)o;
                                // VcCodecGroup.getResponseData builds the result from the whole
                                // response.
                                return VcCodecGroup.getResponseData(webResponse);
                            }
                        })).subscribe(publishSubject));
        return publishSubject.asObservable();
    }

    /**
     * conferenceNo goes to the call as its own argument, while selectedConferenceNo is sent only
     * as inviteConferenceNo when the app context is ready.
     */
    public Observable<VcCodecInfo> getCodecInfo(int conferenceNo, String start, String size, int selectedConferenceNo) {
        final ResultSubject publishSubject = ResultSubject.create();

        HashMap<String,Object> parameters = new HashMap<>();
        parameters.put("start", start);
        parameters.put("end", size);

        if(AppContext2.isReady()){
            parameters.put("inviteConferenceNo",selectedConferenceNo);
        }

        subscriptions.add(
                ApiClient.getApiService().getCodec(conferenceNo,parameters)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .lift(new MapFunc<>(new ResponseMapper() {
                            @Override
                            public Object call(Object o) {
                                WebResponse2 webResponse = (WebResponse2)o;

                                // Defaults to an empty VcCodecInfo, replaced by the response data
                                // only on success.
                                WebResponseInfo responseInfo = new VcCodecInfo();
                                if (webResponse.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
                                    responseInfo = (VcCodecInfo)webResponse.getData();
                                }

                                responseInfo.setResultCode(webResponse.getResultCode());
                                responseInfo.setMessage(webResponse.getMessage());
                                return responseInfo;
                            }
                        })).subscribe(publishSubject));
        return publishSubject.asObservable();
    }

    /**
     * Like getCodecGroup, but calls fetchCodecGroups and sends no select entry.
     */
    public Observable<VcCodecGroup> getInviteCodecGroup(List<Integer> codecNos, String start, String size, int selectedConferenceNo) {
        final ResultSubject publishSubject = ResultSubject.create();

        HashMap<String,Object> parameters = new HashMap<>();
        parameters.put("codecNos", joinCodecNos(codecNos));
        parameters.put("start", start);
        parameters.put("end", size);
        if(AppContext2.isReady()){
            parameters.put("inviteConferenceNo", selectedConferenceNo);
        }

        subscriptions.add(
                ApiClient.getApiService().fetchCodecGroups(parameters)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .lift(new MapFunc<>(new ResponseMapper() {
                            @Override
                            public Object call(Object o) {
                                WebResponse2 webResponse = (WebResponse2)o;
                                return VcCodecGroup.getResponseData(webResponse);
                            }
                        })).subscribe(publishSubject));
        return publishSubject.asObservable();
    }

    /**
     * Joins the numbers with commas and no spaces: [3, 7, 12] gives "3,7,12", and an empty list
     * gives an empty buffer.
     */
    public final StringBuffer joinCodecNos(List<Integer> codecNos) {
        StringBuffer str = new StringBuffer();
        for(int i = 0; i < codecNos.size(); i++)
        {
            str.append(codecNos.get(i));

            // The comma goes after every element but the last.
            if(i < (codecNos.size() - 1))
            {
                str.append(",");
            }
        }

        return str;
    }

    public Observable<VcCodecLayoutInfo> getCodecLayoutInfo(int conferenceNo, int codecNo) {
        final ResultSubject publishSubject = ResultSubject.create();

        subscriptions.add(
                ApiClient.getApiService().getCodecLayout(conferenceNo,codecNo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .lift(new MapFunc<>(new ResponseMapper() {
                            @Override
                            public Object call(Object o) {
                                WebResponse2 webResponse = (WebResponse2)o;

                                WebResponseInfo responseInfo = null;
                                // Same success-or-empty rule as addVcInfo, with VcCodecLayoutInfo.
                                if (webResponse.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
                                    responseInfo = (VcCodecLayoutInfo)webResponse.getData();
                                } else {
                                    responseInfo = new VcCodecLayoutInfo();
                                }

                                responseInfo.setResultCode(webResponse.getResultCode());
                                responseInfo.setMessage(webResponse.getMessage());
                                return responseInfo;
                            }
                        })).subscribe(publishSubject));
        return publishSubject.asObservable();
    }
}
