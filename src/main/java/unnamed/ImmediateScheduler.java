/*
 * Scheduler whose workers run each action synchronously on the calling thread, inside schedule;
 * one shared INSTANCE is exposed.
 */
package unnamed;

public final class ImmediateScheduler extends Scheduler {

    public static final ImmediateScheduler INSTANCE = new ImmediateScheduler();

    @Override
    public Scheduler.Worker createWorker() {
        return new a();
    }

    public class a extends Scheduler.Worker implements Disposable {

        public final ActionSubscription b = new ActionSubscription();

        @Override
        public Disposable schedule(VoidAction action) {
            // The action has finished before schedule returns, and the same Subscriptions.a is
            // returned for every action.
            action.call();
            return Subscriptions.a;
        }

        @Override
        public boolean c() {
            // c and d forward to this worker's own ActionSubscription b.
            return this.b.c();
        }

        @Override
        public void d() {
            this.b.d();
        }
    }
}
