/*
 * Click handler for a conference modification header: it first closes the header's open popups,
 * then shows the codec popup built from the header's popup parent, items and managing-contents
 * value view, passing the header itself.
 */
package unnamed;

import android.view.View;

import com.lansabex.meeting.outmeeting.view.ConferenceModificationHeaderView;

public class ModificationHeaderClickListener2 implements View.OnClickListener {
    public final ConferenceModificationHeaderView header;

    public ModificationHeaderClickListener2(ConferenceModificationHeaderView view) {
        this.header = view;
    }

    @Override
    public void onClick(View v) {
        this.header.closePopups();
        DialogManager instance = DialogManager.getInstance();
        ConferenceModificationHeaderView view = this.header;
        // 8388613 is Gravity.END
        instance.showCodecPopup(8388613, view.popupParent, view.popupItems, view.tvManagingContentsAuthAreaValue, view);
    }
}
