package unnamed;

/**
 * Registered with the signalling adaptors for the call side (VoipCallController on the meeting
 * side, CallController on the channel side).
 */
public interface VoipNotifyCallback {
}
