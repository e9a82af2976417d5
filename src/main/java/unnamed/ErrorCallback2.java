/*
 * Abstract callback base whose onError ignores the error unless a subclass overrides it.
 */
package unnamed;

public abstract class ErrorCallback2 {
    public void onError(Throwable throwable)
    {
    }
}
