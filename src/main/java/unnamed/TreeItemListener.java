package unnamed;

/**
 * The room tree's group listener (VcListAdapter.listener): a tap on a group header opens or closes
 * that group in the invite screen's tree list.
 */
public class TreeItemListener implements VcListAdapter.GroupExpandListener {
    public final InviteVcFragment fragment;

    public TreeItemListener(InviteVcFragment fragment) {
        this.fragment = fragment;
    }
}
