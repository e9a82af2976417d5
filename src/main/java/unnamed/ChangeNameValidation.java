package unnamed;

import android.view.View;

import com.lansabex.meeting.common.ClearableEditText;
import com.lansabex.sdsmeeting.R;

/**
 * A new name is valid when it is not blank; OK is enabled only for a valid name, and the error
 * line shows while it is not.
 */
public class ChangeNameValidation implements ClearableEditText.CheckValidationListener {
    public final ChangeNameFragment fragment;

    public ChangeNameValidation(ChangeNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isValid() {
        return fragment.nameEditText != null && fragment.nameEditText.getText().toString().trim().length() > 0;
    }

    @Override
    public void onValidated(boolean isError) {
        if (fragment.toolbar != null) {
            fragment.toolbar.getMenu().findItem(R.id.menu_conf_ok).setEnabled(!isError);
        }
        if (fragment.errorMsgView != null) {
            fragment.errorMsgView.setVisibility(isError ? View.VISIBLE : View.GONE);
        }
    }
}
