package com.lansabex.nativestub;

import java.util.ArrayList;
import java.util.List;

import unnamed.LegacyMsgType;
import unnamed.MsgType;

/**
 * Stand-in for the native signalling engine (libraries vcjni_meeting and nq_tcpmodule), which can't
 * be had: no server is reached. It plays the server's part for one room on this device. Each request
 * that the protocol table answers is answered with the request's own body (the server echoes what it
 * was sent: a join with the joining member, a chat line, a hands-up or mute change), and what the
 * server then tells the room is delivered back as the matching notification, so the app sees its own
 * member joined, its chat message in the room and its hands-up and mute state changed.
 * Codes 1 and 2 start and stop the engine. The event tables are the app's own (LegacyMsgType for the
 * meeting side, MsgType for the channel side).
 */
public final class SignallingStandIn {

    /** Where the engine's answers go: the adaptor's notifyResponseEvent. */
    public interface Receiver {
        int notifyResponseEvent(int eventType, byte[] data);
    }

    /** Meeting side: join 100 (then joined 102 to the room), chat 502 (then 503), hands up 127 ... */
    public static int meetingRequest(int code, byte[] payload, Receiver receiver) {
        if (code == 1 || code == 2) {
            return 0;
        }
        LegacyMsgType type = legacyType(code);
        if (type == null || type.code != code) {
            return 0;
        }
        receiver.notifyResponseEvent(code, payload);
        int roomEvent = code == 100 ? 102 : code + 1;
        LegacyMsgType toRoom = legacyType(roomEvent);
        if (toRoom != null && toRoom.code == 0) {
            receiver.notifyResponseEvent(roomEvent, payload);
        }
        return 0;
    }

    /** Channel side: set server 102 (not answered), register 106 (answered by 108), join 100 (then 103 joined) ... */
    public static int channelRequest(int code, byte[] payload, Receiver receiver) {
        if (code == 1 || code == 2) {
            return 0;
        }
        List<Integer> answers = new ArrayList<>();
        for (MsgType type : MsgType.values()) {
            if (type.code == code) {
                answers.add(Integer.parseInt(type.name().substring(1)));
            }
        }
        for (int eventType : answers) {
            receiver.notifyResponseEvent(eventType, payload);
        }
        if (code == 100 && !answers.isEmpty()) {
            receiver.notifyResponseEvent(103, payload);
        }
        return 0;
    }

    private static LegacyMsgType legacyType(int code) {
        try {
            return LegacyMsgType.fromCode(code);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private SignallingStandIn() {
    }
}
