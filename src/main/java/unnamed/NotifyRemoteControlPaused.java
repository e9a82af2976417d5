/*
 * Logs the raw actor id together with the flag. When listeners exist, it passes the decrypted id
 * and the unchanged flag to setMuted on each listener.
 */
package unnamed;

public class NotifyRemoteControlPaused implements Runnable {
    public final String actorId;
    /**
     * Forwarded as it stands, alongside the decrypted id, and also appended to the log line.
     */
    public final boolean flag;
    public final ScreenShareChannel channel;

    public NotifyRemoteControlPaused(ScreenShareChannel paramScreenShareChannel, String paramString, boolean paramBoolean) {
        this.channel = paramScreenShareChannel;
        this.actorId = paramString;
        this.flag = paramBoolean;
    }

    public void run() {
        AppLog.info("[PaasChannel][ScreenShareService]onParticipantRemoteControlPause() - " + this.actorId + ", " + this.flag);
        if (channel.listeners == null) {
            return;
        }
        String id = AppContext.decryptString(actorId);
        for (WhiteboardView listener : channel.listeners) {
            listener.setMuted(id, flag);
        }
    }
}
