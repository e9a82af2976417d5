package unnamed;

/**
 * A fragment that takes every key-up of its activity while it is shown under the key-handling
 * tag (AccountActivity, SettingActivity).
 */
public interface KeyEventFragment {
    void handleKeyUp(int keyCode);
}
