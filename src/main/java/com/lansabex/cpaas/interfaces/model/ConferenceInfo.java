package com.lansabex.cpaas.interfaces.model;

/**
 * The joined channel: its id and times from the join reply, its status (1 joined, -1 leaving)
 * and the error code of a failed join.
 */
public interface ConferenceInfo {
    String getChannelId();

    String getCreateTime();

    String getServerTime();

    int getStatus();

    void setStatus(int status);

    int getConfErrorCode();

    void setConfErrorCode(int errorCode);

    /** Logs the info; called each time it is set on the conference manager. */
    void checkConferenceInfo();
}
