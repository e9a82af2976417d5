/*
 * Keeps the basic settings of one conference in public fields with plain getters and setters, and
 * turns its integer codes into yes/no checks. Status 1 is normal, 0 is preview, and only 0, 1 and
 * 2 count as valid, while repetition type, join lock, mic lock, extend type, conference mode and
 * meeting mode each mean on when 1. clear() puts fields back to their start values, except that
 * strings starting null become empty and the region-move value is rebuilt from a literal. print()
 * only reads fields to build one summary line for logging, and logI prefixes TAG.
 */
package com.lansabex.meeting.inmeeting.vo;

import qi.FQj;
import qi.IH;
import qi.Jq;
import qi.Jt;
import qi.Mq;
import qi.UQj;
import qi.WQj;
import qi.Xs;
import qi.Zs;
import qi.ei;
import qi.gK;
import qi.iQj;
import qi.kt;
import qi.pQj;
import qi.pq;
import qi.zp;

public class ConferenceBasicInfo {
    /**
     * Prefix put before every message passed to logI and logE.
     */
    public String TAG = Jq.qM("", (short) (ei.qM() ^ 0xffffe4e9));
    public String mConferenceTitle = "";
    public String mConferenceType = "";
    public String mConferenceAgenda = "";
    public String mConferenceCommonUrl = "";
    /**
     * Password, code, region move and service language start null, unlike the other strings;
     * clear() does not restore that null state.
     */
    public String mConferencePassword;
    public String mConferenceCode;
    public String mRegionMove;
    public String mTollFreeUrl = "";
    public String mServiceLanguage;
    public String mRepresentativeCompanyCode = "";
    public String mRepresentativeKorCompanyName = "";
    public String mRepresentativeEngCompanyName = "";
    public int mConferenceNo = 0;
    /**
     * -1 until a status arrives: it is neither normal nor valid, so isConferenceStatusNotNormal
     * and isConferenceStatusNotValid are both true.
     */
    public int mConferenceStatus = -1;
    public int mConferenceMode = 0;
    /**
     * Any nonzero value makes isExtensionFail true; 0 means no failure reason.
     */
    public int mExtensionTimeChangeReason = 0;
    /**
     * Value 1 makes isVmrConference true; IsRecurringMeeting additionally needs mIsOpenMeeting.
     */
    public int mRepetitionType = 0;
    public int mExtendType = 0;
    public int mMicLock = 0;
    public int mJoinLock = 0;
    /**
     * Starts at 1, so presentation mode is allowed by default and isPresentationMode then depends
     * only on mConferenceMode.
     */
    public int mEnableMeetingMode = 1;
    public boolean mIsOpenMeeting = false;


    public ConferenceBasicInfo() {
        super();
    }

    public boolean isVmrConference() {
        return mRepetitionType == 1;
    }
    public boolean isOpenMeeting() { return mIsOpenMeeting; }

    public boolean isConferenceStatusNormal() {
        return mConferenceStatus == 1;
    }

    /**
     * True for preview (0), status 2 and the -1 start value alike; isConferenceStatusNotValid
     * separates those cases.
     */
    public boolean isConferenceStatusNotNormal() {
        return !isConferenceStatusNormal();
    }

    /**
     * Example: -1 after construction or clear() gives true; 2 gives false even though it is not
     * normal either.
     */
    public boolean isConferenceStatusNotValid() {
        return mConferenceStatus != 1
                && mConferenceStatus != 0
                && mConferenceStatus != 2;
    }

    public boolean isConferenceStatusPreview() {
        return  mConferenceStatus ==  0;
    }

    public boolean isExtensionFail() {
        return mExtensionTimeChangeReason != 0;
    }

    public boolean isJoinLocked() {
        return mJoinLock == 1;
    }

    public boolean isMicLocked() {
        return mMicLock == 1;
    }

    public boolean isEnablePresentationMode() {
        return mEnableMeetingMode == 1;
    }

    /**
     * Both codes must be 1: mConferenceMode 1 with mEnableMeetingMode 0 still gives false.
     */
    public boolean isPresentationMode() {
        return isEnablePresentationMode() && mConferenceMode == 1;
    }


    /**
     * Either flag alone gives false: repetition type 1 with mIsOpenMeeting false is a VMR
     * conference but not recurring.
     */
    public boolean IsRecurringMeeting() {
        return isVmrConference() && mIsOpenMeeting;
    }


    public boolean isAutoExtend() {
        return mExtendType == 1;
    }


    /**
     * Builds a reference string character by character from a literal and compares it with
     * mRegionMove.
     */
    public boolean isRegionMoved() {
        short key = (short) (pq.qM() ^ 0x44eb);
        int[] codes = new int["".length()];
        IH reader = new IH("");
        int count = 0;
        while (reader.zE()) {
            int codePoint = reader.qE();
            Jt glyph = Jt.qM(codePoint);
            // The offset subtracted for each character is three times the key plus its position,
            // so it rises by one per character.
            codes[count] = glyph.XC(glyph.zC(codePoint) - (key + key + key + count));
            count++;
        }
        // equals is called on the built string, so a null mRegionMove, as before setRegionMove is
        // called, gives false instead of throwing.
        return new String(codes, 0, count).equals(mRegionMove);
    }

    //Basic Info
    public int getConferenceNo() { return mConferenceNo; }
    public int getConferenceStatus() { return mConferenceStatus; }
    public int getConferenceMode() { return mConferenceMode; }

    public String getConferenceTitle() { return mConferenceTitle; }
    public String getConferenceType() { return mConferenceType; }
    public String getConferenceAgenda() { return mConferenceAgenda; }
    public String getConferenceCommonUrl() { return mConferenceCommonUrl; }
    public String getConferencePassword() { return mConferencePassword; }
    public String getConferenceCode() { return mConferenceCode; }
    public String getTollFreeUrl() { return mTollFreeUrl; }
    public String getServiceLanguage() { return mServiceLanguage; }
    public String getRepresentativeCompanyCode() { return mRepresentativeCompanyCode; }
    public String getRepresentativeKorCompanyName() { return mRepresentativeKorCompanyName; }
    public String getRepresentativeEngCompanyName() { return mRepresentativeEngCompanyName; }


    public int getExtensionTimeChangeReason() { return mExtensionTimeChangeReason; }

    public void setConferenceNo(int pConferenceNo) { mConferenceNo = pConferenceNo; }
    public void setConferenceStatus(int pConferenceStatus) { mConferenceStatus = pConferenceStatus; }
    public void setConferenceMode(int pConferenceMode) { mConferenceMode = pConferenceMode; }

    public void setConferenceTitle(String pConferenceTitle) { mConferenceTitle = pConferenceTitle; }
    public void setConferenceType(String pConferenceType) {mConferenceType  = pConferenceType; }
    public void setConferenceAgenda(String pConferenceAgenda) { mConferenceAgenda = pConferenceAgenda; }
    /**
     * Null or empty input is ignored and the previous URL is kept, so this setter alone cannot
     * blank the URL; clear() is what resets it to empty.
     */
    public void setConferenceCommonUrl(String pConferenceCommonUrl) {
        if (pConferenceCommonUrl != null && !pConferenceCommonUrl.isEmpty()) {
            mConferenceCommonUrl = pConferenceCommonUrl;
        }
    }

    public void setConferencePassword(String pConferencePassword) { mConferencePassword = pConferencePassword; }
    public void setConferenceCode(String pConferenceCode) { mConferenceCode = pConferenceCode; }
    public void setTollFreeUrl(String pTollFreeUrl) { mTollFreeUrl = pTollFreeUrl; }

    public void setRegionMove(String pRegionMove) { mRegionMove = pRegionMove; }
    public void setServiceLanguage(String pServiceLanguage) { mServiceLanguage = pServiceLanguage; }
    public void setRepresentativeCompanyCode(String pRepresentativeCompanyCode) { mRepresentativeCompanyCode = pRepresentativeCompanyCode; }
    public void setRepresentativeKorCompanyName(String pRepresentativeKorCompanyName) { mRepresentativeKorCompanyName = pRepresentativeKorCompanyName; }
    public void setRepresentativeEngCompanyName(String pRepresentativeEngCompanyName) { mRepresentativeEngCompanyName = pRepresentativeEngCompanyName; }


    /**
     * Any value other than 1 makes isVmrConference and IsRecurringMeeting false.
     */
    public void setRepetitionType(int pIsReservatedConference) { mRepetitionType = pIsReservatedConference; }
    public void setMicLock(int pMicLock) { mMicLock = pMicLock; }
    public void setJoinLock(int pJoinLock) { mJoinLock = pJoinLock; }
    public void setEnableMeetingMode(int pEnableMeetingMode) {
        mEnableMeetingMode = pEnableMeetingMode;
    }
    public void setIsOpenMeeting(boolean pOpenMeeting) { mIsOpenMeeting = pOpenMeeting; }

    public void setExtensionTimeChangeReason(int pExtensionTimeChangeReason) { mExtensionTimeChangeReason = pExtensionTimeChangeReason; }
    public void setExtendType(int pExtendType) { mExtendType = pExtendType; }


    /**
     * Resets this instance so it can hold another conference; it logs first, then assigns each
     * conference field.
     */
    public void clear() {

        logI(iQj.zM("", (short) (Xs.qM() ^ 0xfffff39a)));
        mConferenceTitle = "";
        mConferenceType = "";
        mConferenceAgenda = "";
        mConferenceCommonUrl = "";
        mConferencePassword = "";
        mConferenceCode = "";

        // Unlike the other strings, mRegionMove is rebuilt from a one-character literal with an
        // offset of key plus position, rather than set to empty.
        short key = (short) (ei.qM() ^ 0xffffed4b);
        int[] codes = new int["\n".length()];
        IH reader = new IH("\n");
        int count = 0;
        while (reader.zE()) {
            int codePoint = reader.qE();
            Jt glyph = Jt.qM(codePoint);
            codes[count] = glyph.XC(key + count + glyph.zC(codePoint));
            count++;
        }
        mRegionMove = new String(codes, 0, count);
        mTollFreeUrl = "";
        mServiceLanguage = "";
        mRepresentativeCompanyCode = "";
        mRepresentativeKorCompanyName = "";
        mRepresentativeEngCompanyName = "";
        mConferenceNo = 0;
        // -1 as in the initializer, so after clear() the status checks report not normal and not
        // valid until a new status is set.
        mConferenceStatus = -1;
        mConferenceMode = 0;
        mExtensionTimeChangeReason = 0;
        mRepetitionType = 0;
        mExtendType = 0;
        mMicLock = 0;
        mJoinLock = 0;
        // Back to 1, not 0, matching the initializer so presentation mode stays allowed.
        mEnableMeetingMode = 1;
        mIsOpenMeeting = false;
    }

    /**
     * Appends label and value pairs in a fixed order: type, company code, status, extend type,
     * mode, meeting-mode flag, mic lock, join lock and open-meeting flag, then a closing piece;
     * fields are only read.
     */
    public String print() {
        StringBuilder logStrBuidler = new StringBuilder();

        // Each label is decoded from an obfuscated literal before being appended.
        short typeKey = (short) (Mq.qM() ^ 0x213);
        short typeOffset = (short) (Mq.qM() ^ 0x5b58);
        int[] typeCodes = new int["".length()];
        IH typeReader = new IH("");
        int typeCount = 0;
        while (typeReader.zE()) {
            int codePoint = typeReader.qE();
            Jt glyph = Jt.qM(codePoint);
            // The label loops differ only in the per-character offset; here it is the key plus the
            // position minus a second key.
            typeCodes[typeCount] = glyph.XC(typeKey + typeCount + glyph.zC(codePoint) - typeOffset);
            typeCount++;
        }
        logStrBuidler.append(new String(typeCodes, 0, typeCount)).append(mConferenceType);

        // The offset for this label is (position × step) XOR key, added to each character.
        short companyKey = (short) (Zs.qM() ^ 0xffffda16);
        short companyStep = (short) (Zs.qM() ^ 0xffff8296);
        int[] companyCodes = new int["".length()];
        IH companyReader = new IH("");
        int companyCount = 0;
        while (companyReader.zE()) {
            int codePoint = companyReader.qE();
            Jt glyph = Jt.qM(codePoint);
            companyCodes[companyCount] = glyph.XC((companyCount * companyStep ^ companyKey) + glyph.zC(codePoint));
            companyCount++;
        }
        logStrBuidler.append(new String(companyCodes, 0, companyCount)).append(mRepresentativeCompanyCode);

        // Same offset shape as the company label, but subtracted instead of added.
        short statusKey = (short) (gK.qM() ^ 0xfffff2cf);
        short statusStep = (short) (gK.qM() ^ 0xffff9231);
        int[] statusCodes = new int["".length()];
        IH statusReader = new IH("");
        int statusCount = 0;
        while (statusReader.zE()) {
            int codePoint = statusReader.qE();
            Jt glyph = Jt.qM(codePoint);
            statusCodes[statusCount] = glyph.XC(glyph.zC(codePoint) - (statusCount * statusStep ^ statusKey));
            statusCount++;
        }
        // Extend type follows the status value directly, with its label from a helper call.
        logStrBuidler.append(new String(statusCodes, 0, statusCount)).append(mConferenceStatus)
                .append(pQj.Yt("", (short) (kt.qM() ^ 0x4793), (short) (kt.qM() ^ 0x174c))).append(mExtendType);

        short modeKey = (short) (kt.qM() ^ 0x45bc);
        short modeStep = (short) (kt.qM() ^ 0x6eb4);
        int[] modeCodes = new int["".length()];
        IH modeReader = new IH("");
        int modeCount = 0;
        while (modeReader.zE()) {
            int codePoint = modeReader.qE();
            Jt glyph = Jt.qM(codePoint);
            int glyphCode = glyph.zC(codePoint);
            // The short table Jq.qM is indexed by position modulo its length, so its entries
            // repeat for labels longer than the table.
            short[] table = Jq.qM;
            modeCodes[modeCount] = glyph.XC(glyphCode - (table[modeCount % table.length] ^ modeCount * modeStep + modeKey));
            modeCount++;
        }
        logStrBuidler.append(new String(modeCodes, 0, modeCount)).append(mConferenceMode);

        // The offset here is twice the key plus the position.
        short meetingModeKey = (short) (ei.qM() ^ 0xffffa2da);
        int[] meetingModeCodes = new int["".length()];
        IH meetingModeReader = new IH("");
        int meetingModeCount = 0;
        while (meetingModeReader.zE()) {
            int codePoint = meetingModeReader.qE();
            Jt glyph = Jt.qM(codePoint);
            meetingModeCodes[meetingModeCount] = glyph.XC(glyph.zC(codePoint) - (meetingModeKey + meetingModeKey + meetingModeCount));
            meetingModeCount++;
        }
        // The last labels come from helper calls; mIsOpenMeeting is appended as true or false.
        logStrBuidler.append(new String(meetingModeCodes, 0, meetingModeCount)).append(mEnableMeetingMode)
                .append(FQj.yM("", (short) (Mq.qM() ^ 0x144e))).append(mMicLock)
                .append(WQj.jt("", (short) (Xs.qM() ^ 0xffffc289), (short) (Xs.qM() ^ 0xffffb53c))).append(mJoinLock)
                .append(FQj.QM("", (short) (Zs.qM() ^ 0xffff8c69))).append(mIsOpenMeeting)
                .append(UQj.YM("", (short) (Zs.qM() ^ 0xffff8e97)));
        return logStrBuidler.toString();
    }

    /**
     * Sends TAG plus the message to zp.IbT with a fixed numeric code; logE does the same with a
     * different code.
     */
    private void logI(String msg) {
        zp.IbT(221259, TAG + msg);
    }

    private void logE(String msg) {
        zp.IbT(326046, TAG + msg);
    }
}
