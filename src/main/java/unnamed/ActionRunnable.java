/*
 * Wraps a handler and an action type as a VoidAction, so each call() passes the same stored action
 * to the handler's handle method.
 */
package unnamed;

public class ActionRunnable implements VoidAction {
    public ActionRunnable(ActionHandler actionHandler, ActionHandler.ActionType actionType) {
        this.target = actionHandler;
        this.action = actionType;
    }

    public final ActionHandler target;
    public final ActionHandler.ActionType action;

    @Override
    public void call(){
        target.handle(action);
    }
 }
