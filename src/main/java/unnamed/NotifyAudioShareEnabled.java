/*
 * Logs the raw actor id, decrypts it and hands the result to removeItem on every listener of the
 * channel, provided a listener list exists.
 */
package unnamed;

public class NotifyAudioShareEnabled implements Runnable {
    public final String actorId;
    public final ScreenShareChannel channel;

    public NotifyAudioShareEnabled(ScreenShareChannel paramScreenShareChannel, String paramString) {
        this.channel = paramScreenShareChannel;
        this.actorId = paramString;
    }

    public void run() {
        AppLog.info("[PaasChannel][ScreenShareService]onParticipantAudioShareEnabled() - " + this.actorId);
        if (channel.listeners == null) {
            return;
        }
        // One decryption serves every listener in the loop below.
        String id = AppContext.decryptString(actorId);
        for (WhiteboardView listener : channel.listeners) {
            listener.removeItem(id);
        }
    }
}
