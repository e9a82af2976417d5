package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.lansabex.meeting.outmeeting.vo.CreateConfRequestParam;

import java.util.Date;
import java.util.List;

/**
 * The user submits for approval. When the conference takes video conference rooms, they are first
 * checked for the conference's time (from its joining time to its end; from now for a conference
 * that starts at once); otherwise the conference is sent with the approval data at once.
 */
public class SubmitConfirmListener implements DialogInterface.OnClickListener {
    public final ExternalApprovalFragment fragment;

    public SubmitConfirmListener(ExternalApprovalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.showProgress(true);
        CreateConfRequestParam param = TextUtils.isEmpty(fragment.inputValue) ? new CreateConfRequestParam()
                : ErrorBodyParser.gson.fromJson(fragment.inputValue, CreateConfRequestParam.class);
        List<Integer> codecNos = param.getParticipantCodecNos();
        if (codecNos == null || codecNos.isEmpty()) {
            ExternalApprovalFragment.submitConference(fragment, null);
            return;
        }
        if (ExternalApprovalFragment.reserveType == 0 && !TextUtils.isEmpty(param.getStartDate())) {
            fragment.checkConferenceAvailability(codecNos, param.getStartDate(), param.getPreAttendanceMinutes(), param.getProgressMinutes());
        } else {
            fragment.checkConferenceAvailability(codecNos, DateTimeUtils.shortFormat.format(new Date()), 0, param.getProgressMinutes());
        }
    }
}
