/*
 * Backs a DstGenerationInfo record with a row in the Realm table class_DstGenerationInfo, which
 * holds two nullable string columns, mStartDate and mEndDate. The static side prepares storage:
 * initTable creates the table when it is absent, validateTable checks an existing table against
 * that two-column layout and returns the resolved column indexes, and copyOrUpdate and
 * createDetachedCopy move values between managed rows and plain objects using an identity cache.
 * On the instance side, realm$injectObjectContext must run before any accessor, because the
 * getters and setters read columnInfo and proxyState and only that method fills them in.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.DstGenerationInfo;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DstGenerationInfoProxy extends DstGenerationInfo
        implements RealmObjectProxy, DstGenerationInfoProxyInterface {

    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("mStartDate");
        fieldNames.add("mEndDate");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indexes for the two fields, taken from the context in realm$injectObjectContext;
     * every accessor reads its column index from here.
     */
    public DstGenerationInfoColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm session and row. It is null until realm$injectObjectContext
     * runs, and equals and hashCode dereference it without a check.
     */
    public RealmChangeNotifier<DstGenerationInfo> proxyState;

    public DstGenerationInfoProxy() {
        proxyState.detach();
    }

    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        RealmThreadContext.ObjectContext context = (RealmThreadContext.ObjectContext) RealmThreadContext.objectContext.get();
        columnInfo = (DstGenerationInfoColumnInfo) context.columnInfo;
        proxyState = new RealmChangeNotifier<DstGenerationInfo>(this);
        proxyState.session = context.realm;
        proxyState.tableHolder = context.row;
        proxyState.loaded = context.acceptDefaultValue;
        proxyState.pendingFields = context.excludeFields;
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mStartDate() {
        // Validates the session before touching the row. The string comes from the column index
        // resolved in columnInfo and may be null, since the column is nullable.
        proxyState.session.checkIfValid();
        return (java.lang.String) proxyState.tableHolder.getString(columnInfo.mStartDateIndex);
    }

    @Override
    public void realmSet$mStartDate(String value) {
        RealmChangeNotifier<DstGenerationInfo> proxyState = this.proxyState;
        if (proxyState.listening) {
            if (!proxyState.loaded) {
                return;
            }
            ManagedRow row = proxyState.tableHolder;
            if (value == null) {
                row.getTable().setNull(columnInfo.mStartDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mStartDateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.session.checkIfValid();
        if (value == null) {
            proxyState.tableHolder.setNull(columnInfo.mStartDateIndex);
            return;
        }
        proxyState.tableHolder.setString(columnInfo.mStartDateIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mEndDate() {
        proxyState.session.checkIfValid();
        return (java.lang.String) proxyState.tableHolder.getString(columnInfo.mEndDateIndex);
    }

    @Override
    public void realmSet$mEndDate(String value) {
        RealmChangeNotifier<DstGenerationInfo> proxyState = this.proxyState;
        if (proxyState.listening) {
            if (!proxyState.loaded) {
                return;
            }
            ManagedRow row = proxyState.tableHolder;
            if (value == null) {
                row.getTable().setNull(columnInfo.mEndDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mEndDateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.session.checkIfValid();
        if (value == null) {
            proxyState.tableHolder.setNull(columnInfo.mEndDateIndex);
            return;
        }
        proxyState.tableHolder.setString(columnInfo.mEndDateIndex, value);
    }

    public static Table initTable(SharedRealm sharedRealm) {
        // Builds the schema only for a new table, adding both columns as nullable strings (last
        // argument true). An existing table is returned as it is, with no check of its columns;
        // validateTable does that check.
        if (!SharedRealm.nativeHasTable(sharedRealm.nativePtr, "class_DstGenerationInfo")) {
            Table table = sharedRealm.getTable("class_DstGenerationInfo");
            table.addColumn(RealmFieldType.STRING, "mStartDate", true);
            table.addColumn(RealmFieldType.STRING, "mEndDate", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_DstGenerationInfo");
    }

    /**
     * Checks run in a fixed order, and the first mismatch throws RealmMigrationNeededException
     * carrying the file's canonical path. The order is: table present, column count, no primary
     * key, then for each field its presence, STRING type and nullability. On success it returns
     * the column indexes. Example: a table with 3 columns passes the count check only when
     * allowExtraColumns is true, and then the extra count is just logged; a table with 1 column
     * always throws.
     */
    public static DstGenerationInfoColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (SharedRealm.nativeHasTable(sharedRealm.nativePtr, "class_DstGenerationInfo")) {
            Table table = sharedRealm.getTable("class_DstGenerationInfo");
            final long columnCount = table.getColumnCount();
            if (columnCount != 2L) {
                if (columnCount < 2L) {
                    throw new RealmMigrationNeededException(sharedRealm.configuration.canonicalPath, ViewHelpers.concatWithLong("Field count is less than expected - expected 2 but was ", columnCount));
                }
                if (allowExtraColumns) {
                    RealmLog.debug("Field count is more than expected - expected 2 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.configuration.canonicalPath, ViewHelpers.concatWithLong("Field count is more than expected - expected 2 but was ", columnCount));
                }
            }
            // Maps every column name to its type, extras included, so the field checks below find
            // fields by name rather than by position.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }
            // Built before the field checks because its constructor resolves both indexes by name,
            // and the nullability checks below use those indexes.
            final DstGenerationInfoColumnInfo columnInfo = new DstGenerationInfoColumnInfo(sharedRealm.configuration.canonicalPath, table);

            // Any primary key on this table counts as a mismatch and throws, naming the key
            // column.
            if (table.hasPrimaryKey()) {
                throw new RealmMigrationNeededException(sharedRealm.configuration.canonicalPath, ViewHelpers.newBuilderOne("Primary Key defined for field ").append(table.getColumnName(table.getPrimaryKey())).append(" was removed.").toString());
            }

            if (!columnTypes.containsKey("mStartDate")) {
                throw new RealmMigrationNeededException(sharedRealm.configuration.canonicalPath, "Missing field 'mStartDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mStartDate") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.configuration.canonicalPath, "Invalid type 'String' for field 'mStartDate' in existing Realm file.");
            }
            // A non-nullable column is rejected because the setters write null into these columns
            // through setNull.
            if (!table.isColumnNullable(columnInfo.mStartDateIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.configuration.canonicalPath, "Field 'mStartDate' is required. Either set @Required to field 'mStartDate' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("mEndDate")) {
                throw new RealmMigrationNeededException(sharedRealm.configuration.canonicalPath, "Missing field 'mEndDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mEndDate") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.configuration.canonicalPath, "Invalid type 'String' for field 'mEndDate' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.mEndDateIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.configuration.canonicalPath, "Field 'mEndDate' is required. Either set @Required to field 'mEndDate' or migrate using RealmObjectSchema.setNullable().");
            }
            return columnInfo;
        }
        throw new RealmMigrationNeededException(sharedRealm.configuration.canonicalPath, "The 'DstGenerationInfo' class is missing from the schema for this Realm.");
    }

    /**
     * Must match the table name used by initTable and validateTable, which repeat the literal.
     */
    public static String getTableName() {
        return "class_DstGenerationInfo";
    }

    @SuppressWarnings("cast")
    public static DstGenerationInfo copyOrUpdate(Realm realm, DstGenerationInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().session != null && proxy.realmGet$proxyState().session.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }

        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().session != null && proxy.realmGet$proxyState().session.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return object;
            }
        }

        final RealmThreadContext.ObjectContext objectContext = (RealmThreadContext.ObjectContext) RealmThreadContext.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DstGenerationInfo) cachedRealmObject;
        }

        RealmObjectProxy realmObjectCopy = cache.get(object);
        DstGenerationInfo newObject;
        if (realmObjectCopy != null) {
            newObject = (DstGenerationInfo) realmObjectCopy;
        } else {
            newObject = realm.createObjectInternal(DstGenerationInfo.class, false, Collections.<String>emptyList());
            // The cache entry goes in before the fields are copied, so any later lookup of the
            // same source in this cache returns this copy instead of creating another row.
            cache.put(object, (RealmObjectProxy) newObject);

            newObject.realmSet$mStartDate(object.realmGet$mStartDate());
            newObject.realmSet$mEndDate(object.realmGet$mEndDate());
        }
        return newObject;
    }

    /**
     * Makes a plain, unmanaged DstGenerationInfo holding the row's current values, or returns null
     * beyond maxDepth or for a null input. A cached copy made at the same or a shallower depth is
     * returned as it is. When this call is shallower, the cached copy is reused, its minDepth is
     * lowered and its fields are refilled. Example: a copy cached at minDepth 3 and reached now at
     * depth 1 is returned as the same object with minDepth 1.
     */
    public static DstGenerationInfo createDetachedCopy(DstGenerationInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DstGenerationInfo unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (DstGenerationInfo) cachedObject.object;
            }
            unmanagedObject = (DstGenerationInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new DstGenerationInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }

        unmanagedObject.realmSet$mStartDate(realmObject.realmGet$mStartDate());
        unmanagedObject.realmSet$mEndDate(realmObject.realmGet$mEndDate());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Validity is checked first so that an invalid object prints a fixed text instead of
        // reading its columns; a null field prints as the word null.
        if (!RealmObjectUtils.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DstGenerationInfo = [");
        stringBuilder.append("{mStartDate:");
        ViewHelpers.appendFour(stringBuilder, realmGet$mStartDate() != null ? realmGet$mStartDate() : "null", "}", ",", "{mEndDate:");
        return ViewHelpers.buildThree(stringBuilder, realmGet$mEndDate() != null ? realmGet$mEndDate() : "null", "}", "]");
    }

    @Override
    public RealmChangeNotifier realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || DstGenerationInfoProxy.class != o.getClass()) return false;

        DstGenerationInfoProxy aDstGenerationInfo = (DstGenerationInfoProxy)o;

        String path = proxyState.session.configuration.canonicalPath;
        String otherPath = aDstGenerationInfo.proxyState.session.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.tableHolder.getTable().getName();
        String otherTableName = aDstGenerationInfo.proxyState.tableHolder.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.tableHolder.getIndex() != aDstGenerationInfo.proxyState.tableHolder.getIndex()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.session.configuration.canonicalPath;
        String tableName = proxyState.tableHolder.getTable().getName();
        long rowIndex = proxyState.tableHolder.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Holds the column index of each field for one table, resolved by name when the object is
     * built, plus a name-to-index map kept in the base class's indicesMap.
     */
    public static final class DstGenerationInfoColumnInfo extends ColumnInfo implements Cloneable {
        public long mStartDateIndex;
        public long mEndDateIndex;

        public DstGenerationInfoColumnInfo(String path, final Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            // getValidColumnIndex resolves each index by table and field name. The assignment
            // inside put sets the field and the map entry to the same value.
            indicesMap.put("mStartDate", mStartDateIndex = getValidColumnIndex(path, table, "DstGenerationInfo", "mStartDate"));
            indicesMap.put("mEndDate", mEndDateIndex = getValidColumnIndex(path, table, "DstGenerationInfo", "mEndDate"));
            this.indicesMap = indicesMap;
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final DstGenerationInfoColumnInfo src = (DstGenerationInfoColumnInfo) other;
            this.mStartDateIndex = src.mStartDateIndex;
            this.mEndDateIndex = src.mEndDateIndex;

            this.indicesMap = src.indicesMap;
        }

        @Override
        public ColumnInfo copy() {
            return (DstGenerationInfoColumnInfo) super.copy();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return (DstGenerationInfoColumnInfo) super.copy();
        }

    }
}
