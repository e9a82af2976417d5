/*
 * Click handler for a pair of checked text views that behave like radio buttons.
 */
package unnamed;

import android.view.View;
import android.widget.CheckedTextView;

public class CheckedOptionListener implements View.OnClickListener {

    public final CheckedTextView otherView;

    public final CheckedTextView selectedView;

    public final NetworkSettingFragment owner;

    public CheckedOptionListener(NetworkSettingFragment settingsContext, CheckedTextView selectedView, CheckedTextView opposite) {

        this.owner = settingsContext;
        this.selectedView = selectedView;
        this.otherView = opposite;
    }

    @Override
    public void onClick(View view) {

        boolean clicked = selectedView.isChecked();
        // Only an unchecked view changes state: it becomes checked, its partner is cleared and the
        // fragment's networkOption is set to 0. Tapping the view that is already checked does
        // nothing.
        if(!clicked){
            selectedView.setChecked(true);
            otherView.setChecked(false);
            owner.networkOption = 0;
        }
    }
}
