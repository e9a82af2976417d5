package com.lansabex.meeting.outmeeting.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.sdsmeeting.R;

import unnamed.DialogHelper;
import unnamed.MobileAudioEntranceHandler;
import unnamed.MobileAudioEntrancePresenter;
import unnamed.ProgressDialog;

/**
 * The mobile audio entrance: joins, with this phone's audio, the conference that the user attends
 * on a PC. It looks the conference up, checks that it can be entered and hands the entrance to
 * the launcher with entrance type 16 (MobileAudioEntrancePresenter); the checks' refusals show as
 * dialogs here. Started by BaseCompatActivity.startMobileAudioEntrance.
 */
public class MobileAudioEntranceActivity extends BaseCompatActivity {
    public final MobileAudioEntrancePresenter presenter = new MobileAudioEntrancePresenter(this);
    public final MobileAudioEntranceHandler backPressHandler = new MobileAudioEntranceHandler(this);
    public int backPressCount = 0;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        presenter.requestMobileAudioConferences();
    }

    public void showLoading(boolean show) {
        if (show) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    public void showDefaultErrorDialog(Activity activity) {
        showSystemError(activity);
    }

    public void showDialogByMessage(String message, int positiveRes, DialogInterface.OnClickListener positiveListener,
                                    int negativeRes, DialogInterface.OnClickListener negativeListener, boolean cancelable) {
        DialogHelper.getInstance().showCancelableDialog(this, message, positiveRes, positiveListener, negativeRes,
                negativeListener, cancelable);
    }

    public void showDialogByResId(int messageRes, int positiveRes, DialogInterface.OnClickListener positiveListener,
                                  int negativeRes, DialogInterface.OnClickListener negativeListener, boolean cancelable) {
        showDialogByMessage(getString(messageRes), positiveRes, positiveListener, negativeRes, negativeListener, cancelable);
    }

    /** The first back press shows a hint; a second one within three seconds closes the entrance. */
    @Override
    public void onBackPressed() {
        if (backPressCount > 0) {
            finish();
            return;
        }
        Toast.makeText(this, R.string.st_press_back_button_once_more_to_close_the_app, Toast.LENGTH_LONG).show();
        backPressCount++;
        backPressHandler.sendEmptyMessageDelayed(0, 3000);
    }

    @Override
    public void onDestroy() {
        presenter.disposables.unsubscribe();
        backPressHandler.removeCallbacksAndMessages(null);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onOrientationChanged2(int changedOrientation) {
    }

    @Override
    public void onLanguageChanged2() {
    }
}
