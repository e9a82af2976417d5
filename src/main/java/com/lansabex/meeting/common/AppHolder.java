package com.lansabex.meeting.common;

/**
 * The app's shared holder; BaseCompatActivity records in it whether the app runs in multi-window
 * mode.
 */
public class AppHolder {
    public static final AppHolder instance = new AppHolder();

    public final WindowState windowState = new WindowState();

    public static class WindowState {
        public boolean multiWindowMode;

        public void setMultiWindowMode(boolean multiWindowMode) {
            this.multiWindowMode = multiWindowMode;
        }
    }
}
