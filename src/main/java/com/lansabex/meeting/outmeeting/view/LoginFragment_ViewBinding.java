/*
 * Connects LoginFragment's view fields to views in the inflated layout. It also adds a TextWatcher
 * to the ID, password and OTP fields, and each watcher's onTextChanged calls updateButtonStates,
 * so the buttons' enabled state follows every edit. The constructor does all the lookups, casts
 * and listener setup. unbind nulls the fields and removes the three watchers. unbind works only
 * once: a second call throws IllegalStateException, because target is cleared on the first call.
 * The view and watcher references are kept in fields so that unbind removes exactly the listeners
 * that were added.
 */
package com.lansabex.meeting.outmeeting.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lansabex.meeting.common.ClearableEditText;
import com.lansabex.sdsmeeting.R;

import unnamed.ViewFinder;

public class LoginFragment_ViewBinding implements Unbinder {
  public LoginFragment target;

  public View view714;
  public TextWatcher view714TextWatcher;
  public View view713;
  public TextWatcher view713TextWatcher;
  public View view715;
  public TextWatcher view715TextWatcher;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up untyped so that the watcher can be attached to it, and the field gets
    // the cast ClearableEditText.
    view = ViewFinder.findView(source, R.id.cet_user_id, "field 'mCetUserId' and method 'onIdPWTextChanged'");
    target.mCetUserId = ViewFinder.castView(view, R.id.cet_user_id, "field 'mCetUserId'", ClearableEditText.class);
    view714 = view;
    // Only onTextChanged does anything. It fires on typed edits and also on programmatic setText,
    // such as the ID restored in onResume.
    view714TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.updateButtonStates();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view714TextWatcher);
    // The password field is wired the same way, so typing a password can enable send-OTP and
    // login.
    view = ViewFinder.findView(source, R.id.cet_user_pw, "field 'mCetUserPw' and method 'onIdPWTextChanged'");
    target.mCetUserPw = ViewFinder.castView(view, R.id.cet_user_pw, "field 'mCetUserPw'", ClearableEditText.class);
    view713 = view;
    view713TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.updateButtonStates();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view713TextWatcher);
    // These views get no listener here; the fragment sets its own click and key listeners in
    // onCreateView.
    target.mBtnLogin = ViewFinder.findViewAs(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    target.mBtnGoToNonMemberLogin = ViewFinder.findViewAs(source, R.id.btn_nonmember_login, "field 'mBtnGoToNonMemberLogin'", Button.class);
    target.mBtnGoToFindingIdPw = ViewFinder.findViewAs(source, R.id.btn_find_id_pw, "field 'mBtnGoToFindingIdPw'", TextView.class);
    target.mIvLogo = ViewFinder.findViewAs(source, R.id.iv_login_logo, "field 'mIvLogo'", ImageView.class);
    target.mLlOtpAuthenticationArea = ViewFinder.findViewAs(source, R.id.ll_otp_authentication, "field 'mLlOtpAuthenticationArea'", LinearLayout.class);
    target.mRgOtpMethodSelector = ViewFinder.findViewAs(source, R.id.rg_otp_method_selector, "field 'mRgOtpMethodSelector'", RadioGroup.class);
    target.mRbSms = ViewFinder.findViewAs(source, R.id.rb_sms, "field 'mRbSms'", RadioButton.class);
    target.mRbEmail = ViewFinder.findViewAs(source, R.id.rb_email, "field 'mRbEmail'", RadioButton.class);
    target.mBtnSendOtp = ViewFinder.findViewAs(source, R.id.btn_send_otp, "field 'mBtnSendOtp'", Button.class);
    // The OTP field's watcher is what enables login in OTP mode once a code is typed.
    view = ViewFinder.findView(source, R.id.et_otp, "field 'mEtOtp' and method 'onIdPWTextChanged'");
    target.mEtOtp = ViewFinder.castView(view, R.id.et_otp, "field 'mEtOtp'", EditText.class);
    view715 = view;
    view715TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.updateButtonStates();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view715TextWatcher);
    target.mTvOtpTimer = ViewFinder.findViewAs(source, R.id.tv_otp_timer, "field 'mTvOtpTimer'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // target is read and then cleared before any other work, so a second unbind always hits this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCetUserId = null;
    target.mCetUserPw = null;
    target.mBtnLogin = null;
    target.mBtnGoToNonMemberLogin = null;
    target.mBtnGoToFindingIdPw = null;
    target.mLlOtpAuthenticationArea = null;
    target.mRgOtpMethodSelector = null;
    target.mRbSms = null;
    target.mRbEmail = null;
    target.mBtnSendOtp = null;
    target.mEtOtp = null;
    target.mTvOtpTimer = null;

    ((TextView) view714).removeTextChangedListener(view714TextWatcher);
    view714TextWatcher = null;
    view714 = null;
    ((TextView) view713).removeTextChangedListener(view713TextWatcher);
    view713TextWatcher = null;
    view713 = null;
    ((TextView) view715).removeTextChangedListener(view715TextWatcher);
    view715TextWatcher = null;
    view715 = null;
  }
}
