/*
 * When a screen share stops, clears the manager's share info if its screen share id matches the
 * local member's actor id. It then calls show2 on each listener of the channel.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArrayList;

public class NotifyScreenShareStopped implements Runnable {
    public final ScreenShareChannel channel;

    public NotifyScreenShareStopped(ScreenShareChannel paramScreenShareChannel) {
        this.channel = paramScreenShareChannel;
    }

    public void run() {
        // TextUtils.equals in the check below treats two null ids as equal, so that case also
        // resets the share info.
        AppLog.info("[PaasChannel][ScreenShareService]onScreenShareStopped()");
        // The local member was the one sharing: drop the share info
        if (TextUtils.equals(((ScreenShareManager) AppContext.serviceManager).shareInfo.screenShareId, ((ConferenceManager2) AppContext.sessionManager).localMember.getActorId())) {
            ((ScreenShareManager) AppContext.serviceManager).shareInfo.reset();
        }
        // Listeners get show2 whether or not the share info was reset, provided a list exists.
        CopyOnWriteArrayList<WhiteboardView> listeners = channel.listeners;
        if (listeners == null) {
            return;
        }
        for (WhiteboardView listener : listeners) {
            listener.show2();
        }
    }
}
