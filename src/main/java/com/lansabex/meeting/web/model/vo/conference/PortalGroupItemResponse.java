/*
 * Holds one contact group read from JSON: its knoxContactId, its knoxContactName and the e-mail
 * addresses of its members, each bound from the JSON key of the same name, with unknown keys
 * ignored. PortalGroupResponse keeps a list of these items.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PortalGroupItemResponse
{
    //contact id
    @JsonProperty(value = "knoxContactId")
    public String knoxContactId;

    //contact name
    @JsonProperty(value = "knoxContactName")
    public String knoxContactName;

    //contact member email list
    @JsonProperty(value = "contactMemberEmails")
    public List<String> contactMemberEmails = new ArrayList<String>();

    /**
     * Returns an empty list, not null, when the JSON has no contactMemberEmails key, because the
     * field starts as an empty ArrayList. An explicit JSON null or setContactMemberEmails(null)
     * still leaves it null.
     */
    public List<String> getContactMemberEmails()
    {
        return contactMemberEmails;
    }

    public String getKnoxContactId()
    {
        return knoxContactId;
    }

    public String getKnoxContactName()
    {
        return knoxContactName;
    }

    public void setContactMemberEmails(List<String> contactMemberEmails)
    {
        this.contactMemberEmails = contactMemberEmails;
    }

    public void setKnoxContactId(String knoxContactId)
    {
        this.knoxContactId = knoxContactId;
    }

    public void setKnoxContactName(String knoxContactName)
    {
        this.knoxContactName = knoxContactName;
    }
}
