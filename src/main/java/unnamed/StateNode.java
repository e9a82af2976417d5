/*
 * A tree of on/off nodes. Activating a node calls onActivate on its direct children, while
 * deactivating a node recurses through every descendant.
 */
package unnamed;

import java.util.HashSet;

public class StateNode {

    public static final int ACTIVE = 1;
    public static final int INACTIVE = 0;

    public StateNode() {
        state = INACTIVE;
        children = new HashSet<>(2);
    }

    public void setActive () {
        state = ACTIVE;
        // Children get onActivate, not setActive, so their own state stays unchanged unless a
        // subclass overrides onActivate.
        for (StateNode child : children)
            child.onActivate ();
    }

    public void setDeactive () {
        state = INACTIVE;
        for (StateNode child : children)
            child.setDeactive ();
    }

    public void onActivate () {}

    public boolean isActive() { return state == ACTIVE;}

    /**
     * Children of this node.
     */
    public HashSet<StateNode> children;

    public int state;
}
