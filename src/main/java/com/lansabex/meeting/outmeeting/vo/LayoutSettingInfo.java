/*
 * Describes one layout slot by index, a type string and a device name, where each of three known
 * types carries a fixed localized device label. Types are compared with localized resources from
 * AppContext2.context, so that context must be set before the index-only constructor or any
 * setType call runs.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.lansabex.sdsmeeting.R;

import unnamed.AppContext2;

public class LayoutSettingInfo {

    public String type;
    public String deviceName;
    public int index;

    /**
     * Starts as the blank type, which through setType also fills in the blank device label.
     */
    public LayoutSettingInfo(int index) {
        this.index = index;
        setType(AppContext2.context.getString(R.string.st_layout_type_blank));
    }

    public LayoutSettingInfo(int index, String type, String deviceName) {
        this.index = index;
        this.type = type;
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getIndex() {
        return index;
    }

    public String getType() {
        return type;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Always stores type, but fills deviceName and returns true only for the blank, loudest and
     * bridge types; any other type returns false and leaves deviceName as it was.
     */
    public boolean setType(String type) {
        this.type = type;
        if (AppContext2.context.getString(R.string.st_layout_type_blank).equals(type)) {
            this.deviceName = AppContext2.context.getString(R.string.st_blank);
        } else if (AppContext2.context.getString(R.string.st_layout_type_loudest).equals(type)) {
            this.deviceName = AppContext2.context.getString(R.string.st_room_speaking);
        } else if (AppContext2.context.getString(R.string.st_layout_type_bridge).equals(type)) {
            this.deviceName = AppContext2.context.getString(R.string.st_web_conference_on_screen_division);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Sets both values directly with no resource lookup, so deviceName is not derived from type
     * here.
     */
    public void update(String type, String deviceName) {
        this.type = type;
        this.deviceName = deviceName;
    }
}
