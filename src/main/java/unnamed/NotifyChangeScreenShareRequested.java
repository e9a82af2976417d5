/*
 * Logs the raw actor id and, when the channel has a listener list, passes the decrypted id to
 * setRole on each listener.
 */
package unnamed;

public class NotifyChangeScreenShareRequested implements Runnable {
    public final String actorId;
    public final ScreenShareChannel channel;

    public NotifyChangeScreenShareRequested(ScreenShareChannel paramScreenShareChannel, String paramString) {
        this.channel = paramScreenShareChannel;
        this.actorId = paramString;
    }

    public void run() {
        AppLog.info("[PaasChannel][ScreenShareService]onParticipantChangeScreenShareRequested() - " + this.actorId);
        // Returns without decrypting when no listener list is set; the log line above has already
        // recorded the raw id.
        if (channel.listeners == null) {
            return;
        }
        String id = AppContext.decryptString(actorId);
        for (WhiteboardView listener : channel.listeners) {
            listener.setRole(id);
        }
    }
}
