/*
 * Subscribes to the parent's source with a wrapper that passes every signal on to the real
 * subscriber and stops the worker after a terminal event. Demand sent back by the subscriber
 * reaches the upstream producer directly when it is requested on the thread that ran call. From
 * any other thread, the request is scheduled on the worker.
 */
package unnamed;

public class ObserveOnAction implements VoidAction {
   public final ObserveOnOuter parent;
   public final Subscriber subscriber;
   public final Scheduler.Worker worker;

   public ObserveOnAction(ObserveOnOuter parent, Subscriber subscriber, Scheduler.Worker worker) {
      this.parent = parent;
      this.subscriber = subscriber;
      this.worker = worker;
   }

   @Override
   public void call() {
      // Captured once, so that request can tell whether it runs on the thread that subscribed.
      final Thread callerThread = Thread.currentThread();
      Subscriber wrapped = new Subscriber(this.subscriber, true) {

         @Override
         public void onCompleted() {
            try {
               ObserveOnAction.this.subscriber.onCompleted();
            } finally {
               // The finally block stops the worker even when the subscriber's handler throws.
               ObserveOnAction.this.worker.stop();
            }

         }

         @Override
         public void onError(Throwable e) {
            try {
               ObserveOnAction.this.subscriber.onError(e);
            } finally {
               ObserveOnAction.this.worker.stop();
            }

         }

         @Override
         public void onNext(Object value) {
            ObserveOnAction.this.subscriber.onNext(value);
         }

         @Override
         public void setProducer(final Producer producer) {
            ObserveOnAction.this.subscriber.setProducer(new Producer() {
               @Override
               public void request(final long n) {
                  // Requests from another thread are moved onto the worker
                  if (callerThread == Thread.currentThread()) {
                     producer.request(n);
                  } else {
                     ObserveOnAction.this.worker.schedule(new VoidAction() {
                        @Override
                        public void call() {
                           producer.request(n);
                        }
                     });
                  }

               }
            });
         }
      };
      this.parent.source.unsafeSubscribe(wrapped);
   }
}
