/*
 * Keeps one shared set of usage counters in instance, created when the class loads; nothing here
 * updates the counters.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class UsageTracker {
	/**************************************************************************
	 *                                                                        *
	 * Counters                                                               *
	 *                                                                        *
	 *************************************************************************/
	/**
	 * Holds the counters for the usage statistics.
	 */
	public static class Counters {
		/**
		 * Both times stay 0 until set elsewhere, and nothing here fixes their unit.
		 */
		public long startTime;
        public long endTime;
        /**
         * Maps each Long key to its count in a plain HashMap, which is not synchronized.
         */
        public Map<Long, Integer> countsByKey;

		/**
		 * Constructor.
		 */
        public Counters() {
            this.countsByKey = new HashMap<Long, Integer>();
        }
	}

	/**************************************************************************
	 *                                                                        *
	 * Instance                                                               *
	 *                                                                        *
	 *************************************************************************/
	/** The shared instance of this class. */
	public static final UsageTracker instance = new UsageTracker();

	/** The collected usage statistics. */
	public Counters counters;

	/**
	 * The constructor is public, so other trackers with their own counters can exist beside
	 * instance.
	 */
	public UsageTracker() {
		this.counters = new Counters();
	}
}
