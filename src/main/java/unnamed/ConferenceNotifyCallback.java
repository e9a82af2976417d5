package unnamed;

/**
 * Registered with the channel adaptor to take the channel's conference events (ConferenceManager2).
 */
public interface ConferenceNotifyCallback {
}
