package unnamed;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * The base of the app's dialog screens (guide, notice, phone invite, time picker, permissions).
 */
public class BaseDialogFragment extends AppCompatDialogFragment {
}
