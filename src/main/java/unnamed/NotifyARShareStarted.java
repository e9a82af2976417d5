/*
 * Clears the image cache queues and logs the raw actor id. It then decrypts that id and passes the
 * result to setStatus on each listener of the channel.
 */
package unnamed;

public class NotifyARShareStarted implements Runnable {
    public final String actorId;
    public final ScreenShareChannel channel;

    public NotifyARShareStarted(ScreenShareChannel paramScreenShareChannel, String paramString) {
        this.channel = paramScreenShareChannel;
        this.actorId = paramString;
    }

    public void run() {
        // Runs before the listener check, so the queues are cleared even when no listener list
        // exists.
        ImageCache.instance.clearQueues();
        AppLog.info("[PaasChannel][ScreenShareService]onARShareStarted() - " + this.actorId);
        if (channel.listeners == null) {
            return;
        }
        String id = AppContext.decryptString(actorId);
        for (WhiteboardView listener : channel.listeners) {
            listener.setStatus(id);
        }
    }
}
