/*
 * Jackson response type for service-wide settings: a toll-free URL, a favourite-room limit, a list
 * of email postfixes and a service language. Unknown keys are ignored, and the fields keep their
 * initial values when keys are absent.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceInformationInfo extends WebResponseInfo {
    @JsonProperty("acTollFreeUrl")
    public String acTollFreeUrl = "";
    /**
     * This field defaults to 0 when the response omits the key.
     */
    @JsonProperty("maxFavoriteConferenceRoom")
    public int maxFavoriteConferenceRoom;
    /**
     * Filled from the JSON key "knoxEmailPostfixes". It starts as an empty list, so getPostfixes
     * is non-null unless the server sends an explicit null.
     */
    @JsonProperty("knoxEmailPostfixes")
    public List<String> postfixes = new ArrayList<>();
    @JsonProperty("serviceLanguage")
    public String serviceLanguage = "";

    public String getAcTollFreeUrl() {
        return acTollFreeUrl;
    }

    public int getMaxFavoriteConferenceRoom() {
        return maxFavoriteConferenceRoom;
    }

    public List<String> getPostfixes() {
        return postfixes;
    }

    public String getServiceLanguage() {
        return serviceLanguage;
    }
}
