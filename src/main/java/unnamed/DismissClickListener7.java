package unnamed;

import android.content.DialogInterface;

public class DismissClickListener7 implements DialogInterface.OnClickListener{
    public final PhoneParticipateDialog controller;

    public DismissClickListener7(PhoneParticipateDialog controller){
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A failing dismiss goes to AppContext2.handleError instead of escaping the click callback.
        try{
            dialog.dismiss();
        }
        catch(Exception je){
            AppContext2.handleError(je);
        }
    }
}
