/*
 * Carries one network endpoint as a message body: an IP string with a port, connection type and IP
 * version numbers, and the actor and channel ids it is tied to. Fields are public and the
 * accessors only copy values in or out, with no parsing of the IP text and no range check on the
 * port.
 */
package com.synono.doc.vcmsg.model;

public class AddressData extends MsgBody {
    public String clientIp;
    public int clientPort;
    public int connectionType;
    public int ipVersion;
    public String actorId;
    public String channelId;


    public String getActorId() {
        return actorId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getClientIp() {
        return clientIp;
    }

    public int getClientPort() {
        return clientPort;
    }

    public int getConnectionType() {
        return connectionType;
    }

    public int getIpVersion() {
        return ipVersion;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setClientPort(int clientPort) {
        this.clientPort = clientPort;
    }

    public void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    public void setIpVersion(int ipVersion) {
        this.ipVersion = ipVersion;
    }
}
