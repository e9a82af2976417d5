/*
 * Handles a click that sets the dialog's language to "en" and marks the language as changed. It
 * then updates the language selection before refreshing the dialog's options.
 */
package unnamed;

import android.view.View;

import com.lansabex.meeting.inmeeting.view.SttOptionDialogView;

public class SttEnableClickListener implements View.OnClickListener {
    public final SttOptionDialogView dialogView;

    public SttEnableClickListener(final SttOptionDialogView dialogView) {
        this.dialogView = dialogView;
    }

    @Override
    public void onClick(final View v) {
        this.dialogView.language = "en";
        if (!this.dialogView.languageChanged) this.dialogView.languageChanged = true;
        this.dialogView.updateLanguageSelection();
        this.dialogView.refreshOptions();
    }
}
