/*
 * Forwards every click on its view to the held header view's handleHeaderClick, using the
 * reference given at construction.
 */
package unnamed;

import android.view.View;

import com.lansabex.meeting.outmeeting.view.ReservationDetailHeaderView;

public class HeaderClickListener3 implements View.OnClickListener {
  public final ReservationDetailHeaderView view;

  public HeaderClickListener3(ReservationDetailHeaderView view) {
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    view.handleHeaderClick();
  }
}
