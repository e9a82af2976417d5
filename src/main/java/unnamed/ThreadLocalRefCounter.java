/*
 * Keeps per-thread reference counts for two kinds of objects; each thread gets its own pair of
 * RefCountMaps on first use through the initialValue overrides. Counts are keyed by object
 * identity. Every instance equals every other and shares one fixed hash, so any two counters
 * compare as the same.
 */
package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

public class ThreadLocalRefCounter implements RefTracker {

    public ThreadLocal<RefCountMap<j71>> collectionRefs = new ThreadLocal<RefCountMap<j71>>() {
        @Override
        public RefCountMap<j71> initialValue() {
            return new RefCountMap<>();
        }
    };

    public ThreadLocal<RefCountMap<g71>> objectRefs = new ThreadLocal<RefCountMap<g71>>() {
        @Override
        public RefCountMap<g71> initialValue() {
            return new RefCountMap<>();
        }
    };

    public ThreadLocalRefCounter() {
        // a further per-thread counter is created here but never kept
        new ThreadLocal<RefCountMap<Object>>() {
            @Override
            public RefCountMap<Object> initialValue() {
                return new RefCountMap<>();
            }
        };
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ThreadLocalRefCounter;
    }

    @Override
    public int hashCode() {
        return 37;
    }

    public static class RefCountMap<K> {

        public final Map<K, Integer> counts;

        public RefCountMap() {
            counts = new IdentityHashMap<>();
        }

        /**
         * A new key starts at 1, and each repeat call adds one.
         */
        public void retain(K obj) {
            Integer count = counts.get(obj);
            if (count == null) {
                counts.put(obj, 1);
            } else {
                counts.put(obj, ++count);
            }
        }

        /**
         * Each call must pair with an earlier retain: after two retains, two releases remove the
         * key, and a third release throws IllegalStateException.
         */
        public void release(K obj) {
            Integer count = counts.get(obj);
            if (count == null) {
                throw new IllegalStateException("Object does not have any references: " + obj);
            } else if (count > 1) {
                counts.put(obj, --count);
            } else if (count == 1) {
                counts.remove(obj);
            } else {
                throw new IllegalStateException("Invalid reference count: " + count);
            }
        }
    }
}
