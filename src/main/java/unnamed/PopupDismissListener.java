/*
 * When the popup it is attached to closes, sets the fragment's typeSelectionArrow background to
 * list_group_open.
 */
package unnamed;

import android.widget.PopupWindow;

import com.lansabex.sdsmeeting.R;

public class PopupDismissListener implements PopupWindow.OnDismissListener {

		public final UpcomingConferenceListFragment fragment;

		public PopupDismissListener(UpcomingConferenceListFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onDismiss() {
			fragment.typeSelectionArrow.setBackgroundResource(R.drawable.list_group_open);
		}
	}
