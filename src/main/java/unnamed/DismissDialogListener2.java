/*
 * Dialog button listener that only dismisses the dialog; the stored settings fragment is not used
 * by the click.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissDialogListener2 implements DialogInterface.OnClickListener {
    public final NetworkSettingFragment host;

    public DismissDialogListener2(NetworkSettingFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
