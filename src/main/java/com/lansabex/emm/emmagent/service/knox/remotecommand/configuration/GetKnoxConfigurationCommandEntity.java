/*
 * Describes the remote command whose @RemoteCommandEntityType code is "GetKnoxConfiguration". It
 * asks for one Knox configuration, identified by a container ID, a configuration ID and a single
 * configuration type. Gson fills each field from the key named in its @SerializedName, and a key
 * absent from the message leaves that field null. The accessors return or overwrite the fields
 * unchanged.
 */
package com.lansabex.emm.emmagent.service.knox.remotecommand.configuration;

import com.google.gson.annotations.SerializedName;
import com.lansabex.emm.emmagent.core.remotecommand.AbstractRemoteCommandEntity;
import com.lansabex.emm.emmagent.core.remotecommand.RemoteCommandEntityType;

/**
 * EMM 서버가 Knox 설정값을 단말에 요청하는 명령어 정의 클래스
 */
@RemoteCommandEntityType(code = "GetKnoxConfiguration")
public class GetKnoxConfigurationCommandEntity extends AbstractRemoteCommandEntity {
    @SerializedName("KnoxContainerId")
    public String knoxContainerId;

    @SerializedName("KnoxConfigurationId")
    public String knoxConfigurationId;

    /**
     * This field holds one type as a string. GetKnoxConfigurationMapCommandEntity carries an array
     * of types instead.
     */
    @SerializedName("KnoxConfigurationType")
    public String knoxConfigurationType;

    public String getKnoxConfigurationId() {
        return knoxConfigurationId;
    }

    public void setKnoxConfigurationId(String knoxConfigurationId) {
        this.knoxConfigurationId = knoxConfigurationId;
    }

    public String getKnoxConfigurationType() {
        return knoxConfigurationType;
    }

    public void setKnoxConfigurationType(String knoxConfigurationType) {
        this.knoxConfigurationType = knoxConfigurationType;
    }

    public String getKnoxContainerId() {
        return knoxContainerId;
    }

    public void setKnoxContainerId(String knoxContainerId) {
        this.knoxContainerId = knoxContainerId;
    }
}
