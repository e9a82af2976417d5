package com.lansabex.cpaas.interfaces.model;

import java.util.ArrayList;

import unnamed.FrontManagerInfo;

/**
 * What a file transfer needs: the session to register with (service, actor, front managers and
 * their key) and the file to move (contents id, page, format, upload type and image data).
 */
public interface FileParamsInterface {
    String getServiceId();

    String getActorId();

    String getJoinAuthOtp();

    String getFrontManagerAuthKey();

    int getDefaultNetworkType();

    int getP2pPolicyCode();

    ArrayList<FrontManagerInfo> getPrivateFrontManagerList();

    ArrayList<FrontManagerInfo> getPublicFrontManagerList();

    String getContentsId();

    int getPageNum();

    int getFileFormat();

    int getCodePage();

    int getUploadType();

    boolean isUseEncryption();

    byte[] getImgData();

    int getImgSize();
}
