/*
 * Holds an actor id with two device name strings, korDeviceName and engDeviceName, as a message
 * body. Each accessor only reads or writes its field and unset names stay null, so a caller
 * choosing one name must handle its absence.
 */
package com.synono.doc.vcmsg.model;

public class IcActorData extends MsgBody {
    public String actorId;
    public String korDeviceName;
    public String engDeviceName;

    public String getActorId() {
        return actorId;
    }

    public String getEngDeviceName() {
        return engDeviceName;
    }

    public String getKorDeviceName() {
        return korDeviceName;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public void setEngDeviceName(String engDeviceName) {
        this.engDeviceName = engDeviceName;
    }

    public void setKorDeviceName(String korDeviceName) {
        this.korDeviceName = korDeviceName;
    }
}
