package io.realm;

import java.util.AbstractList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

/**
 * Stand-in for Realm's query results: a live list of the stored objects that meet a query. It
 * follows each commit of its Realm, and tells its listeners after every commit.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final RealmQuery<E> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private List<E> rows;
    private long version = -1;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    private List<E> rows() {
        long current = realm.store.version;
        if (rows == null || version != current) {
            rows = query.evaluate();
            version = current;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        realm.checkIfValid();
        if (listeners.isEmpty()) {
            realm.store.observed.add(this);
        }
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            realm.store.observed.remove(this);
        }
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        realm.store.observed.remove(this);
    }

    /** Results are one live view each, compared by identity as Realm's are. */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }

    /** Listeners of a closed Realm are no longer told. */
    void notifyListeners() {
        if (realm.isClosed()) {
            return;
        }
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }

    /** Emits these results at once, then again after each commit, until unsubscribed. */
    public Observable<RealmResults<E>> asObservable() {
        return Observable.create(new Observable.OnSubscribe<RealmResults<E>>() {
            @Override
            public void call(final Subscriber<? super RealmResults<E>> subscriber) {
                final RealmChangeListener<RealmResults<E>> listener = results -> {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(results);
                    }
                };
                addChangeListener(listener);
                subscriber.add(Subscriptions.create(() -> removeChangeListener(listener)));
                subscriber.onNext(RealmResults.this);
            }
        });
    }
}
