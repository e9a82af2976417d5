/*
 * Closes a dialog as cancelled when one of its buttons is clicked, so any cancel listener on the
 * dialog runs before it is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

public class CancelClickListener3 implements DialogInterface.OnClickListener {
    public CancelClickListener3(final LoginApiFailSubscriber outerInstance) {
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.cancel();
    }
}
