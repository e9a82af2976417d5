/*
 * Store function that, when applied to an SQLiteDatabase, passes it with the stored string to
 * SQLiteEventStore.W and always returns null.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class EventStoreFunction implements SQLiteEventStore.Function {
	public final String value;

	@Override
	public final Object apply(Object obj) {
		SQLiteEventStore.W(this.value, (SQLiteDatabase)obj);
		return null;
	}

	public EventStoreFunction(String str) {
		this.value = str;
	}
}
