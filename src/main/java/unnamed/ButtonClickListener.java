/*
 * Forwards Android view clicks to a ClickTarget held in a public final field.
 */
package unnamed;

import android.view.View;

public class ButtonClickListener implements View.OnClickListener {

    public final ClickTarget target;

    public ButtonClickListener(ClickTarget target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored.
        target.click();
    }

}
