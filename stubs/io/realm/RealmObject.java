package io.realm;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Realm's RealmObject: the base of stored model classes. An instance made with new is
 * unmanaged; the copies that Realm.copyToRealm stores and that queries return are managed, bound
 * to the Realm store that holds them until they are deleted.
 */
public abstract class RealmObject implements RealmModel {
    /** The store holding this object, or null while it is unmanaged or after it was deleted. */
    transient Realm.Store store$;
    /** True once stored, so that a deleted object is told apart from one never stored. */
    transient boolean wasStored$;
    transient List<RealmChangeListener<Object>> listeners$;

    public boolean isManaged() {
        return isManaged(this);
    }

    /** An unmanaged object is always valid; a managed one until it is deleted. */
    public boolean isValid() {
        return isValid(this);
    }

    public void deleteFromRealm() {
        if (store$ == null) {
            throw new IllegalStateException("Object malformed: missing Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        store$.checkInTransaction();
        store$.remove(this);
    }

    public static boolean isManaged(RealmModel object) {
        return object instanceof RealmObject && ((RealmObject) object).store$ != null;
    }

    public static boolean isValid(RealmModel object) {
        return !(object instanceof RealmObject) || ((RealmObject) object).store$ != null
                || !((RealmObject) object).wasStored$;
    }

    /** Called after each write transaction of this object's Realm while the object is stored. */
    @SuppressWarnings("unchecked")
    public static <E extends RealmModel> void addChangeListener(E object, RealmChangeListener<E> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (!isManaged(object)) {
            throw new IllegalArgumentException("Cannot add listener from this unmanaged RealmObject (created outside of Realm)");
        }
        RealmObject realmObject = (RealmObject) object;
        if (realmObject.listeners$ == null) {
            realmObject.listeners$ = new CopyOnWriteArrayList<>();
        }
        realmObject.listeners$.add((RealmChangeListener<Object>) (RealmChangeListener<?>) listener);
    }

    public static <E extends RealmModel> void removeChangeListener(E object, RealmChangeListener<E> listener) {
        if (object instanceof RealmObject && ((RealmObject) object).listeners$ != null) {
            ((RealmObject) object).listeners$.remove(listener);
        }
    }
}
