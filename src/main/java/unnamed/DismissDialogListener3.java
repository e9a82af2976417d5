/*
 * A dialog button listener that dismisses the dialog it was clicked in, whatever the button index;
 * the host is only stored.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 단순 다이얼로그를 닫는 리스너
 */

public class DismissDialogListener3 implements DialogInterface.OnClickListener
{

    public final DialogHost host;

    public DismissDialogListener3(DialogHost host)
    {
        this.host = host;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i)
    {
        dialogInterface.dismiss();
    }
}
