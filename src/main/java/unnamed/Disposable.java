/*
 * Contract for a component that reports whether it has started and can be stopped.
 */
package unnamed;

public interface Disposable {
    boolean isStarted();
    
    void stop();
}
