/*
 * Represents one transcript line, built in one of four ways: as a bare layout row, from a vtt
 * event, from a live speech-to-text result, or from a stored Transcript record. The record
 * constructor sets isRecord to true, and the live one takes it as an argument. That flag decides
 * identity: recorded items are compared and hashed by transcriptIndex, live ones by actorId and
 * utteranceSeq. Speaker names are copied from memberInfo into originUserKorName and
 * originUserEngName when the item is built, and getName reads those copies.
 */
package com.lansabex.meeting.inmeeting.vo;

import android.text.TextUtils;

import com.lansabex.meeting.R;
import com.lansabex.meeting.protobuf.vcmsg.model.Transcript;

import java.util.Date;
import java.util.Objects;

import qi.Hv;
import qi.IH;
import qi.Jq;
import qi.Jt;
import qi.QG;
import qi.QO;
import qi.UQj;
import qi.Zs;
import qi.ei;
import qi.iQj;
import qi.kq;
import qi.kt;
import qi.pQj;
import qi.vD;

public class TranscriptItem {
    public String actorMappingId;
    public int type;
    public String userId;          // member id
    public long utteranceSeq;    // Voice Index in one person
    public String sttLang;
    public String transLang;
    public long sttTime;
    public long time;
    public String sttText;
    public String transText;
    public MemberInfo memberInfo;
    public String actorId;
    public String eventSeq;
    /**
     * Selects the identity rule in equals and hashCode: true uses transcriptIndex, false uses
     * actorId together with utteranceSeq.
     */
    public boolean isRecord;
    public long transcriptIndex;
    public String editType;
    public int speakerNumber;
    /**
     * Both names are captured when the item is built, or set to "" if memberInfo was null then.
     * setMemberInfo does not refresh them, so getName keeps showing the captured names.
     */
    public String originUserKorName;
    public String originUserEngName;

    /**
     * 레이아웃 타입으로 TranscriptItem 생성
     * @param type 레이아웃 타입
     * */
    public TranscriptItem(int type) {
        this.type = type;
        // eventSeq is an empty string rather than null, and time is the current epoch
        // milliseconds, so even a layout-only row has both values.
        this.eventSeq = "";
        this.time = System.currentTimeMillis();
    }

    /**
     * vtt 파일로 TranscriptItem 생성
     * @param type 레이아웃 타입
     * @param eventSeq vtt 파일로 지어진 이벤트 시퀀스
     * @param time event 시간
     * */
    public TranscriptItem(int type, String eventSeq, String time) {
        this.type = type;
        this.eventSeq = eventSeq;
        // The result of vD.svT is cast to Date, so a different return type throws
        // ClassCastException, and a null result throws NullPointerException on getTime.
        this.time = ((Date) vD.svT(93156, vD.VM, time, 0)).getTime();
    }

    /**
     * 실시간 STT 결과로 TranscriptItem 생성
     * @param type 레이아웃 타입
     * @param userId 멤버 인덱스
     * @param utteranceSeq 발화자 Index
     * @param sttLang stt 언어
     * @param sttTime stt 결과 시간
     * @param sttText stt 결과
     * @param memberInfo 멤버 정보
     * @param actorId 발화자 id
     * @param isRecord 녹화 여부
     * @param transcriptIndex 녹화 인덱스(녹화일때),실시간일때 utterance Seq
     * @param speakerNumber 발화자 번호
     * */
    public TranscriptItem(int type, String userId, long utteranceSeq, String sttLang, long sttTime, String sttText, MemberInfo memberInfo, String actorId, boolean isRecord, long transcriptIndex, int speakerNumber) {
        this.type = type;
        this.userId = userId;
        this.utteranceSeq = utteranceSeq;
        this.sttLang = sttLang;
        // The sttTime argument is stored in time, the field that getTime returns; the sttTime
        // field is not assigned here.
        this.time = sttTime;
        this.sttText = sttText;
        this.memberInfo = memberInfo;
        this.actorId = actorId;
        this.isRecord = isRecord;
        this.transcriptIndex = transcriptIndex;
        this.editType = UQj.YM("", (short) (ei.qM() ^ 0xffffc5ea));
        this.speakerNumber = speakerNumber;
        // A null memberInfo gives empty names here, and getName then returns the
        // removed-participant text.
        this.originUserKorName = memberInfo != null ? memberInfo.getUserKorName() : "";
        this.originUserEngName = memberInfo != null ? memberInfo.getUserEngName() : "";
    }

    /**
     * 파일 내용으로 만들시 transcript 정보로 TranscriptItem 생성
     * @param type 레이아웃 타입
     * @param uiLang 사용자 언어
     * @param transcript 정보 객체
     * */
    public TranscriptItem(int type, String uiLang, Transcript transcript) {
        this.type = type;
        this.sttLang = transcript.getLanguage();
        // transLang holds the caller's UI language. transText is filled only when the transcript
        // is already in that language and otherwise stays null. TextUtils.equals also counts two
        // null languages as a match.
        this.transLang = uiLang;
        this.time = ((Date) vD.svT(93156, vD.VM, transcript.getTime(), 0)).getTime();
        this.sttText = transcript.getEditText();
        if (TextUtils.equals(transcript.getLanguage(), uiLang)) {
            this.transText = transcript.getEditText();
        }
        // actor type to compare against, decoded at runtime
        short actorKey = (short) (ei.qM() ^ 0xfffff928);
        int[] actorChars = new int["".length()];
        IH actorReader = new IH("");
        int actorLength = 0;
        while (actorReader.zE()) {
            int codePoint = actorReader.qE();
            Jt glyph = Jt.qM(codePoint);
            int shifted = glyph.zC(codePoint);
            short[] keyTable = Jq.qM;
            actorChars[actorLength] = glyph.XC((keyTable[actorLength % keyTable.length] ^ actorKey + actorKey + actorLength) + shifted);
            actorLength++;
        }
        // The actor type picks the speaker. One fixed value and a second fixed value each get a
        // MemberInfo built from a fixed name, and any other type is resolved through
        // actorMappingId.
        if (TextUtils.equals(new String(actorChars, 0, actorLength), transcript.getActorType())) {
            String toServerName = iQj.Kt("", (short) (ei.qM() ^ 0xffff8903), (short) (ei.qM() ^ 0xfffffdae));
            this.memberInfo = new MemberInfo(toServerName);
        } else if (TextUtils.equals(pQj.XM(" \f", (short) (ei.qM() ^ 0xffffb9e8)), transcript.getActorType())) {
            // display name, decoded at runtime
            short nameKey = (short) (Zs.qM() ^ 0xffff8220);
            short nameOffset = (short) (Zs.qM() ^ 0xffffc49d);
            int[] nameChars = new int["".length()];
            IH nameReader = new IH("");
            int nameLength = 0;
            while (nameReader.zE()) {
                int codePoint = nameReader.qE();
                Jt glyph = Jt.qM(codePoint);
                nameChars[nameLength] = glyph.XC(glyph.zC(codePoint) - (nameKey + nameLength) + nameOffset);
                nameLength++;
            }
            String toName = new String(nameChars, 0, nameLength);
            this.memberInfo = new MemberInfo(toName);
        } else {
            // If this lookup by actorMappingId yields null, the captured names become empty and
            // getName returns the removed-participant string.
            this.memberInfo = (MemberInfo) ((QO) Hv.JJT(238707)).SQj(364128, transcript.getActorMappingId());
        }
        this.actorId = transcript.getActorId();
        // Items built from stored transcripts are marked as recorded, so equals and hashCode
        // depend on the transcriptIndex set just below.
        this.isRecord = true;
        this.transcriptIndex = transcript.getIndex();
        // A null or empty edit type is replaced by a fixed default, and a non-empty one is copied
        // as is.
        if (TextUtils.isEmpty(transcript.getEditType())) {
            // default edit type, decoded at runtime
            short editKey = (short) (kq.qM() ^ 0x3e6c);
            int[] editChars = new int["".length()];
            IH editReader = new IH("");
            int editLength = 0;
            while (editReader.zE()) {
                int codePoint = editReader.qE();
                Jt glyph = Jt.qM(codePoint);
                editChars[editLength] = glyph.XC(glyph.zC(codePoint) - (editKey + editLength));
                editLength++;
            }
            this.editType = new String(editChars, 0, editLength);
        } else {
            this.editType = transcript.getEditType();
        }
        this.speakerNumber = transcript.getSpeakerNumber();
        // These are read after one of the branches above has chosen memberInfo, so the names match
        // whichever branch ran.
        this.originUserKorName = this.memberInfo != null ? this.memberInfo.getUserKorName() : "";
        this.originUserEngName = this.memberInfo != null ? this.memberInfo.getUserEngName() : "";
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getUtteranceSeq() {
        return utteranceSeq;
    }

    public void setUtteranceSeq(long utteranceSeq) {
        this.utteranceSeq = utteranceSeq;
    }

    public String getSttLang() {
        return sttLang;
    }

    public void setSttLang(String sttLang) {
        this.sttLang = sttLang;
    }

    public String getTransLang() {
        return transLang;
    }

    public void setTransLang(String transLang) {
        this.transLang = transLang;
    }

    public long getSttTime() {
        return sttTime;
    }

    public void setSttTime(long sttTime) {
        this.sttTime = sttTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getSttText() {
        return sttText;
    }

    public void setSttText(String sttText) {
        this.sttText = sttText;
    }

    public String getTransText() {
        return transText;
    }

    public void setTransText(String transText) {
        this.transText = transText;
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    public String getActorId() {
        return actorId;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public boolean isRecord() {
        return isRecord;
    }

    public long getTranscriptIndex() {
        return transcriptIndex;
    }

    public String getEditType() {
        return editType;
    }

    public void setEditType(String editType) {
        this.editType = editType;
    }

    public int getSpeakerNumber() {
        return speakerNumber;
    }

    public void setSpeakerNumber(int speakerNumber) {
        this.speakerNumber = speakerNumber;
    }


    /**
     * 화면 표출 이름 얻기, 탈퇴 유저일시 이름 없음 출력
     * @return 탈퇴 유저일시 이름 없음 단일 사용자 이름 복합 사용자 이름
     * */
    public String getName(){
        // The check looks at the current memberInfo. Calling setMemberInfo(null) later therefore
        // switches to the removed-participant text, even though names were captured.
        if(memberInfo == null){
            return Hv.hM.getString(R.string.st_removed_participant);
        }
        // Otherwise the two captured names, not the current ones in memberInfo, are passed to
        // QG.oYT, and its result is returned.
        return (String) QG.oYT(407544, originUserKorName, originUserEngName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TranscriptItem that = (TranscriptItem) o;
        // When both items are recorded, only transcriptIndex counts: two items with index 7 are
        // equal whatever their text. If either item is live, actorId and utteranceSeq are compared
        // instead, so actorId "a" with seq 3 equals another "a"/3 even when its STT text differs.
        // Two null actorIds count as equal.
        if (isRecord() && that.isRecord()) return that.transcriptIndex == this.transcriptIndex;
        else return TextUtils.equals(that.actorId, this.actorId) && this.utteranceSeq == that.utteranceSeq;
    }

    @Override
    public int hashCode() {
        // separator between the key parts, decoded at runtime
        short separatorKey = (short) (kt.qM() ^ 0x3577);
        int[] separatorChars = new int["".length()];
        IH separatorReader = new IH("");
        int separatorLength = 0;
        while (separatorReader.zE()) {
            int codePoint = separatorReader.qE();
            Jt glyph = Jt.qM(codePoint);
            separatorChars[separatorLength] = glyph.XC(separatorKey + separatorKey + separatorLength + glyph.zC(codePoint));
            separatorLength++;
        }
        String separator = new String(separatorChars, 0, separatorLength);
        // Recorded items hash transcriptIndex alone. Live items hash one string made of actorId,
        // the separator and utteranceSeq; for example, "a" and 3 give "a" + separator + "3", and a
        // null actorId becomes "null" in that string.
        return isRecord() ? Objects.hash(this.transcriptIndex) : Objects.hash(this.actorId + separator + this.utteranceSeq);
    }
}
