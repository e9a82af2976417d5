package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for Realm's list field type: a plain list. A list inside a stored object holds stored
 * copies of its elements (Realm.copyToRealm copies it element by element).
 */
public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        for (E object : objects) {
            add(object);
        }
    }

    public RealmList(Collection<? extends E> objects) {
        super(objects);
    }

    /** A plain list is always valid; Realm's managed lists stop being valid when their Realm closes. */
    public boolean isValid() {
        return true;
    }

    /** A list belongs to a Realm when the object holding it does; the list itself is never stored alone. */
    public boolean isManaged() {
        return false;
    }
}
