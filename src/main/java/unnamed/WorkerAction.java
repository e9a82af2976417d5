/*
 * Runs a wrapped action once and then unsubscribes its worker, even if the action throws, so the
 * worker is released after this single use.
 */
package unnamed;

public class WorkerAction implements VoidAction {

    public final VoidAction action;
    public final Scheduler.Worker worker;

    public WorkerAction(ActionScheduler.ActionWorker owner, VoidAction action, Scheduler.Worker worker) {
        this.action = action;
        this.worker = worker;
    }


    @Override
    public void call() {
        try {
            action.call();
        } finally {
            worker.unsubscribe();
        }
    }
}
