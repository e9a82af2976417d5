package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's done action on the external call address adds it, as the Add button does.
 */
public class AddressEditorActionListener implements TextView.OnEditorActionListener {
    public final ExternalCallFragment fragment;

    public AddressEditorActionListener(ExternalCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (fragment.addButton == null || !fragment.addButton.isEnabled()) {
            return false;
        }
        fragment.addButton.callOnClick();
        return true;
    }
}
