/*
 * Holds one participant's description as a message body: identifiers, device and layer info, three
 * network addresses, media details, and session and network level numbers. Every field is public,
 * and each getter or setter only reads or writes its own field, so callers may use either route
 * with the same effect. Nothing is validated or computed here; unset strings and objects stay null
 * and unset ints stay 0.
 */
package com.synono.doc.vcmsg.model;

public class ActorData extends MsgBody {
    public String actorId;
    public String actorType;
    public String deviceType;
    public int currentLayer;
    /**
     * The three addresses are separate AddressData objects kept by reference, since each setter
     * assigns the object it is given, so changes made through a getter's result show up in this
     * actor too.
     */
    public AddressData privateAddr;
    public AddressData externalPublicAddr;
    public AddressData internalPublicAddr;
    public MediaData mediaInfo;
    /**
     * Stays 0 until set, and no code here ties it to any other field.
     */
    public int sessionId;
    public int networkLevel;


    public String getActorId() {
        return actorId;
    }

    public String getActorType() {
        return actorType;
    }

    public int getCurrentLayer() {
        return currentLayer;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public AddressData getExternalPublicAddr() {
        return externalPublicAddr;
    }

    public AddressData getInternalPublicAddr() {
        return internalPublicAddr;
    }

    public MediaData getMediaInfo() {
        return mediaInfo;
    }

    public int getNetworkLevel() {
        return networkLevel;
    }

    public AddressData getPrivateAddr() {
        return privateAddr;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public void setActorType(String actorType) {
        this.actorType = actorType;
    }

    public void setCurrentLayer(int currentLayer) {
        this.currentLayer = currentLayer;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setExternalPublicAddr(AddressData externalPublicAddr) {
        this.externalPublicAddr = externalPublicAddr;
    }

    public void setInternalPublicAddr(AddressData internalPublicAddr) {
        this.internalPublicAddr = internalPublicAddr;
    }

    public void setMediaInfo(MediaData mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    public void setNetworkLevel(int networkLevel) {
        this.networkLevel = networkLevel;
    }

    public void setPrivateAddr(AddressData privateAddr) {
        this.privateAddr = privateAddr;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }
}
