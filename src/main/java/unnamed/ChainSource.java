/*
 * Wires a source observable to a subscriber through a handler that is given a stream of terminal
 * notifications and returns a control observable. For each subscriber, call builds a worker, a
 * serial subscription for the handler, a TerminalSubject and a ResubscribeHandler. It passes the
 * subject, lifted by ChainOperator, to the handler. It then schedules ScheduleAction on the worker
 * with the handler's observable, and sets RedoProducer as the subscriber's producer.
 * ResubscribeFunc is one such handler: it maps each notification through a DelayNotifier that
 * holds its fixed delay.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import rx.Observable;

public final class ChainSource<T> implements Observable.OnSubscribe {

    public final Observable<T> source;

    public final ResponseMapper<? super Observable<? extends Notification2<?>>,
            ? extends Observable<?>> notificationHandler;

    public final boolean stopOnComplete;

    public final boolean stopOnError;

    public final Scheduler scheduler;

    public ChainSource(Observable<T> source,
                       ResponseMapper<? super Observable<? extends Notification2<?>>, ? extends Observable<?>> notificationHandler,
                       boolean stopOnComplete, boolean stopOnError, Scheduler scheduler) {
        this.source = source;
        this.notificationHandler = notificationHandler;
        this.stopOnComplete = stopOnComplete;
        this.stopOnError = stopOnError;
        this.scheduler = scheduler;
    }

    @Override
    public void call(Object o) {
        final Subscriber child = (Subscriber) o;
        // The active flag and the requested counter are shared by ScheduleAction and RedoProducer,
        // so both work on the same state; active starts true.
        final AtomicBoolean active = new AtomicBoolean(true);
        final AtomicLong requested = new AtomicLong();

        // The worker and the handler's serial subscription are added to the child's subscriptions,
        // where they are kept with the child's other subscriptions.
        final Scheduler.Worker w = scheduler.createWorker();
        child.subscriptions.add(w);

        // handler control
        final SerialSubscription handlerSubscription = new SerialSubscription();
        child.subscriptions.add(handlerSubscription);

        final TerminalSubject terminals = TerminalSubject.create();
        final EventObserver<Object> emptyObserver = EmptyObservers.INSTANCE;
        terminals.subscribeWith(new ForwardingSubscriber(emptyObserver));
        final RequestCounter requestCounter = new RequestCounter();
        final ResubscribeHandler resubscriber = new ResubscribeHandler(this, child, terminals, requestCounter,
                requested, handlerSubscription);

        // The handler never sees the raw subject, only the view produced by lifting it through
        // ChainOperator built from this source.
        final Observable action = notificationHandler.call(terminals.lift(new ChainOperator(this)));
        w.schedule(new ScheduleAction(this, action, child, requested, w, resubscriber, active));
        // RedoProducer receives the same requested counter, request counter, active flag, worker
        // and resubscriber as the scheduled action, so requests and resubscriptions act on one
        // shared state.
        child.setProducer(new RedoProducer(this, requested, requestCounter, active, w, resubscriber));
    }

    public static final class ResubscribeFunc implements ResponseMapper {
        public final long delay;

        public ResubscribeFunc(long delay) {
            this.delay = delay;
        }

        @Override
        public Object call(Object o) {
            final Observable ts = (Observable) o;
            final DelayNotifier notifier = new DelayNotifier(this);
            // DelayNotifier holds this func and so its delay; each notification passes through it
            // via MapFunc before the shared SubscriberLifter instance is applied.
            return ts.lift(new MapFunc<>(notifier)).lift(SubscriberLifter.Holder.instance);
        }
    }
}
