/*
 * Casts each applied object to a cursor, passes it with the held map to SQLiteEventStore.T, and
 * always returns null.
 */
package unnamed;

import android.database.Cursor;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.Map;

public final class CursorMapper implements SQLiteEventStore.Function {
  public final Map map;

  public CursorMapper(Map map) {
    this.map = map;
  }

  @Override
  public final Object apply(Object obj) {
    SQLiteEventStore.T(this.map, (Cursor) obj);
    return null;
  }
}
