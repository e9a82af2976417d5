/*
 * Maps the WebMemberGroup model onto a Realm table. Accessors read and write one bound row. Static
 * helpers copy objects into a Realm, build detached copies, and create or check the table.
 * copyOrUpdate fills a thread-local ObjectContext just before it constructs a proxy, and
 * injectObjectContext reads that same context to bind columnInfo, the session and the row. So the
 * context must be filled first, on the same thread. validateTable builds the
 * WebMemberGroupColumnInfo that holds the column indexes the accessors use.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebMemberGroup;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;

import io.realm.RealmFieldType;
import io.realm.WebMemberInfoRealmProxy;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.LinkView;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Each instance stands for one row, reached through proxyState.tableHolder. Every getter and
 * realmSet$contactType, realmSet$contactName and realmSet$contactList finds its column through
 * columnInfo.
 */
public class WebMemberGroupRealmProxy extends WebMemberGroup
        implements RealmObjectProxy, WebMemberGroupRealmInterface {

    /**
     * Holds the table column index of each of the four persisted fields, resolved once by name. It
     * also holds indicesMap, which maps each field name to that index.
     */
    public static final class WebMemberGroupColumnInfo extends ColumnInfo implements Cloneable {

        public long contactTypeIndex;
        public long contactNameIndex;
        public long contactNoIndex;
        public long contactListIndex;

        /**
         * Each index is looked up by field name through getValidColumnIndex, with the path and
         * class name passed along, then recorded in indicesMap under the same name. The map is
         * sized for exactly these four entries.
         */
        public WebMemberGroupColumnInfo(String path, Table table) {
            final HashMap<String, Long> indicesMap = new HashMap<>(4);
            this.contactTypeIndex = getValidColumnIndex(path, table, "WebMemberGroup", "contactType");
            indicesMap.put("contactType", this.contactTypeIndex);

            this.contactNameIndex = getValidColumnIndex(path, table, "WebMemberGroup", "contactName");
            indicesMap.put("contactName", this.contactNameIndex);

            this.contactNoIndex = getValidColumnIndex(path, table, "WebMemberGroup", "contactNo");
            indicesMap.put("contactNo", this.contactNoIndex);

            this.contactListIndex = getValidColumnIndex(path, table, "WebMemberGroup", "contactList");
            indicesMap.put("contactList", this.contactListIndex);

            // Assigned only after all four lookups have returned, so a failing lookup leaves
            // indicesMap unset.
            this.indicesMap = indicesMap;
        }

        /**
         * The cast throws ClassCastException unless super.copy produces an instance of this same
         * subclass.
         */
        @Override
        public ColumnInfo copy() {
            return (WebMemberGroupColumnInfo) super.copy();
        }

        /**
         * Takes all four indexes and the very same indicesMap reference from other, so both
         * objects then share one map. other must be a WebMemberGroupColumnInfo, or the cast
         * throws.
         */
        @Override
        public final void copyValuesFrom(ColumnInfo other) {
            final WebMemberGroupColumnInfo src = (WebMemberGroupColumnInfo) other;
            this.contactTypeIndex = src.contactTypeIndex;
            this.contactNameIndex = src.contactNameIndex;
            this.contactNoIndex = src.contactNoIndex;
            this.contactListIndex = src.contactListIndex;

            this.indicesMap = src.indicesMap;
        }

        /**
         * Goes through super.copy rather than Object.clone, so it yields the same kind of copy as
         * copy().
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return (WebMemberGroupColumnInfo) super.copy();
        }

    }

    /**
     * Column indexes for the bound table, assigned in injectObjectContext from the thread context.
     */
    public WebMemberGroupColumnInfo columnInfo;
    /**
     * Carries the session, the bound row (tableHolder) and the listening, loaded and pendingFields
     * settings that the setters consult.
     */
    public RealmChangeNotifier<WebMemberGroup> proxyState;
    /**
     * RealmList wrapper built on the first realmGet$contactList call and handed back unchanged on
     * later calls.
     */
    public RealmList<WebMemberInfo> contactListCache;
    static {
        // Collects the persisted field names in declaration order.
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("contactType");
        fieldNames.add("contactName");
        fieldNames.add("contactNo");
        fieldNames.add("contactList");
        Collections.unmodifiableList(fieldNames);
    }

    public WebMemberGroupRealmProxy() {
        proxyState.finishConstruction();
    }

    @Override
    public void injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final RealmThreadContext.ObjectContext context = (RealmThreadContext.ObjectContext) RealmThreadContext.threadLocal.get();
        this.columnInfo = (WebMemberGroupColumnInfo) context.columnInfo;
        this.proxyState = new RealmChangeNotifier<WebMemberGroup>(this);
        this.proxyState.session = context.session;
        this.proxyState.tableHolder = context.row;
        this.proxyState.loaded = context.acceptDefaultValue;
        this.proxyState.pendingFields = context.excludeFields;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$contactType() {
        this.proxyState.session.checkIfValid();
        return (java.lang.String) this.proxyState.tableHolder.getString(columnInfo.contactTypeIndex);
    }

    @Override
    public void realmSet$contactType(String value) {
        // With listening set, nothing is written unless loaded is also set. A null value then goes
        // to the row's table through A, any other value through C, each given the column index,
        // the row index and true. Without listening, the session is checked and the row itself is
        // written with setNull or setString.
        if (this.proxyState.listening) {
            if (!this.proxyState.loaded) {
                return;
            }
            final ManagedRow row = this.proxyState.tableHolder;
            if (value == null) {
                row.getTable().A(columnInfo.contactTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().C(columnInfo.contactTypeIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.session.checkIfValid();
        if (value == null) {
            this.proxyState.tableHolder.setNull(columnInfo.contactTypeIndex);
            return;
        }
        this.proxyState.tableHolder.setString(columnInfo.contactTypeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$contactName() {
        this.proxyState.session.checkIfValid();
        return (java.lang.String) this.proxyState.tableHolder.getString(columnInfo.contactNameIndex);
    }

    @Override
    public void realmSet$contactName(String value) {
        // Same two write paths as realmSet$contactType, applied to the contactName column.
        if (this.proxyState.listening) {
            if (!this.proxyState.loaded) {
                return;
            }
            final ManagedRow row = this.proxyState.tableHolder;
            if (value == null) {
                row.getTable().A(columnInfo.contactNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().C(columnInfo.contactNameIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.session.checkIfValid();
        if (value == null) {
            this.proxyState.tableHolder.setNull(columnInfo.contactNameIndex);
            return;
        }
        this.proxyState.tableHolder.setString(columnInfo.contactNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$contactNo() {
        this.proxyState.session.checkIfValid();
        return (java.lang.String) this.proxyState.tableHolder.getString(columnInfo.contactNoIndex);
    }

    @Override
    public void realmSet$contactNo(String value) {
        // contactNo is the primary key. Off the listening path this always throws after the
        // validity check. On the listening path it returns without writing. So the value can only
        // be given when the row is created, as createObjectInternal does in copyOrUpdate.
        if (!this.proxyState.listening) {
            this.proxyState.session.checkIfValid();
            throw new RealmException("Primary key field 'contactNo' cannot be changed after object was created.");
        }
    }

    @Override
    public RealmList<WebMemberInfo> realmGet$contactList() {
        // The validity check runs even when the cached wrapper exists. The first call wraps the
        // row's contactList link list in a RealmList tied to the session.
        this.proxyState.session.checkIfValid();
        if (contactListCache != null) {
            return contactListCache;
        }
        LinkView linkView = this.proxyState.tableHolder.getLinkList(columnInfo.contactListIndex);
        contactListCache = new RealmList<WebMemberInfo>(WebMemberInfo.class, linkView, this.proxyState.session);
        return contactListCache;
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$contactList(RealmList<WebMemberInfo> value) {
        // On the listening path the call is ignored unless loaded is set and contactList is not in
        // pendingFields. An unmanaged list is then rebuilt: null and managed elements are kept
        // where they are, and each other element is replaced by realm.copyOrUpdate(item, false,
        // ...) with a fresh map.
        if (this.proxyState.listening) {
            if (!this.proxyState.loaded) {
                return;
            }
            if (this.proxyState.pendingFields.contains("contactList")) {
                return;
            }
            if (value != null) {
                if (!value.isManaged()) {
                    // On this path the session is cast to Realm, so it must be a Realm instance.
                    Realm realm = (Realm) this.proxyState.session;
                    final Iterator<WebMemberInfo> it = value.iterator();
                    RealmList<WebMemberInfo> unmanagedList = new RealmList<WebMemberInfo>();
                    while (it.hasNext()) {
                        WebMemberInfo item = it.next();
                        if (item == null || RealmObjectUtils.isManaged(item)) {
                           unmanagedList.add( item);
                        } else {
                            realm.checkNotNullObject(item);
                            WebMemberInfo managedItem = realm.copyOrUpdate(item, false, new HashMap<RealmModel, RealmObjectProxy>());
                            unmanagedList.add( managedItem);
                        }
                    }
                    value = unmanagedList;
                }
            }
        }
        this.proxyState.session.checkIfValid();
        LinkView links = this.proxyState.tableHolder.getLinkList(columnInfo.contactListIndex);
        // links.c() runs before the null check, so a null value still reaches it and then ends the
        // call.
        links.c();
        if (value == null) {
            return;
        }
        // Each element must be managed, valid and from this same session, or
        // IllegalArgumentException is thrown. Each element's row index is passed in order to
        // links.a. Elements before a failing one have already been passed.
        for (WebMemberInfo linkedObject : (RealmList<WebMemberInfo>) value) {
            if (!(RealmObjectUtils.isManaged(linkedObject) && RealmObjectUtils.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).getProxyState().session != this.proxyState.session) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.a(((RealmObjectProxy)linkedObject).getProxyState().tableHolder.getIndex());
        }
    }

    @Override
    public RealmChangeNotifier getProxyState() {
        return proxyState;
    }

    /**
     * Returns a managed WebMemberGroup for object. A proxy from another thread throws. A proxy
     * whose session configuration value c equals this realm's is returned unchanged. An object
     * already in cache returns its cached copy. Otherwise, with update set, a row with the same
     * contactNo is overwritten; without update, or when no row matches, a new row is created. For
     * example, update true with no match gives rowIndex -1, then canUpdate false, then the create
     * path.
     */
    public static WebMemberGroup copyOrUpdate(Realm realm, WebMemberGroup object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        boolean isProxy = object instanceof RealmObjectProxy;
        if (isProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy with a null session passes both checks and is copied like a plain object.
            if (proxy.getProxyState().session != null && proxy.getProxyState().session.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        if (isProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.getProxyState().session != null && proxy.getProxyState().session.configuration.c.equals(realm.configuration.c)) {
                return object;
            }
        }
        // Fetched up front so it can be filled and then cleared around the proxy construction
        // below.
        RealmThreadContext.ObjectContext objectContext = (RealmThreadContext.ObjectContext) RealmThreadContext.threadLocal.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WebMemberGroup) cachedRealmObject;
        }
        WebMemberGroupRealmProxy realmObject = null;
        boolean canUpdate;
        if (update) {
            // Look up an existing row by primary key so it can be updated in place.
            Table table = realm.schema.getTable(WebMemberGroup.class);
            long pkColumnIndex = table.q();
            String primaryKeyValue = object.realmGet$contactNo();
            long rowIndex;
            // A null contactNo is looked up through i and any other value through j. A result of
            // -1 is taken as no matching row.
            if (primaryKeyValue == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.s(rowIndex);
                    ColumnInfo columnInfo = realm.schema.getColumnInfo(WebMemberGroup.class);
                    // The proxy is bound to the found row with acceptDefaultValue false and no
                    // excluded fields. The finally block clears the thread-local context even if
                    // construction throws, so no later proxy is built on this row by mistake.
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.session = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    realmObject = new WebMemberGroupRealmProxy();
                    // Cached before the fields are copied, so lookups of object in cache during
                    // the list copy below return this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }
        // canUpdate is true only when update was requested and a row was found. Every other case
        // falls through to creating a new object.
        if (canUpdate) {
            realmObject.realmSet$contactType(object.realmGet$contactType());
            realmObject.realmSet$contactName(object.realmGet$contactName());
            RealmList<WebMemberInfo> contactListList = object.realmGet$contactList();
            RealmList<WebMemberInfo> contactListRealmList = realmObject.realmGet$contactList();
            // clear() is called on the stored list before it is refilled in source order. Each
            // element is taken from cache when present, otherwise passed to
            // WebMemberInfoRealmProxy.z with true. A null source list skips the refill.
            contactListRealmList.clear();
            if (contactListList != null) {
                for (int i = 0; i < contactListList.size(); i++) {
                    WebMemberInfo cacheItem = (WebMemberInfo) cache.get(contactListList.get(i));
                    if (cacheItem != null) {
                        contactListRealmList.add(cacheItem);
                    } else {
                        contactListRealmList.add(WebMemberInfoRealmProxy.z(realm, contactListList.get(i), true, cache));
                    }
                }
            }
            return realmObject;
        }
        RealmObjectProxy cachedNewObject = cache.get(object);
        WebMemberGroup newObject;
        if (cachedNewObject != null) {
            newObject = (WebMemberGroup) cachedNewObject;
        } else {
            // The row is created with contactNo as its key and is cached before its list is
            // filled, so an element chain that leads back to object reuses newObject. Child
            // elements receive the caller's update flag.
            newObject = realm.createObjectInternal(WebMemberGroup.class, object.realmGet$contactNo(), false, Collections.emptyList());
            cache.put(object, (RealmObjectProxy) newObject);
            newObject.realmSet$contactType(object.realmGet$contactType());
            newObject.realmSet$contactName(object.realmGet$contactName());
            RealmList<WebMemberInfo> contactListList = object.realmGet$contactList();
            if (contactListList != null) {
                RealmList<WebMemberInfo> contactListRealmList = newObject.realmGet$contactList();
                for (int i = 0; i < contactListList.size(); i++) {
                    WebMemberInfo cacheItem = (WebMemberInfo) cache.get(contactListList.get(i));
                    if (cacheItem != null) {
                        contactListRealmList.add(cacheItem);
                    } else {
                        contactListRealmList.add(WebMemberInfoRealmProxy.z(realm, contactListList.get(i), update, cache));
                    }
                }
            }
        }
        return newObject;
    }

    /**
     * Builds an unmanaged copy down to maxDepth levels of links, sharing copies through cache so
     * that an object reached twice maps to one copy. A depth beyond maxDepth returns null. At
     * exactly maxDepth, contactList is set to null instead of being followed.
     */
    public static WebMemberGroup createDetachedCopy(WebMemberGroup realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth) {
            return null;
        }
        WebMemberGroup unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // A cached copy made at the same or a shallower depth is returned as is. One made
            // deeper is reused but refilled from here, and its minDepth is lowered, so links cut
            // off earlier now get copied. For example, reached first at depth 2 with maxDepth 2,
            // its list was null; reached again at depth 1, it is refilled and its list copied with
            // children at depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (WebMemberGroup)cachedObject.object;
            } else {
                unmanagedObject = (WebMemberGroup)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
           unmanagedObject = new WebMemberGroup();
           cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        unmanagedObject.realmSet$contactType(realmObject.realmGet$contactType());
        unmanagedObject.realmSet$contactName(realmObject.realmGet$contactName());
        unmanagedObject.realmSet$contactNo(realmObject.realmGet$contactNo());
        if (currentDepth == maxDepth) {
          unmanagedObject.realmSet$contactList(null);
        } else {
            RealmList<WebMemberInfo> managedcontactListList = realmObject.realmGet$contactList();
            RealmList<WebMemberInfo> unmanagedcontactListList = new RealmList<WebMemberInfo>();
            // The empty list is attached before filling. Each element is copied at currentDepth +
            // 1 through WebMemberInfoRealmProxy.A and added in order.
            unmanagedObject.realmSet$contactList(unmanagedcontactListList);
            int nextDepth = currentDepth + 1;
            int size = managedcontactListList.size();
            for(int i = 0; i < size; i++) {
                WebMemberInfo item = WebMemberInfoRealmProxy.A(managedcontactListList.get(i), nextDepth, maxDepth, cache);
                unmanagedcontactListList.add( item);
            }
        }
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object prints only "Invalid object". Otherwise the list shows only its size.
        // For example: WebMemberGroup =
        // [{contactType:null},{contactName:Sales},{contactNo:100},{contactList:RealmList<WebMemberInfo>[2]}].
        if (!RealmObjectUtils.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("WebMemberGroup = [");
        stringBuilder.append("{contactType:");
        stringBuilder.append(realmGet$contactType() != null ? realmGet$contactType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactName:");
        stringBuilder.append(realmGet$contactName() != null ? realmGet$contactName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactNo:");
        stringBuilder.append(realmGet$contactNo() != null ? realmGet$contactNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactList:");
        stringBuilder.append("RealmList<WebMemberInfo>[").append(realmGet$contactList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Built from the session configuration value c, the table name from p() and the row index,
        // which are the same values equals compares, so equal proxies hash alike. The row index is
        // folded with rowIndex ^ (rowIndex >>> 32). Index 5 contributes 5. Index 4294967297 gives
        // 4294967296 after the xor, and its int cast is 0.
        String realmName = proxyState.session.configuration.c;
        String tableName = proxyState.tableHolder.getTable().p();
        long rowIndex = proxyState.tableHolder.getIndex();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equal when the other object is exactly this class and has the same configuration value c
        // (both null counts as a match), the same table name and the same row index. Distinct
        // proxy instances for one row therefore compare equal.
        if (this == o) return true;
        if (o == null || WebMemberGroupRealmProxy.class != o.getClass()) return false;
        WebMemberGroupRealmProxy aWebMemberGroup = (WebMemberGroupRealmProxy)o;
        String path = proxyState.session.configuration.c;
        String otherPath = aWebMemberGroup.proxyState.session.configuration.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        String tableName = proxyState.tableHolder.getTable().p();
        String otherTableName = aWebMemberGroup.proxyState.tableHolder.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.tableHolder.getIndex() != aWebMemberGroup.proxyState.tableHolder.getIndex()) return false;
        return true;
    }

    public static String getTableName() {
        // The class_-prefixed name that initTable and validateTable use to look the table up.
        return "class_WebMemberGroup";
    }

    public static Table initTable(SharedRealm sharedRealm) {
        // Only when nativeHasTable reports no class_WebMemberGroup is the table obtained through L
        // and given three STRING columns, each passed true. An existing table is returned through
        // L without changes.
        if (!SharedRealm.nativeHasTable(sharedRealm.e, "class_WebMemberGroup")) {
            Table table = sharedRealm.L("class_WebMemberGroup");
            table.a(RealmFieldType.STRING, "contactType", true);
            table.a(RealmFieldType.STRING, "contactName", true);
            table.a(RealmFieldType.STRING, "contactNo", true);
            // The WebMemberInfo table is set up through WebMemberInfoRealmProxy.C first when it is
            // absent, so the target exists before the contactList column that refers to it is
            // added.
            if (!SharedRealm.nativeHasTable(sharedRealm.e, "class_WebMemberInfo")) {
                WebMemberInfoRealmProxy.C(sharedRealm);
            }
            table.b(RealmFieldType.LIST, "contactList", sharedRealm.L("class_WebMemberInfo"));
            // The contactNo column, found by name through l, is passed to c, and the name
            // contactNo is passed to B.
            table.c(table.l("contactNo"));
            table.B("contactNo");
            return table;
        }
        return sharedRealm.L("class_WebMemberGroup");
    }

    @SuppressWarnings("cast")
    public static WebMemberGroupColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!SharedRealm.nativeHasTable(sharedRealm.e, "class_WebMemberGroup")) {
            throw new RealmMigrationNeededException(sharedRealm.f.c, "The 'WebMemberGroup' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.L("class_WebMemberGroup");
        final long columnCount = table.k();
        // Exactly 4 columns passes. For example, 3 always throws, while 5 only logs when
        // allowExtraColumns is set and throws otherwise.
        if (columnCount != 4) {
            if (columnCount < 4) {
                throw new RealmMigrationNeededException(sharedRealm.f.c, "Field count is less than expected - expected 4 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 4 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.f.c, "Field count is more than expected - expected 4 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Name-to-type map over every column, including any extras allowed above, used by the
        // per-field checks below.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.m(i), table.n(i));
        }

        // Built before the primary-key checks because they compare against contactNoIndex. Its
        // constructor resolves every index by name.
        final WebMemberGroupColumnInfo columnInfo = new WebMemberGroupColumnInfo(sharedRealm.f.c, table);

        // Both primary-key checks run before any field check, so a missing or moved key is
        // reported first. The second message names the column that q points at.
        if (!table.u()) {
            throw new RealmMigrationNeededException(sharedRealm.f.c, "Primary key not defined for field 'contactNo' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.q() != columnInfo.contactNoIndex) {
            throw new RealmMigrationNeededException(sharedRealm.f.c, "Primary Key annotation definition was changed, from field " + table.m(table.q()) + " to field contactNo");
        }

        // Each string field is checked for presence, then STRING type, then x on its column, in
        // that order. contactNo must also pass w on its column, found by name.
        if (!columnTypes.containsKey("contactType")) {
            throw new RealmMigrationNeededException(sharedRealm.f.c, "Missing field 'contactType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("contactType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.f.c, "Invalid type 'String' for field 'contactType' in existing Realm file.");
        }
        if (!table.x(columnInfo.contactTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.f.c, "Field 'contactType' is required. Either set @Required to field 'contactType' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("contactName")) {
            throw new RealmMigrationNeededException(sharedRealm.f.c, "Missing field 'contactName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("contactName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.f.c, "Invalid type 'String' for field 'contactName' in existing Realm file.");
        }
        if (!table.x(columnInfo.contactNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.f.c, "Field 'contactName' is required. Either set @Required to field 'contactName' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("contactNo")) {
            throw new RealmMigrationNeededException(sharedRealm.f.c, "Missing field 'contactNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("contactNo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.f.c, "Invalid type 'String' for field 'contactNo' in existing Realm file.");
        }
        if (!table.x(columnInfo.contactNoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.f.c, "@PrimaryKey field 'contactNo' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.w(table.l("contactNo"))) {
            throw new RealmMigrationNeededException(sharedRealm.f.c, "Index not defined for field 'contactNo' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        // The list field must exist, be of LIST type, and the class_WebMemberInfo table must
        // exist. The column's target, from o, must then pass v against that table.
        if (!columnTypes.containsKey("contactList")) {
            throw new RealmMigrationNeededException(sharedRealm.f.c, "Missing field 'contactList'");
        }
        if (columnTypes.get("contactList") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.f.c, "Invalid type 'WebMemberInfo' for field 'contactList'");
        }
        if (!SharedRealm.nativeHasTable(sharedRealm.e, "class_WebMemberInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.f.c, "Missing class 'class_WebMemberInfo' for field 'contactList'");
        }
        Table linkedTable = sharedRealm.L("class_WebMemberInfo");
        if (!table.o(columnInfo.contactListIndex).v(linkedTable)) {
            throw new RealmMigrationNeededException(sharedRealm.f.c, "Invalid RealmList type for field 'contactList': '" + table.o(columnInfo.contactListIndex).p() + "' expected - was '" + linkedTable.p() + "'");
        }

        return columnInfo;
    }

}
