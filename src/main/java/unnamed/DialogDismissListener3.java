/*
 * When clicked, it dismisses the dialog, posts UI event 80013 through UiEventBus, and then closes
 * the owning AddRoomFragment, in that order.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogDismissListener3 implements DialogInterface.OnClickListener {
    public final AddRoomFragment owner;


    public DialogDismissListener3(AddRoomFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        UiEventBus.sendEvent(80013);
        owner.closeFragment();
    }
}
