package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for Realm's query: conditions on the persisted fields of one model class, all of which
 * a stored object must meet. Results are live: they follow the store as it changes.
 */
public class RealmQuery<E extends RealmModel> {
    private interface Condition {
        boolean test(Object row);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        final Field field = Realm.Store.field(clazz, fieldName);
        conditions.add(row -> {
            Object stored = Realm.Store.read(field, row);
            if (stored == null || value == null) {
                return stored == value;
            }
            return casing.getValue() ? stored.equals(value) : stored.toString().equalsIgnoreCase(value);
        });
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equalToValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equalToValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equalToValue(fieldName, value);
    }

    private RealmQuery<E> equalToValue(String fieldName, Object value) {
        final Field field = Realm.Store.field(clazz, fieldName);
        conditions.add(row -> {
            Object stored = Realm.Store.read(field, row);
            if (stored instanceof Number && value instanceof Number) {
                return ((Number) stored).longValue() == ((Number) value).longValue();
            }
            return Objects.equals(stored, value);
        });
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(realm, this);
    }

    /** Evaluated at once here: the results are loaded when returned. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    /** The first stored object that meets the conditions, or null. */
    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        realm.checkIfValid();
        List<E> rows = new ArrayList<>();
        for (RealmModel row : realm.store.rows(clazz)) {
            boolean match = true;
            for (Condition condition : conditions) {
                if (!condition.test(row)) {
                    match = false;
                    break;
                }
            }
            if (match) {
                rows.add((E) row);
            }
        }
        return rows;
    }
}
