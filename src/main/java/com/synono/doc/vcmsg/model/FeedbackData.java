/*
 * Pairs a kind string with an SttFeedbackData payload as a message body; no code checks that the
 * kind agrees with whether stt is set.
 */
package com.synono.doc.vcmsg.model;

public class FeedbackData extends MsgBody {
    public String kind;
    public SttFeedbackData stt;


    public String getKind() {
        return kind;
    }

    public SttFeedbackData getStt() {
        return stt;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setStt(SttFeedbackData stt) {
        this.stt = stt;
    }


}
