/*
 * Keeps listeners in insertion order without duplicates; unregister removes one under the instance
 * lock.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ListenerRegistry {

    public final Set<Listener> listeners = new LinkedHashSet<>();

    public synchronized void unregister(Listener listener) {
        listeners.remove(listener);
    }
}
