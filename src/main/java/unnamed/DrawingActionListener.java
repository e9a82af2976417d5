/*
 * Listener pair marking when a drawing action starts and when it ends.
 */
package unnamed;

public interface DrawingActionListener {
    void onStart();

    void onEnd();
}
