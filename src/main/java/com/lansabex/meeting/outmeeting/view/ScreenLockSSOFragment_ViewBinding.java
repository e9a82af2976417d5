/*
 * Binds the lock-screen password page's views into a ScreenLockSSOFragment and wires live feedback
 * on the password field; unbind() undoes it. The constructor finds six required views in the
 * source view by masked id. Each lookup is passed a description string for ViewFinder. The
 * password view is cast to ClearableEditText, and a TextWatcher is attached to it. After any edit,
 * the watcher hides the error message, restores the normal field background and asks the fragment
 * to refresh its confirm button. unbind() may run only once per binding.
 */
package com.lansabex.meeting.outmeeting.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lansabex.meeting.common.ClearableEditText;

import unnamed.MessageStrings;
import unnamed.PushStrings;
import unnamed.ViewFinder;

public class ScreenLockSSOFragment_ViewBinding implements Unbinder {
  public ScreenLockSSOFragment target;
  /**
   * Kept apart from target.mCetLockPw so unbind can still reach the view after the fragment's
   * fields are nulled.
   */
  public View lockPwView;
  public TextWatcher pwTextWatcher;

  public ScreenLockSSOFragment_ViewBinding(ScreenLockSSOFragment target, View source) {
    // view ids are stored XOR-masked with constants[6] ^ constants[7]
    int[] constants = {1507047748, 1507048805, 1507047570, 1507047628, 1507047698, 1507048959, 601747524, 84364768};
    this.target = target;

    target.mTvLockScreenTitle = ViewFinder.findRequiredViewAsType(source, constants[6] ^ constants[7] ^ constants[0], PushStrings.lockScreenTitleDesc(), TextView.class);
    View view = ViewFinder.findRequiredView(source, constants[6] ^ constants[7] ^ constants[1], PushStrings.lockPwViewDesc());
    // The same masked id is passed again so castView can report which view failed the
    // ClearableEditText type check.
    target.mCetLockPw = ViewFinder.castView(view, constants[6] ^ constants[7] ^ constants[1], PushStrings.lockPwFieldDesc(), ClearableEditText.class);
    lockPwView = view;
    pwTextWatcher = new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads target.mTvPwErrorMsg when text changes, not when the watcher is built, so the
        // assignment further down only has to happen before the first edit.
        target.mTvPwErrorMsg.setVisibility(View.INVISIBLE);
        target.mCetLockPw.showNormalBackground();
        target.updateConfirmButton();
      }

      @Override public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(pwTextWatcher);
    target.mTvPwErrorMsg = ViewFinder.findRequiredViewAsType(source, constants[6] ^ constants[7] ^ constants[2], PushStrings.pwErrorMsgDesc(), TextView.class);
    target.mBtnServiceDesk = ViewFinder.findRequiredViewAsType(source, constants[6] ^ constants[7] ^ constants[3], PushStrings.serviceDeskDesc(), TextView.class);
    target.mBtnFindLockPw = ViewFinder.findRequiredViewAsType(source, constants[6] ^ constants[7] ^ constants[4], PushStrings.findLockPwDesc(), TextView.class);
    target.mBtnConfirm = ViewFinder.findRequiredViewAsType(source, constants[6] ^ constants[7] ^ constants[5], PushStrings.confirmDesc(), TextView.class);
  }

  @Override
  public void unbind() {
    ScreenLockSSOFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException(MessageStrings.unbindErrorMessage());
    }
    // Clearing the target first makes a second unbind call throw.
    this.target = null;

    target.mTvLockScreenTitle = null;
    target.mCetLockPw = null;
    target.mTvPwErrorMsg = null;
    target.mBtnServiceDesk = null;
    target.mBtnFindLockPw = null;
    target.mBtnConfirm = null;

    ((TextView) lockPwView).removeTextChangedListener(pwTextWatcher);
    pwTextWatcher = null;
    lockPwView = null;
  }
}
