/*
 * Connects the views of an SSOLoginFragment layout to its fields and forwards three debounced
 * button clicks to the fragment. The constructor looks up each view by id, stores it on the
 * fragment and keeps its own reference to every clickable view, so that unbind can detach the
 * listeners later. unbind clears both sides and may run only once.
 */
package com.lansabex.meeting.outmeeting.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fasterxml.jackson.databind.AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader;
import com.lansabex.sdsmeeting.R;

import butterknife.internal.DebouncingOnClickListener;
import unnamed.ExceptionMessages;
import unnamed.ResourceNames;
import unnamed.ViewFinder;

public class SSOLoginFragment_ViewBinding implements Unbinder {
  public SSOLoginFragment target;

  public View serviceDeskView;

  public View loginView;

  public View nonMemberLoginView;

  public SSOLoginFragment_ViewBinding(final SSOLoginFragment fragment, View source) {
    this.target = fragment;

    // The user id view has no listener, so only the fragment field keeps a reference to it.
    fragment.mTvUserID = ViewFinder.findViewAsRequired(source, R.id.tv_user_id, ResourceNames.tvUserIdName(), TextView.class);
    View view;
    view = ViewFinder.findView(source, R.id.tv_service_desk, ResourceNames.serviceDeskViewName());
    fragment.mTvServiceDesk = ViewFinder.findViewAs(view, R.id.tv_service_desk, ResourceNames.serviceDeskTextName(), TextView.class);
    this.serviceDeskView = view;
    // The listener is a DebouncingOnClickListener, so rapid repeated taps are collapsed and
    // requestLogin is not called for each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.requestLogin(13, true, null);
      }
    });
    view = ViewFinder.findView(source, R.id.btn_login, ResourceNames.loginButtonName());
    fragment.mBtnLogin = ViewFinder.findViewAs(view, R.id.btn_login, AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.drawL(), Button.class);
    this.loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.clickSSOLogin();
      }
    });
    view = ViewFinder.findView(source, R.id.btn_non_member_login, ResourceNames.nonMemberViewName());
    fragment.mBtnNonMemberLogin = ViewFinder.findViewAs(view, R.id.btn_non_member_login, ResourceNames.nonMemberButtonName(), Button.class);
    this.nonMemberLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.requestLogin(1, true, null);
      }
    });
  }

  /**
   * Clears the fragment's fields and this binding's views, so the view tree is not held after the
   * fragment's view is destroyed.
   */
  @Override
  public void unbind() {
    SSOLoginFragment target = this.target;
    if (target == null) {
      // A second call finds target already null and throws, which means each binding can be
      // released only once.
      throw new IllegalStateException(ExceptionMessages.alreadyUnbound());
    }
    this.target = null;

    target.mTvUserID = null;
    target.mTvServiceDesk = null;
    target.mBtnLogin = null;
    target.mBtnNonMemberLogin = null;

    // The listeners are removed before the references are dropped, so a click delivered late
    // cannot reach a fragment whose fields are already null.
    serviceDeskView.setOnClickListener(null);
    serviceDeskView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    nonMemberLoginView.setOnClickListener(null);
    nonMemberLoginView = null;
  }
}
