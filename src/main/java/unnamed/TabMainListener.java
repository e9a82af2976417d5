package unnamed;

import com.lansabex.meeting.outmeeting.view.TabMainActivity;

/**
 * While the invitation screen is shown, a room's NFC tag read by TabMainActivity looks the room up
 * and adds it to the selection.
 */
public class TabMainListener implements TabMainActivity.NfcTagListener {
    public final InviteVcFragment fragment;

    public TabMainListener(InviteVcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNfcTagId(int tagId) {
        fragment.presenter.getCodecName(tagId);
    }
}
