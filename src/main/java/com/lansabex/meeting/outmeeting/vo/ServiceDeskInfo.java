/*
 * Plain holder for one service-desk list entry: a type code, a title resource id, a summary and a
 * call text. It is set through its constructors or setters and read through getters.
 */
package com.lansabex.meeting.outmeeting.vo;

public class ServiceDeskInfo {
    /**
     * Values accepted in the type field. Nothing in this class checks that type holds one of them.
     */
    public static final int TYPE_ASK = 3;
    public static final int TYPE_CATEGORY = 2;
    public static final int TYPE_LOG = 1;

    public String call;
    public String summary;
    public int titleId;
    public int type;

    /**
     * The shorter constructors pass "" for summary and call, so getCall and getSummary return
     * empty rather than null.
     */
    public ServiceDeskInfo(int type, int titleId) {
        this(type, titleId, "", "");
    }

    public ServiceDeskInfo(int type, int titleId, String summary) {
        this(type, titleId, summary, "");
    }

    public ServiceDeskInfo(int type, int titleId, String summary, String call) {
        this.type = type;
        this.titleId = titleId;
        this.summary = summary;
        this.call = call;
    }

    /**
     * Returns the text before the first space. For "1234 ext 5" it returns "1234", while
     * getCallNumText returns the whole string. An empty call is returned as is, without splitting.
     */
    public String getCall() {
        return call.isEmpty() ? call : call.split(" ")[0];
    }

    public String getCallNumText() {
        return call;
    }

    public String getSummary() {
        return summary;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getType() {
        return type;
    }

    public void setCall(String call) {
        this.call = call;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(int title) {
        titleId = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
