/*
 * Binds one RecyclerView from a source view into SurveyQuestionFragment's mRvExampleList, then
 * unbind clears that field and this binding's hold on the fragment; a second unbind throws because
 * target is already null.
 */
package com.lansabex.meeting.inmeeting.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.gson.internal.bind.TypeAdapters$5PlaybackStateCompat$CustomAction$a;
import com.lansabex.sdsmeeting.R;

import unnamed.BindingMessages;
import unnamed.ViewFinder;

public class SurveyQuestionFragment_ViewBinding implements Unbinder {
  public SurveyQuestionFragment target;

  public SurveyQuestionFragment_ViewBinding(SurveyQuestionFragment target, View source) {
    this.target = target;

    // Unlike the conference binding, this lookup passes the named R.id constant rather than a
    // literal integer id.
    target.mRvExampleList = ViewFinder.findRequiredViewAsType(source, R.id.rv_example_list,
        TypeAdapters$5PlaybackStateCompat$CustomAction$a.hSetThumbResource(), RecyclerView.class);
  }

  @Override
  public void unbind() {
    SurveyQuestionFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException(BindingMessages.stateErrorMessage());
    }
    this.target = null;

    target.mRvExampleList = null;
  }
        }
