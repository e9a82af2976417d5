/*
 * Describes one menu row by four values: its kind as one of the TYPE constants, an int title
 * identifier, a summary text and an on/off state that starts false.
 */
package com.lansabex.meeting.outmeeting.vo;

public class MenuInfo {
    /**
     * The type field is a plain int, so nothing checks that it holds one of these five values.
     */
    public static final int TYPE_NEXT = 1;
    public static final int TYPE_SWITCH = 2;
    public static final int TYPE_PROFILE = 3;
    public static final int TYPE_CATEGORY = 4;
    public static final int TYPE_CHECK = 5;

    public int type;
    public int titleId;
    public String summary;
    public boolean isOn;


    /**
     * Passes "" as the summary, so the summary is empty rather than null.
     */
    public MenuInfo(int type, int titleResId) {
        this(type, titleResId, "");
    }

    public MenuInfo(int type, int titleResId, String summary) {
        this.type = type;
        this.titleId = titleResId;
        this.summary = summary;
        this.isOn = false;
    }

    public boolean getIsOn() {
        return isOn;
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

    public void setIsOn(boolean on) {
        this.isOn = on;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(int titleResId) {
        this.titleId = titleResId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
