/*
 * Holds one survey question with its response counts, response rate and example items, filled by
 * Jackson from JSON with unknown keys ignored, and passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the same fields in the same
 * order. That order differs from the declaration order, so a new field has to go into the same
 * position in both methods.
 */
package com.lansabex.meeting.inmeeting.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/*
    설문 질문 정보
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SurveyQuestionInfo implements Parcelable {
    public int atndRspndNum;  //참석자 응답 인원수
    public int qustAlignNo;  //질문 순번
    public String qustCn;  //질문 내용
    public int qustRspndNum;  //질문 응답 인원수
    public String qustTypeCd;  //질문 유형 코드
    public String qustTypeCdNm;  //질문 유형명
    /**
     * Each item goes through the parcel with ExampleInfo's own CREATOR, so ExampleInfo must be
     * Parcelable too; a null list is written as null and read back as null.
     */
    public List<ExampleInfo> srvyExmps;  //문항 목록
    public int srvyRspsRt;  //설문 응답률

    public SurveyQuestionInfo() {
    }

    /**
     * Reads in the order atndRspndNum, qustAlignNo, qustTypeCd, qustCn, qustTypeCdNm,
     * qustRspndNum, srvyExmps, srvyRspsRt. If two fields of the same type are taken out of turn,
     * as qustTypeCd and qustCn could be, their values swap silently; a type mismatch misreads
     * everything after it.
     */
    public SurveyQuestionInfo(Parcel in) {
        atndRspndNum = in.readInt();
        qustAlignNo = in.readInt();
        qustTypeCd = in.readString();
        qustCn = in.readString();
        qustTypeCdNm = in.readString();
        qustRspndNum = in.readInt();
        srvyExmps = in.createTypedArrayList(ExampleInfo.CREATOR);
        srvyRspsRt = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    public int getAtndRspndNum() {
        return atndRspndNum;
    }

    public int getQustAlignNo() {
        return qustAlignNo;
    }

    public String getQustCn() {
        return qustCn;
    }

    public int getQustRspndNum() {
        return qustRspndNum;
    }

    public String getQustTypeCd() {
        return qustTypeCd;
    }

    public String getQustTypeCdNm() {
        return qustTypeCdNm;
    }

    public List<ExampleInfo> getSrvyExmps() {
        return srvyExmps;
    }

    public int getSrvyRspsRt() {
        return srvyRspsRt;
    }

    public void setAtndRspndNum(int atndRspndNum) {
        this.atndRspndNum = atndRspndNum;
    }

    public void setQustAlignNo(int qustAlignNo) {
        this.qustAlignNo = qustAlignNo;
    }

    public void setQustCn(String qustCn) {
        this.qustCn = qustCn;
    }

    public void setQustRspndNum(int qustRspndNum) {
        this.qustRspndNum = qustRspndNum;
    }

    public void setQustTypeCd(String qustTypeCd) {
        this.qustTypeCd = qustTypeCd;
    }

    public void setQustTypeCdNm(String qustTypeCdNm) {
        this.qustTypeCdNm = qustTypeCdNm;
    }

    public void setSrvyExmps(List<ExampleInfo> srvyExmps) {
        this.srvyExmps = srvyExmps;
    }

    public void setSrvyRspsRt(int srvyRspsRt) {
        this.srvyRspsRt = srvyRspsRt;
    }

    /**
     * Parcel looks up this static field by name to rebuild instances; newArray only allocates an
     * array of nulls with the given size.
     */
    public static final Creator<SurveyQuestionInfo> CREATOR = new Creator<SurveyQuestionInfo>() {
        @Override
        public SurveyQuestionInfo createFromParcel(Parcel in) {
            return new SurveyQuestionInfo(in);
        }

        @Override
        public SurveyQuestionInfo[] newArray(int size) {
            return new SurveyQuestionInfo[size];
        }
    };

    /**
     * Must mirror the Parcel constructor field for field; the flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(atndRspndNum);
        parcel.writeInt(qustAlignNo);
        parcel.writeString(qustTypeCd);
        parcel.writeString(qustCn);
        parcel.writeString(qustTypeCdNm);
        parcel.writeInt(qustRspndNum);
        parcel.writeTypedList(srvyExmps);
        parcel.writeInt(srvyRspsRt);
    }
}
