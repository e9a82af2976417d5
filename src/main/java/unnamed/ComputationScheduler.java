/*
 * Rx scheduler that spreads work over a fixed pool of worker threads, one per allowed computation
 * thread. The pool sits in an atomic reference shared by createWorker and shutdown. New workers
 * take a pool thread in round-robin order. Shutdown swaps in an empty sentinel pool and
 * unsubscribes the old pool's threads. Each ComputationWorker tracks the actions it has scheduled,
 * and once the worker is unsubscribed, any of its actions that have not run yet are skipped.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicReference;
import rx.subscriptions.CompositeSubscription;

public final class ComputationScheduler extends Scheduler implements SchedulerLifecycle {

    public static final int COMPUTATION_THREADS;
    public static final ComputationThread SHUTDOWN_THREAD;
    public static final PoolState SHUTDOWN_POOL;
    public final ThreadFactory threadFactory;
    public final AtomicReference<PoolState> pool;

    static {
        // A missing, zero or negative property, or one larger than the CPU count, falls back to
        // the CPU count; for example, 16 on 8 cores gives 8, while 2 gives 2.
        int intValue = Integer.getInteger("rx.scheduler.max-computation-threads", 0);
        int cpus = Runtime.getRuntime().availableProcessors();
        if (intValue <= 0 || intValue > cpus) {
            intValue = cpus;
        }
        COMPUTATION_THREADS = intValue;

        // Shared placeholder worker for the empty pool; it is unsubscribed at once, so it is
        // already shut down whenever it is handed out.
        SHUTDOWN_THREAD = new ComputationThread(NamedThreadFactory.noThreads);
        SHUTDOWN_THREAD.unsubscribe();

        // Empty sentinel pool with no threads; it marks the scheduler as shut down, and getWorker
        // on it returns SHUTDOWN_THREAD.
        SHUTDOWN_POOL = new PoolState(null, 0);
    }

    public static final class PoolState {
        public final int size;
        public final ComputationThread[] threads;
        /**
         * Round-robin counter; taking it modulo the pool size picks the slot, so with size 4 a
         * counter of 6 selects thread 2.
         */
        public long nextIndex;

        public PoolState(ThreadFactory threadFactory, int i) {
            this.size = i;
            this.threads = new ComputationThread[i];
            for (int i2 = 0; i2 < i; i2++) {
                this.threads[i2] = new ComputationThread(threadFactory);
            }
        }

        // Hands out the pool's threads round-robin; an empty pool yields the shut-down thread.
        public ComputationThread getWorker() {
            int i = this.size;
            if (i == 0) {
                return SHUTDOWN_THREAD;
            }
            return this.threads[(int) (this.nextIndex++ % ((long) i))];
        }
    }

    public static final class ComputationThread extends NewThreadWorker {
        public ComputationThread(ThreadFactory threadFactory) {
            super(threadFactory);
        }
    }

    public ComputationScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
        this.pool = new AtomicReference<>(SHUTDOWN_POOL);
        PoolState poolState = new PoolState(this.threadFactory, COMPUTATION_THREADS);
        // The pool starts as the sentinel and is swapped in with compareAndSet; if the swap fails,
        // the freshly made threads are unsubscribed so they stop.
        if (!this.pool.compareAndSet(SHUTDOWN_POOL, poolState)) {
            ComputationThread[] computationThreads = poolState.threads;
            int length = computationThreads.length;
            int i = 0;
            while (i < length) {
                computationThreads[i].unsubscribe();
                i++;
            }
        }
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new ComputationWorker(this.pool.get().getWorker());
    }

    @Override
    public void shutdown() {
        PoolState poolState;
        // Loops until it atomically replaces the current pool with the sentinel; returning early
        // when the sentinel is already present keeps repeat calls from unsubscribing the same
        // threads again.
        do {
            poolState = this.pool.get();
            if (poolState == SHUTDOWN_POOL) {
                return;
            }
        } while (!this.pool.compareAndSet(poolState, SHUTDOWN_POOL));

        // Only the caller that won the swap gets here, so each pool's threads are unsubscribed by
        // one caller.
        for (ComputationThread computationThread : poolState.threads) {
            computationThread.unsubscribe();
        }
    }

    public static class ComputationWorker extends Scheduler.Worker {
        public final CompositeSubscription2 pendingSubscriptions = new CompositeSubscription2();
        public final CompositeSubscription scheduledSubscriptions = new CompositeSubscription();
        /**
         * Combined subscription built from the other two; its unsubscribed flag decides both
         * whether schedule accepts an action and whether a queued action still runs.
         */
        public final CompositeSubscription2 workerSubscription = new CompositeSubscription2(this.pendingSubscriptions, scheduledSubscriptions);
        public final ComputationThread thread;

        public ComputationWorker(ComputationThread thread) {
            this.thread = thread;
        }

        @Override
        public boolean isUnsubscribed() {
            return this.workerSubscription.unsubscribed;
        }

        @Override
        public void unsubscribe() {
            this.workerSubscription.unsubscribe();
        }

        @Override
        public Subscription schedule(Action0 action) {
            // An unsubscribed worker schedules nothing and returns the shared empty subscription.
            if (this.workerSubscription.unsubscribed) {
                return Subscriptions.INSTANCE;
            }
            final ComputationThread computationThread = this.thread;
            final Action0 temp = action;
            // Skips the action if the worker was unsubscribed before it ran.
            Action0 wrappedAction = new Action0() {
                    @Override
                    public void call() {
                        if (ComputationWorker.this.workerSubscription.unsubscribed) {
                            return;
                        }
                        temp.call();
                    }
                };
            final CompositeSubscription2 compositeSubscription2 = this.pendingSubscriptions;
            if (computationThread.hook == null) {
                throw null;
            }
            // The ScheduledAction is added to pendingSubscriptions before it is submitted, and it
            // is then given the Future from the thread's executor.
            ScheduledAction scheduledAction = new ScheduledAction(wrappedAction, compositeSubscription2);
            compositeSubscription2.add2(scheduledAction);
            scheduledAction.addFuture(computationThread.executor.submit(scheduledAction));
            return scheduledAction;
        }
    }
}
