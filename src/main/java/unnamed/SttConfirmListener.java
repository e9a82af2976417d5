package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.lansabex.meeting.inmeeting.view.SttOptionDialogView;

/**
 * Confirms the caption options: captions are on exactly when a language is chosen, the language
 * filters the caption messages (VoipCallController.onParticipantUpdated) and the show mode picks
 * video, chat or both. Turning captions off hides a caption on screen (event 80039).
 */
public class SttConfirmListener implements DialogInterface.OnClickListener {
    public final DialogManager dialogs;
    public final SttOptionDialogView view;
    public final Context context;

    public SttConfirmListener(DialogManager dialogs, SttOptionDialogView view, Context context) {
        this.dialogs = dialogs;
        this.view = view;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        boolean on = !TextUtils.isEmpty(view.language);
        AppContext2.getConferenceManager().setUserSttSettingLanguage(view.language);
        AppContext2.getConferenceManager().setUserTurnOnSttSetting(on);
        AppPreferences.getInstance().setSttShowOption(view.showMode);
        if (!on) {
            UiEventBus.sendEvent(80039);
        }
        dialog.dismiss();
    }
}
