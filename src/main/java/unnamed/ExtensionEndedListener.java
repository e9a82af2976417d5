/*
 * Dialog button handler that reloads the conference details for the presenter's current room
 * number, then cancels the dialog.
 */
package unnamed;

import android.content.DialogInterface;

public class ExtensionEndedListener implements DialogInterface.OnClickListener {
    
    public final ConfInfoDetailPresenter.ExtensionHolder holder;
    
    public ExtensionEndedListener(ConfInfoDetailPresenter.ExtensionHolder extensionHolder) {
        holder = extensionHolder;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ConfInfoDetailPresenter detailPresenter = holder.adapter;
        // The room number is read when the button is clicked, so the reload uses whichever
        // conference the presenter holds at that moment.
        String roomNo = detailPresenter.conferenceInfo.getRoomNo();
        detailPresenter.loadConferenceInfo(roomNo);
        dialog.cancel();
    }
}
