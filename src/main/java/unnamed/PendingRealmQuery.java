/*
 * Stands in for a row whose query result is not available yet. Because it implements ManagedRow,
 * code typed against that interface receives it like any row and can learn its state only through
 * isLoaded(). Reads, writes, schema lookups and removal all fail at once with the same message, so
 * nothing is recorded for later.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.internal.Collection;
import io.realm.internal.LinkView;
import io.realm.internal.Table;

import java.util.Date;

/**
 * Row of a query that has not been executed yet: {@link #isLoaded()} returns false and
 * every other accessor throws.
 */
public class PendingRealmQuery implements ManagedRow {
    public Collection collection;

    @Override
    public boolean isLoaded() {
        // Constant, whatever the collection field holds, so this object never reports itself
        // loaded and a loaded row has to be a different ManagedRow instance.
        return false;
    }

    @Override
    public Table getTable() {
        // No table exists yet, so schema questions through getColumnCount, getColumnIndex and
        // getColumnType fail the same way even for column names that will exist.
        throw new IllegalStateException("The pending query has not been executed.");
    }

    @Override
    public boolean isNull(long columnIndex) {
        // IllegalStateException is unchecked, so the compiler does not force callers to handle it,
        // and the isLoaded() check has to be made by hand before any call.
        throw new IllegalStateException("The pending query has not been executed.");
    }

    @Override
    public void setNull(long columnIndex) {
        // Setters fail before storing anything, so a value written to a pending row is not kept
        // for when the query finishes.
        throw new IllegalStateException("The pending query has not been executed.");
    }

    @Override
    public byte[] getBinaryData(long columnIndex) {
        throw new IllegalStateException("The pending query has not been executed.");
    }

    @Override
    public void setBoolean(long columnIndex, boolean value) {
        throw new IllegalStateException("The pending query has not been executed.");
    }

    @Override
    public long getColumnCount() {
        throw new IllegalStateException("The pending query has not been executed.");
    }

    @Override
    public long getColumnIndex(String columnName) {
        throw new IllegalStateException("The pending query has not been executed.");
    }

    @Override
    public LinkView getLinkView(long columnIndex) {
        throw new IllegalStateException("The pending query has not been executed.");
    }

    @Override
    public double getDouble(long columnIndex) {
        throw new IllegalStateException("The pending query has not been executed.");
    }

    @Override
    public long getIndex() {
        // There is no row position before execution, so code that compares or stores indices has
        // to wait for a loaded row.
        throw new IllegalStateException("The pending query has not been executed.");
    }

    @Override
    public boolean getBoolean(long columnIndex) {
        throw new IllegalStateException("The pending query has not been executed.");
    }

    @Override
    public long getLong(long columnIndex) {
        throw new IllegalStateException("The pending query has not been executed.");
    }

    @Override
    public float getFloat(long columnIndex) {
        throw new IllegalStateException("The pending query has not been executed.");
    }

    @Override
    public long getLink(long columnIndex) {
        throw new IllegalStateException("The pending query has not been executed.");
    }

    @Override
    public String getString(long columnIndex) {
        throw new IllegalStateException("The pending query has not been executed.");
    }

    @Override
    public void setLink(long columnIndex, long value) {
        throw new IllegalStateException("The pending query has not been executed.");
    }

    @Override
    public void setLong(long columnIndex, long value) {
        throw new IllegalStateException("The pending query has not been executed.");
    }

    @Override
    public Date getDate(long columnIndex) {
        throw new IllegalStateException("The pending query has not been executed.");
    }

    @Override
    public void setString(long columnIndex, String value) {
        throw new IllegalStateException("The pending query has not been executed.");
    }

    @Override
    public boolean isValid(long columnIndex) {
        // Throws instead of returning false, so it cannot serve as a probe. Only isLoaded can be
        // called on this object without an exception.
        throw new IllegalStateException("The pending query has not been executed.");
    }

    @Override
    public String getStringValue(long columnIndex) {
        throw new IllegalStateException("The pending query has not been executed.");
    }

    @Override
    public RealmFieldType getColumnType(long columnIndex) {
        throw new IllegalStateException("The pending query has not been executed.");
    }

    @Override
    public void removeRow(long rowIndex) {
        // Fails before any removal is attempted, so this object leaves the underlying data
        // untouched.
        throw new IllegalStateException("The pending query has not been executed.");
    }
}
