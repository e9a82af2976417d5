/*
 * Describes the remote command with code "InstallKnoxConfigurationWithPassword". It has the same
 * configuration ID, container ID and configuration type fields as
 * InstallKnoxConfigurationCommandEntity, plus a user certificate password. Gson fills all four
 * strings from their @SerializedName keys in one JSON message, and the accessors return or replace
 * them unchanged.
 */
package com.lansabex.emm.emmagent.service.knox.remotecommand.installconfigurationwithpassword;

import com.google.gson.annotations.SerializedName;
import com.lansabex.emm.emmagent.core.remotecommand.AbstractRemoteCommandEntity;
import com.lansabex.emm.emmagent.core.remotecommand.RemoteCommandEntityType;

/**
 * EMM 서버가 사용자 인증서 비밀번호와 함께 Knox 의 설정 설치를 요청하는 데이터 클래스
 */
@RemoteCommandEntityType(code = "InstallKnoxConfigurationWithPassword")
public class InstallKnoxConfigurationWithPasswordCommandEntity extends AbstractRemoteCommandEntity {
    @SerializedName("KnoxConfigurationId")
    public String knoxConfigurationId;

    @SerializedName("KnoxContainerId")
    public String knoxContainerId;

    @SerializedName("KnoxConfigurationType")
    public String knoxConfigurationType;

    /**
     * The password comes in the same message under "UserCertPassword" and is kept as a plain
     * public String. getUserCertPassword returns it as is. If the key is absent, the field stays
     * null, so callers must handle a missing password separately from an empty one.
     */
    @SerializedName("UserCertPassword")
    public String userCertPassword;

    public String getKnoxConfigurationId() {
        return knoxConfigurationId;
    }

    public String getKnoxConfigurationType() {
        return knoxConfigurationType;
    }

    public String getKnoxContainerId() {
        return knoxContainerId;
    }

    public String getUserCertPassword() {
        return userCertPassword;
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

    public void setUserCertPassword(String userCertPassword) {
        this.userCertPassword = userCertPassword;
    }
}
