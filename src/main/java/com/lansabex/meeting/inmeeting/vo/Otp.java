/*
 * Binds the join-authentication JSON through Jackson annotations and turns it into the
 * NotificationOptions used to connect to a channel. createConnectParams copies the ids, the OTP as
 * pin and the front-manager key. It then converts both front-manager lists entry by entry into
 * FrontManagerInfo objects and sets the encryption key and feature code from the bound values.
 */
package com.lansabex.meeting.inmeeting.vo;

import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import unnamed.FrontManagerInfo;
import unnamed.NotificationOptions;

/**
 * Unknown JSON keys are skipped here and in the nested entry class, so extra server fields do not
 * fail binding.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Otp {

    @JsonProperty("joinAuthOtp")
    public String joinAuthOtp;
    @JsonProperty("frontManagerAuthKey")
    public String frontManagerAuthKey;
    @JsonProperty("publicFrontManagerList")
    public ArrayList<FrontManagerListEntry> publicFrontManagerList;
    @JsonProperty("privateFrontManagerList")
    public ArrayList<FrontManagerListEntry> privateFrontManagerList;
    @JsonProperty("serviceId")
    public String serviceId;
    @JsonProperty("channelId")
    public String channelId;
    @JsonProperty("actorId")
    public String actorId;
    @JsonProperty("encryptYn")
    public String encryptYn;
    /**
     * Being a primitive, it reads 0 when the key is absent.
     */
    @JsonProperty("featureCode")
    public int featureCode;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FrontManagerListEntry {
        @JsonProperty("ip")
        public String ip;
        @JsonProperty("port")
        public int port;
        @JsonProperty("connectionType")
        public String connectionType;
    }

    /**
     * Blank policy text maps to 0 instead of reaching Integer.parseInt, which would throw on it.
     */
    public static int generateP2pPolicyCode() {
        String p2pPolicyStr = "";
        return TextUtils.isEmpty(p2pPolicyStr) ? 0 : Integer.parseInt(p2pPolicyStr);
    }

    /**
     * Any exception is logged and whatever was built so far is returned, so a failure after
     * construction yields a partly filled object rather than null.
     */
    public NotificationOptions createConnectParams() {
        NotificationOptions params = null;
        try {
            params = new NotificationOptions();
            params.serviceId = this.serviceId;
            params.channelId = this.channelId;
            params.actorId = this.actorId;
            params.pin = this.joinAuthOtp;
            params.p2pPolicyCode = generateP2pPolicyCode();
            params.rsaPublicKey = this.frontManagerAuthKey;
            // Always starts disabled; nothing in this method turns it on.
            params.enabled = false;

            params.privateFrontManagerList = new ArrayList<FrontManagerInfo>();
            // A missing private or public list is treated as empty, so the remaining fields
            // are still filled in.
            for (FrontManagerListEntry entry : this.privateFrontManagerList != null ? this.privateFrontManagerList : new ArrayList<FrontManagerListEntry>()) {
                FrontManagerInfo manager = new FrontManagerInfo();
                manager.ip = entry.ip;
                manager.port = entry.port;
                manager.connectionType = entry.connectionType;
                params.privateFrontManagerList.add(manager);
            }

            params.publicFrontManagerList = new ArrayList<FrontManagerInfo>();
            for (FrontManagerListEntry entry : this.publicFrontManagerList != null ? this.publicFrontManagerList : new ArrayList<FrontManagerListEntry>()) {
                FrontManagerInfo manager = new FrontManagerInfo();
                manager.ip = entry.ip;
                manager.port = entry.port;
                manager.connectionType = entry.connectionType;
                params.publicFrontManagerList.add(manager);
            }

            // The same fixed permission string is set for every connection.
            params.permission = "com.lansabex.meeting.permission.CHANNEL_MESSAGE";

            // An encrypted conference is keyed by its channel id.
            if ("Y".equalsIgnoreCase(this.encryptYn)) {
                params.key = this.channelId;
            }

            // featureCode is passed through unchanged.
            params.featureCode = this.featureCode;
        } catch (Exception e) {
            Log.e("Otp", "param exception" + e);
        }
        return params;
    }
}
