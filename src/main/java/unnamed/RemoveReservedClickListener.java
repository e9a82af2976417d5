package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;

import java.util.List;

/**
 * Confirming the reserved-rooms notice takes the reserved rooms out of the selection and asks
 * again for the rooms that are left.
 */
public class RemoveReservedClickListener implements DialogInterface.OnClickListener {
    public final InviteVcFragment view;
    public final List<VcCodecInfo> reserved;

    public RemoveReservedClickListener(InviteVcFragment view, List<VcCodecInfo> reserved) {
        this.view = view;
        this.reserved = reserved;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        for (VcCodecInfo codecInfo : reserved) {
            view.selectedAdapter.removeItem(codecInfo.getCodecNo());
        }
        InviteVcFragment.addCodecs(view);
    }
}
