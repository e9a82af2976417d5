/*
 * Handles the result of a log upload. On a result it shows success or failure as a toast unless
 * the VoipCallController has hasPendingConnect set. On success it also deletes older files in the
 * log directory and clears the meeting log directory. On error it shows a failure toast, or only
 * clears the flag if it was set. On completion it clears the flag and deletes the uploaded log
 * file.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UploadLogCallback extends ApiSubscriber {
    public final BaseCompatActivity activity;
    public final File logFile;

    public UploadLogCallback(BaseCompatActivity activity, File logFile) {
        this.activity = activity;
        this.logFile = logFile;
    }

    @Override
    public void onError(Throwable e) {
        Logger3.logInfo("uploadLog() / onError : " + e.getMessage());
        // When hasPendingConnect is set, the failure toast is skipped and the flag is reset
        // instead.
        if (!((VoipCallController) AppContext2.getAudioController()).hasPendingConnect) {
            ViewHelpers.showToast(AppContext2.context, R.string.st_sending_log_to_server_is_failed, AppContext2.context, 0);
        } else {
            ((VoipCallController) AppContext2.getAudioController()).hasPendingConnect = false;
        }
    }

    @Override
    public void onCompleted() {
        Logger3.logInfo("uploadLog() / onCompleted");
        ((VoipCallController) AppContext2.getAudioController()).hasPendingConnect = false;
        // The uploaded file is deleted only on completion, so an upload that ends in onError
        // leaves it in place.
        if (this.logFile.exists()) {
            this.logFile.delete();
        }
    }

    @Override
    public void onNext(Object obj) {
        WebResponse2 response = (WebResponse2) obj;
        String text = response.getResultCode().equals(ResultCode.OK_SUCCESS.code) ? AppContext2.context.getString(R.string.st_sending_log_to_server_is_completed) : AppContext2.context.getString(R.string.st_sending_log_to_server_is_failed);
        if (!((VoipCallController) AppContext2.getAudioController()).hasPendingConnect) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(AppContext2.context, text, 0).show();
        }
        if (response.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
            Logger3.logInfo("clearLogDirectory()");
            File rootDir = new File(Logger3.logDir);
            if (rootDir.exists() && rootDir.isDirectory()) {
                // Keep today's log and the log currently being written
                for (File file : rootDir.listFiles()) {
                    // A file is deleted only when its name contains neither today's yyyyMMdd stamp
                    // followed by "_A" nor, when currentLogName is set, that name. The stamp is
                    // formatted in the default locale.
                    if (!file.getName().contains(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date()) + "_A") && (TextUtils.isEmpty(Logger3.currentLogName) || !file.getName().contains(Logger3.currentLogName))) {
                        file.delete();
                    }
                }
                // The meeting log directory is cleared only when the main log directory exists;
                // otherwise the missing directory is just logged.
                Logger3.clearDirectory2(Logger3.meetingLogDir);
                return;
            }
            Logger3.logInfo("clearLogDirectory() / It is no directory..");
        }
    }
}
