/*
 * Describes the remote command with code "RemoveKnoxConfiguration". It names the Knox setting to
 * delete by configuration ID, container ID and configuration type. Gson fills the three strings by
 * their @SerializedName keys, and any key missing from the message leaves its field null. The
 * accessors only read or overwrite those fields.
 */
package com.lansabex.emm.emmagent.service.knox.remotecommand.removeconfiguration;

import com.google.gson.annotations.SerializedName;
import com.lansabex.emm.emmagent.core.remotecommand.AbstractRemoteCommandEntity;
import com.lansabex.emm.emmagent.core.remotecommand.RemoteCommandEntityType;

/**
 * EMM 서버가 Knox의 설정을 삭제를 요청하는 데이터 클래스
 */
@RemoteCommandEntityType(code = "RemoveKnoxConfiguration")
public class RemoveKnoxConfigurationCommandEntity extends AbstractRemoteCommandEntity {
    @SerializedName("KnoxConfigurationId")
    public String knoxConfigurationId;

    @SerializedName("KnoxContainerId")
    public String knoxContainerId;

    @SerializedName("KnoxConfigurationType")
    public String knoxConfigurationType;


    /**
     * The getters return the stored values directly, with no defaults, so a missing key reaches
     * callers as null.
     */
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
