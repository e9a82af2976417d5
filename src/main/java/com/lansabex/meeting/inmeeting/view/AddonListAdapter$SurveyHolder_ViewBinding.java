/*
 * Fills the name, info and status text views of an AddonListAdapter.SurveyHolder from a survey
 * child row, and nulls them again in unbind.
 */
package com.lansabex.meeting.inmeeting.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lansabex.sdsmeeting.R;

import unnamed.ViewFinder;

public class AddonListAdapter$SurveyHolder_ViewBinding implements Unbinder {
  public AddonListAdapter.SurveyHolder target;

  public AddonListAdapter$SurveyHolder_ViewBinding(AddonListAdapter.SurveyHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the inflated item_addon_survey_child row; every view is bound as a
    // TextView.
    target.mSurveyName = ViewFinder.findRequiredView(source, R.id.tv_survey_name, "field 'mSurveyName'", TextView.class);
    target.mSurveyInfo = ViewFinder.findRequiredView(source, R.id.tv_survey_info_area, "field 'mSurveyInfo'", TextView.class);
    target.mSurveyStatus = ViewFinder.findRequiredView(source, R.id.tv_survey_status, "field 'mSurveyStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    AddonListAdapter.SurveyHolder target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSurveyName = null;
    target.mSurveyInfo = null;
    target.mSurveyStatus = null;
  }
}
