/*
 * Applies the operator to an incoming subscriber, then starts the resulting subscriber and
 * subscribes it to the source. Errors from starting or subscribing go to the operator's
 * subscriber. Errors from the operator call itself go to the original subscriber. throwIfFatal
 * rethrows fatal errors instead of passing them on.
 */
package unnamed;

import rx.Observable;

public final class OperatorLiftSubscriber<T, R> implements Observable.OnSubscribe {
   public static final RxHook hook = RxPlugins.instance.getHook();
   public final Observable.OnSubscribe<T> source;
   public final Observable.Operator<? extends R, ? super T> operator;

   public OperatorLiftSubscriber(Observable.OnSubscribe<T> source, Observable.Operator<? extends R, ? super T> operator) {
      this.source = source;
      this.operator = operator;
   }

   @Override
   public void call(Object o) {
      Observer observer = (Subscriber) o;
      try {
         RxHook hook = OperatorLiftSubscriber.hook;
         ResponseMapper operator = this.operator;
         if (hook == null) {
            throw null;
         }
         Subscriber subscriber = (Subscriber) operator.call(observer);

         try {
            subscriber.onStart();
            this.source.call(subscriber);
         } catch (Throwable e) {
            ErrorUtils.throwIfFatal(e);
            subscriber.onError(e);
         }

      } catch (Throwable e) {
         ErrorUtils.throwIfFatal(e);
         observer.onError(e);
      }
   }
}
