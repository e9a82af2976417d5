package com.lansabex.meeting.inmeeting.vo;

/**
 * The reactions a member can send; each is sent under its own name.
 */
public enum ReactionInfo {
    CLAP, COFFEE, LIKE, OK, PARTY, UP;

    public String getReactionType() {
        return name();
    }
}
