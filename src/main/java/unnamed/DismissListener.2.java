package unnamed;

import android.content.DialogInterface;

/**
 * When the dialog is dismissed, the adapter is removed from the UI event bus so it stops receiving
 * events.
 */
public class DismissListener implements DialogInterface.OnDismissListener {
    public final AddContentAdapter dialogRef;

    public DismissListener(DialogManager manager, AddContentAdapter dialog) {
        this.dialogRef = dialog;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialog) {
        UiEventBus.unregister(this.dialogRef);
    }
}
