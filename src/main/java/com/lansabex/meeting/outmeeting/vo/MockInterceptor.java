/*
 * Works as an OkHttp interceptor that answers some requests with a fixed JSON body built locally
 * and passes every other request on unchanged. It logs the request path, then tests it in order
 * against three path fragments. The first fragment the path contains picks the body and the status
 * code, and no later test runs. An unmatched request goes to proceed, so the network or later
 * interceptors handle it.
 */
package com.lansabex.meeting.outmeeting.vo;

import java.io.IOException;

import okhttp3.Interceptor;
import unnamed.Logger3;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MockInterceptor implements Interceptor {
    /**
     * Sign-in body returned with status 200. Its detail object uses the same keys that
     * MemberDetailInfo reads.
     */
    public static final String RES_SIGN_IN = "{\"statusCode\":200,\"resultCode\":\"RES200\",\"message\":\"OK\",\"data\":{\"email\":\"test.user@mail.example\",\"userType\":\"I\",\"basic\":{\"sharedAccountYn\":\"Y\",\"memberName\":\"테스트사용자\",\"englishMemberName\":\"Test User\",\"jobPositionName\":\"프로\",\"englishJobPositionName\":\"PRO.\",\"departmentCode\":\"DEP123\",\"departmentName\":\"테스트부서\",\"englishDepartmentName\":\"English Test Department\",\"companyCode\":\"C60\",\"companyName\":\"테스트회사\",\"englishCompanyName\":\"English Test Company\",\"mobilePhoneNo\":\"+821000000000\",\"mobilePhoneCountryCode\":null,\"companyPhoneNo\":\"+821000000000\",\"meetingTimeZoneId\":null,\"knoxPortalTimeZoneId\":\"Asia/Seoul\",\"language\":\"ko\",\"profileImageUrl\":\"\"},\"detail\":{\"personalPolicyUrl\":\"https://meeting.example/test-personal-policy?language=kr&companyCode=C60\",\"personalPolicyAgreed\":false,\"phoneNoAgreed\":null,\"passwordExpired\":false,\"memberWillBeExpired\":false,\"memberExpiryDate\":null,\"companyHasEuPersonalPolicy\":true,\"normalConferenceCount\":0,\"vmrConferenceCount\":0,\"acHostPin\":null,\"acGuestPin\":null},\"webSdc\":{\"sdcId\":\"TEST_WEB_SDC_1\",\"sdcName\":\"테스트 웹 SDC\",\"maxParticipantCount\":10,\"externalInvitePossibleYn\":\"Y\",\"approvalTypeCode\":null,\"approvalTargetTypeCode\":null,\"mdmPolicyConfig\":null,\"recordingPossibleYn\":\"Y\",\"flipPermitYn\":\"Y\",\"vmrAuthority\":true},\"videoSdc\":null,\"audioSdc\":{\"sdcId\":\"TEST_AUDIO_SDC_1\",\"sdcName\":\"테스트 오디오 SDC\"},\"documentSdc\":{\"sdcId\":\"TEST_VIDEO_SDC_1\",\"sdcName\":\"테스트 비디오 SDC\",\"externalCodecUseYn\":\"Y\",\"flipPermitYn\":\"Y\"}}}";
    /**
     * Returned with status 401 for the second path, which agrees with the 401 statusCode inside
     * the body.
     */
    public static final String RES_SIGN_IN_WRONG_PASSWORD = "{\"statusCode\":401,\"resultCode\":\"PWD401\",\"message\":\"Wrong Password\",\"data\":{\"passwordFailCount\":1}}";
    public static final String RES_NON_MEMBER_SIGN_IN_AGMT402 = "{\"statusCode\":402,\"resultCode\":\"AGMT402\",\"message\":\"Privacy Policy Agreement Required\",\"data\":null}";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The cast assumes OkHttp passes its RealInterceptorChain. Any other Chain implementation
        // throws a ClassCastException here.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;

        String body = "";
        // Only the path is matched, so the host and the query string play no part.
        String uri = realChain.request().url().uri().getPath();
        // This default is kept only by the first branch; the other two matching branches overwrite
        // it.
        int statusCode = 200;

        Logger3.logError("[MockInterceptor] uri.getPath(): " + uri);
        // The test uses contains rather than equals, so any path that holds the fragment matches.
        if (uri.contains("/front/v1/members/current-user123123123")) {
            body = RES_SIGN_IN;
        } else if (uri.contains("/front/v1/account/sign-injjjjjjjj")) {
            body = RES_SIGN_IN_WRONG_PASSWORD;
            statusCode = 401;
        } else if (uri.contains("/account/non-member-sign-injjjjjjjj")) {
            body = RES_NON_MEMBER_SIGN_IN_AGMT402;
            statusCode = 402;
        } else {
            return realChain.proceed(realChain.request());
        }

        // OkHttp's build throws an IllegalStateException when the request, protocol or message is
        // missing, so each of them is set below together with the code.
        Response.Builder builder = new Response.Builder();

        builder.code(statusCode);
        builder.message(body);
        builder.request(realChain.request());
        builder.protocol(Protocol.HTTP_1_1);
        // getBytes encodes the body with the platform default charset.
        builder.body(ResponseBody.create(MediaType.parse("application/json"), body.getBytes()));
        builder.addHeader("content-type", "application/json");

        return builder.build();
    }
}
