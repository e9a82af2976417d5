/*
 * Declares the meeting service's HTTP endpoints as a Retrofit interface. Each method's annotation
 * gives the verb and path, its parameters fill path segments, query strings or the body, and each
 * call yields an RxJava Observable of the parsed reply. Groups cover accounts, conferences, video
 * codecs and layouts, audio calls, pledges, policies, members, contacts, surveys, notices, Q&A,
 * favourite codecs, service and time-zone data, flip logging and app updates. Replies are wrapped
 * in WebResponse2, except that updateQna and updateQnaAnswer return the item itself and the mobile
 * login check uses WebResponse.
 */
package unnamed;

import com.lansabex.meeting.inmeeting.vo.QnaAnswerItem;
import com.lansabex.meeting.inmeeting.vo.QnaListItem;
import com.lansabex.meeting.inmeeting.vo.SurveyCreationList;
import com.lansabex.meeting.inmeeting.vo.SurveyCreationResponse;
import com.lansabex.meeting.inmeeting.vo.SurveyInfo;
import com.lansabex.meeting.inmeeting.vo.SurveyListResponse;
import com.lansabex.meeting.outmeeting.vo.AddParticipantRequestParam;
import com.lansabex.meeting.outmeeting.vo.AddParticipantResponse;
import com.lansabex.meeting.outmeeting.vo.CheckJoinUserInfo;
import com.lansabex.meeting.outmeeting.vo.CheckTimeResponse;
import com.lansabex.meeting.outmeeting.vo.ConferenceAttendanceInfo;
import com.lansabex.meeting.outmeeting.vo.ConferenceDetailInfo;
import com.lansabex.meeting.outmeeting.vo.ConferenceEntranceInfo;
import com.lansabex.meeting.outmeeting.vo.ConferenceEntrancePossibleInfo;
import com.lansabex.meeting.outmeeting.vo.CreateConfRequestParam;
import com.lansabex.meeting.outmeeting.vo.CreateConfResponse;
import com.lansabex.meeting.outmeeting.vo.DialList;
import com.lansabex.meeting.outmeeting.vo.ExtSignInInfo;
import com.lansabex.meeting.outmeeting.vo.KnoxMeetingGroupResponse;
import com.lansabex.meeting.outmeeting.vo.MobileAudioConferenceInfo;
import com.lansabex.meeting.outmeeting.vo.NoticeDetailInfo;
import com.lansabex.meeting.outmeeting.vo.NoticeList;
import com.lansabex.meeting.outmeeting.vo.PledgeInfo;
import com.lansabex.meeting.outmeeting.vo.PolicyList;
import com.lansabex.meeting.outmeeting.vo.PortalGroupItemResponse;
import com.lansabex.meeting.outmeeting.vo.PreOtpInfo;
import com.lansabex.meeting.outmeeting.vo.SendOtpInfo;
import com.lansabex.meeting.outmeeting.vo.ServiceInformationInfo;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.outmeeting.vo.TempPasswordInfo;
import com.lansabex.meeting.outmeeting.vo.TimeZoneList;
import com.lansabex.meeting.outmeeting.vo.TokenInfo;
import com.lansabex.meeting.outmeeting.vo.UpcomingConfListInfo;
import com.lansabex.meeting.outmeeting.vo.UpdateConfRequestParam;
import com.lansabex.meeting.outmeeting.vo.UpdateInfo;
import com.lansabex.meeting.outmeeting.vo.VcAddedInfo;
import com.lansabex.meeting.outmeeting.vo.VcCodecGroup;
import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.meeting.outmeeting.vo.VcCodecLayoutInfo;
import com.lansabex.meeting.outmeeting.vo.VcLayoutList;
import com.lansabex.meeting.outmeeting.vo.VcTreeInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.meeting.outmeeting.vo.WebServerMemberInfo;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

public interface MeetingApi {

    // ============= V1 API Endpoints (/front/v1/) =============

    // Account
    @POST("/front/v1/account/pre-otp")
    Observable<WebResponse2<PreOtpInfo>> requestPreOtp(@Body Map<String, Object> params);

    /**
     * Body maps go to the configured converter as they are, so key names and value types are set
     * by callers, not here.
     */
    @POST("/front/v1/account/otp")
    Observable<WebResponse2<SendOtpInfo>> sendOtp(@Body Map<String, Object> params);

    /**
     * A successful reply's data parses as TokenInfo; the non-member sign-in below parses
     * ExtSignInInfo instead.
     */
    @POST("/front/v1/account/sign-in")
    Observable<WebResponse2<TokenInfo>> signIn(@Body Map<String, Object> params);

    @POST("/front/v1/account/non-member-sign-in")
    Observable<WebResponse2<ExtSignInInfo>> signInNonMember(@Body Map<String, Object> params);

    /**
     * Raw WebResponse2: the data has no declared type, so callers can only read the code and
     * message or cast the data themselves.
     */
    @POST("/front/v1/account/create")
    Observable<WebResponse2> createAccount(@Body Map<String, Object> params);

    /**
     * Takes a map of strings only, so numeric or nested values must be turned into strings by the
     * caller.
     */
    @POST("/front/v1/account/update")
    Observable<WebResponse2> updateAccount(@Body Map<String, String> params);

    @POST("/front/v1/account/change-password")
    Observable<WebResponse2> changePassword(@Body Map<String, Object> params);

    @POST("/front/v1/account/temporary-password")
    Observable<WebResponse2<TempPasswordInfo>> requestTemporaryPassword(@Body Map<String, Object> params);

    @POST("/front/v1/account/check-password")
    Observable<WebResponse2> checkPassword(@Body Map<String, Object> params);

    /**
     * The reply's data is a plain String.
     */
    @POST("/front/v1/account/device/update")
    Observable<WebResponse2<String>> updateDevice(@Body Map<String, String> params);

    /**
     * No parameters, so the POST carries no method-specific data.
     */
    @POST("/front/v1/account/sign-out")
    Observable<WebResponse2> signOut();

    // Conferences
    @GET("/front/v1/conferences")
    Observable<WebResponse2<UpcomingConfListInfo>> getUpcomingConferences(@QueryMap(encoded = true) Map<String, Object> params);

    /**
     * conferenceNo is an int written in decimal into the path, for example 42 gives
     * /front/v1/conferences/42.
     */
    @GET("/front/v1/conferences/{conferenceNo}")
    Observable<WebResponse2<ConferenceDetailInfo>> getConferenceDetail(@Path("conferenceNo") int conferenceNo);

    /**
     * Same resource as getConferenceDetail plus a pre-encoded query map; with conference 42 and a
     * map {k=v} the request is /front/v1/conferences/42?k=v.
     */
    @GET("/front/v1/conferences/{conferenceNo}")
    Observable<WebResponse2<ConferenceDetailInfo>> getConferenceDetailEncoded(@Path("conferenceNo") int conferenceNo, @QueryMap(encoded = true) Map<String, Object> params);

    @POST("/front/v1/conferences/create")
    Observable<WebResponse2<CreateConfResponse>> createConference(@Body CreateConfRequestParam params);

    /**
     * Takes the conference number as a String, unlike the int-typed detail and update calls, so
     * Retrofit percent-encodes whatever text the caller passes.
     */
    @POST("/front/v1/conferences/{conferenceNo}/create-temp")
    Observable<WebResponse2<CreateConfResponse>> createTempConference(@Path("conferenceNo") String conferenceNo);

    /**
     * Typed request body; updateConferenceFields posts to the same path with a free-form map.
     */
    @POST("/front/v1/conferences/{conferenceNo}/update")
    Observable<WebResponse2<CreateConfResponse>> updateConference(@Path("conferenceNo") int conferenceNo, @Body UpdateConfRequestParam params);

    /**
     * A map body sends only the keys the caller puts in it.
     */
    @POST("/front/v1/conferences/{conferenceNo}/update")
    Observable<WebResponse2<CreateConfResponse>> updateConferenceFields(@Path("conferenceNo") int conferenceNo, @Body Map<String, Object> params);

    /**
     * excludeConferenceNo is a primitive int, so it is always sent, even as 0; start s, end e and
     * 7 give ?start=s&end=e&excludeConferenceNo=7.
     */
    @GET("/front/v1/conferences/check-time")
    Observable<WebResponse2<CheckTimeResponse>> checkConferenceTime(@Query("start") String start, @Query("end") String end, @Query("excludeConferenceNo") int excludeConferenceNo);

    /**
     * Same check without the exclusion parameter; a null start or end is left out of the query by
     * Retrofit.
     */
    @GET("/front/v1/conferences/check-time")
    Observable<WebResponse2<CheckTimeResponse>> checkConferenceTimeRange(@Query("start") String start, @Query("end") String end);

    /**
     * Cancel, close, extend and alarm share this shape: an int conference number in the path, a
     * free-form map body and an untyped WebResponse2 reply.
     */
    @POST("/front/v1/conferences/{conferenceNo}/cancel")
    Observable<WebResponse2> cancelConference(@Path("conferenceNo") int conferenceNo, @Body Map<String, Object> params);

    @POST("/front/v1/conferences/{conferenceNo}/close")
    Observable<WebResponse2> closeConference(@Path("conferenceNo") int conferenceNo, @Body Map<String, Object> params);

    @POST("/front/v1/conferences/{conferenceNo}/extend")
    Observable<WebResponse2> extendConference(@Path("conferenceNo") int conferenceNo, @Body Map<String, Object> params);

    @POST("/front/v1/conferences/{conferenceNo}/alarm")
    Observable<WebResponse2> setConferenceAlarm(@Path("conferenceNo") int conferenceNo, @Body Map<String, Object> params);

    /**
     * POST with a String conference number and a map body; the data parses as
     * ConferenceEntranceInfo.
     */
    @POST("/front/v1/conferences/{conferenceNo}/entrance-url")
    Observable<WebResponse2<ConferenceEntranceInfo>> getConferenceEntranceUrl(@Path("conferenceNo") String conferenceNo, @Body Map<String, Object> params);

    @GET("/front/v1/conferences/{conferenceNo}/entrance-possible")
    Observable<WebResponse2<ConferenceEntrancePossibleInfo>> checkEntrancePossible(@Path("conferenceNo") String conferenceNo);

    /**
     * clientMode is a primitive int and so always appears in the query.
     */
    @GET("/front/v1/conferences/{conferenceNo}/pre-attendance")
    Observable<WebResponse2<ConferenceAttendanceInfo>> getPreAttendance(@Path("conferenceNo") String conferenceNo, @Query("clientMode") int clientMode);

    /**
     * Typed participant body; removal below identifies the participant by email in the path
     * instead.
     */
    @POST("/front/v1/conferences/{conferenceNo}/participants/add")
    Observable<WebResponse2<AddParticipantResponse>> addParticipant(@Path("conferenceNo") int conferenceNo, @Body AddParticipantRequestParam params);

    /**
     * The email is a path segment that Retrofit percent-encodes, so a slash in it is escaped
     * rather than splitting the path.
     */
    @POST("/front/v1/conferences/{conferenceNo}/participants/{participantEmail}/remove")
    Observable<WebResponse2> removeParticipant(@Path("conferenceNo") int conferenceNo, @Path("participantEmail") String participantEmail);

    /**
     * Takes no arguments.
     */
    @GET("/front/v1/conferences/srvys/in")
    Observable<WebResponse2<SurveyListResponse>> getSurveysIn();

    // VC Codecs
    @GET("/front/v1/codecs")
    Observable<WebResponse2<VcCodecGroup>> loadCodecGroups(@QueryMap(encoded = true) Map<String, Object> params);

    /**
     * This and the next four methods repeat loadCodecGroups exactly, with the same path, query map
     * and VcCodecGroup reply, so each sends the same request for the same map.
     */
    @GET("/front/v1/codecs")
    Observable<WebResponse2<VcCodecGroup>> queryCodecGroups(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/front/v1/codecs")
    Observable<WebResponse2<VcCodecGroup>> getCodecGroups(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/front/v1/codecs")
    Observable<WebResponse2<VcCodecGroup>> browseCodecGroups(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/front/v1/codecs")
    Observable<WebResponse2<VcCodecGroup>> listCodecGroups(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/front/v1/codecs")
    Observable<WebResponse2<VcCodecGroup>> fetchCodecGroups(@QueryMap(encoded = true) Map<String, Object> params);

    /**
     * nodeId is a String path segment, followed by a pre-encoded query map.
     */
    @GET("/front/v1/codecs-tree/{nodeId}")
    Observable<WebResponse2<VcTreeInfo>> getCodecTree(@Path("nodeId") String nodeId, @QueryMap(encoded = true) Map<String, Object> params);

    /**
     * Fetches one codec by number, again with a pre-encoded query map.
     */
    @GET("/front/v1/codecs/{codecNo}")
    Observable<WebResponse2<VcCodecInfo>> getCodec(@Path("codecNo") int codecNo, @QueryMap(encoded = true) Map<String, Object> params);

    /**
     * Both numbers go into the path and there is no body parameter; disconnectVcCodec mirrors
     * this.
     */
    @POST("/front/v1/conferences/{conferenceNo}/vc/codecs/{codecNo}/connect")
    Observable<WebResponse2> connectVcCodec(@Path("conferenceNo") int conferenceNo, @Path("codecNo") int codecNo);

    @POST("/front/v1/conferences/{conferenceNo}/vc/codecs/{codecNo}/disconnect")
    Observable<WebResponse2> disconnectVcCodec(@Path("conferenceNo") int conferenceNo, @Path("codecNo") int codecNo);

    /**
     * Layout change for one codec: both numbers in the path, the layout choice in the map body.
     */
    @POST("/front/v1/conferences/{conferenceNo}/vc/codecs/{codecNo}/change-layout")
    Observable<WebResponse2> changeCodecLayout(@Path("conferenceNo") int conferenceNo, @Path("codecNo") int codecNo, @Body Map<String, Object> params);

    /**
     * Reads that codec's current layout as VcCodecLayoutInfo.
     */
    @GET("/front/v1/conferences/{conferenceNo}/vc/codecs/{codecNo}/layout")
    Observable<WebResponse2<VcCodecLayoutInfo>> getCodecLayout(@Path("conferenceNo") int conferenceNo, @Path("codecNo") int codecNo);

    /**
     * The codec to add is described by the map body, not the path; the data parses as VcAddedInfo.
     */
    @POST("/front/v1/conferences/{conferenceNo}/vc/codecs/add")
    Observable<WebResponse2<VcAddedInfo>> addVcCodec(@Path("conferenceNo") int conferenceNo, @Body Map<String, Object> params);

    @GET("/front/v1/conferences/{conferenceNo}/vc")
    Observable<WebResponse2<VcLayoutList>> getVcLayouts(@Path("conferenceNo") int conferenceNo);

    /**
     * Conference-wide layout change, unlike changeCodecLayout, which names a codec in the path.
     */
    @POST("/front/v1/conferences/{conferenceNo}/vc/change-layout")
    Observable<WebResponse2> changeVcLayout(@Path("conferenceNo") int conferenceNo, @Body Map<String, Object> params);

    // Audio Calls
    @POST("/front/v1/conferences/{conferenceNo}/ac/calls/add")
    Observable<WebResponse2> addAudioCall(@Path("conferenceNo") int conferenceNo, @Body Map<String, Object> params);

    /**
     * Same path family as addAudioCall but with a string-only map.
     */
    @POST("/front/v1/conferences/{conferenceNo}/ac/calls/add-self")
    Observable<WebResponse2> addSelfAudioCall(@Path("conferenceNo") int conferenceNo, @Body Map<String, String> params);

    /**
     * telNo is a String, so leading zeros and a leading plus are kept as typed; Retrofit encodes
     * it as one path segment.
     */
    @POST("/front/v1/conferences/{conferenceNo}/ac/calls/{telNo}/remove")
    Observable<WebResponse2> removeAudioCall(@Path("conferenceNo") int conferenceNo, @Path("telNo") String telNo);

    /**
     * The data is a bare list of MobileAudioConferenceInfo rather than a wrapper object.
     */
    @GET("/front/v1/conferences/mobile-audio")
    Observable<WebResponse2<List<MobileAudioConferenceInfo>>> getMobileAudioConferences();

    /**
     * The data parses as DialList.
     */
    @GET("/front/v1/countries")
    Observable<WebResponse2<DialList>> getCountries();

    // Pledge
    @GET("/front/v1/conferences/{conferenceNo}/pledge")
    Observable<WebResponse2<PledgeInfo>> getPledge(@Path("conferenceNo") int conferenceNo);

    /**
     * No body parameter; the conference number in the path is the only input.
     */
    @POST("/front/v1/conferences/{conferenceNo}/pledge/sign")
    Observable<WebResponse2> signPledge(@Path("conferenceNo") int conferenceNo);

    // Policies
    @GET("/front/v1/policies")
    Observable<WebResponse2<PolicyList>> getPolicies(@QueryMap(encoded = true) Map<String, Object> params);

    /**
     * No arguments at all.
     */
    @POST("/front/v1/policies/sign")
    Observable<WebResponse2> signPolicies();

    // Members
    @GET("/front/v1/members")
    Observable<WebResponse2<WebServerMemberInfo>> searchMembers(@Query("nameLikeOrEmail") String nameLikeOrEmail, @Query("select") String select);

    /**
     * The same query name is bound twice, so Retrofit emits it twice, for example A, B and S give
     * ?knoxCardPubTypes=A&knoxCardPubTypes=B&select=S; a null argument is left out.
     */
    @GET("/front/v1/members")
    Observable<WebResponse2<WebServerMemberInfo>> searchMembersByKnoxCard(@Query("knoxCardPubTypes") String knoxCardPubTypes1, @Query("knoxCardPubTypes") String knoxCardPubTypes2, @Query("select") String select);

    /**
     * A primitive boolean is always sent, as true or false.
     */
    @GET("/front/v1/members")
    Observable<WebResponse2<WebServerMemberInfo>> searchMembersExcludingShared(@Query("excludeSharedAccount") boolean excludeSharedAccount, @Query("nameLikeOrEmail") String nameLikeOrEmail, @Query("select") String select);

    /**
     * contactNo is a primitive int and so is always in the query.
     */
    @GET("/front/v1/members")
    Observable<WebResponse2<WebServerMemberInfo>> getMembersByContact(@Query("contactNo") int contactNo, @Query("select") String select);

    @GET("/front/v1/members")
    Observable<WebResponse2<WebServerMemberInfo>> getMembersByKnoxContact(@Query("knoxContactId") String knoxContactId, @Query("select") String select);

    /**
     * The current user's data parses as SignInInfo, with extra pre-encoded query entries.
     */
    @GET("/front/v1/members/current-user")
    Observable<WebResponse2<SignInInfo>> getCurrentUser(@QueryMap(encoded = true) Map<String, Object> params);

    // Contacts
    @GET("/front/v1/public-knox-contacts")
    Observable<WebResponse2<List<PortalGroupItemResponse>>> getPublicKnoxContacts(@Query("pubType") String pubType1, @Query("pubType") String pubType2);

    /**
     * No arguments, unlike getPublicKnoxContacts, which repeats pubType twice the same way as the
     * member search.
     */
    @GET("/front/v1/knox-contacts")
    Observable<WebResponse2<List<PortalGroupItemResponse>>> getKnoxContacts();

    /**
     * A single type filter; the data is a list of KnoxMeetingGroupResponse.
     */
    @GET("/front/v1/contacts")
    Observable<WebResponse2<List<KnoxMeetingGroupResponse>>> getContacts(@Query("type") String type);

    // Surveys
    @GET("/front/v1/srvys/{srvyId}")
    Observable<WebResponse2<SurveyInfo>> getSurvey(@Path("srvyId") String srvyId);

    /**
     * This and the next four survey calls take srvyId as a String path segment and parse
     * SurveyInfo.
     */
    @GET("/front/v1/srvys/{srvyId}/atnd")
    Observable<WebResponse2<SurveyInfo>> getSurveyAttendance(@Path("srvyId") String srvyId);

    @GET("/front/v1/srvys/{srvyId}/srvyrslt")
    Observable<WebResponse2<SurveyInfo>> getSurveyResult(@Path("srvyId") String srvyId);

    @GET("/front/v1/srvys/{srvyId}/srvyprgsstats")
    Observable<WebResponse2<SurveyInfo>> getSurveyProgressStats(@Path("srvyId") String srvyId);

    /**
     * A POST with no body; the survey id in the path is the only input.
     */
    @POST("/front/v1/srvys/{srvyId}/srvyrsltshrstatscd/end/update")
    Observable<WebResponse2<SurveyInfo>> endSurveyResultStats(@Path("srvyId") String srvyId);

    @POST("/front/v1/srvys/{srvyId}/end/update")
    Observable<WebResponse2<SurveyInfo>> endSurvey(@Path("srvyId") String srvyId);

    /**
     * Returns SurveyCreationResponse rather than SurveyInfo.
     */
    @GET("/front/v1/srvys/{srvyId}/srvyrsps")
    Observable<WebResponse2<SurveyCreationResponse>> getSurveyResponses(@Path("srvyId") String srvyId);

    /**
     * Same body type as the tmp/create call below; only the path separates the two.
     */
    @POST("/front/v1/srvys/{srvyId}/srvyrsps/create")
    Observable<WebResponse2<SurveyCreationResponse>> createSurveyResponse(@Path("srvyId") String srvyId, @Body SurveyCreationList surveyCreationList);

    @POST("/front/v1/srvys/{srvyId}/srvyrsps/tmp/create")
    Observable<WebResponse2<SurveyCreationResponse>> createTempSurveyResponse(@Path("srvyId") String srvyId, @Body SurveyCreationList surveyCreationList);

    // Notices
    @GET("/front/v1/notices")
    Observable<WebResponse2<NoticeList>> getNotices(@Query("category") String category, @Query("language") String language);

    /**
     * Filters on inMeetingYn instead of category; a null parameter is omitted from the query.
     */
    @GET("/front/v1/notices")
    Observable<WebResponse2<NoticeList>> getNoticesInMeeting(@Query("inMeetingYn") String inMeetingYn, @Query("language") String language);

    /**
     * page and size are primitive ints and so always sent; category c, language l, page 0 and size
     * 20 give ?category=c&language=l&page=0&size=20.
     */
    @GET("/front/v1/notices")
    Observable<WebResponse2<NoticeList>> getNoticesPaged(@Query("category") String category, @Query("language") String language, @Query("page") int page, @Query("size") int size);

    /**
     * articleNo is an int path segment; language is a query value.
     */
    @GET("/front/v1/notices/{articleNo}")
    Observable<WebResponse2<NoticeDetailInfo>> getNoticeDetail(@Path("articleNo") int articleNo, @Query("language") String language);

    // QnA
    @POST("/front/v1/qnas/create")
    Observable<WebResponse2<QnaListItem>> createQna(@Body Map<String, String> params);

    /**
     * Unlike createQna, the reply is parsed directly as QnaListItem with no WebResponse2 wrapper.
     */
    @POST("/front/v1/qnas/{qnaId}/update")
    Observable<QnaListItem> updateQna(@Path("qnaId") String qnaId, @Body Map<String, String> params);

    /**
     * POST with no body; the id in the path is the only input.
     */
    @POST("/front/v1/qnas/{qnaId}/delete")
    Observable<WebResponse2> deleteQna(@Path("qnaId") String qnaId);

    /**
     * The answer's fields go in a string map body.
     */
    @POST("/front/v1/qnas/{qnaId}/rspss/create")
    Observable<WebResponse2<QnaAnswerItem>> createQnaAnswer(@Path("qnaId") String qnaId, @Body Map<String, String> params);

    /**
     * Parsed directly as QnaAnswerItem without a wrapper, like updateQna.
     */
    @POST("/front/v1/qnas/{qnaId}/rspss/update")
    Observable<QnaAnswerItem> updateQnaAnswer(@Path("qnaId") String qnaId, @Body Map<String, String> params);

    @POST("/front/v1/qnas/{qnaId}/request-modifying/update")
    Observable<WebResponse2> requestQnaModifying(@Path("qnaId") String qnaId);

    @POST("/front/v1/qnas/{qnaId}/cancel-modifying/update")
    Observable<WebResponse2> cancelQnaModifying(@Path("qnaId") String qnaId);

    @POST("/front/v1/qnas/{qnaId}/rspss/request-modifying/update")
    Observable<WebResponse2> requestQnaAnswerModifying(@Path("qnaId") String qnaId);

    /**
     * Unlike cancelQnaModifying, the answer variant also takes a string map body.
     */
    @POST("/front/v1/qnas/{qnaId}/rspss/cancel-modifying/update")
    Observable<WebResponse2> cancelQnaAnswerModifying(@Path("qnaId") String qnaId, @Body Map<String, String> params);

    /**
     * Reads one Q&A item by id under the conferences path.
     */
    @GET("/front/v1/conferences/qnas/{qnaId}/in")
    Observable<WebResponse2<QnaListItem>> getConferenceQna(@Path("qnaId") String qnaId);

    // Favorite Codecs
    @POST("/front/v1/favorite-codecs/add")
    Observable<WebResponse2> addFavoriteCodec(@Body Map<String, Object> params);

    /**
     * The codec number in the path is the only input, whereas adding a favourite uses a map body.
     */
    @POST("/front/v1/favorite-codecs/{codecNo}/delete")
    Observable<WebResponse2> deleteFavoriteCodec(@Path("codecNo") int codecNo);

    // Knox App
    @POST("/front/v1/check-knox-app")
    Observable<WebResponse2> checkKnoxApp(@Body Map<String, Object> params);

    // Service Info
    @GET("/front/v1/service-information")
    Observable<WebResponse2<ServiceInformationInfo>> getServiceInformation();

    // Time Zones
    @GET("/front/v1/time-zones")
    Observable<WebResponse2<TimeZoneList>> getTimeZones(@QueryMap(encoded = true) Map<String, Object> params);

    /**
     * Same path as getTimeZones but with no query entries.
     */
    @GET("/front/v1/time-zones")
    Observable<WebResponse2<TimeZoneList>> getTimeZoneList();

    // Flip
    @POST("/front/v1/flip/log")
    Observable<WebResponse2> logFlip(@Body Map<String, String> params);

    /**
     * Same string-map body shape as logFlip.
     */
    @POST("/front/v1/flip/auth")
    Observable<WebResponse2> authFlip(@Body Map<String, String> params);

    // App Update
    @POST("/front/v1/apps/{appId}/{appVersion}/check-update")
    Observable<WebResponse2<UpdateInfo>> checkAppUpdate(@Path("appId") String appId, @Path("appVersion") String appVersion, @Body Map<String, String> params);

    @Multipart
    @POST("/front/v1/apps/{appId}/{appVersion}/logs/upload")
    Observable<WebResponse2<String>> uploadAppLogs(@Path("appId") String appId, @Path("appVersion") String appVersion, @Part MultipartBody.Part file, @Part("json") RequestBody params);

    // Mobile login
    @POST("/mobile/login/checkJoinUser")
    Observable<WebResponse<CheckJoinUserInfo>> checkJoinUser(@Body Map<String, String> params);
}
