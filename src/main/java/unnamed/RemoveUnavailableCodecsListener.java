package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.ReservationDetailFragment;
import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;

import java.util.Iterator;
import java.util.List;

/**
 * On confirm, drops the rooms that are reserved at that time from the reservation's rooms (by codec
 * number), then sends the reservation again.
 */
public class RemoveUnavailableCodecsListener implements DialogInterface.OnClickListener {
    public final ReservationDetailFragment fragment;
    public final List<VcCodecInfo> unavailableCodecs;

    public RemoveUnavailableCodecsListener(ReservationDetailFragment fragment, List<VcCodecInfo> unavailableCodecs) {
        this.fragment = fragment;
        this.unavailableCodecs = unavailableCodecs;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        for (VcCodecInfo unavailable : unavailableCodecs) {
            for (Iterator<VcCodecInfo> it = fragment.selectedCodecs.iterator(); it.hasNext(); ) {
                if (it.next().getCodecNo() == unavailable.getCodecNo()) {
                    it.remove();
                }
            }
        }
        fragment.updateCodecList();
        dialog.dismiss();
        fragment.reserve();
    }
}
