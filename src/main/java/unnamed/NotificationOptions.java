/*
 * A Serializable option set whose constructor fills in defaults: 180-second duration, no retries,
 * enabled, priority 7, sticky, and not muted, persistent or ongoing. Title is left null.
 */
package unnamed;

import java.io.Serializable;

public class NotificationOptions extends BaseOptions implements Serializable {

    public int durationSeconds;
    public int retryCount;
    public boolean enabled;
    public String permission;
    public String tag;
    public int priority;
    public boolean muted;
    public boolean persistent;
    public boolean sticky;
    public boolean ongoing;
    public String title;

    public NotificationOptions() {
        durationSeconds = 180;
        retryCount = 0;
        enabled = true;
        permission = "com.lansabex.cpaas.permission.CHANNEL_MESSAGE";
        // The tag is an empty string rather than null, unlike title, which stays unset.
        tag = "";
        priority = 7;
        muted = false;
        persistent = false;
        sticky = true;
        ongoing = false;
    }
}
