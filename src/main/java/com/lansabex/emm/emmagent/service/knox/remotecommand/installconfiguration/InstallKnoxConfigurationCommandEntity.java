/*
 * Describes the remote command with code "InstallKnoxConfiguration". It carries the configuration
 * ID, container ID and configuration type of the Knox setting to install. All three are strings
 * that Gson fills by their @SerializedName keys, and each stays null when its key is absent. The
 * class holds no logic beyond plain accessors.
 */
package com.lansabex.emm.emmagent.service.knox.remotecommand.installconfiguration;

import com.google.gson.annotations.SerializedName;
import com.lansabex.emm.emmagent.core.remotecommand.AbstractRemoteCommandEntity;
import com.lansabex.emm.emmagent.core.remotecommand.RemoteCommandEntityType;

/**
 * EMM 서버가 Knox의 설정 설치를 요청하는 데이터 클래스
 */
@RemoteCommandEntityType(code = "InstallKnoxConfiguration")
public class InstallKnoxConfigurationCommandEntity extends AbstractRemoteCommandEntity {
    /**
     * These fields are declared in a different order than in the Get commands. Gson matches JSON
     * keys by name, so neither field order nor key order in the message matters.
     */
    @SerializedName("KnoxConfigurationId")
    public String knoxConfigurationId;

    @SerializedName("KnoxContainerId")
    public String knoxContainerId;

    @SerializedName("KnoxConfigurationType")
    public String knoxConfigurationType;

    public String getKnoxConfigurationId() {
        return knoxConfigurationId;
    }

    public String getKnoxConfigurationType() {
        return knoxConfigurationType;
    }

    public String getKnoxContainerId() {
        return knoxContainerId;
    }

    public void setKnoxConfigurationId(String knoxConfigurationId) {
        this.knoxConfigurationId = knoxConfigurationId;
    }

    public void setKnoxConfigurationType(String knoxConfigurationType) {
        this.knoxConfigurationType = knoxConfigurationType;
    }

    public void setKnoxContainerId(String knoxContainerId) {
        this.knoxContainerId = knoxContainerId;
    }
}
