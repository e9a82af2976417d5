/*
 * Carries one survey's full detail, filled either by Jackson from JSON or by rebuilding it from an
 * Android Parcel. The Parcel constructor and writeToParcel are a matched pair that must handle the
 * same 21 fields in the same order and with the same types. The nested question list is passed
 * through SurveyQuestionInfo's own CREATOR, so that class must also be Parcelable. Getters and
 * setters only expose the public fields, with no checks or derived state.
 */
package com.lansabex.meeting.inmeeting.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Ignoring unknown properties lets the JSON carry extra fields without an exception; fields absent
 * from the JSON keep Java defaults: null for objects, 0 for ints and 0.0 for the double.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SurveyInfo implements Parcelable {
	public String anmsYn;
	public int atndRspndNum;
	public int cnfrNo;
	public String enOwnFnm;
	public int joinrNum;
	public String ownEmail;
	public String ownEpid;
	public String ownFnm;
	public String srvyDtl;
	public String srvyEndDt;
	public String srvyId;
	/**
	 * No code here ties the size of this list to srvyQustCnt, which is set and parcelled on its
	 * own.
	 */
	public List<SurveyQuestionInfo> srvyQusts;
	public String srvyRsltShrStatsCd;
	/**
	 * The only double field, so it is the one value moved with readDouble and writeDouble.
	 */
	public double srvyRspsRt;
	public String srvyStatsCd;
	public String srvyStrtDt;
	public String srvyTtl;
	public String srvyTypeCd;
	public int srvyQustCnt;
	public String srvyRspsPrgsCd;
	public String tmpSaveEon;
	
	/**
	 * The empty constructor is what Jackson uses before it assigns fields one by one.
	 */
	public SurveyInfo() {

	}    
	
    /**
     * Android finds this static field by the exact name CREATOR when it unmarshals the object,
     * including inside typed lists of SurveyInfo.
     */
    public static final Parcelable.Creator<SurveyInfo>
    CREATOR = new Parcelable.Creator<SurveyInfo>() {
        public SurveyInfo createFromParcel(Parcel in) {
            return new SurveyInfo(in);
        }

        public SurveyInfo[] newArray(int size) {
            return new SurveyInfo[size];
        }
    };
    
	/**
	 * Reads values back in exactly the order writeToParcel wrote them; adding, removing or
	 * reordering a field in only one of the two shifts every later read onto the wrong bytes.
	 */
	public SurveyInfo(Parcel in) {
		anmsYn = in.readString();
		atndRspndNum = in.readInt();
		cnfrNo = in.readInt();
		enOwnFnm = in.readString();
		joinrNum = in.readInt();
		ownEmail = in.readString();
		ownEpid = in.readString();
		ownFnm = in.readString();
		srvyDtl = in.readString();
		srvyEndDt = in.readString();
		srvyId = in.readString();
		// Rebuilds the list written by writeTypedList, calling SurveyQuestionInfo.CREATOR once per
		// element; a null list written on the other side comes back as null.
		srvyQusts = in.createTypedArrayList(SurveyQuestionInfo.CREATOR);
		srvyRsltShrStatsCd = in.readString();
		srvyRspsRt = in.readDouble();
		srvyStatsCd = in.readString();
		srvyStrtDt = in.readString();
		srvyTtl = in.readString();
		srvyTypeCd = in.readString();
		srvyQustCnt = in.readInt();
		srvyRspsPrgsCd = in.readString();
		tmpSaveEon = in.readString();
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(anmsYn);
		parcel.writeInt(atndRspndNum);
		parcel.writeInt(cnfrNo);
		parcel.writeString(enOwnFnm);
		parcel.writeInt(joinrNum);
		parcel.writeString(ownEmail);
		parcel.writeString(ownEpid);
		parcel.writeString(ownFnm);
		parcel.writeString(srvyDtl);
		parcel.writeString(srvyEndDt);
		parcel.writeString(srvyId);
		// Writes a length and then each element's own writeToParcel, matching createTypedArrayList
		// in the constructor.
		parcel.writeTypedList(srvyQusts);
		parcel.writeString(srvyRsltShrStatsCd);
		parcel.writeDouble(srvyRspsRt);
		parcel.writeString(srvyStatsCd);
		parcel.writeString(srvyStrtDt);
		parcel.writeString(srvyTtl);
		parcel.writeString(srvyTypeCd);
		parcel.writeInt(srvyQustCnt);
		parcel.writeString(srvyRspsPrgsCd);
		parcel.writeString(tmpSaveEon);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getAnmsYn() {
		return anmsYn;
	}
	public int getAtndRspndNum() {
		return atndRspndNum;
	}
	public int getCnfrNo() {
		return cnfrNo;
	}
	public String getEnOwnFnm() {
		return enOwnFnm;
	}
	public int getJoinrNum() {
		return joinrNum;
	}
	public String getOwnEmail() {
		return ownEmail;
	}
	public String getOwnEpid() {
		return ownEpid;
	}
	public String getOwnFnm() {
		return ownFnm;
	}
	public String getSrvyDtl() {
		return srvyDtl;
	}
	public String getSrvyEndDt() {
		return srvyEndDt;
	}
	public String getSrvyId() {
		return srvyId;
	}
	public int getSrvyQustCnt() {
		return srvyQustCnt;
	}
	public List<SurveyQuestionInfo> getSrvyQusts() {
		return srvyQusts;
	}
	public String getSrvyRsltShrStatsCd() {
		return srvyRsltShrStatsCd;
	}
	public String getSrvyRspsPrgsCd() {
		return srvyRspsPrgsCd;
	}
	public double getSrvyRspsRt() {
		return srvyRspsRt;
	}
	public String getSrvyStatsCd() {
		return srvyStatsCd;
	}
	public String getSrvyStrtDt() {
		return srvyStrtDt;
	}
	public String getSrvyTtl() {
		return srvyTtl;
	}
	public String getSrvyTypeCd() {
		return srvyTypeCd;
	}
	public String getTmpSaveEon() {
		return tmpSaveEon;
	}

	public void setAnmsYn(String anmsYn) {
		this.anmsYn = anmsYn;
	}
	public void setAtndRspndNum(int atndRspndNum) {
		this.atndRspndNum = atndRspndNum;
	}
	public void setCnfrNo(int cnfrNo) {
		this.cnfrNo = cnfrNo;
	}
	public void setEnOwnFnm(String enOwnFnm) {
		this.enOwnFnm = enOwnFnm;
	}
	public void setJoinrNum(int joinrNum) {
		this.joinrNum = joinrNum;
	}
	public void setOwnEmail(String ownEmail) {
		this.ownEmail = ownEmail;
	}
	public void setOwnEpid(String ownEpid) {
		this.ownEpid = ownEpid;
	}
	public void setOwnFnm(String ownFnm) {
		this.ownFnm = ownFnm;
	}
	public void setSrvyDtl(String srvyDtl) {
		this.srvyDtl = srvyDtl;
	}
	public void setSrvyEndDt(String srvyEndDt) {
		this.srvyEndDt = srvyEndDt;
	}
	public void setSrvyId(String srvyId) {
		this.srvyId = srvyId;
	}
	public void setSrvyQustCnt(int srvyQustCnt) {
		this.srvyQustCnt = srvyQustCnt;
	}
	public void setSrvyQusts(List<SurveyQuestionInfo> srvyQusts) {
		this.srvyQusts = srvyQusts;
	}
	public void setSrvyRsltShrStatsCd(String srvyRsltShrStatsCd) {
		this.srvyRsltShrStatsCd = srvyRsltShrStatsCd;
	}
	public void setSrvyRspsPrgsCd(String srvyRspsPrgsCd) {
		this.srvyRspsPrgsCd = srvyRspsPrgsCd;
	}
	public void setSrvyRspsRt(double srvyRspsRt) {
		this.srvyRspsRt = srvyRspsRt;
	}
	public void setSrvyStatsCd(String srvyStatsCd) {
		this.srvyStatsCd = srvyStatsCd;
	}
	public void setSrvyStrtDt(String srvyStrtDt) {
		this.srvyStrtDt = srvyStrtDt;
	}
	public void setSrvyTtl(String srvyTtl) {
		this.srvyTtl = srvyTtl;
	}
	public void setSrvyTypeCd(String srvyTypeCd) {
		this.srvyTypeCd = srvyTypeCd;
	}

	public void setTmpSaveEon(String tmpSaveEon) {
		this.tmpSaveEon = tmpSaveEon;
	}
}
