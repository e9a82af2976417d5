/*
 * Click handler that dismisses the given select dialog when its view is clicked.
 */
package unnamed;

import android.view.View;

public class DismissClickListener12 implements View.OnClickListener {
     public final LayoutSettingFragment host;
     public final SelectDialogFragment dialog;
     
     public DismissClickListener12(LayoutSettingFragment host, SelectDialogFragment dialog) {
        this.host = host;
        this.dialog = dialog;
     }
     
     @Override
     public void onClick(View view) {
         dialog.dismiss();
     }
}
