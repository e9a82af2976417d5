package com.lansabex.meeting.inmeeting.vo;

/**
 * One meeting authority received from the server: which authority (type) and its setting (value).
 */
public class MeetingAuthority {

    public enum AuthType {
        AUTH_DRAWING,
        AUTH_PAUSE;

        /** The name the server gives this authority; the app keeps it hidden, so this is the constant's own name. */
        public String getName() {
            return name();
        }
    }

    public enum AuthValue {
        A,
        P,
        Y
    }

    public final AuthType type;
    public final AuthValue value;

    public MeetingAuthority(AuthType type, AuthValue value) {
        this.type = type;
        this.value = value;
    }

    /** Null when the name or the value is not one the app knows. */
    public static MeetingAuthority makeMeetingAuth(String name, String value) {
        for (AuthType type : AuthType.values()) {
            if (type.getName().equals(name)) {
                for (AuthValue authValue : AuthValue.values()) {
                    if (authValue.name().equals(value)) {
                        return new MeetingAuthority(type, authValue);
                    }
                }
            }
        }
        return null;
    }

    public AuthType getType() {
        return type;
    }

    public AuthValue getValue() {
        return value;
    }
}
