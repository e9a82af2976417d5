/*
 * Rx subject that keeps the latest emitted value in a shared ActionHandler and pushes each
 * notification to that handler's current observers. create passes the same handler in as both the
 * subscribe function and the state, with an EmitLatestAction run on subscription and on
 * termination. onNext, onCompleted and onError only act while no value has been stored or the
 * handler is marked active. The terminal calls take the observer array returned by terminate and
 * emit the encoded completion or error to each observer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import rx.Observable;

public final class LatestValueSubject<T> extends SubjectBase<T, T> {

    public final ActionHandler<T> state;
    public final NotificationEncoder<T> notificationLite = NotificationEncoder.INSTANCE;

    public static final Object[] EMPTY_ARRAY = new Object[0];

    public static <T> LatestValueSubject<T> create() {
        ActionHandler<T> state = new ActionHandler<T>();
        // One action object serves both newly added subscribers and termination.
        state.onTerminated = state.onAdded = new EmitLatestAction(state);
        return new LatestValueSubject<T>(state, state);
    }

    public LatestValueSubject(Observable.OnSubscribe<T> onSubscribe, ActionHandler<T> state) {
        super(onSubscribe);
        this.state = state;
    }

    @Override
    public void onCompleted() {
        if (state.latest == null || state.active) {
            Object n = NotificationEncoder.COMPLETED;
            ActionHandler.ActionType<T>[] onTerminate = state.terminate(n);
            for (ActionHandler.ActionType<T> rs : onTerminate) {
                rs.emitNext(n, state.notificationLite);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (state.latest == null || state.active) {
            Object n = new NotificationEncoder.ErrorNotification(e);
            // Failures thrown by observers during the error broadcast are collected instead of
            // stopping the loop, so each remaining observer still gets the error. The list, which
            // stays null when nothing failed, is handed to throwCompositeErrors afterwards.
            List<Throwable> errors = null;
            ActionHandler.ActionType<T>[] onTerminate = state.terminate(n);
            for (ActionHandler.ActionType<T> rs : onTerminate) {
                try {
                    rs.emitNext(n, state.notificationLite);
                } catch (Throwable e2) {
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(e2);
                }
            }
            AppContext.throwCompositeErrors(errors);
        }
    }

    @Override
    public void onNext(T value) {
        if (state.latest == null || state.active) {
            // A null value is stored as a sentinel so that "no value yet" stays distinguishable
            Object n = value != null ? value : NotificationEncoder.NULL_VALUE;
            state.latest = n;
            // Each observer receives the encoded value, with the null sentinel standing in for a
            // null.
            ActionHandler.ActionType[] observers = state.get().observers;
            for (ActionHandler.ActionType rs : observers) {
                rs.emitNext(n, state.notificationLite);
            }
        }
    }
}
