/*
 * Holds a process-wide set of single-thread scheduled executors and hands them out round-robin
 * through next(). The singleton creates its pools on construction and installs them with a
 * compare-and-set from the empty sentinel. shutdown swaps the sentinel back and stops every
 * executor. After that, next() returns an executor that is already shut down.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

public final class SchedulerPoolHolder implements PoolLifecycle {
    public static final ScheduledExecutorService[] EMPTY_POOLS;
    public static final SchedulerPoolHolder INSTANCE;
    /**
     * Shut down at class load, so work scheduled on it after shutdown is rejected rather than run.
     */
    public static final ScheduledExecutorService SHUTDOWN_POOL;
    public static final NamedThreadFactory threadFactory = new NamedThreadFactory("RxScheduledExecutorPool-");
    public static int nextIndex;
    public final AtomicReference<ScheduledExecutorService[]> pools;

    static {
        ScheduledExecutorService[] scheduledExecutorServiceArr = new ScheduledExecutorService[0];
        EMPTY_POOLS = scheduledExecutorServiceArr;
        ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(0);
        SHUTDOWN_POOL = newScheduledThreadPool;
        newScheduledThreadPool.shutdown();
        INSTANCE = new SchedulerPoolHolder();
    }


    public SchedulerPoolHolder() {
        AtomicReference<ScheduledExecutorService[]> atomicReference = new AtomicReference<>();
        this.pools = atomicReference;
        atomicReference.lazySet(EMPTY_POOLS);
        // Pool count is the processor count, halved above 4 and capped at 8: 2 processors give 2,
        // 12 give 6, and 24 give 12, then 8.
        int min = Runtime.getRuntime().availableProcessors();
        if (min > 4) {
            min /= 2;
        }
        if (min > 8) {
            min = 8;
        }
        ScheduledExecutorService[] scheduledExecutorServiceArr = new ScheduledExecutorService[min];
        for (int i = 0; i < min; i++) {
            scheduledExecutorServiceArr[i] = Executors.newScheduledThreadPool(1, threadFactory);
        }
        // If another array was installed first, this one's executors are shut down so their
        // threads don't linger.
        if (this.pools.compareAndSet(EMPTY_POOLS, scheduledExecutorServiceArr)) {
            for (int i2 = 0; i2 < min; i2++) {
                ScheduledExecutorService scheduledExecutorService = scheduledExecutorServiceArr[i2];
                // Executors that ExecutorRegistry.tryConfigure declines are registered with it
                // when they are ScheduledThreadPoolExecutor instances.
                if (!ExecutorRegistry.tryConfigure(scheduledExecutorService) && (scheduledExecutorService instanceof ScheduledThreadPoolExecutor)) {
                    ExecutorRegistry.register((ScheduledThreadPoolExecutor) scheduledExecutorService);
                }
            }
            return;
        }
        for (ScheduledExecutorService scheduledExecutorService2 : scheduledExecutorServiceArr) {
            scheduledExecutorService2.shutdownNow();
        }
    }

    public static ScheduledExecutorService next() {
        ScheduledExecutorService[] scheduledExecutorServiceArr = INSTANCE.pools.get();
        if (scheduledExecutorServiceArr == EMPTY_POOLS) {
            return SHUTDOWN_POOL;
        }
        // The index is advanced before use, so with 4 pools the first calls return indices 1, 2,
        // 3, 0.
        int i = nextIndex + 1;
        if (i >= scheduledExecutorServiceArr.length) {
            i = 0;
        }
        nextIndex = i;
        return scheduledExecutorServiceArr[i];
    }

    @Override
    public void shutdown() {
        ScheduledExecutorService[] scheduledExecutorServiceArr;
        ScheduledExecutorService[] scheduledExecutorServiceArr2;
        // The compare-and-set loop lets only one caller win the swap; later callers see the
        // sentinel and return.
        do {
            scheduledExecutorServiceArr = this.pools.get();
            scheduledExecutorServiceArr2 = EMPTY_POOLS;
            if (scheduledExecutorServiceArr == scheduledExecutorServiceArr2) {
                return;
            }
        } while (!this.pools.compareAndSet(scheduledExecutorServiceArr, scheduledExecutorServiceArr2));
        for (ScheduledExecutorService scheduledExecutorService : scheduledExecutorServiceArr) {
            // Each executor is dropped from the registry before shutdownNow stops it.
            ExecutorRegistry.executors.remove(scheduledExecutorService);
            scheduledExecutorService.shutdownNow();
        }
    }
}
