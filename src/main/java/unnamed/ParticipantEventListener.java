/*
 * Adds no members to ListenerBase; it only gives that contract a distinct type.
 */
package unnamed;

public interface ParticipantEventListener extends ListenerBase {
}
