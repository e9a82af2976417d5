/*
 * Topic-based publish/subscribe hub shared through INSTANCE. register records a listener under its
 * toString() key in listeners and adds that key to each topic's list in subscriptions; unregister
 * undoes both. broadcast snapshots a topic's keys under the instance lock and delivers on a worker
 * from TaskExecutor, so onEvent runs off the caller's thread. Listeners are held weakly, and keys
 * whose listener was collected are unregistered after a delivery pass.
 */
package unnamed;

import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
	static public final EventBus INSTANCE = new EventBus();

	public static interface Listener {
		public void onEvent(String event, Bundle bundle);
	}

	public static class Registration {
		public final String topics[];
		/**
		 * Weak, so registering does not keep a listener alive; callers must hold their own
		 * reference.
		 */
		public WeakReference<Listener> listener;

		public Registration(String[] topics, Listener listener) {
			this.topics = topics;
			this.listener = new WeakReference<Listener>(listener);
		}

	}

	public final Map<String, Registration> listeners = new HashMap<String, Registration>();
	public final Map<String, List<String>> subscriptions = new HashMap<String, List<String>>();

	public final synchronized void unregister(String key) {
		if (key == null) return;

		try {
			Registration registration = listeners.remove(key);
			if (registration != null) {
			for (String topic : registration.topics) {
				List<String> keyes = subscriptions.get(topic);
				if (keyes != null) {
					// Topic lists are left in place even when they become empty.
					keyes.remove(key);
				}
			}
			}
		} catch (Exception e) {
			Logger2.logError(e.getMessage());
		}
	}

	public synchronized void register(Listener listener, String... topics) {
		// Listeners with equal toString() share a key, so a later register replaces the earlier
		// Registration.
		String key = listener.toString();
		Registration registration = new Registration(topics, listener);
		listeners.put(key, registration);

		for (String topic : topics) {
			List<String> keyes = subscriptions.get(topic);
			if (keyes == null) {
				keyes = new ArrayList<String>();
				subscriptions.put(topic, keyes);
			}
			if (!keyes.contains(key))
				keyes.add(key);
		}
	}

	public void broadcast(final String topic, final Bundle bundle) {
		// A copy of the list is taken on the caller's thread and iterated on a worker. The maps
		// are plain HashMaps guarded by this instance's lock.
		final List keyes;
		synchronized (this) {
			List<String> current = subscriptions.get(topic);
			keyes = current == null ? null : new ArrayList<String>(current);
		}
		if (keyes == null || keyes.isEmpty()) {
			return;
		}
		TaskExecutor.executeParallel(new Runnable() {
			@Override
			public void run() {
				// One try covers the loop, so an exception thrown by a listener stops delivery to
				// the rest and skips the dead-key cleanup.
				try {
					ArrayList<String> deadKeyes = new ArrayList<String>();
					for (Object keyObj : keyes) {
						String key = (String)keyObj;
						Registration registration;
						synchronized (EventBus.this) {
							registration = listeners.get(key);
						}
						if (registration == null) continue;

						Listener listener = registration.listener.get();
						if (listener == null) {
							deadKeyes.add(key);
							continue;
						}
						// A null bundle is replaced by an empty one, so listeners never receive
						// null.
						listener.onEvent(topic, bundle == null ? new Bundle() : bundle);
					};

					for (String key : deadKeyes) {
						EventBus.this.unregister(key);
					}
				} catch (Exception e) {
					Logger2.logError(ViewHelpers.getMessageText(e, ViewHelpers.newBuilderOne("failed to call to onBroadcastEvent ")));
				}
			}
		});
	}
}
