/*
 * A single enum instance implements ManagedRow. Each column read and write, link access, table or
 * schema lookup and row removal throws the IllegalStateException that newUnmanagedException
 * builds. isValid is the one method that returns normally, and it reports false, so callers can
 * test it first instead of catching the exception.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.internal.LinkView;
import io.realm.internal.Table;

import java.util.Date;

// Row stand-in for objects that are no longer backed by Realm: every access fails.
public enum UnmanagedAccessor implements ManagedRow { INSTANCE;

    @Override
    public void setString(long columnIndex, String value) {
        throw newUnmanagedException();
    }

    @Override
    public Table getTable() {
        throw newUnmanagedException();
    }

    @Override
    public boolean isNull(long columnIndex) {
        throw newUnmanagedException();
    }

    @Override
    public void setNull(long columnIndex) {
        throw newUnmanagedException();
    }

    @Override
    public byte[] getBinaryData(long columnIndex) {
        throw newUnmanagedException();
    }

    @Override
    public void setBoolean(long columnIndex, boolean value) {
        throw newUnmanagedException();
    }

    /**
     * Schema lookups throw as well, so even inspecting columns needs a validity check first.
     */
    @Override
    public long getColumnCount() {
        throw newUnmanagedException();
    }

    @Override
    public long getColumnIndex(String columnName) {
        throw newUnmanagedException();
    }

    @Override
    public LinkView getLinkView(long columnIndex) {
        throw newUnmanagedException();
    }

    @Override
    public double getDouble(long columnIndex) {
        throw newUnmanagedException();
    }

    /**
     * Asking for the native finalizer pointer fails the same way as data access does.
     */
    @Override
    public long getNativeFinalizerPtr() {
        throw newUnmanagedException();
    }

    @Override
    public boolean getBooleanValue(long columnIndex) {
        throw newUnmanagedException();
    }

    @Override
    public long getLong(long columnIndex) {
        throw newUnmanagedException();
    }

    @Override
    public float getFloat(long columnIndex) {
        throw newUnmanagedException();
    }

    @Override
    public long getLinkedRowIndex(long columnIndex) {
        throw newUnmanagedException();
    }

    @Override
    public String getString(long columnIndex) {
        throw newUnmanagedException();
    }

    @Override
    public void setLink(long columnIndex, long targetRowIndex) {
        throw newUnmanagedException();
    }

    @Override
    public void setLongValue(long columnIndex, long value) {
        throw newUnmanagedException();
    }

    @Override
    public Date getDate(long columnIndex) {
        throw newUnmanagedException();
    }

    @Override
    public boolean isEmpty(long columnIndex) {
        throw newUnmanagedException();
    }

    @Override
    public String getTextValue(long columnIndex) {
        throw newUnmanagedException();
    }

    @Override
    public RealmFieldType getColumnType(long columnIndex) {
        throw newUnmanagedException();
    }

    /**
     * Deleting a row through this accessor fails too; only isValid answers without throwing.
     */
    @Override
    public void removeRow(long rowIndex) {
        throw newUnmanagedException();
    }

    /**
     * A fresh exception is built on each call, so its stack trace includes the accessor method and
     * the caller that made the failing access.
     */
    public final RuntimeException newUnmanagedException() {
        return new IllegalStateException("Object is no longer managed by Realm. Has it been deleted?");
    }

    /**
     * Returning false here is what lets code tell this accessor apart from a live row without
     * triggering the exception.
     */
    @Override
    public boolean isValid() {
        return false;
    }
}
