/*
 * Dismisses the clicked dialog, then posts event 70001 through UiEventBus; the constructor
 * argument is unused.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener
{

    public DismissDialogListener(SingletonHolder singletonholder)
    {
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        UiEventBus.sendEvent(70001);
    }
}
