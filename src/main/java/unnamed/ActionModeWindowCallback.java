/*
 * Callbacks for a support action mode starting or finishing, and for letting the window start one.
 */
package unnamed;

import androidx.appcompat.view.ActionMode;

public interface ActionModeWindowCallback {
	void onSupportActionModeFinished(final ActionMode actionMode);
	
	void onSupportActionModeStarted(final ActionMode actionMode);

	ActionMode onWindowStartingSupportActionMode(final ActionMode.Callback callback);
}
