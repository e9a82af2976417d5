/*
 * Describes an audio status change request as a message body: a status number, which actors or
 * actor types it targets, which actors it excludes, a text message, and flags for forcing and
 * local handling. The lists are stored as the same objects passed in and may be null. isForced and
 * isLocal are ints rather than booleans, so any int value passes through unchecked.
 */
package com.synono.doc.vcmsg.model;

import java.util.List;

public class ChangeAudioStatusReq extends MsgBody {
    public int status;
    public List<ActorData> targetList;
    /**
     * Targets given by type use StringModel entries, while individual targets and exclusions use
     * ActorData.
     */
    public List<StringModel> targetTypeList;
    public int isForced;
    public List<ActorData> exclusionList;
    public String bucketMessage;
    public int isLocal;

    public String getBucketMessage() {
        return bucketMessage;
    }

    public List<ActorData> getExclusionList() {
        return exclusionList;
    }

    public int getIsForced() {
        return isForced;
    }

    public int getIsLocal() {
        return isLocal;
    }

    public int getStatus() {
        return status;
    }

    public List<ActorData> getTargetList() {
        return targetList;
    }

    public List<StringModel> getTargetTypeList() {
        return targetTypeList;
    }

    public void setBucketMessage(String bucketMessage) {
        this.bucketMessage = bucketMessage;
    }

    public void setExclusionList(List<ActorData> exclusionList) {
        this.exclusionList = exclusionList;
    }

    public void setIsForced(int isForced) {
        this.isForced = isForced;
    }

    public void setIsLocal(int isLocal) {
        this.isLocal = isLocal;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTargetList(List<ActorData> targetList) {
        this.targetList = targetList;
    }

    public void setTargetTypeList(List<StringModel> targetTypeList) {
        this.targetTypeList = targetTypeList;
    }
}
