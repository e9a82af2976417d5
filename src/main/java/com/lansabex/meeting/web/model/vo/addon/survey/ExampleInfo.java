/*
 * Holds one answer option for a survey question, with its counts, the rate exmpRspsRt and the text
 * exmpCn. The class is bound from JSON by Jackson and copied through an Android Parcel. The Parcel
 * constructor reads the fields in the same order and with the same types that writeToParcel writes
 * them. The boolean isCheck is the only value that is not sent in its natural type, because it
 * travels as a single byte.
 */
package com.lansabex.meeting.web.model.vo.addon.survey;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExampleInfo implements Parcelable {
	public int exmpAlignNo;
	public int exmpRspndNum;
	public double exmpRspsRt;
	public String exmpCn;
    public int qustRspndNum;
    /**
     * A mutable selection flag with an isCheck getter and a setCheck setter, included in the
     * parcel as a byte.
     */
    public boolean isCheck;
	
	public ExampleInfo() {
	}
	  
	public static final Parcelable.Creator<ExampleInfo>
    CREATOR = new Parcelable.Creator<ExampleInfo>() {
        public ExampleInfo createFromParcel(Parcel in) {
            return new ExampleInfo(in);
        }

        public ExampleInfo[] newArray(int size) {
            return new ExampleInfo[size];
        }
    };
    
    /**
     * Field reads must follow writeToParcel's order exactly: int, int, double, string, int and
     * then the flag byte.
     */
    public ExampleInfo(Parcel in) {
        int[] maskValues = new int[] {-1572988316, 30775182, 602639850};
        exmpAlignNo = in.readInt();
        exmpRspndNum = in.readInt();
        exmpRspsRt = in.readDouble();
        exmpCn = in.readString();
        qustRspndNum = in.readInt();
        // A zero byte, which writeToParcel writes for false, leaves isCheck false in the else
        // branch.
        if (in.readByte() != 0) {
            // the sign bit of the combined values is always set, so this yields true
            isCheck = ((maskValues[2] ^ maskValues[1] ^ maskValues[0]) << 0 >>> 31) != 0;
        } else {
            isCheck = false;
        }
    }
	    
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(exmpAlignNo);
        parcel.writeInt(exmpRspndNum);
        parcel.writeDouble(exmpRspsRt);
        parcel.writeString(exmpCn);
        parcel.writeInt(qustRspndNum);
        // Parcel has no boolean writer used here, so the flag is written as 1 for true or 0 for
        // false and then decoded by the constructor's readByte check.
        parcel.writeByte((byte) (isCheck ? 1 : 0));
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public int getExmpAlignNo() {
		return exmpAlignNo;
	}
	public String getExmpCn() {
		return exmpCn;
	}
	public int getExmpRspndNum() {
		return exmpRspndNum;
	}
	public double getExmpRspsRt() {
		return exmpRspsRt;
	}
	public int getQustRspndNum() {
		return qustRspndNum;
	}
	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;	
	}
	
	public void setExmpAlignNo(int exmpAlignNo) {
		this.exmpAlignNo = exmpAlignNo;
	}
	public void setExmpCn(String exmpCn) {
		this.exmpCn = exmpCn;
	}
	public void setExmpRspndNum(int exmpRspndNum) {
		this.exmpRspndNum = exmpRspndNum;
	}
	public void setExmpRspsRt(double exmpRspsRt) {
		this.exmpRspsRt = exmpRspsRt;
	}
	public void setQustRspndNum(int qustRspndNum) {
		this.qustRspndNum = qustRspndNum;
	}
}
