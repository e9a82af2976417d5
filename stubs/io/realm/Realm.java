package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for Realm's database (realm-android-library): its native core does not load on the
 * JVM, so each Realm file is an in-memory store kept for the life of the process. Objects are
 * copied in and out as Realm does, queries filter the stored copies by field value, and the
 * listeners of results and objects are told of every committed write transaction, on the thread
 * that commits it.
 */
public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> STORES = new HashMap<>();

    private final RealmConfiguration configuration;
    final Store store;
    private boolean closed;

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Store store = STORES.get(configuration.getPath());
        if (store == null) {
            store = new Store();
            STORES.put(configuration.getPath(), store);
        }
        return new Realm(configuration, store);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public boolean isClosed() {
        return closed;
    }

    /** A write transaction still open on this instance is cancelled. */
    @Override
    public void close() {
        if (!closed && isInTransaction()) {
            cancelTransaction();
        }
        closed = true;
    }

    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public boolean isInTransaction() {
        return store.writer == this;
    }

    /** Waits while another instance of the same file is writing, as Realm's write lock does. */
    public void beginTransaction() {
        checkIfValid();
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.writeLock.lock();
        store.begin(this);
    }

    public void commitTransaction() {
        checkInTransaction();
        store.commit();
    }

    public void cancelTransaction() {
        checkInTransaction();
        store.cancel();
    }

    /** The transaction is cancelled and the exception passed on when execute throws. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    private void checkInTransaction() {
        checkIfValid();
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        checkNotNull(object);
        return store.add(object);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copyToRealm(object));
        }
        return stored;
    }

    /** Replaces the stored object with the same primary key, or adds the object when there is none. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        checkNotNull(object);
        Field key = Store.primaryKey(object.getClass());
        if (key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        Object value = Store.read(key, object);
        for (RealmModel row : store.rows(object.getClass())) {
            if (Objects.equals(Store.read(key, row), value)) {
                store.remove(row);
                break;
            }
        }
        return store.add(object);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copyToRealmOrUpdate(object));
        }
        return stored;
    }

    /** An unmanaged copy of a stored object, its lists and the objects they hold copied too. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkIfValid();
        if (!RealmObject.isManaged(object) || !RealmObject.isValid(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return Store.copy(object, null);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        for (RealmModel row : store.rows(clazz)) {
            store.remove(row);
        }
    }

    public void deleteAll() {
        checkInTransaction();
        store.clear();
    }

    private static void checkNotNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    /** The objects of one Realm file, by model class, and the listeners told of its commits. */
    static final class Store {
        final ReentrantLock writeLock = new ReentrantLock();
        final List<RealmResults<?>> observed = new CopyOnWriteArrayList<>();
        private final Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();
        private Map<Class<?>, List<RealmModel>> before;
        volatile Realm writer;
        volatile long version;

        synchronized void begin(Realm realm) {
            writer = realm;
            before = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, List<RealmModel>> table : tables.entrySet()) {
                before.put(table.getKey(), new ArrayList<>(table.getValue()));
            }
        }

        void commit() {
            synchronized (this) {
                version++;
                before = null;
                writer = null;
            }
            writeLock.unlock();
            notifyListeners();
        }

        /** Rows added or removed since begin go back to how they were. */
        void cancel() {
            synchronized (this) {
                for (List<RealmModel> rows : tables.values()) {
                    for (RealmModel row : rows) {
                        bind(row, null);
                    }
                }
                tables.clear();
                tables.putAll(before);
                for (List<RealmModel> rows : tables.values()) {
                    for (RealmModel row : rows) {
                        bind(row, this);
                    }
                }
                before = null;
                writer = null;
            }
            writeLock.unlock();
        }

        void checkInTransaction() {
            if (writer == null || !writeLock.isHeldByCurrentThread()) {
                throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
            }
        }

        synchronized List<RealmModel> rows(Class<?> clazz) {
            List<RealmModel> rows = tables.get(clazz);
            return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
        }

        synchronized <E extends RealmModel> E add(E object) {
            E stored = copy(object, this);
            tables.computeIfAbsent(object.getClass(), k -> new ArrayList<>()).add(stored);
            return stored;
        }

        synchronized void remove(RealmModel row) {
            List<RealmModel> rows = tables.get(row.getClass());
            if (rows != null) {
                for (Iterator<RealmModel> it = rows.iterator(); it.hasNext(); ) {
                    if (it.next() == row) {
                        it.remove();
                    }
                }
            }
            bind(row, null);
        }

        synchronized void clear() {
            for (List<RealmModel> rows : tables.values()) {
                for (RealmModel row : rows) {
                    bind(row, null);
                }
            }
            tables.clear();
        }

        private void notifyListeners() {
            for (RealmResults<?> results : observed) {
                results.notifyListeners();
            }
            List<RealmModel> rows = new ArrayList<>();
            synchronized (this) {
                for (List<RealmModel> table : tables.values()) {
                    rows.addAll(table);
                }
            }
            for (RealmModel row : rows) {
                if (row instanceof RealmObject && ((RealmObject) row).listeners$ != null) {
                    for (RealmChangeListener<Object> listener : ((RealmObject) row).listeners$) {
                        listener.onChange(row);
                    }
                }
            }
        }

        private static void bind(RealmModel object, Store store) {
            if (object instanceof RealmObject) {
                ((RealmObject) object).store$ = store;
                ((RealmObject) object).wasStored$ = true;
            }
        }

        /**
         * A copy made through the class's no-argument constructor, with every persisted field
         * (not static, not transient) copied: objects and lists of objects deeply, other values as
         * they are. The copy is bound to store, or unmanaged when store is null.
         */
        @SuppressWarnings("unchecked")
        static <E> E copy(E object, Store store) {
            try {
                Constructor<?> constructor = object.getClass().getDeclaredConstructor();
                constructor.setAccessible(true);
                E copy = (E) constructor.newInstance();
                for (Field field : fields(object.getClass())) {
                    field.set(copy, copyValue(field.get(object), store));
                }
                if (copy instanceof RealmObject) {
                    ((RealmObject) copy).store$ = store;
                    ((RealmObject) copy).wasStored$ = store != null;
                }
                return copy;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot copy " + object.getClass().getName() + ": " + e, e);
            }
        }

        @SuppressWarnings("unchecked")
        private static Object copyValue(Object value, Store store) throws ReflectiveOperationException {
            if (value instanceof RealmModel) {
                return copy(value, store);
            }
            if (value instanceof RealmList) {
                Constructor<?> constructor = value.getClass().getDeclaredConstructor();
                constructor.setAccessible(true);
                List<Object> list = (List<Object>) constructor.newInstance();
                for (Object element : (List<Object>) value) {
                    list.add(copyValue(element, store));
                }
                return list;
            }
            return value;
        }

        /** The persisted fields of a model class and its superclasses below RealmObject. */
        static List<Field> fields(Class<?> clazz) {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            return fields;
        }

        static Field field(Class<?> clazz, String name) {
            for (Field field : fields(clazz)) {
                if (field.getName().equals(name)) {
                    return field;
                }
            }
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
        }

        static Field primaryKey(Class<?> clazz) {
            for (Field field : fields(clazz)) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
            return null;
        }

        static Object read(Field field, Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
