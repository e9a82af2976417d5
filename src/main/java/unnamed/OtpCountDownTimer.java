/*
 * Countdown for the login fragment's OTP entry. Each tick writes the remaining time to
 * mTvOtpTimer, and the finish shows a time-exceeded dialog and hides the timer.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.View;

import com.lansabex.meeting.outmeeting.view.LoginFragment;
import com.lansabex.sdsmeeting.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OtpCountDownTimer extends CountDownTimer {

    
    public final LoginFragment fragment;

    public OtpCountDownTimer(LoginFragment loginfragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        fragment = loginfragment;
    }

    public void onFinish() {
        ViewHelpers.logInfoBuilderTwo(new StringBuilder(), LoginFragment.TAG, "OTP Timer finished.");
        fragment.showDialogById(R.string.st_the_input_time_is_exceeded_get_your_otp_reissued, R.string.st_confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialoginterface, int i) {
                dialoginterface.dismiss();
            }

            
        }, R.string.st_null, null, true);
        // mTvOtpTimer may be null, so both callbacks check it before use.
        if(fragment.mTvOtpTimer != null)
            fragment.mTvOtpTimer.setVisibility(View.GONE);
    }

    public void onTick(long millisUntilFinished) {
        // Formats the remaining milliseconds as the minutes and seconds of a Date. For example,
        // 95000 gives "01:35" in a zone with a whole-hour offset. "mm" wraps at 60, so an hour or
        // more shows only the minutes past the hour.
        String time = new SimpleDateFormat("mm:ss").format(new Date(millisUntilFinished));
        if(fragment.mTvOtpTimer != null)
            fragment.mTvOtpTimer.setText(time);
    }
}
