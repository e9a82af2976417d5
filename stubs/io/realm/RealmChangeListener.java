package io.realm;

/**
 * Stand-in for Realm's change listener: told the new state of a RealmResults or a stored object
 * after each write transaction that changed its Realm.
 */
public interface RealmChangeListener<T> {
    void onChange(T t);
}
