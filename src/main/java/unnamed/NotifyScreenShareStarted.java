/*
 * Clears the image cache queues, logs the event and passes the decrypted actor id to selectItem on
 * each listener of the channel.
 */
package unnamed;

public class NotifyScreenShareStarted implements Runnable {
    public final String actorId;
    public final ScreenShareChannel channel;

    public NotifyScreenShareStarted(ScreenShareChannel paramScreenShareChannel, String paramString) {
        this.channel = paramScreenShareChannel;
        this.actorId = paramString;
    }

    public void run() {
        // Runs before the null check, so queues are cleared even with no listeners; the log line
        // below omits the actor id.
        ImageCache.instance.clearQueues();
        AppLog.info("[PaasChannel][ScreenShareService]onScreenShareStarted()");
        if (channel.listeners == null) {
            return;
        }
        String id = AppContext.decryptString(actorId);
        for (WhiteboardView listener : channel.listeners) {
            listener.selectItem(id);
        }
    }
}
