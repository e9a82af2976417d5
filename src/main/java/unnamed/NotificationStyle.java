/*
 * Builds an Android Notification.InboxStyle attached to the builder's underlying
 * Notification.Builder, with a null big title, a null summary when enabled is set, and one line
 * per entry of lines in list order.
 */
package unnamed;

import android.app.Notification;

import java.util.ArrayList;

public class NotificationStyle extends Style {
    public ArrayList<CharSequence> lines = new ArrayList<CharSequence>();

    public NotificationStyle() {
    }

    @Override
    public void handleEvent(NotificationBuilder2 builder) {
        Notification.InboxStyle style = new Notification.InboxStyle(
                ((CompatNotificationBuilder) builder).notificationBuilder).setBigContentTitle(null);

        if (enabled)
            style.setSummaryText(null);

        for (CharSequence text : lines) {
            style.addLine(text);
        }
    }
}
