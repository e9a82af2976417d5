/*
 * Logs the raw actor id and, when listeners exist, decrypts the id. It then calls updateNameAt on
 * each listener with the stored index and the decrypted id.
 */
package unnamed;

public class NotifyParticipantScreenShareDisabled implements Runnable {
    public final String actorId;
    /**
     * Passed unchanged as the first argument of updateNameAt, ahead of the decrypted id, although
     * the constructor takes it last.
     */
    public final int index;
    public final ScreenShareChannel channel;

    public NotifyParticipantScreenShareDisabled(ScreenShareChannel paramScreenShareChannel, String paramString, int paramInt) {
        this.channel = paramScreenShareChannel;
        this.actorId = paramString;
        this.index = paramInt;
    }

    public void run() {
        AppLog.info("[PaasChannel][ScreenShareService]onParticipantScreenShareDisabled() - " + this.actorId);
        if (channel.listeners == null) {
            return;
        }
        String id = AppContext.decryptString(actorId);
        for (WhiteboardView listener : channel.listeners) {
            listener.updateNameAt(index, id);
        }
    }
}
