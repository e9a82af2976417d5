/*
 * Receives a phone-attendee list response from JSON and exposes the member list, an error code and
 * an error message through plain getters and setters.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import unnamed.MemberList;

/*
    전화 참석자 정보 리스트
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AcListInfo {
    /**
     * Starts as an empty list, so getAcList is non-null when the response has no
     * phoneParticipantList key; when the key is present, the named deserializer builds the list
     * instead of Jackson's default collection handling.
     */
    @JsonProperty("phoneParticipantList") //JSON 직렬화에서의 프로퍼티명을 적는다.
    @JsonDeserialize(using = RealmListAcMemberInfoDeserializer.class) //RealmList는 따로 역직렬화 해주어야 한다.
    public MemberList<AcMemberInfo> mAcList = new MemberList<>();
    public int mErrorCode;
    public String mErrorMessage;

    public MemberList<AcMemberInfo> getAcList() {
        return mAcList;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setAcList(MemberList<AcMemberInfo> acList) {
        mAcList = acList;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
    }
}
