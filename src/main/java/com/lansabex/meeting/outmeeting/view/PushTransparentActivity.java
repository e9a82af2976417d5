/*
 * Shows a single confirm dialog over an otherwise empty activity, for when the user is already in
 * a conference. Confirming and cancelling hand control to listeners built on this activity. A
 * touch outside the dialog cannot dismiss it.
 */
package com.lansabex.meeting.outmeeting.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.sdsmeeting.R;

import unnamed.CancelFinishListener;
import unnamed.FinishActivityClickListener;
import unnamed.Logger3;
import unnamed.UiEventBus;

/**
 * Push Notification with Transparent Activity Class
 * 화면에 Activity가 구성되지 않으게 하고, AlertDialog만 보여주고 OnClick시 해당 AlertDialog를 제거하는 형태
 *
 */


public class PushTransparentActivity extends BaseCompatActivity {

    /**
     * Left empty, so orientation changes do no work on this screen.
     */
    @Override
    public void onOrientationChanged2(int newConfiguration) {

    }

    /**
     * Left empty, so language changes do not rebuild the dialog.
     */
    @Override
    public void onLanguageChanged2() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_push_transparent);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.st_there_is_a_conference_you_are_participating_in_now);
            builder.setPositiveButton(R.string.st_confirm, new FinishActivityClickListener(this));
            builder.setOnCancelListener(new CancelFinishListener(this));

            Dialog dialog = builder.create();
            // Only touches outside are blocked. The back key still cancels the dialog, which
            // reaches CancelFinishListener.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

        } catch (Exception e) {
            // Setup errors are logged and reported as event 90001 instead of crashing.
            Logger3.writeLog(e);
            UiEventBus.sendEvent(90001);
        }
    }

}
