/*
 * Pairs a client mode with a title, description and icon value, and forwards a selection to an
 * optional listener. It is a plain object built by its single constructor, not bound to JSON, and
 * its fields are public, so callers may change them after construction.
 */
package com.lansabex.meeting.outmeeting.vo;

public class ConfEnterType {
    public int mClientMode = 0;
    public String mTitle = "";
    public String mDescription = "";
    public int mIconDrawable = 0;
    public ConfEnterType.OnClientModeSelectedListener mOnClientModeSelectedListener = null;

    public ConfEnterType(int clientMode, String title, String description, int iconDrawable, ConfEnterType.OnClientModeSelectedListener onClientModeSelectedListener) {
        this.mClientMode = clientMode;
        this.mTitle = title;
        this.mDescription = description;
        this.mIconDrawable = iconDrawable;
        this.mOnClientModeSelectedListener = onClientModeSelectedListener;
    }

    public int getClientMode() {
        return this.mClientMode;
    }

    public String getDescription() {
        return this.mDescription;
    }

    public int getIconDrawable() {
        return this.mIconDrawable;
    }

    public String getTitle() {
        return this.mTitle;
    }

    /**
     * Does nothing when no listener was given; otherwise the call goes straight to the listener
     * with no mode argument, so the listener has to know its own mode.
     */
    public void onSelectClientMode() {
        if (this.mOnClientModeSelectedListener != null) {
            this.mOnClientModeSelectedListener.onClientModeSelected();
        }

    }

    public interface OnClientModeSelectedListener {
        void onClientModeSelected();
    }
}
