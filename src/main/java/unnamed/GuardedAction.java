package unnamed;

/**
 * Runs the wrapped action unless the guard's subscriptions have been unsubscribed.
 */
public class GuardedAction implements VoidAction {

    public final LoopScheduler.Guard guard;

    public final VoidAction action;

    public GuardedAction(final LoopScheduler.Guard guard, final VoidAction action) {
        this.guard = guard;
        this.action = action;
    }

    @Override
    public void call() {
        // Checked when the action runs, not when it is created. An action scheduled before
        // unsubscription is dropped silently.
        if (guard.subscriptions.unsubscribed) return;
        action.call();
    }
}
