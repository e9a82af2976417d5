/*
 * Holds a set of disposables so they can be stopped together. stop finishes the container once and
 * stops everything it held; after that, add stops each new disposable at once instead of keeping
 * it. clear stops and drops the current members but leaves the container usable, and remove stops
 * a member only if it was still held. The set is created on first add and is only swapped or
 * changed under the instance lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.exceptions.Exceptions;

public final class CompositeSubscription implements Disposable {
    public Set<Disposable> subscriptions;
    public volatile boolean unsubscribed;


    @Override
    public boolean isStarted() {
        return this.unsubscribed;
    }

    @Override
    public void stop() {
        // Double-checked: the volatile read skips the lock once the container is finished, and the
        // recheck under the lock lets only one caller take the set. The members are stopped
        // outside the lock.
        if (!this.unsubscribed) {
            Set<Disposable> subscriptions;
            synchronized (this) {
                if (this.unsubscribed) {
                    return;
                }
                this.unsubscribed = true;
                subscriptions = this.subscriptions;
                this.subscriptions = null;
            }
            unsubscribeAll(subscriptions);
        }
    }

    public static void unsubscribeAll(Collection<Disposable> subscriptions) {
        if (subscriptions == null) {
            return;
        }

        List<Throwable> errors = null;

        // Every member is stopped even if earlier ones throw. The collected errors are rethrown
        // together afterwards by throwIfAny, and a null list there means nothing failed.
        for (final Disposable disposable : subscriptions) {
            try {
                disposable.stop();
            } catch (final Throwable e) {
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(e);
            }
        }

        Exceptions.throwIfAny(errors);
    }

    public void add(Disposable s) {
        if (s.isStarted()) {
            return;
        }
        if (!this.unsubscribed) {
            synchronized (this) {
                if (!this.unsubscribed) {
                    if (this.subscriptions == null) {
                        this.subscriptions = new HashSet<Disposable>(4);
                    }
                    this.subscriptions.add(s);
                    return;
                }
            }
        }
        // Reached when the container is already finished, so the late disposable is stopped rather
        // than held.
        s.stop();
    }

    public void remove(Disposable s) {
        if (!this.unsubscribed) {
            boolean b;
            synchronized (this) {
                if (this.unsubscribed || this.subscriptions == null) {
                    return;
                }
                b = this.subscriptions.remove(s);
            }
            if (b) {
                s.stop();
            }
        }
    }

    public void clear() {
        if (!this.unsubscribed) {
            Set<Disposable> subscriptions;
            synchronized (this) {
                if (this.unsubscribed || this.subscriptions == null) {
                    return;
                }
                subscriptions = this.subscriptions;
                this.subscriptions = null;
            }
            unsubscribeAll(subscriptions);
        }
    }
}
