package unnamed;

/**
 * Takes the meeting's member and content events (101 joined, 102 left, 103 banned, 104 left on a bad
 * network, 201 became operator, 401 name changed, 402 contents uploaded) to the chat, which shows each
 * as a system line.
 */
public interface EventDispatcher {
    void dispatchEvent(int type, String userId, String[] params);
}
