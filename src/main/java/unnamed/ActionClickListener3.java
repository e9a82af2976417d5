/*
 * Every click opens the add-content dialog through the shared DialogManager instance.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener3 implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        DialogManager.getInstance().showAddContentDialog();
    }

}
