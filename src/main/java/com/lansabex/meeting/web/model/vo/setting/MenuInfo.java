/*
 * Holds one menu entry's type code, title id, summary text and on/off flag, all public and
 * changeable through plain setters.
 */
package com.lansabex.meeting.web.model.vo.setting;

public class MenuInfo {
    /**
     * The TYPE_ values are distinct codes from 1 to 5. The type field is a plain int that is never
     * checked against them, so any number can be stored.
     */
    public static final int TYPE_CATEGORY = 4;
    public static final int TYPE_SWITCH = 2;
    public static final int TYPE_NEXT = 1;
    public static final int TYPE_CHECK = 5;
    public static final int TYPE_PROFILE = 3;
    public int type;
    public int titleId;
    public String summary;
    public boolean isOn;

    /**
     * Sets summary to the empty string rather than null. isOn starts as false in both
     * constructors.
     */
    public MenuInfo(int type, int titleId) {
        this(type, titleId, "");
    }

    public MenuInfo(int type, int titleId, String summary) {
        this.type = type;
        this.titleId = titleId;
        this.summary = summary;
        this.isOn = false;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Despite its name, this sets titleId, the same value that getTitleId returns.
     */
    public void setTitle(int titleId) {
        this.titleId = titleId;
    }

    public void setIsOn(boolean isOn) {
        this.isOn = isOn;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getType() {
        return this.type;
    }

    public int getTitleId() {
        return this.titleId;
    }

    public boolean getIsOn() { return this.isOn; }

    public String getSummary() { return  this.summary; }
}
