package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The external call address field: Add is enabled only while an address is typed.
 */
public class AddressTextWatcher implements TextWatcher {
    public final ExternalCallFragment fragment;

    public AddressTextWatcher(ExternalCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (fragment.addButton != null) {
            fragment.addButton.setEnabled(s.toString().trim().length() > 0);
        }
    }
}
