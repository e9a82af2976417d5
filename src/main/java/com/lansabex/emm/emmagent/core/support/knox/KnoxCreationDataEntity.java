/*
 * Holds the values of a creation control message and the per-field layout that KnoxDataUtils uses
 * to pack them into SSID chunks marked "E" and to read them back. On each field, KnoxDataFieldType
 * gives the slot (priority), the one-letter tag written before the value (shortenId), and either a
 * fixed character count or 0 for a value preceded by a three-digit length. SerializedName gives
 * the Gson JSON key. Both deassemble and assemble read these annotations, so changing a priority,
 * tag or length changes the serialized form on both sides.
 */
package com.lansabex.emm.emmagent.core.support.knox;

import com.google.gson.annotations.SerializedName;

public class KnoxCreationDataEntity implements KnoxDataEntity {
    /**
     * This letter is written after "#" at the start of every chunk, and isControlMessage uses it
     * to pick this entity's SSIDs out of the configured networks.
     */
    public static final String SPECIFIER = "E";
    /**
     * These are one-character codes for serviceMode, a field fixed at length 1. Its encoded value
     * must be exactly one character, or every later field is read from the wrong offset.
     */
    public static final String SERVICE_MODE_LEGACY = "L";
    public static final String SERVICE_MODE_AE = "A";
    /**
     * These are codes for knoxType, which is also a fixed one-character field.
     */
    public static final String KNOX_TYPE_CL = "L";
    public static final String KNOX_TYPE_PO = "P";
    public static final String KNOX_TYPE_COMP = "O";
    public static final String KNOX_TYPE_COM = "C";
    public static final String KNOX_TYPE_BYOD = "B";
    /**
     * These are codes for tenantType, which is also a fixed one-character field.
     */
    public static final String TENANT_TYPE_MULTI = "M";
    public static final String TENANT_TYPE_SINGLE = "S";
    
    /**
     * This must exceed the highest priority (11), because deassemble pre-sizes its slot list to
     * this count and sets each field at index priority. A slot that no field fills is appended as
     * the text "null".
     */
    public static final int FIELD_COUNT = 12;

    /**
     * Length 0 equals LENGTH_VARIABLE, so tenantId is written with a three-digit length; for
     * example, "t1" becomes "A002t1".
     */
    @SerializedName("TenantId")
    @KnoxDataFieldType(length = 0, priority = 0, shortenId = "A")
    public String tenantId;

    @SerializedName("TenantType")
    @KnoxDataFieldType(length = 1, priority = 1, shortenId = "B")
    public String tenantType;
    
    @SerializedName("UserId")
    @KnoxDataFieldType(length = 0, priority = 2, shortenId = "C")
    public String userId;

    @SerializedName("MobileId")
    @KnoxDataFieldType(length = KnoxDataFieldType.LENGTH_VARIABLE, priority = 3, shortenId = "D")
    public String mobileId;
    
    @SerializedName("ServerUrl")
    @KnoxDataFieldType(length = KnoxDataFieldType.LENGTH_VARIABLE, priority = 4, shortenId = "E")
    public String serverUrl;
    
    /**
     * This field is fixed at 32 characters: deassemble writes the encoded value with no length
     * prefix, and assemble reads exactly 32 characters after the "F" tag.
     */
    @SerializedName("KnoxContainerId")
    @KnoxDataFieldType(length = 32, priority = 5, shortenId = "F")
    public String knoxContainerId;
    
    @SerializedName("KnoxType")
    @KnoxDataFieldType(length = 1, priority = 6, shortenId = "G")
    public String knoxType;
    
    @SerializedName("KnoxName")
    @KnoxDataFieldType(length = KnoxDataFieldType.LENGTH_VARIABLE, priority = 7, shortenId = "H")
    public String knoxName;
    
    @SerializedName("UnenrollCodeHash")
    @KnoxDataFieldType(length = KnoxDataFieldType.LENGTH_VARIABLE, priority = 8, shortenId = "I")
    public String unenrollCodeHash;
    
    @SerializedName("MessageVersion")
    @KnoxDataFieldType(length = 1, priority = 9, shortenId = "J")
    public String messageVersion;

    /**
     * This is kept as a one-character String rather than a boolean, so setFieldValue stores the
     * decoded text unchanged.
     */
    @SerializedName("HasAdvancedLicense")
    @KnoxDataFieldType(length = 1, priority = 10, shortenId = "K")
    public String advancedLicense;

    @SerializedName("ServiceMode")
    @KnoxDataFieldType(length = 1, priority = 11, shortenId = "L")
    public String serviceMode;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenantType() {
        return tenantType;
    }

    public void setTenantType(String tenantType) {
        this.tenantType = tenantType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobileId() {
        return mobileId;
    }

    public void setMobileId(String mobileId) {
        this.mobileId = mobileId;
    }
    
    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getKnoxContainerId() {
        return knoxContainerId;
    }

    public void setKnoxContainerId(String knoxContainerId) {
        this.knoxContainerId = knoxContainerId;
    }

    public String getKnoxType() {
        return knoxType;
    }

    public void setKnoxType(String knoxType) {
        this.knoxType = knoxType;
    }

    public String getKnoxName() {
        return knoxName;
    }

    public void setKnoxName(String knoxName) {
        this.knoxName = knoxName;
    }
    
    public String getUnenrollCodeHash() {
        return unenrollCodeHash;
    }

    public void setUnenrollCodeHash(String unenrollCodeHash) {
        this.unenrollCodeHash = unenrollCodeHash;
    }

    public String getMessageVersion() {
        return messageVersion;
    }

    public void setMessageVersion(String messageVersion) {
        this.messageVersion = messageVersion;
    }

    @Override
    public String toString() {
        return "KnoxDataEntity{" +
                "tenantId='" + tenantId + '\'' +
                ", tenantType='" + tenantType + '\'' +
                ", userId='" + userId + '\'' +
                ", mobileId='" + mobileId + '\'' +
                ", serverUrl='" + serverUrl + '\'' +
                ", knoxContainerId='" + knoxContainerId + '\'' +
                ", knoxType='" + knoxType + '\'' +
                ", knoxName='" + knoxName + '\'' +
                ", unenrollCodeHash='" + unenrollCodeHash + '\'' +
                ", messageVersion='" + messageVersion + '\'' +
                '}';
    }

    /**
     * Sizes the slot list in deassemble and the tag map in assemble.
     */
    @Override
    public int getFieldCount() {
        return FIELD_COUNT;
    }

    /**
     * Builds the "#E" chunk prefix and the SSID match pattern.
     */
    @Override
    public String getSpecifier() {
        return SPECIFIER;
    }
}
