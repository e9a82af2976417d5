package unnamed;

/**
 * Lets a window host observe support action modes and optionally supply its own.
 */
public interface ActionModeWindowCallback {
	void onSupportActionModeFinished(final ActionModeSupport actionMode);
	
	void onSupportActionModeStarted(final ActionModeSupport actionMode);

	ActionModeSupport onWindowStartingSupportActionMode(final ActionModeSupport.Callback callback);
}
