/*
 * Holds one answer option: counts, a rate, its text and a checked flag. Jackson fills it through
 * the no-argument constructor and the setters, skipping unknown JSON properties. As a Parcelable
 * it is written and read field by field.
 */
package com.lansabex.meeting.inmeeting.vo;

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

  public boolean isCheck;

  /**
   * Used by Jackson, which creates the object first and then sets its properties.
   */
  public ExampleInfo() {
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

  public void setCheck(boolean check) {
    isCheck = check;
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

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Fields are written in a fixed order that the Parcel constructor must read back in the same
   * order. Changing one side without the other shifts every later value. isCheck is written as
   * byte 1 or 0.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.exmpAlignNo);
    dest.writeInt(this.exmpRspndNum);
    dest.writeDouble(this.exmpRspsRt);
    dest.writeString(this.exmpCn);
    dest.writeInt(this.qustRspndNum);
    dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
  }

  public ExampleInfo(Parcel in) {
    this.exmpAlignNo = in.readInt();
    this.exmpRspndNum = in.readInt();
    this.exmpRspsRt = in.readDouble();
    this.exmpCn = in.readString();
    this.qustRspndNum = in.readInt();
    // Any nonzero byte reads as checked.
    this.isCheck = in.readByte() != 0;
  }

  public static final Parcelable.Creator<ExampleInfo> CREATOR = new Parcelable.Creator<ExampleInfo>() {
    @Override
    public ExampleInfo createFromParcel(Parcel source) {
      return new ExampleInfo(source);
    }

    @Override
    public ExampleInfo[] newArray(int size) {
      return new ExampleInfo[size];
    }
  };
}
