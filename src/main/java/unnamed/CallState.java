/*
 * Plain mutable holder of a call's status flags, its ListItemPair and its activation time, with no
 * logic of its own.
 */
package unnamed;

public class CallState {
    public boolean active;
    public boolean connected;
    public boolean visible;
    public boolean ringing;
    public boolean muted;

    public ListItemPair info;

    public long activationTime;

    public boolean enabled;

}
