/*
 * Holds one phone attendee read from JSON, with most fields bound to a fixed JSON key. Every
 * public getter and setter goes through a realmGet$ or realmSet$ accessor that overrides a
 * ManagedBase or ManagedModel method. A subclass that overrides those accessors therefore
 * redirects all reads and writes, while in this class they touch the fields directly.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import unnamed.ManagedBase;
import unnamed.ManagedModel;
import unnamed.ProxyContext;

/*
    개별 전화 참석자 정보
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AcMemberInfo extends ManagedBase implements ManagedModel {
    @JsonProperty("acType")
    public String mAcType;
    @JsonProperty("phoneNumber")
    public String mPhoneNumber;
    /**
     * Unlike the other fields, this one has no JsonProperty key and is bound only by its own name.
     */
    public int mRtnCode;
    @JsonProperty("tag")
    public String mTag;
    @JsonProperty("tagOrPartId")
    public String mTagOrPartId;
    @JsonProperty("userId")
    public String mUserId;
    @JsonProperty("userName")
    public String mUserName;

    /**
     * injectObjectContext runs only when the runtime object is a subclass implementing
     * ProxyContext; a plain AcMemberInfo skips the block.
     */
    public AcMemberInfo() {
        if (this instanceof  ProxyContext) {
            ((ProxyContext)this).injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$mAcType rather than the field, so an overriding accessor is honoured;
     * every getter below follows the same pattern.
     */
    public String getAcType() {
        return realmGet$mAcType();
    }

    public String getPhoneNumber() {
        return realmGet$mPhoneNumber();
    }

    public int getRtnCode() {
        return realmGet$mRtnCode();
    }

    public String getTag() {
        return realmGet$mTag();
    }

    public String getTagOrPartId() {
        return realmGet$mTagOrPartId();
    }

    public String getUserId() {
        return realmGet$mUserId();
    }

    public String getUserName() {
        return realmGet$mUserName();
    }

    /**
     * Plain field reads and writes. These are the methods a subclass may replace, so the public
     * getters and setters must keep calling them instead of the fields.
     */
    @Override
    public String realmGet$mAcType() {
        return mAcType;
    }

    @Override
    public String realmGet$mPhoneNumber() {
        return mPhoneNumber;
    }

    @Override
    public int realmGet$mRtnCode() {
        return mRtnCode;
    }

    @Override
    public String realmGet$mTag() {
        return mTag;
    }

    @Override
    public String realmGet$mTagOrPartId() {
        return mTagOrPartId;
    }

    @Override
    public String realmGet$mUserId() {
        return mUserId;
    }

    @Override
    public String realmGet$mUserName() {
        return mUserName;
    }

    @Override
    public void realmSet$mAcType(String acType) {
        mAcType = acType;
    }

    @Override
    public void realmSet$mPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    @Override
    public void realmSet$mRtnCode(int rtnCode) {
        mRtnCode = rtnCode;
    }

    @Override
    public void realmSet$mTag(String tag) {
        mTag = tag;
    }

    @Override
    public void realmSet$mTagOrPartId(String tagOrPartId) {
        mTagOrPartId = tagOrPartId;
    }

    @Override
    public void realmSet$mUserId(String userId) {
        mUserId = userId;
    }

    @Override
    public void realmSet$mUserName(String userName) {
        mUserName = userName;
    }

    /**
     * Writes through realmSet$mAcType for the same reason, as do the remaining setters.
     */
    public void setAcType(String acType) {
        realmSet$mAcType(acType);
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$mPhoneNumber(phoneNumber);
    }

    public void setRtnCode(int rtnCode) {
        realmSet$mRtnCode(rtnCode);
    }

    public void setTag(String tag) {
        realmSet$mTag(tag);
    }

    public void setTagOrPartId(String tagOrPartId) {
        realmSet$mTagOrPartId(tagOrPartId);
    }

    public void setUserId(String userId) {
        realmSet$mUserId(userId);
    }

    public void setUserName(String userName) {
        realmSet$mUserName(userName);
    }
}
