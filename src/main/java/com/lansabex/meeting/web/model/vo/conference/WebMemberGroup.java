/*
 * Models a contact group, made of a name, a number, a type and a list of member entries, which
 * Jackson maps from JSON and which is stored through the ManagedObject and ManagedModel base
 * types. The public getters and setters all go through the realmGet$ and realmSet$ methods, which
 * read and write the public fields directly. Every constructor starts with a new empty
 * ManagedList. Both list-changing methods then clear and refill that same list instead of swapping
 * it for another. The group-type and field-name constants come from static calls on other classes,
 * and the display names come from string resources.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.common.api.Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse;
import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.google.gson.internal.bind.TypeAdapters$6Fragment$SavedState;

import java.util.List;

import unnamed.AppContext2;
import unnamed.ManagedList;
import unnamed.ManagedObject;
import unnamed.ManagedModel;
import unnamed.CharsetNames;
import unnamed.ManagedProxy;

/**
 * With ignoreUnknown, JSON keys that match no property are skipped instead of making
 * deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WebMemberGroup extends ManagedObject implements ManagedModel {

    /**
     * These static calls run once, when the class is first initialized, and their results are
     * never recomputed.
     */
    public static final String GROUP_TYPE_PHONE_BOOK = zalCreateConfResponse.getFieldGetFeatureMask();
    public static final String GROUP_TYPE_KNOX_PORTAL = CharsetNames.nativeGetPropertiesB();
    public static final String GROUP_TYPE_KNOX_MEETING = TypeAdapters$6Fragment$SavedState.nativeMoveLastOverZacc();
    public static final String FILED_GROUP_NAME = Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.containsPrintToString();
    public static final String FILED_GROUP_GROUP_ID = Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.gE();
    public static final String FIELD_GROUP_TYPE = Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.getBuildPartial();
    // display names loaded from string resources
    public static final String GROUP_NAME_PHONEBOOK = AppContext2.context.getString(0x7f0f032b);
    /**
     * These getString calls also run during class initialization, so AppContext2.context must
     * already be set when this class is first used; if it is null, class initialization fails.
     */
    public static final String GROUP_NAME_KNOX_PORTAL = AppContext2.context.getString(0x7f0f0339);
    public static final String GROUP_NAME_KNOX_MEETING = AppContext2.context.getString(0x7f0f027a);

    @JsonProperty("contactName")
    public String contactName;

    @JsonProperty("contactNo")
    public String contactNo;

    @JsonProperty("contactType")
    public String contactType;

    @JsonProperty("contactList")
    public ManagedList<WebMemberInfo> contactList;

    public WebMemberGroup() {
        // When the instance is a ManagedProxy, initProxy runs before any field is assigned through
        // the realmSet$ methods.
        if (this instanceof ManagedProxy) {
            ((ManagedProxy) this).initProxy();
        }
        realmSet$contactList(new ManagedList<>());
    }

    public WebMemberGroup(String contactType, String contactNo, String contactName) {
        if (this instanceof ManagedProxy) {
            ((ManagedProxy) this).initProxy();
        }
        realmSet$contactType(contactType);
        realmSet$contactNo(contactNo);
        realmSet$contactName(contactName);
        realmSet$contactList(new ManagedList<>());
    }

    public WebMemberGroup(String contactType, String contactNo, String contactName, List<WebMemberInfo> contactList) {
        if (this instanceof ManagedProxy) {
            ((ManagedProxy) this).initProxy();
        }
        realmSet$contactType(contactType);
        realmSet$contactNo(contactNo);
        realmSet$contactName(contactName);
        realmSet$contactList(new ManagedList<>());
        // Clearing a list created one line earlier changes nothing, so the contents come only from
        // addAll on the passed list.
        realmGet$contactList().clear();
        realmGet$contactList().addAll(contactList);
    }

    /**
     * Rebuilds the member list by dropping the old entries, then converting each server entry with
     * WebMemberInfo.create and appending it in input order; an empty input leaves the list empty.
     */
    public void addDetailList(List<WebServerDataInfo>serverDataInfoList) {
        realmGet$contactList().clear();
        for (WebServerDataInfo dataInfo : serverDataInfoList) {
            realmGet$contactList().append(WebMemberInfo.create(dataInfo));
        }
    }

    public String getContactName() {
        return realmGet$contactName();
    }

    public void setContactName(String contactName) {
        realmSet$contactName(contactName);
    }

    public String getContactNo() {
        return realmGet$contactNo();
    }

    public void setContactNo(String contactNo) {
        realmSet$contactNo(contactNo);
    }

    public String getContactType() {
        return realmGet$contactType();
    }

    public void setContactType(String contactType) {
        realmSet$contactType(contactType);
    }

    /**
     * Returns the live field rather than a copy, so changes made through the result change this
     * group.
     */
    public List<WebMemberInfo> getContactList() {
        return realmGet$contactList();
    }

    /**
     * Replaces the contents in place and keeps the same list object, so references taken earlier
     * from getContactList see the new entries.
     */
    public void setContactList(List<WebMemberInfo> contactList) {
        realmGet$contactList().clear();
        realmGet$contactList().addAll(contactList);
    }

    /**
     * These overrides give the base types field access, and every public accessor above reaches
     * the fields only through them.
     */
    @Override
    public ManagedList realmGet$contactList() {
        return contactList;
    }

    @Override
    public String realmGet$contactName() {
        return contactName;
    }

    @Override
    public String realmGet$contactNo() {
        return contactNo;
    }

    @Override
    public String realmGet$contactType() {
        return contactType;
    }

    @Override
    public void realmSet$contactList(ManagedList contactList) {
        this.contactList = contactList;
    }

    @Override
    public void realmSet$contactName(String contactName) {
        this.contactName = contactName;
    }

    @Override
    public void realmSet$contactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    @Override
    public void realmSet$contactType(String contactType) {
        this.contactType = contactType;
    }

}
