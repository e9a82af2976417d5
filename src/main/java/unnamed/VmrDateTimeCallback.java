/*
 * Dialog confirm callback that applies a preselected hour and minute to the fragment's date-time
 * presenter.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.view.VmrConfInfoDetailFragment;

public class VmrDateTimeCallback implements PledgeDialogFragment.Callback {

	public final VmrConfInfoDetailFragment fragment;

	public final int hour;
	public final int min;

	public VmrDateTimeCallback(VmrConfInfoDetailFragment fragment, int hour, int min){
		this.fragment = fragment;
		this.hour = hour;
		this.min = min;
	}

	@Override
	public void onConfirm() {

		// The values are fixed when the callback is built, so confirming applies the time chosen
		// at that point.
		this.fragment.dateTimePresenter.updateDateTime(this.hour, this.min);
	}

}
