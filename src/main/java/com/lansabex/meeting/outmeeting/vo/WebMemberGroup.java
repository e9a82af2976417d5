/*
 * Models a named contact group that Jackson fills from JSON and Realm stores, keyed by contactNo,
 * with its members held as a RealmList of WebMemberInfo. All constructors and setContactName pass
 * the name through one null-to-empty rule. Every way of filling the member list clears it first,
 * so the list holds only the latest batch.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import unnamed.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import lombok.Getter;
import lombok.Setter;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WebMemberGroup extends RealmObject {

    /**
     * These constants equal the names of the three fields below, so code can refer to those fields
     * by name through them.
     */
    public static final String FILED_GROUP_GROUP_ID = "contactNo";
    public static final String FIELD_GROUP_TYPE = "contactType";
    public static final String FILED_GROUP_NAME = "contactName";

    @Getter
    @Setter
    @PrimaryKey
    @JsonProperty("contactNo")
    public String contactNo;

    @Getter
    @Setter
    @JsonProperty("contactType")
    public String contactType;

    @Getter
    @Setter
    @Required
    @JsonProperty("contactName")
    public String contactName = "";

    @JsonProperty("contactList")
    public RealmList<WebMemberInfo> contactList = new RealmList<>();


    public WebMemberGroup() {
    }

    /**
     * Uses setContactName instead of a direct assignment so that a null name still ends up as an
     * empty string.
     */
    public WebMemberGroup(String contactType, String contactNo, String contactName) {
        this.contactType = contactType;
        this.contactNo = contactNo;
        this.setContactName(contactName);
    }

    /**
     * The member list starts from the empty list set by the field initializer and then takes every
     * element of infoList.
     */
    public WebMemberGroup(String contactType, String contactNo, String contactName, List<WebMemberInfo> infoList) {
        this.contactType = contactType;
        this.contactNo = contactNo;
        this.setContactName(contactName);
        contactList.clear();
        contactList.addAll(infoList);
    }

    public void setContactName(String contactName) {
        // contactName is @Required, so null is stored as an empty string; for example,
        // setContactName(null) leaves contactName equal to "".
        this.contactName = contactName == null ? "" : contactName;
    }

    public void addDetailList(List<WebServerDataInfo> dataList) {
        // Each WebServerDataInfo becomes a new WebMemberInfo through its WebServerDataInfo
        // constructor, and it replaces any earlier members.
        contactList.clear();
        for (WebServerDataInfo dataInfo : dataList) {
            contactList.add(WebMemberInfo.create(dataInfo));
        }
    }

    public List<WebMemberInfo> getContactList() {
        // Returns the live RealmList rather than a new list, so edits made through it change this
        // group.
        return contactList;
    }

    public void setContactList(List<WebMemberInfo> memberList) {
        // The list is cleared before the copy, so passing the list returned by getContactList
        // empties the group, because the source is cleared too.
        contactList.clear();
        contactList.addAll(memberList);
    }

}
