/*
 * Dialog click listener whose onClick does nothing; both constructors take an owner object and
 * keep no state.
 */
package unnamed;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener{
    public CancelClickListener(DialogManager conferencedialogs) {

    }

    public CancelClickListener(SettingFragment settingFragment) {
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
