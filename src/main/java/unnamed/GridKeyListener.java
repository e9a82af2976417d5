/*
 * Lets Enter or numpad Enter activate the grid's selected item by clicking the iv_icon image
 * button inside it.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;

import com.lansabex.sdsmeeting.R;

public class GridKeyListener implements View.OnKeyListener {

    public final GridView gridView;

    public GridKeyListener(DialogManager context, GridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down is acted on. The event is consumed only when a selected item with that
        // button exists. Everything else falls through, including the matching key-up.
        if((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                View item = gridView.getSelectedView();
                if (item != null) {
                    ImageButton button = (ImageButton) item.findViewById(R.id.iv_icon);
                    if (button != null) {
                        button.callOnClick();
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
