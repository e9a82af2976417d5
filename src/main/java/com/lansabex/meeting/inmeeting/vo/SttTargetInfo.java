/*
 * Represents one checkable entry in a speech-to-text target list, either a meeting member or a
 * bare user type. One constructor copies identity, profile and status fields from a MemberInfo.
 * The other builds an entry from a user type alone, using the type as the id and creating its own
 * TG. Accessors, equals and hashCode all pass through dispatch, which reduces a fixed code by a
 * modulus derived from kq.qM(). Two cases read strings from the TG in personalInformation, and
 * only isChecked and userStatus can change after construction.
 */
package com.lansabex.meeting.inmeeting.vo;

import android.text.TextUtils;

import java.util.Objects;

import qi.FQj;
import qi.QG;
import qi.TG;
import qi.kq;

public class SttTargetInfo {
    public String deviceType;
    public TG personalInformation;
    public boolean isAttending;
    public int profileInitial;
    public boolean wyzUser;
    public String userId;
    public int userMode;
    public String userType;
    public int userStatus;

    public boolean isChecked;
    public String profileImgUrl;


    /**
     * info must be non-null. Its TG is shared by reference, not copied, and profileImgUrl comes
     * from getProfileImgURL.
     */
    public SttTargetInfo(MemberInfo info, boolean isChecked) {
        this.isChecked = isChecked;

        this.userId = info.getUserId();
        this.userType = info.getUserType();
        this.profileImgUrl = info.getProfileImgURL();
        this.deviceType = info.getDeviceType();
        this.personalInformation = info.getPersonalInformation();
        this.wyzUser = info.isWyzUser();
        this.userMode = info.getUserMode();
        this.profileInitial = info.getProfileInitial();
        this.userStatus = info.getStatus();
        this.isAttending = info.isAttendMeeting();
    }

    /**
     * userType also becomes userId, so equality and hashing for these entries follow the type.
     * deviceType, profileImgUrl and the numeric fields keep their default values.
     */
    public SttTargetInfo(String userType, boolean isChecked) {
        this.isChecked = isChecked;
        this.userType = userType;
        this.userId = userType;
        // tempType is 1 when userType equals the string FQj.QM returns, and 2 otherwise;
        // TextUtils.equals also treats two nulls as equal.
        int tempType = TextUtils.equals(FQj.QM("\t\n", (short) (kq.qM() ^ 0x3db6)), userType) ? 1 : 2;
        // The new TG is filled by chained calls: the first SQj result is cast to TG and receives
        // the second SQj. Both calls get the same string that QG.oYT returns for tempType.
        personalInformation = new TG();
        ((TG) personalInformation.SQj(454153, (String) QG.oYT(87335, tempType)))
                .SQj(99010, (String) QG.oYT(87335, tempType));
    }

    // routes call codes to field access, equality and hashing
    private Object dispatch(int code, Object... param) {
        switch (code % (0x7217663 ^ kq.qM())) {
            case 1:
                return this.deviceType;
            case 2:
                // Cases 2 and 8 ask personalInformation for a string, so they throw
                // NullPointerException if the MemberInfo supplied no TG.
                return (String) personalInformation.SQj(227075);
            case 3:
                return this.profileImgUrl;
            case 4:
                return this.profileInitial;
            case 5:
                return this.userStatus;
            case 6:
                return this.userId;
            case 7:
                return this.userMode;
            case 8:
                return (String) personalInformation.SQj(209612);
            case 9:
                return this.userType;
            case 10:
                return this.isAttending;
            case 11:
                return this.isChecked;
            case 12:
                return this.wyzUser;
            case 13:
                boolean isChecked = (boolean) param[0];
                this.isChecked = isChecked;
                return null;
            case 14:
                int status = (int) param[0];
                this.userStatus = status;
                return null;
            case 1326:
                Object obj = param[0];
                if (this == obj) {
                    return true;
                } else if (!(obj instanceof SttTargetInfo)) {
                    return false;
                } else {
                    return Objects.equals(this.userId, ((SttTargetInfo) obj).userId);
                }
            case 2699:
                return Objects.hashCode(this.userId);
        }
        // Other codes yield null, which the unboxing accessors such as getStatus or isChecked
        // would turn into a NullPointerException.
        return null;
    }

    public Object SQj(int i, Object... args) {
        return dispatch(i, args);
    }

    @Override
    public boolean equals(Object cmp) {
        return (Boolean) dispatch(478730, cmp);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatch(579077);
    }

    public String getDeviceType() {
        return (String) dispatch(518159);
    }

    public String getPersonalInformation() {
        return (String) dispatch(465762);
    }

    public String getProfileImgUrl() {
        return (String) dispatch(174663);
    }

    public int getProfileInitial() {
        return (int) dispatch(553094);
    }

    public int getStatus() {
        return (int) dispatch(215419);
    }

    public String getUserId() {
        return (String) dispatch(570562);
    }

    public int getUserMode() {
        return (int) dispatch(98981);
    }

    public String getUserName() {
        return (String) dispatch(320218);
    }

    public String getUserType() {
        return (String) dispatch(87339);
    }

    public boolean isAttending() {
        return (boolean) dispatch(500702);
    }

    public boolean isChecked() {
        return (boolean) dispatch(11655);
    }

    public boolean isWyzUser() {
        return (boolean) dispatch(401730);
    }

    /**
     * Changing isChecked or userStatus leaves equality and hashing unchanged, because both depend
     * on userId alone.
     */
    public void setChecked(boolean checked) {
        dispatch(285291, checked);
    }

    public void setUserStatus(int userStatus) {
        dispatch(232894, userStatus);
    }
}
