package unnamed;

/**
 * Receives element updates one at a time and a signal to reset all state.
 */
public interface ChangeListener {
    void onUpdate(ElementDescription info);

    void onReset();
}
