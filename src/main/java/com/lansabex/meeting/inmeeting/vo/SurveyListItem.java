/*
 * Holds one survey row for a list view, with 12 public fields bound from JSON by Jackson and
 * copied through an Android Parcel. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them: ten strings and two ints, with cnfrNo second and srvyQustCnt eighth.
 * Any change to a field must be made in both places in the same position. The getters and setters
 * do nothing beyond reading or replacing the public fields.
 */
package com.lansabex.meeting.inmeeting.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON properties are skipped, and any missing fields stay null or 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SurveyListItem implements Parcelable {
	public String anmsYn;
	public int cnfrNo;
	public String cnfrTtl;
	public String enOwnFnm;
	public String ownEpid;
	public String ownFnm;
	public String srvyId;
	public int srvyQustCnt;
	public String srvyRegDt;
	public String srvyRsltShrStatsCd;
	public String srvyStatsCd;
	public String srvyTtl;
	
	/**
	 * Jackson creates the object through this empty constructor and then sets its fields.
	 */
	public SurveyListItem() {
	}	

    /**
     * The read order must mirror writeToParcel field for field; a mismatch makes later reads pick
     * up the wrong values instead of failing cleanly.
     */
    public SurveyListItem(Parcel in) {
		anmsYn = in.readString();
		cnfrNo = in.readInt();
		cnfrTtl = in.readString();
		enOwnFnm = in.readString();
		ownEpid = in.readString();
		ownFnm = in.readString();
		srvyId = in.readString();
		srvyQustCnt = in.readInt();
		srvyRegDt = in.readString();
		srvyRsltShrStatsCd = in.readString();
		srvyStatsCd = in.readString();
		srvyTtl = in.readString();
    }
	
    /**
     * Android's Parcel machinery looks this field up by name to rebuild SurveyListItem objects and
     * arrays.
     */
    public static final Parcelable.Creator<SurveyListItem>
    CREATOR = new Parcelable.Creator<SurveyListItem>() {
        public SurveyListItem createFromParcel(Parcel in) {
            return new SurveyListItem(in);
        }

        public SurveyListItem[] newArray(int size) {
            return new SurveyListItem[size];
        }
    };

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(anmsYn);
		parcel.writeInt(cnfrNo);
		parcel.writeString(cnfrTtl);
		parcel.writeString(enOwnFnm);
		parcel.writeString(ownEpid);
		parcel.writeString(ownFnm);
		parcel.writeString(srvyId);
		parcel.writeInt(srvyQustCnt);
		parcel.writeString(srvyRegDt);
		parcel.writeString(srvyRsltShrStatsCd);
		parcel.writeString(srvyStatsCd);
		parcel.writeString(srvyTtl);
	}

	public String getAnmsYn() {
		return anmsYn;
	}
	public int getCnfrNo() {
		return cnfrNo;
	}
	public String getCnfrTtl() {
		return cnfrTtl;
	}
	public String getEnOwnFnm() {
		return enOwnFnm;
	}
	public String getOwnEpid() {
		return ownEpid;
	}
	public String getOwnFnm() {
		return ownFnm;
	}
	public String getSrvyId() {
		return srvyId;
	}
	public int getSrvyQustCnt() {
		return srvyQustCnt;
	}
	public String getSrvyRegDt() {
		return srvyRegDt;
	}
	public String getSrvyRsltShrStatsCd() {
		return srvyRsltShrStatsCd;
	}
	public String getSrvyStatsCd() {
		return srvyStatsCd;
	}
	public String getSrvyTtl() {
		return srvyTtl;
	}

	public void setAnmsYn(String anmsYn) {
		this.anmsYn = anmsYn;
	}
	public void setCnfrNo(int cnfrNo) {
		this.cnfrNo = cnfrNo;
	}
	public void setCnfrTtl(String cnfrTtl) {
		this.cnfrTtl = cnfrTtl;
	}
	public void setEnOwnFnm(String enOwnFnm) {
		this.enOwnFnm = enOwnFnm;
	}
	public void setOwnEpid(String ownEpid) {
		this.ownEpid = ownEpid;
	}
	public void setOwnFnm(String ownFnm) {
		this.ownFnm = ownFnm;
	}
	public void setSrvyId(String srvyId) {
		this.srvyId = srvyId;
	}
	public void setSrvyQustCnt(int srvyQustCnt) {
		this.srvyQustCnt = srvyQustCnt;
	}
	public void setSrvyRegDt(String srvyRegDt) {
		this.srvyRegDt = srvyRegDt;
	}
	public void setSrvyRsltShrStatsCd(String srvyRsltShrStatsCd) {
		this.srvyRsltShrStatsCd = srvyRsltShrStatsCd;
	}
	public void setSrvyStatsCd(String srvyStatsCd) {
		this.srvyStatsCd = srvyStatsCd;
	}
	public void setSrvyTtl(String srvyTtl) {
		this.srvyTtl = srvyTtl;
	}
}
