/*
 * Merges several source Observables into one stream of rows built by the FuncN. Each row is
 * emitted only when every source has a buffered value, and then one value is taken from each
 * buffer. ArraySubscriber receives the array of sources, creates one InnerSubscriber per source
 * and subscribes them. Every inner event calls drain on the shared CombineLatestProducer.
 * RequestProducer records the child's demand, which drain spends one row at a time. The output
 * completes as soon as any source's buffer head is its completion marker.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

import rx.exceptions.MissingBackpressureException;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public final class CombineLatestOnSubscribe<R> implements Observable.OnSubscribe {
    public final FuncN<? extends R> source;

    public CombineLatestOnSubscribe(FuncN<? extends R> source) {
        this.source = source;
    }

    @Override
    public Object call(Object t) {
        // The child's subscription list takes the array subscriber, so unsubscribing the child
        // also tears down source handling; setProducer routes the child's requests to
        // RequestProducer.
        ApiSubscriber<? super R> child = (ApiSubscriber<? super R>) t;
        final CombineLatestProducer<R> cp = new CombineLatestProducer<R>(child, source);
        final RequestProducer<R> rp = new RequestProducer<R>(cp);
        final ArraySubscriber as = new ArraySubscriber(child, cp, rp);
        child.subscriptions.add(as);
        child.setProducer(rp);
        return as;
    }

    /**
     * The AtomicLong value is a work-in-progress counter for drain, so only one thread runs the
     * emit loop at a time.
     */
    public static final class CombineLatestProducer<R> extends AtomicLong {
        public static final long serialVersionUID = 5995274816189928317L;

        public final ResultObserver<? super R> child;

        public final CompositeSubscription subscriptions;

        public final FuncN<? extends R> sources;

        /**
         * Null until sources arrive; drain returns early until then, so demand recorded before
         * that is only counted.
         */
        public volatile Object[] subscribers;

        /**
         * Outstanding child demand, which is the RequestProducer itself; it is set before
         * subscribers, so a drain that sees subscribers also sees this.
         */
        public AtomicLong requestedProducer;

        /**
         * Rows emitted since buffers were last topped up; only the single running drain loop reads
         * or writes it.
         */
        public int emitted;

        public CombineLatestProducer(ApiSubscriber<? super R> child, FuncN<? extends R> sources) {
            this.subscriptions = new CompositeSubscription();
            this.emitted = 0;
            this.child = child;
            this.sources = sources;
            child.subscriptions.add(subscriptions);
        }

        /**
         * Top-up threshold at 70 percent of a ring buffer, truncated; for a buffer size of 100 it
         * would be 70.
         */
        public static final int replenishLimit = (int)(RingBuffer.SIZE * 0.7);

        public void drain() {
            Object[] subscribers0 = this.subscribers;
            if (subscribers0 == null) {
                return;
            }

            // A caller that finds the counter non-zero only increments it, which makes the running
            // loop go round again instead of entering a second loop.
            if (getAndIncrement() == 0L) {
                final int n = subscribers0.length;

                final ResultObserver<? super R> child0 = child;
                final AtomicLong requested = requestedProducer;

                for (;;) {
                    Object[] row = new Object[n];
                    boolean complete = true;

                    for (int j = 0; j < n; j++) {
                        InnerSubscriber inner = (InnerSubscriber) subscribers0[j];

                        // Peeking leaves values in place, so a row that cannot be emitted yet
                        // loses nothing.
                        Object v = inner.buffer.peek();
                        if (v == null) {
                            complete = false;
                        } else {
                            // A completion marker at the head of any buffer ends the whole output,
                            // even if other sources still hold values.
                            if (v == Notifications.COMPLETED) {
                                child0.onCompleted();
                                subscriptions.unsubscribe();
                                return;
                            }

                            row[j] = RingBuffer.NOTIFICATIONS.getValue(v);
                        }
                    }

                    // A row is emitted only when the child has demand and every source supplied a
                    // value; one unit of demand is used per row.
                    if (requested.get() > 0L && complete) {
                        try {
                            child0.onNext(sources.call(row));
                            requested.decrementAndGet();
                            emitted++;
                        } catch (Throwable t3) {
                            RxHelpers.forwardError(t3, child0, row);
                            return;
                        }

                        // One value is removed from each buffer, and completion is checked again
                        // because a source may have completed behind that value.
                        for (Object o : subscribers0) {
                            RingBuffer buffer = ((InnerSubscriber) o).buffer;
                            buffer.poll();
                            if (buffer.peek() == Notifications.COMPLETED) {
                                child0.onCompleted();
                                subscriptions.unsubscribe();
                                return;
                            }
                        }

                        // Each row took one value from every source, so each inner subscriber asks
                        // for that many again; e.g. 71 rows past a limit of 70 requests 71 more
                        // from each source.
                        if (emitted > replenishLimit) {
                            for (Object o : subscribers0) {
                                InnerSubscriber sub = (InnerSubscriber) o;
                                sub.request(emitted);
                            }

                            emitted = 0;
                        }
                        continue;
                    }

                    // No row was possible; the loop exits only if no other event arrived
                    // meanwhile, otherwise it checks the buffers again.
                    if (decrementAndGet() <= 0L) {
                        return;
                    }
                }
            }
        }

        public final class InnerSubscriber extends ApiSubscriber<Object> {

            public final RingBuffer buffer = RingBuffer.create();

            @Override
            public void onNext(Object n) {
                try {
                    // A full buffer throws MissingBackpressureException; all inner subscriptions
                    // are then cancelled and the child gets the error.
                    buffer.onNext(n);
                } catch (MissingBackpressureException ex) {
                    CombineLatestProducer.this.subscriptions.unsubscribe();
                    child.onError(ex);
                    return;
                }
                drain();
            }

            @Override
            public void onError(Throwable e) {
                child.onError(e);
            }

            @Override
            public void onCompleted() {
                RingBuffer buffer = this.buffer;
                // Completion is recorded only if no terminal state is set yet, then drain runs so
                // a waiting loop can end the output.
                if (buffer.terminalState == null) {
                    buffer.terminalState = Notifications.COMPLETED;
                }
                drain();
            }

            @Override
            public void requestMore() {
                // Asks its source for a full ring buffer's worth of values.
                request(RingBuffer.SIZE);
            }

        }
    }

    public final class ArraySubscriber extends ApiSubscriber<Observable[]> {
        public final ApiSubscriber<? super R> child;
        public final CombineLatestProducer<R> parent;
        public final RequestProducer<R> producer;
        public boolean hasSources = false;

        public ArraySubscriber(ApiSubscriber<? super R> child, CombineLatestProducer<R> parent, RequestProducer<R> producer) {
            this.child = child;
            this.parent = parent;
            this.producer = producer;
        }

        @Override
        public void onNext(Observable[] sources) {
            // A null or empty source array completes the child at once, since no row can ever be
            // built.
            if (sources == null || sources.length == 0) {
                child.onCompleted();
            } else {
                hasSources = true;
                // one inner subscriber per source, subscribed once all are registered
                Object[] subscribers = new Object[sources.length];
                for (int j = 0; j < sources.length; j++) {
                    CombineLatestProducer<R>.InnerSubscriber inner = parent.new InnerSubscriber();
                    subscribers[j] = inner;
                    parent.subscriptions.add(inner);
                }
                // Demand and subscribers are published before any source is subscribed, so a value
                // that arrives synchronously already finds them in place.
                parent.requestedProducer = producer;
                parent.subscribers = subscribers;
                for (int j = 0; j < sources.length; j++) {
                    sources[j].unsafeSubscribe((CombineLatestProducer.InnerSubscriber) subscribers[j]);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            child.onError(e);
        }

        @Override
        public void onCompleted() {
            // Once sources exist, completion comes from their buffers in drain; the end of the
            // source array alone completes the child only when no sources were given.
            if (!hasSources) {
                child.onCompleted();
            }
        }
    }

    public static final class RequestProducer<R> extends AtomicLong implements Producer {
        public static final long serialVersionUID = -1216676403723546796L;

        public CombineLatestProducer<R> parent;

        public RequestProducer(CombineLatestProducer<R> parent) {
            this.parent = parent;
        }

        @Override
        public void request(long n) {
            // Adds the request to the stored demand through RxHelpers.addRequestedCapped, then
            // drains so rows that were only waiting for demand go out.
            RxHelpers.addRequestedCapped(this, n);
            parent.drain();
        }

    }
}
