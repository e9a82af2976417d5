/*
 * Carries the values needed to join a meeting room and exposes them through the IJoinParam
 * getters. The login user id, room number and notification options are final and fixed at
 * construction. The names, device type, language, mode, user flag and token stay public and can be
 * changed later.
 */
package com.lansabex.meeting.inmeeting.vo;

import unnamed.IJoinParam;
import unnamed.NotificationOptions;

public class JoinParam implements IJoinParam {
    /**
     * These default to empty strings, so the three-argument constructor leaves their getters
     * returning "" rather than null.
     */
    public String mKorName    = "";
    public String mEngName    = "";
    public String mDeviceType = "";
    public String mLang       = "";

    /**
     * With the short constructor these keep Java defaults: false and 0.
     */
    public boolean mIsWyzUser;
    public int mUserMode;
    public final int mRoomNo;

    public final String mLoginUserId;
    public final NotificationOptions mConnectParams;
    /**
     * This field is not final and is left null by the three-argument constructor unless set
     * afterwards.
     */
    public String              mClientToken;

    /**
     * Sets only the three final fields; callers may assign the public fields afterwards.
     */
    public JoinParam(String loginUserId, int roomNo, NotificationOptions connectParams) {
        mLoginUserId    = loginUserId;
        mRoomNo         = roomNo;
        mConnectParams  = connectParams;
    }

    /**
     * Sets every field; notificationOptions is stored as mConnectParams and returned by
     * getConnectParams.
     */
    public JoinParam(String loginUserId, int roomNo, String korName, String engName,
                     String deviceType, int userMode, String lang, boolean isWyzUser, NotificationOptions notificationOptions,String token) {
        mLoginUserId    = loginUserId;
        mRoomNo         = roomNo;
        mConnectParams  = notificationOptions;
        mKorName        = korName;
        mEngName        = engName;
        mDeviceType     = deviceType;
        mUserMode       = userMode;
        mLang           = lang;
        mIsWyzUser      = isWyzUser;
        mClientToken    = token;
    }

    @Override
    public String getClientToken() { return mClientToken; }

    @Override
    public NotificationOptions getConnectParams() {
        return mConnectParams;
    }

    @Override
    public String getDeviceType() {
        return mDeviceType;
    }

    @Override
    public String getEngName() {
        return mEngName;
    }

    @Override
    public String getKorName() {
        return mKorName;
    }

    @Override
    public String getLang() {
        return mLang;
    }

    @Override
    public String getLoginUserId() {
        return mLoginUserId;
    }

    @Override
    public int getRoomNo() {
        return mRoomNo;
    }

    @Override
    public int getUserMode() {
        return mUserMode;
    }

    @Override
    public boolean isWyzUser() {
        return mIsWyzUser;
    }
}
