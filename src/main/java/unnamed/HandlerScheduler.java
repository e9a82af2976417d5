/*
 * Scheduler that runs actions on the Handler of a given Looper. Each worker posts every action as
 * a Message tagged with itself, so stopping the worker removes all of its pending actions at once,
 * while each ScheduledHandlerAction can also be cancelled on its own. Errors thrown by an action
 * are wrapped, reported to the plugin error handler and then passed to the thread's uncaught
 * exception handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import rx.exceptions.OnErrorNotImplementedException;

public class HandlerScheduler extends Scheduler {
  public final Handler handler;

  public HandlerScheduler(Looper looper) {
    handler = new Handler(looper);
  }

  @Override public Worker createWorker() {
    return new HandlerWorker(handler);
  }

  public static class HandlerWorker extends Worker {
    public final Handler handler;
    public final Singleton hook = AndroidPlugins.instance.getHook();
    public volatile boolean unsubscribed;

    public HandlerWorker(Handler handler) {
      this.handler = handler;
    }

    @Override
    public Disposable a(VoidAction action) {
      // A stopped worker schedules nothing and returns Subscriptions.a.
      if (unsubscribed) {
        return Subscriptions.a;
      }

      ScheduledHandlerAction scheduledAction = new ScheduledHandlerAction(action, handler);

      Message message = Message.obtain(handler, scheduledAction);
      message.obj = this; // Used as token for batch cancellation

      // The delay is zero, so the action is queued behind whatever the Looper already has pending.
      handler.sendMessageDelayed(message, TimeUnit.MILLISECONDS.toMillis(0L));
      // Checked again because stop() may run on another thread between the first check and the
      // send, and its removeCallbacksAndMessages could then miss this message.
      if (unsubscribed) {
        handler.removeCallbacks(scheduledAction);
        return Subscriptions.a;
      }

      return scheduledAction;
    }

    @Override public boolean isStarted() {
      return this.unsubscribed;
    }

    @Override public void stop() {
      unsubscribed = true;
      handler.removeCallbacksAndMessages(this /* Token passed to sendMessageDelayed */);
    }
  }

  public static final class ScheduledHandlerAction implements Runnable, Disposable {
    public final VoidAction action;
    public final Handler handler;
    public volatile boolean unsubscribed;

    public ScheduledHandlerAction(VoidAction action, Handler handler) {
      this.action = action;
      this.handler = handler;
    }

    @Override
    public boolean isStarted() {
      return unsubscribed;
    }

    @Override
    public void stop() {
      unsubscribed = true;
      handler.removeCallbacks(this);
    }

    @Override
    public void run() {
      try {
        action.call();
      } catch (Throwable e) {
        IllegalStateException ie;
        // OnErrorNotImplementedException gets a message pointing to missing onError handling; any
        // other throwable is reported as fatal.
        if (e instanceof OnErrorNotImplementedException) {
          ie = new IllegalStateException("Exception thrown on Scheduler.Worker thread. Add `onError` handling.", e);
        } else {
          ie = new IllegalStateException("Fatal Exception thrown on Scheduler.Worker thread.", e);
        }
        RxPlugins.instance.getErrorHandler().handleError(ie);
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, ie);
      }
    }
  }
}
