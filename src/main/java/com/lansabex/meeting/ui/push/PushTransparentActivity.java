/*
 * Shows an alert with the portrait-only notice message over the transparent push layout. Its Close
 * button and cancel events go to DismissClickListener and CancelClickListener, each given this
 * activity.
 */
package com.lansabex.meeting.ui.push;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.lansabex.meeting.R;
import com.lansabex.meeting.ui.BaseCompatActivity;

import unnamed.CancelClickListener;
import unnamed.DismissClickListener;
import unnamed.Logger;
import unnamed.UiEventBus;

public class PushTransparentActivity extends BaseCompatActivity {

  @Override
  public void onOrientationChanged(int orientation) {
    // 어떠한 대응도 필요가 없음
  }

  @Override
  public void onLanguageChanged() {
    // 어떠한 대응도 필요가 없음
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    try {
      setContentView(R.layout.push_transparent);

      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage(R.string.AS_Err_Notice_portrait_Only);
      builder.setPositiveButton(R.string.Close, new DismissClickListener(PushTransparentActivity.this));
      builder.setOnCancelListener(new CancelClickListener(PushTransparentActivity.this));

      Dialog dialog = builder.create();
      // Outside touches do not cancel the dialog, so only Close or the back key reach the
      // listeners.
      dialog.setCanceledOnTouchOutside(false);
      dialog.show();

    }
    catch (Exception ex) {
      Logger.exception(ex);
      UiEventBus.sendEvent(90001);
    }

  }

}
