/*
 * Describes the remote command with code "GetKnoxConfigurationMap". It takes the same container
 * and configuration IDs as GetKnoxConfigurationCommandEntity, but a list of configuration types
 * instead of one. Gson fills the fields by their @SerializedName keys, and any key left out of the
 * JSON stays null.
 */
package com.lansabex.emm.emmagent.service.knox.remotecommand.configuration;

import com.google.gson.annotations.SerializedName;
import com.lansabex.emm.emmagent.core.remotecommand.AbstractRemoteCommandEntity;
import com.lansabex.emm.emmagent.core.remotecommand.RemoteCommandEntityType;

/**
 * EMM 서버가 Knox 설정값을 단말에 요청하는 명령어 정의 클래스
 */
@RemoteCommandEntityType(code = "GetKnoxConfigurationMap")
public class GetKnoxConfigurationMapCommandEntity extends AbstractRemoteCommandEntity {
    @SerializedName("KnoxContainerId")
    public String knoxContainerId;

    @SerializedName("KnoxConfigurationId")
    public String knoxConfigurationId;

    /**
     * Gson reads a JSON array into this field, so an array of two strings gives length 2. A
     * missing key leaves the field null, not an empty array. The getter returns this same array
     * object, so changing its elements through the returned reference changes the command.
     */
    @SerializedName("KnoxConfigurationTypes")
    public String[] knoxConfigurationTypes;

    public String getKnoxConfigurationId() {
        return knoxConfigurationId;
    }

    public void setKnoxConfigurationId(String knoxConfigurationId) {
        this.knoxConfigurationId = knoxConfigurationId;
    }

    public String[] getKnoxConfigurationTypes() {
        return knoxConfigurationTypes;
    }

    public void setKnoxConfigurationTypes(String[] knoxConfigurationTypes) {
        this.knoxConfigurationTypes = knoxConfigurationTypes;
    }

    public String getKnoxContainerId() {
        return knoxContainerId;
    }

    public void setKnoxContainerId(String knoxContainerId) {
        this.knoxContainerId = knoxContainerId;
    }
}
