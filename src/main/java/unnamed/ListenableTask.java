/*
 * Runs a callable that yields a Result2, either on the calling thread or on a shared cached thread
 * pool, and records its outcome. setResult stores the result and posts a notifier to the main
 * thread's handler; setting a result twice throws. A listener added after the result exists is
 * called at once, on the caller's thread, with the value or error. Listeners are also kept in
 * insertion-ordered sets.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class ListenableTask<T> {

  public static Executor THREAD_POOL_EXECUTOR = Executors.newCachedThreadPool();

  public final Set<ResultListener<T>> successListeners = new LinkedHashSet<>(1);
  public final Set<ResultListener<Throwable>> failureListeners = new LinkedHashSet<>(1);

  public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

  public volatile Result2<T> result = null;

  public ListenableTask(Callable<Result2<T>> callable, boolean runSynchronously) {
    if (runSynchronously) {
      try {
        // An exception from the callable is turned into an error result instead of escaping the
        // constructor.
        setResult(callable.call());
      } catch (Throwable t) {
        setResult(new Result2<T>(t));
      }
    } else {
      THREAD_POOL_EXECUTOR.execute(new TaskFutureTask(callable));
    }
  }

  public synchronized ListenableTask<T> addFailureListener(ResultListener<Throwable> listener) {
    // A null value or error counts as absent, so a listener is called immediately only when its
    // part of the result is set.
    if (result != null && result.error != null) {
      listener.onResult(result.error);
    }
    failureListeners.add(listener);
    return this;
  }

  public synchronized ListenableTask<T> addSuccessListener(ResultListener<T> listener) {
    if (result != null && result.value != null) {
      listener.onResult(result.value);
    }
    successListeners.add(listener);
    return this;
  }

  public final void setResult(Result2<T> result) {
    if (this.result != null) {
      throw new IllegalStateException("A task may only be set once.");
    }
    this.result = result;
    mainThreadHandler.post(new ListenerNotifier(this));
  }

  public class TaskFutureTask extends FutureTask<Result2<T>> {

    public TaskFutureTask(Callable<Result2<T>> callable) {
      super(callable);
    }

    @Override
    public void done() {
      // A cancelled task sets no result, so neither listener set is notified through this path.
      if (this.isCancelled()) {
        return;
      }
      try {
        setResult(get());
      } catch (InterruptedException | ExecutionException e) {
        setResult(new Result2<T>(e));
      }
    }
  }

}
