/*
 * Maps NoticeInfo objects onto rows of the Realm table class_NoticeInfo, keyed by the integer
 * mArticleNo. createTable creates that table's four columns. validateTable checks them and
 * resolves their indices into a NoticeInfoColumnInfo, which every getter and setter reads.
 * copyOrUpdate turns a plain object into a managed proxy, reusing or overwriting the row with the
 * same key, and createDetachedCopy turns a proxy back into a plain object. Each proxy reaches its
 * row through proxyState, which realm$injectObjectContext fills from the per-thread ObjectContext
 * that copyOrUpdate sets just before constructing a proxy.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.NoticeInfo;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes go through the realmGet$ and realmSet$ overrides to the bound table row, not to
 * plain fields.
 */
public class NoticeInfoRealmProxy extends NoticeInfo
        implements RealmObjectProxy, NoticeInfoRealmProxyInterface
{
    static {
        // Lists the four persisted fields in the same order that createTable adds their columns.
        final List<String> fieldNames = new ArrayList<>();
        fieldNames.add("mArticleNo");
        fieldNames.add("mTitle");
        fieldNames.add("mRegDate");
        fieldNames.add("mContent");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Holds each field's column index for one table, found by column name, so accessors index by
     * number instead of looking columns up on every call. indicesMap keeps the same indices keyed
     * by field name.
     */
    public static final class NoticeInfoColumnInfo extends ColumnInfo implements Cloneable
    {
        public long mArticleNoIndex;
        public long mTitleIndex;
        public long mRegDateIndex;
        public long mContentIndex;

        public NoticeInfoColumnInfo(String path, Table table)
        {
            HashMap<String, Long> indicesMap = new HashMap<>(4);
            // Each assignment stores the index in its field and also yields it for the map, so the
            // field and its map entry always match.
            indicesMap.put("mArticleNo", Long.valueOf(this.mArticleNoIndex = getValidColumnIndex(path, table, "NoticeInfo", "mArticleNo")));
            indicesMap.put("mTitle", Long.valueOf(this.mTitleIndex = getValidColumnIndex(path, table, "NoticeInfo", "mTitle")));
            indicesMap.put("mRegDate", Long.valueOf(this.mRegDateIndex = getValidColumnIndex(path, table, "NoticeInfo", "mRegDate")));
            indicesMap.put("mContent", Long.valueOf(this.mContentIndex = getValidColumnIndex(path, table, "NoticeInfo", "mContent")));
            this.indicesMap = indicesMap;
        }

        @Override
        public ColumnInfo copy()
        {
            return (NoticeInfoColumnInfo) super.copy();
        }

        @Override
        public final void copyFrom(ColumnInfo src)
        {
            // Copies all four indices but shares the other object's indicesMap by reference, so a
            // later change to that map is seen through both objects.
            NoticeInfoColumnInfo other = (NoticeInfoColumnInfo) src;
            this.mArticleNoIndex = other.mArticleNoIndex;
            this.mTitleIndex = other.mTitleIndex;
            this.mRegDateIndex = other.mRegDateIndex;
            this.mContentIndex = other.mContentIndex;
            this.indicesMap = other.indicesMap;
        }

        @Override
        public Object clone()
                throws CloneNotSupportedException
        {
            // Delegates to copy instead of Object.clone, so this body never raises the
            // CloneNotSupportedException in the signature.
            return (NoticeInfoColumnInfo) super.copy();
        }
    }

    /**
     * Column indices used by every accessor; set from the ObjectContext in
     * realm$injectObjectContext.
     */
    public NoticeInfoColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm through session and to its row through tableHolder. Its
     * listening and loaded flags choose which write path the setters take.
     */
    public unnamed.RealmChangeNotifier<NoticeInfo> proxyState;

    public NoticeInfoRealmProxy()
    {
        this.proxyState.detach();
    }

    public static NoticeInfo copyOrUpdate(Realm realm, NoticeInfo noticeInfo, boolean updateExisting, Map<RealmModel, RealmObjectProxy> map)
    {
        // A proxy owned by a Realm on another thread is rejected before anything is written, by
        // comparing the owning session's threadId with this realm's.
        if (noticeInfo instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) noticeInfo;
            if (proxy.realmGet$proxyState().session != null && proxy.realmGet$proxyState().session.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        // An object already managed by a Realm at the same canonical path is returned unchanged,
        // so copying a managed object into its own file does nothing.
        if (noticeInfo instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) noticeInfo;
            if (proxy.realmGet$proxyState().session != null && proxy.realmGet$proxyState().session.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return noticeInfo;
            }
        }
        // The per-thread ObjectContext passes the realm, row and column info to the next proxy
        // built on this thread.
        RealmThreadContext.ObjectContext objectContext = (RealmThreadContext.ObjectContext) RealmThreadContext.objectContext.get();
        // The map records source objects already copied in this pass, so a source seen again
        // returns its first result instead of being copied twice.
        RealmObjectProxy existing = map.get(noticeInfo);
        if (existing != null) {
            return (NoticeInfo) existing;
        }
        NoticeInfo updatedProxy = null;
        boolean update = updateExisting;
        // With updateExisting set, the row whose primary key equals mArticleNo is looked up.
        // findFirstLong returns -1 when no row has that key, and the method then falls back to
        // creating one.
        if (update) {
            Table table = realm.schema.getTable(NoticeInfo.class);
            long rowIndex = table.findFirstLong(table.getPrimaryKey(), noticeInfo.realmGet$mArticleNo());
            if (rowIndex != -1) {
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    ColumnInfo columnInfo = realm.schema.getColumnInfo(NoticeInfo.class);
                    List<String> excludeFields = Collections.emptyList();
                    // The context is filled right before the proxy is constructed. clear in
                    // finally empties it even if construction throws, so a stale row is never left
                    // for the next proxy built on this thread.
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    NoticeInfoRealmProxy newProxy = new NoticeInfoRealmProxy();
                    // Registering the proxy before its fields are written lets a repeated source
                    // reuse it.
                    map.put(noticeInfo, newProxy);
                    updatedProxy = newProxy;
                } finally {
                    objectContext.clear();
                }
            } else {
                update = false;
            }
        }
        if (update) {
            ((NoticeInfo) updatedProxy).realmSet$mTitle(noticeInfo.realmGet$mTitle());
            // Only the three non-key fields are overwritten, since the row was found by
            // mArticleNo. For example, a source keyed 7 matching row 3 leaves row 3 holding the
            // source's title, date and content.
            updatedProxy.realmSet$mRegDate(noticeInfo.realmGet$mRegDate());
            updatedProxy.realmSet$mContent(noticeInfo.realmGet$mContent());
            return updatedProxy;
        }
        // Checked again before creating, because the lookup above only ran when updateExisting was
        // set.
        RealmObjectProxy cached = map.get(noticeInfo);
        if (cached != null) {
            return (NoticeInfo) cached;
        }
        // The key is passed at creation and never set afterwards, since realmSet$mArticleNo does
        // not change it on a proxy. The map entry is added before the other three fields are
        // copied.
        NoticeInfo created = realm.createObjectInternal(NoticeInfo.class, noticeInfo.realmGet$mArticleNo(), false, Collections.emptyList());
        map.put(noticeInfo, (RealmObjectProxy) created);
        created.realmSet$mTitle(noticeInfo.realmGet$mTitle());
        created.realmSet$mRegDate(noticeInfo.realmGet$mRegDate());
        created.realmSet$mContent(noticeInfo.realmGet$mContent());
        return created;
    }

    /**
     * Builds an unmanaged NoticeInfo. The map shares copies across a larger object graph, and
     * currentDepth and maxDepth bound how deep the caller's traversal goes.
     */
    public static NoticeInfo createDetachedCopy(NoticeInfo noticeInfo, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map)
    {
        NoticeInfo unmanaged;
        // Past the allowed depth the copy is cut off as null; for example, maxDepth 0 with
        // currentDepth 1 returns null.
        if (currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheData = (RealmObjectProxy.CacheData<RealmModel>) map.get(noticeInfo);
        if (cacheData != null) {
            // A cached copy made at the same or a shallower depth is returned as is. One first
            // made deeper is reused, refilled and given a lower minDepth: seen first at depth 2
            // and then at depth 1, it gets minDepth 1 and its fields copied again.
            if (currentDepth >= cacheData.minDepth) {
                return (NoticeInfo) cacheData.object;
            }
            unmanaged = (NoticeInfo) cacheData.object;
            cacheData.minDepth = currentDepth;
        } else {
            // A new unmanaged object is cached with the current depth before its fields are
            // copied.
            unmanaged = new NoticeInfo();
            map.put(noticeInfo, new RealmObjectProxy.CacheData<>(currentDepth, unmanaged));
        }
        // All four fields, key included, are copied from the source's getters.
        unmanaged.realmSet$mArticleNo(noticeInfo.realmGet$mArticleNo());
        unmanaged.realmSet$mTitle(noticeInfo.realmGet$mTitle());
        unmanaged.realmSet$mRegDate(noticeInfo.realmGet$mRegDate());
        unmanaged.realmSet$mContent(noticeInfo.realmGet$mContent());
        return unmanaged;
    }

    public static Table createTable(SharedRealm sharedRealm)
    {
        Table table;
        // A new table gets a non-nullable integer mArticleNo with a search index and the primary
        // key, plus three nullable string columns. An existing table is returned with no check at
        // all; validateTable does the checking.
        if (!SharedRealm.nativeHasTable(sharedRealm.nativePtr, "class_NoticeInfo")) {
            table = sharedRealm.getTable("class_NoticeInfo");
            table.addColumn(RealmFieldType.INTEGER, "mArticleNo", false);
            table.addColumn(RealmFieldType.STRING, "mTitle", true);
            table.addColumn(RealmFieldType.STRING, "mRegDate", true);
            table.addColumn(RealmFieldType.STRING, "mContent", true);
            table.addSearchIndex(table.getColumnIndex("mArticleNo"));
            table.setPrimaryKey("mArticleNo");
        } else {
            table = sharedRealm.getTable("class_NoticeInfo");
        }
        return table;
    }

    public static String getTableName()
    {
        return "class_NoticeInfo";
    }

    /**
     * Checks an existing table against the expected schema and returns its column info. It throws
     * RealmMigrationNeededException at the first mismatch, and because the checks run in a fixed
     * order, only that first problem is reported.
     */
    public static NoticeInfoColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns)
    {
        if (!SharedRealm.nativeHasTable(sharedRealm.nativePtr, "class_NoticeInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.configuration.canonicalPath, "The 'NoticeInfo' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_NoticeInfo");
        long columnCount = table.getColumnCount();
        // Fewer than four columns always fails. More than four fails unless allowExtraColumns is
        // true, in which case only a warning is logged; for example, five columns with
        // allowExtraColumns true passes.
        if (columnCount != 4) {
            if (columnCount < 4) {
                throw new RealmMigrationNeededException(sharedRealm.configuration.canonicalPath, ViewHelpers.concatWithLong("Field count is less than expected - expected 4 but was ", columnCount));
            } else if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.configuration.canonicalPath, ViewHelpers.concatWithLong("Field count is more than expected - expected 4 but was ", columnCount));
            } else {
                RealmLog.warn("Field count is more than expected - expected 4 but was %1$d", Long.valueOf(columnCount));
            }
        }
        // Name-to-type map of every existing column, used below to test each field's presence and
        // type by name.
        HashMap<String, RealmFieldType> hashMap = new HashMap<>();
        for (long j = 0; j < columnCount; j++) {
            hashMap.put(table.getColumnName(j), table.getColumnType(j));
        }
        // The indices are resolved first so that the primary-key check can compare the key column
        // with mArticleNo's index.
        NoticeInfoColumnInfo columnInfo = new NoticeInfoColumnInfo(sharedRealm.configuration.canonicalPath, table);
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.configuration.canonicalPath, "Primary key not defined for field 'mArticleNo' in existing Realm file. @PrimaryKey was added.");
        }
        // The primary key must be on mArticleNo; a key on any other column is reported with that
        // column's name.
        if (table.getPrimaryKey() != columnInfo.mArticleNoIndex) {
            throw new RealmMigrationNeededException(sharedRealm.configuration.canonicalPath, ViewHelpers.newBuilderOne("Primary Key annotation definition was changed, from field ").append(table.getColumnName(table.getPrimaryKey())).append(" to field mArticleNo").toString());
        }
        if (!hashMap.containsKey("mArticleNo")) {
            throw new RealmMigrationNeededException(sharedRealm.configuration.canonicalPath, "Missing field 'mArticleNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (hashMap.get("mArticleNo") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.configuration.canonicalPath, "Invalid type 'int' for field 'mArticleNo' in existing Realm file.");
        }
        // A nullable key column that holds a null is rejected with IllegalStateException, not with
        // a migration exception.
        if (table.isColumnNullable(columnInfo.mArticleNoIndex) && table.findFirstNull(columnInfo.mArticleNoIndex) != -1) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'mArticleNo'. Either maintain the same type for primary key field 'mArticleNo', or remove the object with null value before migration.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("mArticleNo"))) {
            throw new RealmMigrationNeededException(sharedRealm.configuration.canonicalPath, "Index not defined for field 'mArticleNo' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        } else if (!hashMap.containsKey("mTitle")) {
            throw new RealmMigrationNeededException(sharedRealm.configuration.canonicalPath, "Missing field 'mTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (hashMap.get("mTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.configuration.canonicalPath, "Invalid type 'String' for field 'mTitle' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.mTitleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.configuration.canonicalPath, "Field 'mTitle' is required. Either set @Required to field 'mTitle' or migrate using RealmObjectSchema.setNullable().");
        } else if (!hashMap.containsKey("mRegDate")) {
            throw new RealmMigrationNeededException(sharedRealm.configuration.canonicalPath, "Missing field 'mRegDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (hashMap.get("mRegDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.configuration.canonicalPath, "Invalid type 'String' for field 'mRegDate' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.mRegDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.configuration.canonicalPath, "Field 'mRegDate' is required. Either set @Required to field 'mRegDate' or migrate using RealmObjectSchema.setNullable().");
        } else if (!hashMap.containsKey("mContent")) {
            throw new RealmMigrationNeededException(sharedRealm.configuration.canonicalPath, "Missing field 'mContent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (hashMap.get("mContent") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.configuration.canonicalPath, "Invalid type 'String' for field 'mContent' in existing Realm file.");
        } else if (table.isColumnNullable(columnInfo.mContentIndex)) {
            return columnInfo;
        } else {
            throw new RealmMigrationNeededException(sharedRealm.configuration.canonicalPath, "Field 'mContent' is required. Either set @Required to field 'mContent' or migrate using RealmObjectSchema.setNullable().");
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class<?> otherClass = obj.getClass();
        Class<?> candidateClass = otherClass;
        Class<NoticeInfoRealmProxy> proxyClass = NoticeInfoRealmProxy.class;
        // Exact class comparison, so a proxy never equals a plain NoticeInfo or a subclass, even
        // when the field values match.
        if (candidateClass != proxyClass) {
            return false;
        }
        NoticeInfoRealmProxy noticeInfoRealmProxy = (NoticeInfoRealmProxy) obj;
        // Two proxies are equal when they point at the same row index in the same table of the
        // same Realm file; field values are never compared. A null path or table name matches only
        // another null.
        String realmPath = this.proxyState.session.configuration.canonicalPath;
        String otherRealmPath = noticeInfoRealmProxy.proxyState.session.configuration.canonicalPath;
        if (realmPath != null) {
            if (!realmPath.equals(otherRealmPath)) {
                return false;
            }
        } else if (otherRealmPath != null) {
            return false;
        }
        String tableName = this.proxyState.tableHolder.getTable().getName();
        String otherTableName = noticeInfoRealmProxy.proxyState.tableHolder.getTable().getName();
        if (tableName != null) {
            if (!tableName.equals(otherTableName)) {
                return false;
            }
        } else if (otherTableName != null) {
            return false;
        }
        if (this.proxyState.tableHolder.getIndex() == noticeInfoRealmProxy.proxyState.tableHolder.getIndex()) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        String realmPath = this.proxyState.session.configuration.canonicalPath;
        String tableName = this.proxyState.tableHolder.getTable().getName();
        long rowIndex = this.proxyState.tableHolder.getIndex();
        // Combines the same three inputs as equals, so equal proxies get equal hashes; 527 is 17
        // times 31. The long row index is folded into an int by (i >>> 32) ^ i, so row 5
        // contributes 5.
        int hashCode = (527 + (realmPath != null ? realmPath.hashCode() : 0)) * 31;
        return (hashCode + (tableName != null ? tableName.hashCode() : 0)) * 31 + (int) ((rowIndex >>> 32) ^ rowIndex);
    }

    @Override
    public int realmGet$mArticleNo()
    {
        // Each read first checks that the owning Realm is still valid. The key is stored as a long
        // and narrowed to int.
        this.proxyState.session.checkIfValid();
        return (int) this.proxyState.tableHolder.getLong(this.columnInfo.mArticleNoIndex);
    }

    @Override
    public String realmGet$mContent()
    {
        this.proxyState.session.checkIfValid();
        return this.proxyState.tableHolder.getString(this.columnInfo.mContentIndex);
    }

    @Override
    public String realmGet$mRegDate()
    {
        this.proxyState.session.checkIfValid();
        return this.proxyState.tableHolder.getString(this.columnInfo.mRegDateIndex);
    }

    @Override
    public String realmGet$mTitle()
    {
        this.proxyState.session.checkIfValid();
        return this.proxyState.tableHolder.getString(this.columnInfo.mTitleIndex);
    }

    @Override
    public void realmSet$mArticleNo(int value)
    {
        // When listening is false, the key can never be changed, and any call throws after the
        // validity check. When listening is true, the call does nothing, so the key stays as it
        // was created.
        if (!this.proxyState.listening) {
            this.proxyState.session.checkIfValid();
            throw new RealmException("Primary key field 'mArticleNo' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$mContent(String value)
    {
        // With listening set, the value is written through the row's Table only when loaded is
        // also set, with true passed as the last argument; otherwise it is dropped. Without
        // listening, validity is checked and the value is written through the row. A null is
        // written with setNull, which is why validateTable requires this column to be nullable.
        if (this.proxyState.listening) {
            if (this.proxyState.loaded) {
                unnamed.ManagedRow row = this.proxyState.tableHolder;
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.mContentIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.mContentIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.session.checkIfValid();
            if (value == null) {
                this.proxyState.tableHolder.setNull(this.columnInfo.mContentIndex);
            } else {
                this.proxyState.tableHolder.setString(this.columnInfo.mContentIndex, value);
            }
        }
    }

    @Override
    public void realmSet$mRegDate(String value)
    {
        // Same write paths as realmSet$mContent, applied to the mRegDate column.
        if (this.proxyState.listening) {
            if (this.proxyState.loaded) {
                unnamed.ManagedRow row = this.proxyState.tableHolder;
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.mRegDateIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.mRegDateIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.session.checkIfValid();
            if (value == null) {
                this.proxyState.tableHolder.setNull(this.columnInfo.mRegDateIndex);
            } else {
                this.proxyState.tableHolder.setString(this.columnInfo.mRegDateIndex, value);
            }
        }
    }

    @Override
    public void realmSet$mTitle(String value)
    {
        // Same write paths as realmSet$mContent, applied to the mTitle column.
        if (this.proxyState.listening) {
            if (this.proxyState.loaded) {
                unnamed.ManagedRow row = this.proxyState.tableHolder;
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.mTitleIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.mTitleIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.session.checkIfValid();
            if (value == null) {
                this.proxyState.tableHolder.setNull(this.columnInfo.mTitleIndex);
            } else {
                this.proxyState.tableHolder.setString(this.columnInfo.mTitleIndex, value);
            }
        }
    }

    @Override
    public unnamed.RealmChangeNotifier<NoticeInfo> realmGet$proxyState()
    {
        return this.proxyState;
    }

    @Override
    public String toString()
    {
        // An invalid object prints a fixed marker instead of reading its fields.
        if (!RealmObjectUtils.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, NoticeInfo =
        // [{mArticleNo:7},{mTitle:Hi},{mRegDate:null},{mContent:null}], with null strings written
        // as the text null.
        StringBuilder sb = new StringBuilder("NoticeInfo = [");
        sb.append("{mArticleNo:");
        sb.append(realmGet$mArticleNo());
        sb.append("}");
        sb.append(",");
        sb.append("{mTitle:");
        sb.append(realmGet$mTitle() != null ? realmGet$mTitle() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{mRegDate:");
        sb.append(realmGet$mRegDate() != null ? realmGet$mRegDate() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{mContent:");
        sb.append(realmGet$mContent() != null ? realmGet$mContent() : "null");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    @Override
    public void realm$injectObjectContext()
    {
        // The body runs only while proxyState is unset, so a proxy is bound once. Its values are
        // meaningful only while the per-thread ObjectContext is filled, as copyOrUpdate does
        // around constructing a proxy.
        if (this.proxyState == null) {
            RealmThreadContext.ObjectContext objectContext = (RealmThreadContext.ObjectContext) RealmThreadContext.objectContext.get();
            this.columnInfo = (NoticeInfoColumnInfo) objectContext.columnInfo;
            this.proxyState = new unnamed.RealmChangeNotifier<>(this);
            this.proxyState.session = objectContext.realm;
            this.proxyState.tableHolder = objectContext.row;
            // loaded takes acceptDefaultValue and pendingFields takes excludeFields; copyOrUpdate
            // sets these to false and an empty list.
            this.proxyState.loaded = objectContext.acceptDefaultValue;
            this.proxyState.pendingFields = objectContext.excludeFields;
        }
    }
}
