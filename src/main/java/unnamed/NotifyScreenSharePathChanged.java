/*
 * Logs the raw actor id and the flag. When the channel has a listener list, it decrypts the id and
 * calls setEnabledState with the decrypted id and the flag on each listener.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class NotifyScreenSharePathChanged implements Runnable {
    public final String actorId;
    public final boolean flag;
    public final ScreenShareChannel channel;

    public NotifyScreenSharePathChanged(ScreenShareChannel paramScreenShareChannel, String paramString, boolean paramBoolean) {
        this.channel = paramScreenShareChannel;
        this.actorId = paramString;
        this.flag = paramBoolean;
    }

    public void run() {
        AppLog.info("[PaasChannel][ScreenShareService]onParticipantScreenSharePathChanged() - actorId : " + this.actorId + ", " + this.flag);
        CopyOnWriteArrayList<WhiteboardView> listeners = channel.listeners;
        if (listeners == null) {
            return;
        }
        // Decrypted only after the null check; the log above shows the id in its raw form.
        String id = AppContext.decryptString(actorId);
        for (WhiteboardView listener : listeners) {
            // The same decrypted id and flag go to every listener.
            listener.setEnabledState(id, flag);
        }
    }
}
