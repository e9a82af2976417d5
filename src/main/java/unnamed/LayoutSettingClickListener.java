/*
 * Applies the option picked in a selection dialog to one layout slot of the fragment. The chosen
 * type and device name come from settings at fragment.lastIndex, and the target slot from
 * info.getIndex(). Another slot already holding the same non-blank type is set to blank first, so
 * that type ends up only in the edited slot; the adapter is then refreshed and the dialog closed.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.lansabex.meeting.outmeeting.vo.LayoutSettingInfo;
import com.lansabex.sdsmeeting.R;

import java.util.List;

public class LayoutSettingClickListener implements View.OnClickListener {
    public final LayoutSettingFragment fragment;
    public final LayoutSettingInfo info;
    public final List settings;
    public final SelectDialogFragment dialog;

    public LayoutSettingClickListener(LayoutSettingFragment fragment, LayoutSettingInfo info, List settings, SelectDialogFragment dialog) {
        this.fragment = fragment;
        this.info = info;
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int index = this.info.getIndex();
        String type = ((LayoutSettingInfo) this.settings.get(this.fragment.lastIndex)).getType();
        int duplicateIndex = -1;

        // Blank is skipped here, so any number of slots may stay blank.
        if (!TextUtils.equals(type, fragment.getString(R.string.st_layout_type_blank))) {
            for (int i = 0; i < this.fragment.layoutInfos.size(); i++) {
                // Only the first other slot with the same type is cleared; e.g. with slots [A, B,
                // blank], giving slot 2 type A makes slot 0 blank.
                if (i != index && TextUtils.equals(this.fragment.layoutInfos.get(i).getType(), type)) {
                    duplicateIndex = i;
                    break;
                }
            }
        }

        if (duplicateIndex >= 0) {
            this.fragment.layoutInfos.get(duplicateIndex).setType(this.fragment.getString(R.string.st_layout_type_blank));
        }

        this.fragment.layoutInfos.get(index).update(type, ((LayoutSettingInfo) this.settings.get(this.fragment.lastIndex)).getDeviceName());
        this.fragment.layoutSettingAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
