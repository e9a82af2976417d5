/*
 * Base callback whose onReset hook does nothing unless a subclass overrides it.
 */
package unnamed;

public abstract class BaseCallback {
    
    public void onReset() { ; }
}
