package unnamed;

import android.content.DialogInterface;

/**
 * As a click listener, any button dismisses the dialog. As a dismiss listener, the adapter is
 * removed from the UI event bus so it stops receiving events.
 */
public class DismissListener implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
    public AddContentAdapter dialogRef;

    /** The owner (presenter or screen) is not kept. */
    public DismissListener(Object owner) {
        super();
    }

    public DismissListener(DialogManager manager, AddContentAdapter dialog) {
        this.dialogRef = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button dismisses the dialog; which one was pressed is ignored.
        dialog.dismiss();
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialog) {
        UiEventBus.unregister(this.dialogRef);
    }
}
