/*
 * Binds twelve views of the reservation detail fragment to its fields and clears them again. There
 * are three LinearLayout, seven TextView and two ImageView. The constructor looks each id up in
 * the inflated source tree and assigns it to the fragment, and unbind() nulls the same fields
 * once.
 */
package com.lansabex.meeting.outmeeting.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lansabex.sdsmeeting.R;

import unnamed.ViewFinder;

public class ReservationDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(). Clearing it marks the binding as used up.
   */
  public ReservationDetailFragment target;

  public ReservationDetailFragment_ViewBinding(ReservationDetailFragment target, View source) {
    this.target = target;

    target.startTimeView = ViewFinder.find(source, R.id.ll_reserve_start_time, "field 'startTimeView'", LinearLayout.class);
    target.startTimeTitle = ViewFinder.find(source, R.id.tv_reserve_start_time, "field 'startTimeTitle'", TextView.class);
    // The time picker field is a TextView bound to the start time label id, so the field name does
    // not match the id.
    target.timePickerView = ViewFinder.find(source, R.id.tv_reservation_detail_conf_start_time, "field 'timePickerView'", TextView.class);
    target.enterTimeView = ViewFinder.find(source, R.id.ll_enter_available_time, "field 'enterTimeView'", LinearLayout.class);
    target.enterAvailableTitle = ViewFinder.find(source, R.id.tv_enter_available_title, "field 'enterAvailableTitle'", TextView.class);
    target.enterTimeText = ViewFinder.find(source, R.id.tv_enter_available_time, "field 'enterTimeText'", TextView.class);
    target.enterTimeArrow = ViewFinder.find(source, R.id.iv_enter_available_time_arrow, "field 'enterTimeArrow'", ImageView.class);
    target.totalTimeView = ViewFinder.find(source, R.id.ll_reservation_conf_total_time, "field 'totalTimeView'", LinearLayout.class);
    target.totalTimeTitle = ViewFinder.find(source, R.id.tv_reserve_total_time_title, "field 'totalTimeTitle'", TextView.class);
    target.totalTimeText = ViewFinder.find(source, R.id.tv_conf_total_time, "field 'totalTimeText'", TextView.class);
    target.totalTimeLimit = ViewFinder.find(source, R.id.tv_reserve_total_time_limit, "field 'totalTimeLimit'", TextView.class);
    target.totalTimeArrow = ViewFinder.find(source, R.id.iv_conf_total_time_arrow, "field 'totalTimeArrow'", ImageView.class);
  }

  /**
   * A second call finds target null and throws IllegalStateException instead of silently doing
   * nothing.
   */
  @Override
  public void unbind() {
    ReservationDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here. New bindings need a matching line, or
    // the fragment keeps its views after unbinding.
    target.startTimeView = null;
    target.startTimeTitle = null;
    target.timePickerView = null;
    target.enterTimeView = null;
    target.enterAvailableTitle = null;
    target.enterTimeText = null;
    target.enterTimeArrow = null;
    target.totalTimeView = null;
    target.totalTimeTitle = null;
    target.totalTimeText = null;
    target.totalTimeLimit = null;
    target.totalTimeArrow = null;
  }
}
