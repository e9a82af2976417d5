/*
 * Groups Disposables so that one stop call stops them all, and a Disposable added after that is
 * stopped at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import rx.exceptions.Exceptions;

public final class CompositeSubscription2 implements Disposable {
    public LinkedList<Disposable> subscriptions;
    public volatile boolean unsubscribed;

    public CompositeSubscription2() {
    }

    /**
     * A Disposable whose isStarted is already true is skipped. The flag is checked once without
     * the lock and again inside it, so a concurrent stop cannot slip between the check and the
     * add. The list is only created on the first add.
     */
    public void add2(Disposable s) {
        if(s.isStarted()) {
            return;
        }
        if(!this.unsubscribed) {
            synchronized(this) {
                if(!this.unsubscribed) {
                    LinkedList<Disposable> list = this.subscriptions;
                    if(list == null) {
                        list = new LinkedList<>();
                        this.subscriptions = list;
                    }
                    list.add(s);
                    return;
                }
            }
        }
        s.stop();
    }

    @Override
    public boolean isStarted() {
        return this.unsubscribed;
    }

    @Override
    public void stop() {
        if(!this.unsubscribed) {
            LinkedList<Disposable> current;
            // The flag is set and the list detached under the lock, so a second stop returns early
            // and no add can reach the old list. The children are stopped outside the lock.
            synchronized(this) {
                if(this.unsubscribed) {
                    return;
                }
                this.unsubscribed = true;
                current = this.subscriptions;
                this.subscriptions = null;
            }
            // Errors are collected so that one failing child does not keep the rest from stopping.
            // After the loop, Exceptions.throwIfAny rethrows them if there are any.
            List<Throwable> errors = null;
            if(current != null) {
                for(Disposable subscription : current) {
                    try {
                        subscription.stop();
                    }
                    catch(Throwable error) {
                        if(errors == null) {
                            errors = new ArrayList<>();
                        }
                        errors.add(error);
                    }
                }
                Exceptions.throwIfAny(errors);
            }
        }
    }

    /**
     * These constructors fill the list directly, without the isStarted check that add2 does.
     */
    public CompositeSubscription2(Disposable s) {
        this.subscriptions = new LinkedList<>();
        this.subscriptions.add(s);
    }

    public CompositeSubscription2(Disposable... s) {
        this.subscriptions = new LinkedList<>(Arrays.asList(s));
    }
}
