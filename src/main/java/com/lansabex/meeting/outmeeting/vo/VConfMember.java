/*
 * Builds a participant view model from a ConfDetailParticipantInfo and keeps it current. The
 * constructor fixes userId once, then update copies the type and attendance state. For user types
 * other than O, N and A, update also copies the member's names, positions, phones, profile URL and
 * zone into the MemberInfo2 this member holds, and derives a numeric profileInitial from the first
 * letter of userId. Most string setters ignore null or empty input, so fields keep their last
 * non-empty value across repeated update calls. getMemberOrderedList sorts a collection of members
 * with the host first.
 */
package com.lansabex.meeting.outmeeting.vo;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.Logger3;
import unnamed.MemberInfo2;

public class VConfMember implements Serializable {
    public boolean isAttended;
    public boolean isAttendingWc;
    public boolean isAttendingAc;
    /**
     * Phone number from the attendance record; unlike most string fields, its setter accepts null
     * and empty values.
     */
    public String acTelNo = "";
    public boolean expired;
    public boolean webAudioExpired;
    public String workDate = "";
    public String workerId = "";
    public String userType = "";
    public String profileUrl = "";
    public String zoneId = "";
    public String userCd = "";
    public String langs = "";
    public String privOpen = "";
    public String vcOpen = "";
    public String startDate = "";
    public String lockYN = "";
    public String idType = "";
    /**
     * telNumByDecode and rawTelNumByDecode change only through their setters; update never writes
     * them.
     */
    public String telNumByDecode = "";
    public String rawTelNumByDecode = "";
    /**
     * Status code copied unchanged from ConfDetailParticipantInfo.getStatus() on every update.
     */
    public int mAttendStatus = 0;
    /**
     * Stays 200 when userId does not start with a letter; setProfileInitial gives 201 for 'A'
     * through 226 for 'Z', ignoring case.
     */
    public int profileInitial = 200;

    /**
     * Fixed at construction; serves as the sort tie-breaker, the fallback display name and the
     * source of profileInitial.
     */
    public final String userId;
    /**
     * update writes into this same object rather than replacing it, so references handed out by
     * getPersonalInformation see later updates.
     */
    public   MemberInfo2 mPersonalInformation;

    public VConfMember(ConfDetailParticipantInfo ConfDetailParticipantInfo)
    {
        // userId falls back in order: the participant user id if non-empty, else the attendance
        // phone number when an attendance record exists, else the member's company phone number.
        if(!TextUtils.isEmpty(ConfDetailParticipantInfo.getUserId()))
            userId = ConfDetailParticipantInfo.getUserId();
        else if(ConfDetailParticipantInfo.getAttendance() != null)
            userId = ConfDetailParticipantInfo.getAttendance().getTelNo();
        else
            userId = ConfDetailParticipantInfo.getMember().getCompanyPhoneNo();

        // Must exist before update runs, because update writes into it; userId is also assigned
        // first because setProfileInitial reads it.
        mPersonalInformation = new MemberInfo2();
        update(ConfDetailParticipantInfo);
    }

    public static VConfMember create(ConfDetailParticipantInfo ConfDetailParticipantInfo)
    {
        // Factory equivalent to calling the constructor.
        return new VConfMember(ConfDetailParticipantInfo);
    }

    // Sort by Host > Name > ID.
    public static List<VConfMember> getMemberOrderedList(final Collection<VConfMember> collection, final String hostUserId)
    {
        // Sorts a copy, so the caller's collection keeps its order and the result is a new
        // ArrayList.
        ArrayList<VConfMember> dummy = new ArrayList<>(collection);
        Collections.sort(dummy, new Comparator<VConfMember>() {
            @Override
            public int compare(VConfMember vConfMember1, VConfMember vConfMember2) {
                // Only when exactly one of the pair matches hostUserId does the host rule decide;
                // when both or neither match, the name rules apply.
                if(TextUtils.equals(vConfMember1.getUserId(), hostUserId) && !TextUtils.equals(vConfMember2.getUserId(), hostUserId))
                {
                    return -1;
                }
                else if(!TextUtils.equals(vConfMember1.getUserId(), hostUserId) && TextUtils.equals(vConfMember2.getUserId(), hostUserId))
                {
                    return 1;
                }
                else
                {
                    // A member with a name sorts before one without; for example "Kim" against ""
                    // returns -1.
                    if(!TextUtils.isEmpty(vConfMember1.getUserName()) && TextUtils.isEmpty(vConfMember2.getUserName())) {
                        return -1;
                    }
                    else if(TextUtils.isEmpty(vConfMember1.getUserName()) && !TextUtils.isEmpty(vConfMember2.getUserName())) {
                        return 1;
                    }
                    else if(!TextUtils.isEmpty(vConfMember1.getUserName()) && !TextUtils.isEmpty(vConfMember2.getUserName())) {
                        // Both named: String.compareTo orders by UTF-16 code unit and is
                        // case-sensitive, so "Zed" comes before "adam".
                        return vConfMember1.getUserName().compareTo(vConfMember2.getUserName());
                    }
                    else {
                        // Neither named: falls back to userId, also compared case-sensitively.
                        return vConfMember1.getUserId().compareTo(vConfMember2.getUserId());
                    }
                }
            }
        });

        return dummy;
    }

    private void setProfileInitial()
    {
        try
        {
            // Initialize
            char initialChar = userId.charAt(0);
            // A first character that is not a letter leaves the previous value, which is 200 on
            // first use.
            if(Character.isAlphabetic(initialChar))
            {
                char ch0 = Character.toUpperCase(initialChar);
                // For example, 'b' becomes 'B' (66): 65 + 66 - 65 + 136 = 202.
                profileInitial = 65 + (int)ch0 - 'A' + 136;
            }
        }
        catch (Exception e)
        {
            Logger3.logError("VConfMember.setProfileInitial() - e : " + e);
        }
    }

    public String getAcTelNo() { return acTelNo; }

    public int getAttendStatus() {
        return mAttendStatus;
    }

    public String getCellPhoneNum() {
        return mPersonalInformation.getMobile();
    }

    public String getClassName() { return mPersonalInformation.getClassName(); }

    public String getCompanyName() {
        return mPersonalInformation.getCompanyName();
    }

    public String getDeptName() {
        return mPersonalInformation.getDept();
    }

    public String getEngClassName() {
        return mPersonalInformation.getEngClass();
    }

    public String getEngCompanyName() {
        return mPersonalInformation.getEngCompany();
    }

    public String getEngDeptName() {
        return mPersonalInformation.getEngDept();
    }

    public String getEngUserName() {
        return mPersonalInformation.getEngName();
    }

    public String getIdType() {
        return idType;
    }

    public String getKorClassName() {
        return mPersonalInformation.getKorClass();
    }

    public String getKorCompanyName() {
        return mPersonalInformation.getKorCompany();
    }

    public String getKorDeptName() {
        return mPersonalInformation.getKorDept();
    }

    public String getKorUserName() {
        return mPersonalInformation.getKorName();
    }

    public String getLangs() {
        return langs;
    }

    public String getLockYN() {
        return lockYN;
    }

    public String getOfficeTelNum() {
        return mPersonalInformation.getTelephone();
    }

    public String getPersonalInfoString() {
        return mPersonalInformation.getPersonalInfoString();
    }

    public MemberInfo2 getPersonalInformation() {
        return mPersonalInformation;
    }

    public String getPrivOpen() {
        return privOpen;
    }

    public int getProfileInitial()
    {
        try
        {
            // Returns the stored value plus 64; the default 200 gives 264 and 'A' (201) gives 265.
            // getProfileInitialRaw returns the stored value unchanged.
            return 65+profileInitial-1;
        }
        catch (Exception e)
        {
            return 200;
        }
    }

    public int getProfileInitialRaw()
    {
        return profileInitial;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public String getRawTelNumByDecode() {
        return rawTelNumByDecode;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTelNumByDecode() {
        return telNumByDecode;
    }

    public String getUserCd() {
        return userCd;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() { return mPersonalInformation.getUserName(); }

    public String getUserNameOrId() {
        // Uses the personal-info name when non-empty, otherwise userId.
        if(!TextUtils.isEmpty(mPersonalInformation.getUserName()))
        {
            return mPersonalInformation.getUserName();
        }
        else
        {
            return userId;
        }
    }

    public String getUserType() {
        return userType;
    }

    public String getVcOpen() {
        return vcOpen;
    }

    public String getWorkDate() {
        return workDate;
    }

    public String getWorkerId() {
        return workerId;
    }

    public String getZoneId() { return zoneId; }

    public boolean isAttendInNormalMode()
    {
        // True when either the WC or the AC flag is set; the separate isAttended flag is not
        // consulted.
        return isAttendingWc() || isAttendingAc();
    }

    public boolean isAttended() { return isAttended; }

    public boolean isAttendingAc() {
        return isAttendingAc;
    }

    public boolean isAttendingWc() { return isAttendingWc; }

    public boolean isExpired() {
        return expired;
    }

    public boolean isWebAudioExpired() { return webAudioExpired; }

    public void setAcTelNo(String acTelNo) {  this.acTelNo = acTelNo; }

    public void setAttendAC(boolean isAttended) { this.isAttendingAc = isAttended; }

    public void setAttendStatus(int attendStatus) {
        this.mAttendStatus = attendStatus;
    }

    public void setAttendWC(boolean isAttended) { this.isAttendingWc = isAttended; }

    public void setAttended(boolean isAttended) { this.isAttended = isAttended; }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setIdType(String idType) {
        // Null or empty input is ignored and the previous value kept. setLangs, setPrivOpen,
        // setProfileUrl, setRawTelNumByDecode, setStartDate, setTelNumByDecode, setUserCd,
        // setUserType, setVcOpen, setWorkDate, setWorkerId and setZoneId follow the same rule.
        if(!TextUtils.isEmpty(idType))
        {
            this.idType = idType;
        }
    }

    public void setLangs(String langs) {
        if(!TextUtils.isEmpty(langs))
        {
            this.langs = langs;
        }
    }

    public void setPrivOpen(String privOpen) {
        if(!TextUtils.isEmpty(privOpen))
        {
            this.privOpen = privOpen;
        }
    }

    public void setProfileUrl(String profileUrl) {
        if(!TextUtils.isEmpty(profileUrl))
        {
            this.profileUrl = profileUrl;
        }
    }

    public void setRawTelNumByDecode(String rawTelNumByDecode) {
        if(!TextUtils.isEmpty(rawTelNumByDecode))
        {
            this.rawTelNumByDecode = rawTelNumByDecode;
        }
    }

    public void setStartDate(String startDate) {
        if(!TextUtils.isEmpty(startDate))
        {
            this.startDate = startDate;
        }
    }

    public void setTelNumByDecode(String telNumByDecode) {
        if(!TextUtils.isEmpty(telNumByDecode))
        {
            this.telNumByDecode = telNumByDecode;
        }
    }

    public void setUserCd(String userCd) {
        if(!TextUtils.isEmpty(userCd))
        {
            this.userCd = userCd;
        }
    }

    public void setUserType(String userType) {
        if(!TextUtils.isEmpty(userType))
        {
            this.userType = userType;
        }
    }

    public void setVcOpen(String vcOpen) {
        if(!TextUtils.isEmpty(vcOpen))
        {
            this.vcOpen = vcOpen;
        }
    }

    public void setWebAudioExpired(boolean webAudioExpired) { this.webAudioExpired = webAudioExpired; }

    public void setWorkDate(String workDate) {
        if(!TextUtils.isEmpty(workDate))
        {
            this.workDate = workDate;
        }
    }

    public void setWorkerId(String workerId) {
        if(!TextUtils.isEmpty(workerId))
        {
            this.workerId = workerId;
        }
    }

    public void setZoneId(String zoneId) {
        if(!TextUtils.isEmpty(zoneId))
        {
            this.zoneId = zoneId;
        }
    }

    public void update(ConfDetailParticipantInfo ConfDetailParticipantInfo)
    {
        // Because setUserType ignores empty input, a blank type on a later update keeps the
        // earlier type.
        setUserType(ConfDetailParticipantInfo.getUserType());
        setAttendStatus(ConfDetailParticipantInfo.getStatus());
        // Without an attendance record, the WC, AC and attended flags and acTelNo keep their
        // previous values, which are false and "" after construction.
        if(ConfDetailParticipantInfo.getAttendance() != null)
        {
            setAttendWC(ConfDetailParticipantInfo.getAttendance().isAttendingWc());
            setAttendAC(ConfDetailParticipantInfo.getAttendance().isAttendingAc());
            setAttended(ConfDetailParticipantInfo.getAttendance().isAttended());
            setAcTelNo(ConfDetailParticipantInfo.getAttendance().getTelNo());
        }

        // This branch also runs while userType is still the "" default. For O, N or A the personal
        // info is left alone, so a member created with such a type keeps an empty MemberInfo2 and
        // a profileInitial of 200. The branch dereferences getMember() for every field.
        if(!TextUtils.equals(userType,"O") && !TextUtils.equals(userType,"N") && !TextUtils.equals(userType,"A"))
        {
            // dummy aliases mPersonalInformation, so each write lands directly in the member's
            // held object.
            MemberInfo2 dummy = mPersonalInformation;
            dummy.setKorName(ConfDetailParticipantInfo.getMember().getMemberName());
            dummy.setKorClass(ConfDetailParticipantInfo.getMember().getJobPositionName());
            dummy.setKorDept(ConfDetailParticipantInfo.getMember().getDepartmentName());
            dummy.setKorCompany(ConfDetailParticipantInfo.getMember().getCompanyName());
            dummy.setEngName(ConfDetailParticipantInfo.getMember().getEnglishMemberName());
            dummy.setEngClass(ConfDetailParticipantInfo.getMember().getEnglishJobPositionName());
            dummy.setEngDept(ConfDetailParticipantInfo.getMember().getEnglishDepartmentName());
            dummy.setEngCompany(ConfDetailParticipantInfo.getMember().getEnglishCompanyName());
            dummy.setMobile(ConfDetailParticipantInfo.getMember().getMobilePhoneNo());
            dummy.setTelephone(ConfDetailParticipantInfo.getMember().getCompanyPhoneNo());

            // These two go through the guarded setters, so an empty URL or zone from the server
            // keeps the previous one.
            setProfileUrl(ConfDetailParticipantInfo.getMember().getProfileImageUrl());
            setZoneId(ConfDetailParticipantInfo.getMember().getMeetingTimeZoneId());

            // Recomputed on each update from userId, not from the member name just copied.
            setProfileInitial();
        }
    }
}
