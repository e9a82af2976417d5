package unnamed;

import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;

/**
 * A room picked in the address book goes into the invitation's selection, as a group pick (a second
 * pick of a room not yet invited takes it out again).
 */
public class ContactSelectListener implements VcContactAdapter.ItemListener {
    public final InviteVcFragment fragment;

    public ContactSelectListener(InviteVcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(VcCodecInfo codecInfo) {
        fragment.addCodecToSelected(codecInfo, true);
    }
}
