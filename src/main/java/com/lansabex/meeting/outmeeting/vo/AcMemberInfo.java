/*
 * Holds one member record that Jackson can fill from JSON and Realm can store. Each public getter
 * and setter calls the matching realmGet$/realmSet$ accessor, and in this class those accessors
 * read or write the plain field directly. A subclass that is a RealmObjectProxy can override those
 * accessors, so code should go through the getters and setters rather than the public fields.
 * Unknown JSON keys are ignored, and keys missing from the JSON leave their fields null.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import unnamed.AcMemberInfoRealmProxyInterface;
import unnamed.RealmObjectProxy;
import io.realm.RealmObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AcMemberInfo extends RealmObject implements AcMemberInfoRealmProxyInterface {

    /**
     * All six fields are nullable strings with no default, and each JSON key named in an
     * annotation feeds one field. A reply that spells a key differently leaves that field null.
     */
    @JsonProperty("acType") public String mAcType;
    @JsonProperty("phoneNumber") public String mPhoneNumber;
    @JsonProperty("tag") public String mTag;
    @JsonProperty("tagOrPartId") public String mTagOrPartId;
    @JsonProperty("userId") public String mUserId;
    @JsonProperty("userName") public String mUserName;

    /**
     * When this instance is a Realm proxy, its realm$injectObjectContext() runs inside the
     * constructor, before any subclass constructor body and before Jackson sets any field.
     */
    public AcMemberInfo() {
        // Proxy instances set up their own state on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$mAcType instead of the field, so an overriding proxy accessor is the
     * one used; the other five getters follow the same pattern.
     */
    public String getAcType() {
        return realmGet$mAcType();
    }

    public String getPhoneNumber() {
        return realmGet$mPhoneNumber();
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
     * Writes through realmSet$mAcType and, like the other setters, stores null or any string as
     * given with no check.
     */
    public void setAcType(String acType) {
        realmSet$mAcType(acType);
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$mPhoneNumber(phoneNumber);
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

    /**
     * Base accessor used when no proxy overrides it: returns the field as stored, which is null if
     * it was never set.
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

    /**
     * Base mutator: the last write wins, and nothing is validated here.
     */
    @Override
    public void realmSet$mAcType(String acType) {
        mAcType = acType;
    }

    @Override
    public void realmSet$mPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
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
}
