/*
 * Callback contract reporting either a failure throwable or normal completion.
 */
package unnamed;

/**
 * Error/Complete Callback
 *
 */
public interface ErrorCallback {
  void onError(final Throwable e);

  void onComplete();
}
