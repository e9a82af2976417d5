/*
 * Tracks one row's table in a Realm and calls each registered callback with the model when the
 * table's native version differs from the last one seen. addRealmListener hooks a change listener
 * onto the session's realm. On each realm change it reads the table version and fires callbacks
 * only if that version moved. session and tableHolder must be set before addRealmListener or
 * updateVersion runs.
 */
package unnamed;

import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// notification on changes
public final class RealmChangeNotifier<E extends g71> {

    /**
     * Copy-on-write, so callbacks may add or remove listeners while notifyListeners iterates.
     */
    public final List<RealmChangeCallback<E>> listeners = new CopyOnWriteArrayList<>();
    public ManagedRow tableHolder;
    public RealmThreadContext session;
    public boolean loaded;
    /**
     * -1 also marks an unavailable table, so a fresh notifier fires on the first change that
     * reports any other version.
     */
    public long version = -1;
    public List<String> pendingFields;
    public E model;
    public boolean listening = true;

    public RealmChangeNotifier() {
    }

    public RealmChangeNotifier(final E model) {
        this.model = model;
    }

    public void detach() {
        listening = false;
        pendingFields = null;
    }

    /**
     * Registers nothing when the realm is missing or already closed.
     */
    public final void addRealmListener() {
        final SharedRealm realm = session.realm;

        if (realm != null) {
            if (!realm.isClosed()) {
                session.realm.b_3.addChangeListener(this, new RealmChangeCallback<RealmChangeNotifier>() {
                    @Override
                    public void onChange(final RealmChangeNotifier notifier) {
                        final long currentVersion;

                        if (tableHolder.isTableAvailable()) {
                            final Table table = tableHolder.getTable();
                            currentVersion = table.nativeVersion(table.b);
                        } else {
                            currentVersion = -1;
                        }

                        if (version != currentVersion) {
                            version = currentVersion;
                            notifyListeners();
                        }
                    }
                });
            }
        }
    }

    public final void notifyListeners() {
        if (!listeners.isEmpty()) {
            for (final RealmChangeCallback<E> callback : listeners) {
                final SharedRealm realm = session.realm;

                if (realm != null && !realm.isClosed()) {
                    callback.onChange(model);
                } else {
                    // Stops once the realm is closed or gone, so the remaining callbacks are
                    // skipped.
                    break;
                }
            }
        }
    }

    /**
     * Records the current version without notifying, so the next change fires only if the version
     * moves past it.
     */
    public void updateVersion() {
        if (tableHolder.getTable() != null) {
            final Table table = tableHolder.getTable();
            version = table.nativeVersion(table.b);
        }
    }
}
