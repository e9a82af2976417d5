/*
 * Connects a NonMemberLoginFragment's fields to views found under a source view, hooks text-change
 * callbacks onto three of them, and undoes all of it on unbind. The constructor fills eight target
 * fields; for the user id, room number and nickname fields it also keeps the view and an anonymous
 * TextWatcher, so unbind can detach exactly the listener it added. Each of those three watchers
 * forwards onTextChanged to target.onLoginInfoTextChanged, so an edit in any of those fields
 * reaches the fragment. unbind is meant to run once after construction, because a second call
 * finds target null and throws IllegalStateException.
 */
package com.lansabex.meeting.web.ui.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fasterxml.jackson.databind.AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader;
import com.google.android.datatransport.runtime.backends.BackendResponserv0;
import com.google.gson.internal.bind.TypeAdapters$6Fragment$SavedState;
import com.lansabex.meeting.ui.util.ClearableEditText;

import unnamed.BindingStrings;
import unnamed.ViewFinder;

public class NonMemberLoginFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is what marks the binding as
   * already released.
   */
  public NonMemberLoginFragment target;

  /**
   * Kept apart from target.mUserId because unbind clears the fragment field before it removes the
   * watcher, and still needs this view to do so.
   */
  public View userIdView;

  public TextWatcher userIdTextWatcher;

  public View roomNoView;

  public TextWatcher roomNoTextWatcher;

  public View nicknameView;

  public TextWatcher nicknameTextWatcher;

  public NonMemberLoginFragment_ViewBinding(final NonMemberLoginFragment target, View source) {
    this.target = target;

    View view;
    // The view is fetched first as a plain View so the same object can be cast into target.mUserId
    // and also kept in userIdView for unbind.
    view = ViewFinder.findRequiredView(source, R.id.et_user_id, BackendResponserv0.newForDeserializationCreateFromDouble());
    target.mUserId = ViewFinder.castView(view, R.id.et_user_id, BackendResponserv0.resolveIdI(), ClearableEditText.class);
    userIdView = view;
    // Only onTextChanged does work; the before and after callbacks are empty, so the fragment is
    // called once for each change to the text.
    userIdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onLoginInfoTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(userIdTextWatcher);
    view = ViewFinder.findRequiredView(source, R.id.et_room_no, BackendResponserv0.aGetErrorString());
    target.mRoomNo = ViewFinder.castView(view, R.id.et_room_no, BackendResponserv0.fB(), ClearableEditText.class);
    roomNoView = view;
    roomNoTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onLoginInfoTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(roomNoTextWatcher);
    // The room password is bound without a watcher, so typing in it never calls
    // onLoginInfoTextChanged.
    target.mRoomPw = ViewFinder.findRequiredViewAsType(source, R.id.et_room_pw, BackendResponserv0.aGetArguments(), ClearableEditText.class);
    view = ViewFinder.findRequiredView(source, R.id.et_nick_name, BackendResponserv0.bGOnCreateView());
    target.mNickname = ViewFinder.castView(view, R.id.et_nick_name, BackendResponserv0.cOnGetNodeName(), ClearableEditText.class);
    nicknameView = view;
    nicknameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onLoginInfoTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(nicknameTextWatcher);
    // The last four views get neither listeners nor kept references, so unbind only has to null
    // their fields.
    target.mBtnLogin = ViewFinder.findRequiredViewAsType(source, R.id.btn_login, AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.drawL(), Button.class);
    target.mBtnGoToMemberLogin = ViewFinder.findRequiredViewAsType(source, R.id.btn_go_to_member_login, BackendResponserv0.dCloneOnClick(), Button.class);
    target.mTvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, TypeAdapters$6Fragment$SavedState.nativeWhereGetErrorCode(), TextView.class);
    target.mIvLogo = ViewFinder.findRequiredViewAsType(source, R.id.iv_logo, AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.getMinHeightDeserialize(), ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local lets this.target be cleared at once, so a repeated unbind hits
    // the null check and throws instead of detaching twice.
    NonMemberLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException(BindingStrings.unbindErrorMessage());
    this.target = null;

    target.mUserId = null;
    target.mRoomNo = null;
    target.mRoomPw = null;
    target.mNickname = null;
    target.mBtnLogin = null;
    target.mBtnGoToMemberLogin = null;
    target.mTvTitle = null;
    target.mIvLogo = null;

    ((TextView) userIdView).removeTextChangedListener(userIdTextWatcher);
    userIdTextWatcher = null;
    userIdView = null;
    ((TextView) roomNoView).removeTextChangedListener(roomNoTextWatcher);
    roomNoTextWatcher = null;
    roomNoView = null;
    ((TextView) nicknameView).removeTextChangedListener(nicknameTextWatcher);
    nicknameTextWatcher = null;
    nicknameView = null;
  }
}
