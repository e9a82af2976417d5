/*
 * On any button press, sends the owning DialogHost back to its conference list tab; the dialog and
 * button index are not used.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogConfirmListener2 implements DialogInterface.OnClickListener {
	public final DialogHost owner;

	public DialogConfirmListener2(DialogHost owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DialogHost.returnToConferenceListTab(owner);
	}

}
