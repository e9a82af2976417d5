package unnamed;

/**
 * Runs on the main thread once the call has started on the channel (message 700 answered): puts
 * the audio on its default path and, with autoPlayOnJoin, starts every remote audio.
 */
public class PaasChannelTask implements Runnable {
    public final PaasChannel channel;

    public PaasChannelTask(PaasChannel channel) {
        this.channel = channel;
    }

    @Override
    public void run() {
        CallController callController = (CallController) AppContext.channelManager;
        if (callController == null) {
            return;
        }
        callController.refreshDefaultAudioPath2();
        AudioService audioService = ChannelManager.SingletonHolder.INSTANCE.voiceController;
        if (audioService.autoPlayOnJoin) {
            audioService.startAllRemoteAudio2();
        }
    }
}
