/*
 * Moves an RxJava 1 stream onto a Scheduler worker through a bounded queue and delivers values
 * downstream only as fast as it requests them. For immediate or trampoline schedulers the child is
 * returned untouched. Otherwise BufferSubscriber asks upstream for bufferSize values and queues
 * each arrival. Every onNext, onError and onCompleted calls drain, which schedules call() on the
 * worker only when no drain is pending. call() emits while downstream demand lasts, requests more
 * from upstream in batches of limit, and settles the terminal event through checkTerminated.
 */
package unnamed;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

import rx.exceptions.MissingBackpressureException;
import rx.Observable;

/**
 * Delivers values on the given scheduler, buffering up to bufferSize values
 * until the downstream consumes them.
 */
public final class BackpressureBufferOperator<T> implements Observable.Operator {

    public final int bufferSize;

    public final boolean delayError;

    public final Scheduler source;

    /**
     * Creates the operator.
     *
     * @param source the target Scheduler
     * @param delayError whether an error waits until the buffered values are emitted
     * @param bufferSize the requested buffer size
     */
    public BackpressureBufferOperator(Scheduler source, boolean delayError, int bufferSize) {
        this.source = source;
        this.delayError = delayError;
        // Zero or negative sizes fall back to RingBuffer.SIZE.
        this.bufferSize = bufferSize > 0 ? bufferSize : RingBuffer.SIZE;
    }

    @Override
    public Object call(Object o) {
        ApiSubscriber child = (ApiSubscriber)o;
        Scheduler source = this.source;
        // Immediate and trampoline schedulers get no buffering: values reach the child on the
        // upstream thread.
        if (!(source instanceof ImmediateScheduler) && !(source instanceof TrampolineScheduler)) {
            BufferSubscriber bos = new BufferSubscriber(source, child, delayError, bufferSize);
            ApiSubscriber childSubsxcriber = bos.child;
            childSubsxcriber.setProducer(new BufferProducer(bos));
            Scheduler.Worker c = bos.worker;
            childSubsxcriber.subscriptions.add(c);
            childSubsxcriber.subscriptions.add(bos);
            return bos;
        }

        return child;
    }

    public static final class BufferSubscriber<T> extends ApiSubscriber<T> implements VoidAction {

        public final ApiSubscriber<? super T> child;

        public final boolean delayErrorFlag;

        public volatile boolean done;
        public Throwable error;

        /**
         * Null values are stored as NULL_SENTINEL because poll returns null for an empty queue.
         */
        public final Queue<Object> queue;

        public final AtomicLong requested = new AtomicLong();

        /**
         * Replenish threshold of three quarters of the buffer: b = 128 gives 128 - 32 = 96.
         */
        public final int limit;
        public final Scheduler.Worker worker;

        public final NotificationCodec<T> notificationLite;
        /**
         * Drain counter: only the increment from 0 schedules call(); later increments make the
         * running call() loop again.
         */
        public final AtomicLong wip = new AtomicLong();
        public long emitted;

        public BufferSubscriber(Scheduler scheduler, ApiSubscriber<? super T> child, boolean delayError, int bufferSize) {
            this.child = child;
            this.worker = scheduler.createWorker();
            this.delayErrorFlag = delayError;
            this.notificationLite = NotificationCodec.INSTANCE;
            int b = bufferSize >0 ? bufferSize : RingBuffer.SIZE;
            this.limit = b - (b >> 2);
            if (UnsafeAccess.isUnsafeAvailable()) {
                this.queue = new BoundedRingQueue(b);
            } else {
                this.queue = new SpscArrayQueue<>(b);
            }
            // Initial upstream demand equals the capacity, so an upstream that honours requests
            // cannot overfill the queue.
            request(b);
        }

        @Override
        public void onError(Throwable e) {
            // After a terminal event, or once unsubscribed, the error goes to the global RxPlugins
            // handler instead of the child.
            if (!subscriptions.unsubscribed && !done) {
                // error is written before the volatile done, so a drain that reads done also sees
                // the error.
                error = e;
                done = true;
                drain();
            } else {
                RxPlugins.instance.getErrorHandler().handleError(e);
            }
        }

        @Override
        public void onNext(T t) {
            if (!subscriptions.unsubscribed && !done) {
                Queue<Object> q = queue;

                // A full queue means upstream sent more than was requested, and this is reported
                // as MissingBackpressureException.
                if (!q.offer(t == null ? NotificationCodec.NULL_SENTINEL : t)) {
                    onError(new MissingBackpressureException());
                } else {
                drain();
                }
            }
        }

        @Override
        public void onCompleted() {
            if (!subscriptions.unsubscribed && !done) {
                done = true;
                drain();
            }
        }

        public void drain() {
            if (wip.getAndIncrement() == 0) {
                worker.schedule(this);
            }
        }

        /**
         * 1. Check budget first
         * 2. empty check
         * 3. Check delayError or not
         */
        @Override
        public void call() {

            long e = emitted;
            Queue<Object> q = queue;
            ApiSubscriber<? super T> c = child;
            NotificationCodec<T> nl = notificationLite;
            long missed = 1L;

            for (;;) {

                long r = requested.get();

                while (e != r) {
                    // done is read before poll: seeing done and then an empty queue means no
                    // further value can arrive.
                    boolean d = done;
                    Object v = q.poll();
                    boolean empty = v == null;
                    if (checkTerminated(d, empty, c, q)) {
                        return;
                    }
                    if (empty) {
                        break;
                    }

                    c.onNext(nl.getValue(v));
                    e++;
                    // After limit values the downstream demand is reduced by e, upstream is asked
                    // for e more, and counting restarts; with b = 128 that happens every 96
                    // values.
                    if (e == limit) {
                        r = Backpressure.produced(requested, e);
                        request(e);
                        e = 0L;
                    }
                }

                // With demand used up, a finished and empty stream still terminates here rather
                // than waiting for another request.
                if (e == r) {
                    // terminal state and nothing else to emit can just return
                    if (checkTerminated(done, q.isEmpty(), c, q)) {
                        return;
                    }
                }

                emitted = e;
                // A non-zero result means drain() was called during this pass, so the loop runs
                // again for those missed calls.
                missed = wip.addAndGet(-missed);
                if (missed == 0L) {
                    break;
                }
            }
        }


        /**
         * True tells call() to stop draining. The worker is unsubscribed in a finally block so it
         * is released even if the child's callback throws.
         */
        public boolean checkTerminated(boolean done, boolean empty, ApiSubscriber<? super T> c, Queue<Object> q) {
            if (c.subscriptions.unsubscribed) {
                // An unsubscribed child gets nothing more, and the queued values are dropped.
                q.clear();
                return true;
            }
            if (done) {
                // With delayError, the error or completion waits until every queued value has been
                // emitted.
                if (delayErrorFlag) {
                    if (empty) {
                        Throwable errors = error;
                        try {
                            if (errors != null) {
                                c.onError(errors);
                            } else {
                                c.onCompleted();
                            }
                        } finally {
                            worker.unsubscribe();
                        }
                    }
                } else {
                    Throwable errors = error;
                    if (errors != null) {
                        // Without delayError, an error skips any values still queued.
                        q.clear();
                        try {
                            c.onError(errors);
                        } finally {
                            worker.unsubscribe();
                        }
                        return true;
                    } else
                    if (empty) {
                        try {
                            c.onCompleted();
                        } finally {
                            worker.unsubscribe();
                        }
                        return true;
                    }
                }
            }

            return false;
        }
    }
}
