/*
 * When the bottom sheet dialog is shown, sizes it to its content. In desktop mode the window is
 * fixed at 480 dp wide. Both the sheet view and the coordinator's parent get a peek height equal
 * to the sheet's current height, so the collapsed state shows the whole sheet.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lansabex.sdsmeeting.R;

public class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public BottomSheetShowListener(DialogManager owner) {}

    @Override
    public void onShow(DialogInterface dialogInterface) {
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        CoordinatorLayout coordinatorLayout = dialog.findViewById(R.id.cl_content);
        View llBottomSheet = dialog.findViewById(R.id.ll_bottom_sheet);
        if (AppContext2.isDesktopMode) {
            dialog.getWindow().setLayout(GraphicUtil.dpToPx(480), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(llBottomSheet);
        BottomSheetBehavior.from((View) coordinatorLayout.getParent()).setPeekHeight(llBottomSheet.getHeight());
        behavior.setPeekHeight(llBottomSheet.getHeight());
        // Lays the sheet out again so the new peek height takes effect.
        llBottomSheet.requestLayout();
    }
}
