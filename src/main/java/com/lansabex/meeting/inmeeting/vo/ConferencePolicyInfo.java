/*
 * Holds the policy state of one meeting and answers permission questions from it. Setters fill
 * string authority flags, integer feature switches, an allowed file type list and a map of
 * MeetingAuthority entries keyed by type. The is* methods compare those fields against computed
 * strings or against 1, and print() joins every field behind a label into one text. The
 * constructor sets default strings, clear() resets the same fields later and logs through logI,
 * and setMeetingAuthority logs each new or replaced map entry.
 */
package com.lansabex.meeting.inmeeting.vo;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qi.FQj;
import qi.IH;
import qi.Jq;
import qi.Jt;
import qi.Mq;
import qi.RQj;
import qi.WQj;
import qi.Xs;
import qi.Zs;
import qi.ei;
import qi.gK;
import qi.iQj;
import qi.kq;
import qi.kt;
import qi.pQj;
import qi.pq;
import qi.rQj;
import qi.uQj;
import qi.zQj;
import qi.zp;

public class ConferencePolicyInfo {
    /**
     * Prefix that logI puts in front of every message this class logs.
     */
    public String TAG = zQj.ZM("", (short) (Zs.qM() ^ 0xffffb5d6));
    /**
     * Set only by setCapturePolicy, so it stays null until then; isCaptureEnable then returns
     * false, and print() appends the text null for it.
     */
    public String mCapturePolicy; /* 미디어 캡쳐 정책 */
    public String mRecordingAuthority; /* 녹화 권한 */
    public String mEndAuthority; /* 회의 종료 권한 */
    public String mInvitationAuthority; /* 회의 초대 권한 */
    public String mContentsManagementAuthority; /* 콘탠츠 관리 권한 */
    public String mChairmanOwnerShipAuthority; /* 주관자 위임 권한 */
    public String mSubtitleUseControl; /* 자막 사용 여부 */
    public String mSubtitleUseNow; /* 현재 자막 사용중인 여부 */
    public String mTranscriptUseControl; /* 회의록 사용 여부 */
    public String mTranscriptUseNow; /* 현재 회의록 기능 사용 여부 */
    /**
     * Gets the same starting value again in clear(), unlike the other authority strings, which get
     * computed values.
     */
    public String mSubtitleManagementAuth = ""; /* 자막 사용 권한 */
    public String mCopilotPossible; /* 코파일럿 사용 여부 */

    /**
     * Null until setAllowedFileType is called; the setter keeps the caller's list object, so
     * clear() empties that same list for the caller as well.
     */
    public List<String> mAllowedFileType; /* 업로드 허용 파일 타입 */
    /**
     * The five integer switches count as on only when exactly 1, so a value such as 2 reads as off
     * in every is* check.
     */
    public int mEnableDocUpload; /* 문서 공유 업로드 사용 여부 */
    public int mEnableDocDownload; /* 문서 다운로드 사용 여부 */
    public int mEnableScreenShareSend; /* 화면 공유 사용 여부 */
    public int mEnableScreenShareReceive; /* 화면 공유 다른사용자 참여 여부 */
    public int mContentsUse; /* 콘텐츠 사용 여부 */
    /**
     * Stored and printed only; no check in this class reads it beyond the getter.
     */
    public int mPresentationModeBaseCount = 0;

    /**
     * Final and created once in the constructor, so clear() empties it instead of replacing it;
     * each AuthType holds at most one entry, and a later setMeetingAuthority for the same type
     * replaces the earlier one.
     */
    public final Map<MeetingAuthority.AuthType, MeetingAuthority> mMeetingAuthorityMap;

    /**
     * mCapturePolicy and mAllowedFileType stay null here and every int switch starts at 0, so all
     * upload, download and screen-share checks return false until setFeatureInfo runs.
     */
    public ConferencePolicyInfo() {
        short key = (short) (kq.qM() ^ 0x1221);
        short offset = (short) (kq.qM() ^ 0x2aca);
        int[] codes = new int["".length()];
        IH reader = new IH("");
        int length = 0;
        while (reader.zE()) {
            int ch = reader.qE();
            Jt glyph = Jt.qM(ch);
            // Each output code is the input code minus key plus position, minus offset, so the
            // shift grows by one per character.
            codes[length] = glyph.XC(glyph.zC(ch) - (key + length) - offset);
            length++;
        }
        // One computed value is shared by recording authority, the subtitle and transcript flags
        // and the copilot flag; the four authority fields below share a second one.
        String defaultValue = new String(codes, 0, length);
        mRecordingAuthority = defaultValue;
        String defaultAuthority = pQj.XM("", (short) (kt.qM() ^ 0x229f));
        mEndAuthority = defaultAuthority;
        mInvitationAuthority = defaultAuthority;
        mContentsManagementAuthority = defaultAuthority;
        mChairmanOwnerShipAuthority = defaultAuthority;
        mSubtitleUseControl = defaultValue;
        mSubtitleUseNow = defaultValue;
        mTranscriptUseControl = defaultValue;
        mTranscriptUseNow = defaultValue;
        mCopilotPossible = defaultValue;
        mMeetingAuthorityMap = new HashMap<>();
    }

    /**
     * Logs first, then puts every field back to a reset state so the object can be reused for
     * another meeting without creating a new one.
     */
    public void clear() {
        short logKey = (short) (pq.qM() ^ 0x7ca8);
        short logOffset = (short) (pq.qM() ^ 0x18cb);
        int[] logCodes = new int["".length()];
        IH logReader = new IH("");
        int logLength = 0;
        while (logReader.zE()) {
            int ch = logReader.qE();
            Jt glyph = Jt.qM(ch);
            logCodes[logLength] = glyph.XC(glyph.zC(ch) - (logKey + logLength) + logOffset);
            logLength++;
        }
        logI(new String(logCodes, 0, logLength));

        // reset policy
        mCapturePolicy = "";
        // The reset strings are produced by separate code from the constructor's, so the state
        // after clear() should not be assumed to equal a freshly built object.
        short valueKey = (short) (Mq.qM() ^ 0x25fb);
        int[] valueCodes = new int["".length()];
        IH valueReader = new IH("");
        int valueLength = 0;
        while (valueReader.zE()) {
            int ch = valueReader.qE();
            Jt glyph = Jt.qM(ch);
            valueCodes[valueLength] = glyph.XC(glyph.zC(ch) - (valueKey + valueLength));
            valueLength++;
        }
        String resetValue = new String(valueCodes, 0, valueLength);
        mRecordingAuthority = resetValue;
        String resetAuthority = iQj.zM("", (short) (kt.qM() ^ 0x439f));
        mEndAuthority = resetAuthority;
        mInvitationAuthority = resetAuthority;
        mContentsManagementAuthority = resetAuthority;
        mChairmanOwnerShipAuthority = resetAuthority;
        mSubtitleUseControl = resetValue;
        mSubtitleUseNow = resetValue;
        mTranscriptUseControl = resetValue;
        mTranscriptUseNow = resetValue;
        mSubtitleManagementAuth = "";
        mCopilotPossible = resetValue;

        //reset feature info
        if (null != mAllowedFileType)
            mAllowedFileType.clear();
        // After these zeros, isEnableDocUpload, isEnableDocDownload and both screen-share checks
        // return false until setFeatureInfo is called again.
        mEnableDocUpload = 0;
        mEnableDocDownload = 0;
        mEnableScreenShareSend  = 0;
        mEnableScreenShareReceive = 0;
        mContentsUse = 0;
        mPresentationModeBaseCount = 0;
        // With the map empty, isDrawAuthAllowedParticipants, isDrawingAuthRestricted and
        // isSuspendedMeeting all return false.
        mMeetingAuthorityMap.clear();
    }

    public String getRecordingAuthority() {
        return mRecordingAuthority;
    }

    public String getEndAuthority() {
        return mEndAuthority;
    }

    public String getInvitationAuthority() {
        return mInvitationAuthority;
    }

    public String getContentsManagementAuthority() {
        return mContentsManagementAuthority;
    }

    public String getChairmanOwnerShipAuthority() {
        return mChairmanOwnerShipAuthority;
    }

    /**
     * Appends a computed label followed by each field value in a fixed order; ints appear as
     * decimal digits, and a null String field is written as the word null by StringBuilder.
     */
    public String print() {
        StringBuilder sb = new StringBuilder();

        short captureKey = (short) (pq.qM() ^ 0x7fe8);
        int[] captureCodes = new int["".length()];
        IH captureReader = new IH("");
        int captureLength = 0;
        while (captureReader.zE()) {
            int ch = captureReader.qE();
            Jt glyph = Jt.qM(ch);
            captureCodes[captureLength] = glyph.XC(glyph.zC(ch) - (captureKey + captureKey + captureLength));
            captureLength++;
        }
        sb.append(new String(captureCodes, 0, captureLength)).append(mCapturePolicy);

        short recordingKey = (short) (Xs.qM() ^ 0xffffc017);
        int[] recordingCodes = new int["".length()];
        IH recordingReader = new IH("");
        int recordingLength = 0;
        while (recordingReader.zE()) {
            int ch = recordingReader.qE();
            Jt glyph = Jt.qM(ch);
            // Here the key is XORed with the position before being added, so for key 6 at position
            // 3 the added shift is 5, not 9.
            recordingCodes[recordingLength] = glyph.XC((recordingKey ^ recordingLength) + glyph.zC(ch));
            recordingLength++;
        }
        sb.append(new String(recordingCodes, 0, recordingLength)).append(mRecordingAuthority)
                .append(WQj.jt("", (short) (kt.qM() ^ 0x5230),
                        (short) (kt.qM() ^ 0x177e))).append(mEndAuthority);

        short invitationKey = (short) (ei.qM() ^ 0xffff9b3b);
        int[] invitationCodes = new int["".length()];
        IH invitationReader = new IH("");
        int invitationLength = 0;
        while (invitationReader.zE()) {
            int ch = invitationReader.qE();
            Jt glyph = Jt.qM(ch);
            invitationCodes[invitationLength] = glyph.XC(glyph.zC(ch) - (invitationKey ^ invitationLength));
            invitationLength++;
        }
        sb.append(new String(invitationCodes, 0, invitationLength)).append(mInvitationAuthority);

        short contentsKey = (short) (Xs.qM() ^ 0xffff816b);
        int[] contentsCodes = new int["".length()];
        IH contentsReader = new IH("");
        int contentsLength = 0;
        while (contentsReader.zE()) {
            int ch = contentsReader.qE();
            Jt glyph = Jt.qM(ch);
            int value = glyph.zC(ch);
            short[] table = Jq.qM;
            // In Java, + binds tighter than ^, so the table entry is XORed with key plus position;
            // for key 3 at position 2 the entry is XORed with 5, not XORed with 3 and then
            // increased by 2.
            contentsCodes[contentsLength] = glyph.XC(value - (table[contentsLength % table.length] ^ contentsKey + contentsLength));
            contentsLength++;
        }
        sb.append(new String(contentsCodes, 0, contentsLength)).append(mContentsManagementAuthority);

        short chairmanKey = (short) (ei.qM() ^ 0xffffb6c3);
        int[] chairmanCodes = new int["".length()];
        IH chairmanReader = new IH("");
        int chairmanLength = 0;
        while (chairmanReader.zE()) {
            int ch = chairmanReader.qE();
            Jt glyph = Jt.qM(ch);
            int value = glyph.zC(ch);
            short[] table = Jq.qM;
            // Same precedence applies: the table entry is XORed with twice the key plus the
            // position, and the result is added to the code.
            chairmanCodes[chairmanLength] = glyph.XC((table[chairmanLength % table.length] ^ chairmanKey + chairmanKey + chairmanLength) + value);
            chairmanLength++;
        }
        sb.append(new String(chairmanCodes, 0, chairmanLength)).append(mChairmanOwnerShipAuthority);

        short subtitleKey = (short) (Xs.qM() ^ 0xffff9205);
        short subtitleOffset = (short) (Xs.qM() ^ 0xffffbdcd);
        int[] subtitleCodes = new int["".length()];
        IH subtitleReader = new IH("");
        int subtitleLength = 0;
        while (subtitleReader.zE()) {
            int ch = subtitleReader.qE();
            Jt glyph = Jt.qM(ch);
            subtitleCodes[subtitleLength] = glyph.XC(glyph.zC(ch) - (subtitleKey + subtitleLength) - subtitleOffset);
            subtitleLength++;
        }
        sb.append(new String(subtitleCodes, 0, subtitleLength)).append(mSubtitleUseControl)
                .append(pQj.XM("", (short) (pq.qM() ^ 0x629)))
                .append(mSubtitleUseNow)
                .append(RQj.VM("", (short) (ei.qM() ^ 0xffff8fc2), (short) (ei.qM() ^ 0xffffb9a2)))
                .append(mTranscriptUseControl)
                .append(Jq.qM("", (short) (gK.qM() ^ 0xffffc59a)))
                .append(mTranscriptUseNow)
                .append(iQj.zM("", (short) (pq.qM() ^ 0x26b5)))
                .append(mSubtitleManagementAuth);

        // The shift here is added rather than subtracted, growing by one per character.
        short uploadKey = (short) (ei.qM() ^ 0xffffbdfd);
        int[] uploadCodes = new int["".length()];
        IH uploadReader = new IH("");
        int uploadLength = 0;
        while (uploadReader.zE()) {
            int ch = uploadReader.qE();
            Jt glyph = Jt.qM(ch);
            uploadCodes[uploadLength] = glyph.XC(uploadKey + uploadLength + glyph.zC(ch));
            uploadLength++;
        }
        sb.append(new String(uploadCodes, 0, uploadLength)).append(mEnableDocUpload);

        short downloadKey = (short) (Zs.qM() ^ 0xffff90f8);
        int[] downloadCodes = new int["".length()];
        IH downloadReader = new IH("");
        int downloadLength = 0;
        while (downloadReader.zE()) {
            int ch = downloadReader.qE();
            Jt glyph = Jt.qM(ch);
            // Subtracts three times the key plus the position from each code.
            downloadCodes[downloadLength] = glyph.XC(glyph.zC(ch) - (downloadKey + downloadKey + downloadKey + downloadLength));
            downloadLength++;
        }
        sb.append(new String(downloadCodes, 0, downloadLength))
                .append(mEnableDocDownload)
                .append(uQj.xM("", (short) (pq.qM() ^ 0x417d), (short) (pq.qM() ^ 0x1410)))
                .append(mEnableScreenShareSend)
                .append(uQj.kt("", (short) (Xs.qM() ^ 0xffffea13), (short) (Xs.qM() ^ 0xffffe01c)))
                .append(mEnableScreenShareReceive)
                .append(rQj.zt("", (short) (gK.qM() ^ 0xffff8f0e), (short) (gK.qM() ^ 0xfffff60b)))
                .append(mContentsUse)
                .append(pQj.Yt("", (short) (ei.qM() ^ 0xffffbaab), (short) (ei.qM() ^ 0xffffcc39)))
                .append(mPresentationModeBaseCount)
                .append(RQj.Xt("", (short) (ei.qM() ^ 0xffffe4da), (short) (ei.qM() ^ 0xffffc701)));
        // Returns the whole labelled dump; it only reads fields, so calling it has no effect on
        // state.
        return sb.toString();
    }

    /**
     * Compares case-sensitively, and the computed string is the receiver, so a null mCapturePolicy
     * gives false rather than an exception.
     */
    public boolean isCaptureEnable() {
        short key = (short) (kq.qM() ^ 0x29c9);
        int[] codes = new int["".length()];
        IH reader = new IH("");
        int length = 0;
        while (reader.zE()) {
            int ch = reader.qE();
            Jt glyph = Jt.qM(ch);
            codes[length] = glyph.XC(glyph.zC(ch) - (key + key + key + length));
            length++;
        }
        return new String(codes, 0, length).equals(this.mCapturePolicy);
    }

    public boolean isEnableEndConferenceByChairman() {
        // Uses exact, case-sensitive equality, unlike the subtitle and transcript checks below.
        return uQj.xM("", (short) (Mq.qM() ^ 0x1174), (short) (Mq.qM() ^ 0x2903)).equals(mEndAuthority);
    }

    /**
     * equalsIgnoreCase accepts the stored flag in any letter case and returns false for a null
     * field.
     */
    public boolean isEnableSubtitleUseControl() {
        return uQj.kt("", (short) (Zs.qM() ^ 0xfffffb50),
                (short) (Zs.qM() ^ 0xffffe12c)).equalsIgnoreCase(mSubtitleUseControl);
    }

    public boolean isSubtitleUseNow() {
        return rQj.zt("", (short) (Mq.qM() ^ 0x2f99), (short) (Mq.qM() ^ 0x2702))
                .equalsIgnoreCase(mSubtitleUseNow);
    }

    public boolean isTranscriptUseControl() {
        short key = (short) (kt.qM() ^ 0x41f7);
        short step = (short) (kt.qM() ^ 0x2ae4);
        int[] codes = new int["".length()];
        IH reader = new IH("");
        int length = 0;
        while (reader.zE()) {
            int ch = reader.qE();
            Jt glyph = Jt.qM(ch);
            int value = glyph.zC(ch);
            short[] table = Jq.qM;
            // The shift combines the table entry XOR (twice the key plus position times step) with
            // the input code; step makes the shift change by more than one per character.
            codes[length] = glyph.XC((table[length % table.length] ^ key + key + length * step) + value);
            length++;
        }
        return new String(codes, 0, length).equalsIgnoreCase(mTranscriptUseControl);
    }

    public boolean isTranscriptUseNow() {
        short key = (short) (kt.qM() ^ 0x435e);
        short step = (short) (kt.qM() ^ 0x185);
        int[] codes = new int["".length()];
        IH reader = new IH("");
        int length = 0;
        while (reader.zE()) {
            int ch = reader.qE();
            Jt glyph = Jt.qM(ch);
            int value = glyph.zC(ch);
            short[] table = Jq.qM;
            // The table entry is XORed with position times step plus key, and that sum is
            // subtracted from the code.
            codes[length] = glyph.XC(value - (table[length % table.length] ^ length * step + key));
            length++;
        }
        return new String(codes, 0, length).equalsIgnoreCase(mTranscriptUseNow);
    }

    /**
     * Both flags must match: transcription must be allowed by policy and also in use now; if
     * either is off, the result is false.
     */
    public boolean isConferenceTranscribingNow() {
        return isTranscriptUseControl() && isTranscriptUseNow();
    }

    public boolean hasUsedTranscriptAtLeastOnce() {
        // TextUtils.equals compares safely with null, so a null mTranscriptUseNow counts as
        // different, and the method returns true, unless the computed string is null too.
        return !TextUtils.equals(WQj.hM("", (short) (kt.qM() ^ 0x3fde)), mTranscriptUseNow);
    }

    public boolean isEnableDocUpload() {
        // Document upload needs the contents switch as well; for example, mContentsUse 0 with
        // mEnableDocUpload 1 still gives false.
        return mContentsUse == 1 && mEnableDocUpload == 1;
    }

    public boolean isEnableDocDownload() {
        // Same double condition as upload: both mContentsUse and mEnableDocDownload must be 1.
        return mContentsUse == 1 && mEnableDocDownload == 1;
    }

    public boolean isAllowedFileType(String type) {
        // A null list means no type is allowed; otherwise the lookup uses the list's own contains.
        return null != mAllowedFileType && mAllowedFileType.contains(type);
    }

    public boolean isEnableScreenShareSend() {
        // Only the value 1 enables sending; 0 and any other number disable it.
        return mEnableScreenShareSend == 1;
    }

    public boolean isEnableScreenShareReceive() {
        return mEnableScreenShareReceive == 1;
    }

    public boolean isDrawAuthAllowedParticipants() {
        MeetingAuthority meetingAuthority = mMeetingAuthorityMap.get(MeetingAuthority.AuthType.AUTH_DRAWING);
        // True only for an AUTH_DRAWING entry with value A; a missing entry or another value gives
        // false.
        return null != meetingAuthority && meetingAuthority.getValue() == MeetingAuthority.AuthValue.A;
    }

    public boolean isDrawingAuthRestricted() {
        MeetingAuthority meetingAuthority = mMeetingAuthorityMap.get(MeetingAuthority.AuthType.AUTH_DRAWING);
        // Checks the same AUTH_DRAWING entry for value P, so this and the method above are both
        // false when no drawing entry exists.
        return null != meetingAuthority && meetingAuthority.getValue() == MeetingAuthority.AuthValue.P;
    }

    public int getPresentationModeBaseCount() {
        return mPresentationModeBaseCount;
    }

    public boolean isSuspendedMeeting() {
        MeetingAuthority meetingAuthority = mMeetingAuthorityMap.get(MeetingAuthority.AuthType.AUTH_PAUSE);
        // Looks up the AUTH_PAUSE entry and treats only value Y as suspended; after clear() this
        // is false.
        return null != meetingAuthority && meetingAuthority.getValue() == MeetingAuthority.AuthValue.Y;
    }

    public String getSubtitleManagementAuth() {
        return mSubtitleManagementAuth;
    }

    private void logI(String message) {
        // Every log line passes TAG plus message to zp.IbT, together with a fixed numeric first
        // argument.
        zp.IbT(221259, TAG + message);
    }

    // ****************************************************
    // setter implementation

    public void setRecordingAuthority(String recordingAuthority) {
        // Holds whatever string arrives, including null; the getter returns it unchanged.
        this.mRecordingAuthority = recordingAuthority;
    }

    public void setEndAuthority(String endAuthority) {
        this.mEndAuthority = endAuthority;
    }

    public void setInvitationAuthority(String invitationAuthority) {
        this.mInvitationAuthority = invitationAuthority;
    }

    public void setContentsManagementAuthority(String contentsManagement) {
        this.mContentsManagementAuthority = contentsManagement;
    }

    public void setChairmanOwnerShipAuthority(String chairmanOwnerShip) {
        this.mChairmanOwnerShipAuthority = chairmanOwnerShip;
    }

    public void setCapturePolicy(String capturePolicy) {
        // The value set here is what isCaptureEnable compares case-sensitively.
        this.mCapturePolicy = capturePolicy;
    }

    public void setAllowedFileType(List<String> allowedFileType) {
        // Keeps the reference rather than a copy, so later changes by the caller show up in
        // isAllowedFileType.
        this.mAllowedFileType = allowedFileType;
    }

    public void setFeatureInfo(
            int enableDocUpload, int enableDocDownload, int enableScreenShareSend, int enableScreenShareReceive, int contentsUse) {
        // Sets all five switches together; the presentation count has its own setter and is left
        // unchanged here.
        mEnableDocUpload = enableDocUpload;
        mEnableDocDownload = enableDocDownload;
        mEnableScreenShareSend  = enableScreenShareSend;
        mEnableScreenShareReceive = enableScreenShareReceive;
        mContentsUse = contentsUse;
    }

    public void setPresentationModeBaseCount(int count) {
        mPresentationModeBaseCount = count;
    }

    public void setMeetingAuthority(String paramInfo, String valInfo) {
        // makeMeetingAuth turns the raw parameter and value strings into an entry; when it returns
        // null, nothing is stored and nothing is logged.
        MeetingAuthority meetingAuthority = MeetingAuthority.makeMeetingAuth(paramInfo, valInfo);
        if (null != meetingAuthority) {
            // put returns the entry this one replaces for the same type, or null when the type is
            // new; that result picks the log text below.
            MeetingAuthority prvAuthority = mMeetingAuthorityMap.put(meetingAuthority.getType(), meetingAuthority);
            String suffix = Jq.HM("", (short) (gK.qM() ^ 0xffffd9b5));
            short separatorKey = (short) (Mq.qM() ^ 0x755d);
            int[] separatorCodes = new int["".length()];
            IH separatorReader = new IH("");
            int separatorLength = 0;
            while (separatorReader.zE()) {
                int ch = separatorReader.qE();
                Jt glyph = Jt.qM(ch);
                separatorCodes[separatorLength] = glyph.XC((separatorKey ^ separatorLength) + glyph.zC(ch));
                separatorLength++;
            }
            String separator = new String(separatorCodes, 0, separatorLength);
            String traceMessage;
            // For a new type, the message holds the type and its value; for a replacement, it
            // holds the type, the old value, a computed connector and the new value.
            if (null == prvAuthority) {
                traceMessage
                        = WQj.jt("", (short) (ei.qM() ^ 0xffffd26d), (short) (ei.qM() ^ 0xffffe21c))
                        + meetingAuthority.getType()
                        + separator
                        + meetingAuthority.getValue() + suffix;
            } else {
                String previousPart = FQj.QM("", (short) (Xs.qM() ^ 0xffffe78a))
                        + meetingAuthority.getType()
                        + separator + prvAuthority.getValue();
                short changeKey = (short) (kt.qM() ^ 0x2804);
                int[] changeCodes = new int["".length()];
                IH changeReader = new IH("");
                int changeLength = 0;
                while (changeReader.zE()) {
                    int ch = changeReader.qE();
                    Jt glyph = Jt.qM(ch);
                    int value = glyph.zC(ch);
                    short[] table = Jq.qM;
                    changeCodes[changeLength] = glyph.XC(value - (table[changeLength % table.length] ^ changeKey + changeLength));
                    changeLength++;
                }
                traceMessage
                        = previousPart
                        + new String(changeCodes, 0, changeLength)
                        + meetingAuthority.getValue() + suffix;
            }

            // Written once for each accepted call, after the map already holds the new entry.
            logI(traceMessage);
        }
    }

    public void setSubtitleManagementAuth(String subtitleManagementAuth) {
        // Printed by print() and read through getSubtitleManagementAuth; no is* check uses it.
        this.mSubtitleManagementAuth = subtitleManagementAuth;
    }

    public void setSubtitleUseControl(String subtitleUseControl) {
        // Feeds isEnableSubtitleUseControl, which ignores letter case.
        this.mSubtitleUseControl = subtitleUseControl;
    }

    public void setSubtitleUseNow(String subtitleUseNow) {
        this.mSubtitleUseNow = subtitleUseNow;
    }

    public void setTranscriptUseControl(String transcriptUseControl) {
        // Together with setTranscriptUseNow, this decides isConferenceTranscribingNow, which needs
        // both flags to match.
        this.mTranscriptUseControl = transcriptUseControl;
    }

    public void setTranscriptUseNow(String transcriptUseNow) {
        // Also read by hasUsedTranscriptAtLeastOnce, which returns true for any value that differs
        // from its computed string.
        this.mTranscriptUseNow = transcriptUseNow;
    }

}
