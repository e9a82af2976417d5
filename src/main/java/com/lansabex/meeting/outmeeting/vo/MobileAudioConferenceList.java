/*
 * Wraps a web response around a list of audio conference entries. The list instance never changes,
 * and the setter refills it in place.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewHelpers;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MobileAudioConferenceList extends WebResponseInfo {

    public final List<MobileAudioConferenceInfo> mobileAudioConferenceInfos = new ArrayList<>();

    public List<MobileAudioConferenceInfo> getMobileAudioConferenceInfos() {
        return mobileAudioConferenceInfos;
    }

    public void setMobileAudioConferenceInfos(List<MobileAudioConferenceInfo> mobileAudioConferenceInfos) {
        // Clearing first means a failed copy leaves the list empty rather than holding a mix of
        // old and new entries.
        this.mobileAudioConferenceInfos.clear();

        try {
            this.mobileAudioConferenceInfos.addAll(mobileAudioConferenceInfos);
        } catch (Exception e) {
            // A null argument makes addAll throw a NullPointerException, which is caught here and
            // only logged, leaving the list empty.
            ViewHelpers.logExceptionMessage(e, ViewHelpers.newStringBuilder("MobileAudioConferenceList parsing exception : "));
        }
    }
}
