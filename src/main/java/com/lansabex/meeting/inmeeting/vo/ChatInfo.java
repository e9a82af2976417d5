/*
 * Holds one entry of the meeting chat list, filled by one of four constructors. These cover a
 * regular message with sender, receiver and profile image; an event entry with an optional params
 * array; a plain event entry; and a speech-to-text line with actor id, language and a parsed
 * timestamp. Display names are resolved through the name resolver at construction, and the getters
 * choose the Korean or English name depending on AppContext.isLanguageMatched. Fields are public
 * and the setters do no checks, so callers may also fill or change an entry after construction.
 */
package com.lansabex.meeting.inmeeting.vo;

import android.text.TextUtils;

import unnamed.AppContext;
import unnamed.DateTimeUtils;
import unnamed.ViewHelpers;
import unnamed.AppContext2;

public class ChatInfo {

    public  static final int CHAT_MAX_COUNT = 99; // Max chat count

    public static final String CLASSNAME = "ChatInfo";

    public int type;
    public String sendFrom;
    public String senderKorName;
    public String senderEngName;
    public String sendTo;
    public String receiverKorName;
    public String receiverEngName;
    public String profilePath;
    public long time;
    public String chatSeq;
    public String message;
    public boolean isWhisperMode;
    public String[] params;

    /**
     * Speech-to-text fields are set only by the five-argument constructor; the other constructors
     * leave them null or 0.
     */
    public MemberInfo sttUserInfo;
    public String sttActorId;
    public String sttLanguage;
    public String sttMessage;
    public long sttTime;


    /**
     * Prefers the Korean name when the language matches and it is non-empty, then a non-empty
     * English name. Otherwise it falls back to the Korean name, which may itself be empty or null.
     */
    public String getReceiverName() {
        String receiverName;

        if(AppContext.isLanguageMatched(AppContext2.isReady()) && !TextUtils.isEmpty(receiverKorName)) {
            receiverName = receiverKorName;
        } else if (!TextUtils.isEmpty(receiverEngName)) {
            receiverName = receiverEngName;
        } else {
            receiverName = receiverKorName;
        }

        return receiverName;
    }

    public String getSenderName() {
        String senderName;

        if(AppContext.isLanguageMatched(AppContext2.isReady()) && !TextUtils.isEmpty(senderKorName)) {
            senderName = senderKorName;
        } else if(!TextUtils.isEmpty(senderEngName)) {
            senderName = senderEngName;
        } else {
            senderName = senderKorName;
        }

        return senderName;
    }

    /**
     * Unlike the two getters above, a non-matching language always returns engName, even when it
     * is empty. Only the matching case has a fallback, from an empty korName to engName.
     */
    public String getNameByLanguage(String korName,String engName){

        if(AppContext.isLanguageMatched(AppContext2.isReady())){
            if (TextUtils.isEmpty(korName)){
                ViewHelpers.logDebugWithString("[" + CLASSNAME + "] getNameByLanguage -- korName is empty : ",korName);
                return engName;
            }
            return korName;
        }else {
            return engName;
        }
    }

    public String getSendFrom() {
        return sendFrom;
    }
    public String getSendTo() {
        return sendTo;
    }

    public String getProfilePath() {
        return profilePath;
    }

    public long getTime() {
        return time;
    }

    public String getMessage() {
        return message;
    }
    public boolean isWhisperMode() {
        return isWhisperMode;
    }

    /**
     * A params array of exactly four entries is read as before-Korean, before-English,
     * after-Korean and after-English names. A null array or any other length returns the sender id
     * instead.
     */
    public String getBeforeKorName(){
        if(params != null && params.length == 4){
            return params[0];
        }
        return sendFrom;
    }

    public String getBeforeEngName(){
        if(params != null && params.length == 4){
            return params[1];
        }
        return sendFrom;
    }

    public String getAfterKorName(){
        if(params != null && params.length == 4){
            return params[2];
        }
        return sendFrom;
    }

    public String getAfterEngName(){
        if(params != null && params.length == 4){
            return params[3];
        }
        return sendFrom;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to its elements show in this
     * entry.
     */
    public String[] getChangeNameInfo() {
        return params;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setChatSeq(String chatSeq) {
        this.chatSeq = chatSeq;
    }

    public void setMessage(String message) {
        this.message = message;
    }
    public void setType(int type) {
        this.type = type;
    }

    public void setProfilePath(String profilePath) {
        this.profilePath = profilePath;
    }

    public int getType() {
        return type;
    }

    public ChatInfo() {}

    public ChatInfo(int type, String sendFrom, String sendTo, String chatSeq, String message, boolean isWhisperMode) {

        this.type = type;
        this.sendFrom = sendFrom;
        this.sendTo = sendTo;
        // Starts as an empty string, so the path is never null when the sender is not found in the
        // member list.
        this.profilePath = "";
        if(AppContext2.getConferenceManager().getMember(sendFrom) != null) {
            this.profilePath = AppContext2.getConferenceManager().getMember(sendFrom).getProfileImgURL();
        }
        // The time is the local clock at construction, in milliseconds, not a time carried by the
        // message.
        this.time = System.currentTimeMillis();
        this.chatSeq = chatSeq;
        this.message = message;
        this.isWhisperMode = isWhisperMode;

        senderKorName = AppContext.getNameResolver().getKorName(sendFrom);
        senderEngName = AppContext.getNameResolver().getEngName(sendFrom);

        receiverKorName = AppContext.getNameResolver().getKorName(sendTo);
        receiverEngName = AppContext.getNameResolver().getEngName(sendTo);
    }

    public ChatInfo(int type, String sendFrom, String[] params) {

        this.type = type;
        this.sendFrom = sendFrom;
        this.params = params;
        this.time = System.currentTimeMillis();

        senderKorName = AppContext.getNameResolver().getKorName(this.sendFrom);
        senderEngName = AppContext.getNameResolver().getEngName(this.sendFrom);
    }
    public ChatInfo(int type, String sendFrom) {

        this.type = type;
        this.sendFrom = sendFrom;
        this.time = System.currentTimeMillis();

        senderKorName = AppContext.getNameResolver().getKorName(this.sendFrom);
        senderEngName = AppContext.getNameResolver().getEngName(this.sendFrom);
    }

    public ChatInfo(int type, String actorId,String language, String sttMessage,String originalTime){

        this.type = type;
        this.sttActorId = actorId;
        this.sttLanguage = language;
        this.sttMessage = sttMessage;
        // The ISO time string is parsed with an offset of 0 and kept as epoch milliseconds.
        this.sttTime = DateTimeUtils.parseWithOffset(DateTimeUtils.isoFormatDefault,originalTime, 0).getTime();
        // This may be null if the actor is not yet in the member list; getSttUserInfo retries the
        // lookup later.
        sttUserInfo = AppContext2.getConferenceManager().getMemberByActorId(sttActorId);
    }

    public MemberInfo getSttUserInfo() {
        // Returns the cached member if set. Otherwise it looks the member up by actor id again and
        // caches the result, which can still be null.
        if(sttUserInfo != null){
            return sttUserInfo;
        }
        sttUserInfo = AppContext2.getConferenceManager().getMemberByActorId(sttActorId);
        return sttUserInfo;
    }

    public String getSttUserName(){
        // Reads only the cached field without retrying the lookup, so it returns an empty string
        // until a lookup has found the member.
        if(sttUserInfo != null){
            return AppContext2.getConferenceManager().getMemberNameById(sttUserInfo.getUserId());
        }
        return "";
    }

    public String getSttActorId() {
        return sttActorId;
    }

    public String getSttLanguage() {
        return sttLanguage;
    }

    public String getSttMessage() {
        return sttMessage;
    }

    public long getSttTime() {
        return sttTime;
    }

    @Override
    public String toString() {
        // Lists only the chat fields; names, params and speech-to-text fields are left out.
        return "type = " + type
                + ", sendFrom = " + sendFrom
                + ", sendTo = " + sendTo
                + ", profilePath = " + profilePath
                + ", time = " + time
                + ", chatSeq = " + chatSeq
                + ", message = " + message
                + ", isWhisperMode = " + isWhisperMode;
    }
}
