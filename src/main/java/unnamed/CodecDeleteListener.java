/*
 * Dialog button handler that deletes each codec in a given list through the fragment's presenter,
 * then refreshes the fragment's codec list and closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.ReservationDetailFragment;
import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;

import java.util.Iterator;
import java.util.List;

public class CodecDeleteListener implements DialogInterface.OnClickListener {
  public final ReservationDetailFragment fragment;
  public final List codecList;

  public CodecDeleteListener(final ReservationDetailFragment fragment, final List list) {
    this.fragment = fragment;
    this.codecList = list;
  }

  @Override public void onClick(final DialogInterface dialog, final int which) {
    // Without a presenter nothing is deleted, but the list is still refreshed and the dialog still
    // dismissed. Every element of the raw list must be a VcCodecInfo, or the cast throws.
    if (this.fragment.presenter != null) {
      final Iterator iterator = this.codecList.iterator();
      while (iterator.hasNext()) {
        this.fragment.presenter.deleteCodec(((VcCodecInfo) iterator.next()).getCodecNo());
      }
    }
    this.fragment.updateCodecList();
    dialog.dismiss();
  }
}
