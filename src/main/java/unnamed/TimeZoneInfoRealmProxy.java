/*
 * Maps TimeZoneInfo objects onto a seven-column Realm table named class_TimeZoneInfo, which is
 * keyed by the string mTimeZoneId and holds two link lists of DstGenerationInfo rows. initTable
 * creates the table when it is absent, and validateTable checks an existing table field by field,
 * returning the column indexes held by TimeZoneInfoColumnInfo. Each instance reads and writes its
 * row through proxyState and columnInfo, which realm$injectObjectContext fills from
 * BaseRealm.objectContext, so that injection must happen before any getter or setter runs.
 * copyOrUpdate turns a plain object into a managed one, either by refreshing the row found by
 * primary key or by creating a new row. copy goes the other way, building plain objects down to a
 * depth limit, and both walk the two lists through DstGenerationInfoRealmProxy with a shared cache
 * map, so an object reached twice yields one result.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.DstGenerationInfo;
import com.lansabex.meeting.outmeeting.vo.TimeZoneInfo;

import io.realm.RealmFieldType;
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

public class TimeZoneInfoRealmProxy extends TimeZoneInfo
        implements RealmObjectProxy, ManagedProxyInterface {

    /**
     * Cached wrapper around the row's mDstGenerationStandard link list; it stays null until the
     * first realmGet$mDstGenerationStandard call and is then reused.
     */
    public RealmList<DstGenerationInfo> mDstGenerationStandard;
    /**
     * Cached wrapper around the row's mDstGenerationDst link list, filled lazily by
     * realmGet$mDstGenerationDst in the same way as mDstGenerationStandard.
     */
    public RealmList<DstGenerationInfo> mDstGenerationDst;

    static {
        // Names the seven persisted fields in the same order that initTable creates their columns.
        List<String> temp = new ArrayList<String>();
        temp.add("mTimeZoneId");
        temp.add("mContinentalCode");
        temp.add("mStandardOffsetMinutes");
        temp.add("mDstOffsetMinutes");
        temp.add("mDstGenerationStandard");
        temp.add("mDstGenerationDst");
        temp.add("mHasDstInfo");
        Collections.unmodifiableList(temp);
    }

    /**
     * Per-object state set by realm$injectObjectContext: the session, the backing row
     * (tableHolder), the loaded flag and the pendingFields list that the setters consult.
     */
    public RealmChangeNotifier<TimeZoneInfo> proxyState;
    /**
     * Column indexes for this object's table, taken from the injected context; every getter and
     * setter addresses its column through these.
     */
    public TimeZoneInfoColumnInfo columnInfo;

    public TimeZoneInfoRealmProxy() {
        proxyState.detach();
    }

    /**
     * Builds a plain TimeZoneInfo from object, following the two lists only while nextDepth is
     * below maxDepth. cache maps each source object to its copy and the shallowest depth at which
     * that copy was filled, so shared children are copied once.
     */
    public static TimeZoneInfo copy(TimeZoneInfo object, int nextDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A call deeper than maxDepth copies nothing and returns null, and that null is what the
        // list loops receive for such children.
        if (nextDepth <= maxDepth) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(object);
            TimeZoneInfo copy;
            if (cachedObject != null) {
                // A copy already filled at this depth or shallower is complete enough and is
                // returned as is. Example: cached with minDepth 1 and reached again at nextDepth
                // 2, so 2 >= 1 and the cached copy is returned.
                if (nextDepth >= cachedObject.minDepth) {
                    return (TimeZoneInfo)cachedObject.object;
                } else {
                    // The copy was filled at a deeper level, so its lists may have been cut off
                    // early; it is refilled from this shallower depth and minDepth is lowered.
                    // Example: cached at minDepth 3 and reached at nextDepth 1, so it is refilled
                    // and minDepth becomes 1.
                    copy = (TimeZoneInfo)cachedObject.object;
                    cachedObject.minDepth = nextDepth;
                }
            } else {
                copy = new TimeZoneInfo();
                // The copy is registered before its lists are walked, so a child that links back
                // to this object finds the cache entry instead of recursing without end.
                cache.put(object, new RealmObjectProxy.CacheData<RealmModel>(nextDepth, copy));
            }
            copy.realmSet$mTimeZoneId(object.realmGet$mTimeZoneId());
            copy.realmSet$mContinentalCode(object.realmGet$mContinentalCode());
            copy.realmSet$mStandardOffsetMinutes(object.realmGet$mStandardOffsetMinutes());
            copy.realmSet$mDstOffsetMinutes(object.realmGet$mDstOffsetMinutes());
            // At the depth limit the list field is set to null rather than to an empty list, which
            // marks it as not loaded. Example: with maxDepth 0, the top-level copy keeps only its
            // scalar fields.
            if (nextDepth == maxDepth) {
                copy.realmSet$mDstGenerationStandard(null);
            } else {
                RealmList<DstGenerationInfo> managedmDstGenerationStandardList = object.realmGet$mDstGenerationStandard();
                RealmList<DstGenerationInfo> mDstGenerationStandardRealmList = new RealmList<>();
                copy.realmSet$mDstGenerationStandard(mDstGenerationStandardRealmList);
                // Children sit one level deeper than this object. Each is copied through
                // DstGenerationInfoRealmProxy.copyWithDepth with the same cache and limit, and the
                // results are appended in source order.
                int nextDepth2 = nextDepth+1;
                for (int i = 0; i < managedmDstGenerationStandardList.size(); i++) {
                    DstGenerationInfo item = DstGenerationInfoRealmProxy.copyWithDepth(managedmDstGenerationStandardList.get(i), nextDepth2, maxDepth, cache);
                    mDstGenerationStandardRealmList.h(item);
                }
            }
            // The same depth cut-off applies to the second list, independently of the first.
            if (nextDepth == maxDepth) {
                copy.realmSet$mDstGenerationDst(null);
            } else {
                RealmList<DstGenerationInfo> managedmDstGenerationDstList = object.realmGet$mDstGenerationDst();
                RealmList<DstGenerationInfo> mDstGenerationDstRealmList = new RealmList<>();
                copy.realmSet$mDstGenerationDst(mDstGenerationDstRealmList);
                int nextDepth2 = nextDepth+1;
                for (int i = 0; i < managedmDstGenerationDstList.size(); i++) {
                    DstGenerationInfo item = DstGenerationInfoRealmProxy.copyWithDepth(managedmDstGenerationDstList.get(i), nextDepth2, maxDepth, cache);
                    mDstGenerationDstRealmList.h(item);
                }
            }
            copy.realmSet$mHasDstInfo(object.realmGet$mHasDstInfo());
            return copy;
        }
        return null;
    }

    /**
     * Creates class_TimeZoneInfo with its seven columns when the table does not exist yet;
     * otherwise the existing table is returned unchanged. Columns are added in the same order that
     * validateTable expects, with the two string columns created with true as the last argument
     * and the numeric and boolean columns with false.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!SharedRealm.nativeHasTable(sharedRealm.e, "class_TimeZoneInfo")) {
            Table table = sharedRealm.L("class_TimeZoneInfo");
            table.a(RealmFieldType.STRING, "mTimeZoneId", true);
            table.a(RealmFieldType.STRING, "mContinentalCode", true);
            table.a(RealmFieldType.INTEGER, "mStandardOffsetMinutes", false);
            table.a(RealmFieldType.INTEGER, "mDstOffsetMinutes", false);
            // A link column is added against the class_DstGenerationInfo table, so that table is
            // created first when it is missing. Each list column repeats the check before it is
            // added.
            if (!SharedRealm.nativeHasTable(sharedRealm.e, "class_DstGenerationInfo")) {
                DstGenerationInfoRealmProxy.initTable(sharedRealm);
            }
            table.b(RealmFieldType.LIST, "mDstGenerationStandard", sharedRealm.L("class_DstGenerationInfo"));
            if (!SharedRealm.nativeHasTable(sharedRealm.e, "class_DstGenerationInfo")) {
                DstGenerationInfoRealmProxy.initTable(sharedRealm);
            }
            table.b(RealmFieldType.LIST, "mDstGenerationDst", sharedRealm.L("class_DstGenerationInfo"));
            table.a(RealmFieldType.BOOLEAN, "mHasDstInfo", false);
            // Both trailing calls are keyed on mTimeZoneId, the field that validateTable later
            // requires as the primary key.
            table.c(table.l("mTimeZoneId"));
            table.B("mTimeZoneId");
            return table;
        }
        return sharedRealm.L("class_TimeZoneInfo");
    }

    /**
     * Checks an existing class_TimeZoneInfo table against the seven fields this proxy expects. The
     * first mismatch throws RealmMigrationNeededException; otherwise the resolved column indexes
     * are returned. A missing table throws at once.
     */
    public static TimeZoneInfoColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (SharedRealm.nativeHasTable(sharedRealm.e, "class_TimeZoneInfo")) {
            Table table = sharedRealm.L("class_TimeZoneInfo");
            final long columnCount = table.k();
            // Fewer than 7 columns always fails. More than 7 fails unless allowExtraColumns is
            // set, in which case only the RealmLog call is made. Example: 9 columns with
            // allowExtraColumns true passes on to the per-field checks.
            if (columnCount != 7) {
                if (columnCount < 7) {
                    throw new RealmMigrationNeededException(sharedRealm.f.c, "Field count is less than expected - expected 7 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.a("Field count is more than expected - expected 7 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.f.c, "Field count is more than expected - expected 7 but was " + columnCount);
                }
            }
            // Columns are looked up by name from here on, so their physical order in the file does
            // not matter; only names, types and the x/w checks do.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.m(i), table.n(i));
            }
            // The index lookup is built before the field checks because the primary-key and x
            // checks below address columns through its indexes.
            final TimeZoneInfoColumnInfo columnInfo = new TimeZoneInfoColumnInfo(sharedRealm.f.c, table);
            // The primary key must both exist and sit on the mTimeZoneId column; a key on any
            // other column is reported by that column's name.
            if (!table.u()) {
                throw new RealmMigrationNeededException(sharedRealm.f.c, "Primary key not defined for field 'mTimeZoneId' in existing Realm file. @PrimaryKey was added.");
            }
            if (table.q() != columnInfo.mTimeZoneIdIndex) {
                throw new RealmMigrationNeededException(sharedRealm.f.c, "Primary Key annotation definition was changed, from field " + table.m(table.q()) + " to field mTimeZoneId");
            }
            // Each scalar field passes three checks in turn: the column exists, it has the
            // expected RealmFieldType, and it passes the x check for strings or fails it for the
            // int and boolean columns.
            if (!columnTypes.containsKey("mTimeZoneId")) {
                throw new RealmMigrationNeededException(sharedRealm.f.c, "Missing field 'mTimeZoneId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mTimeZoneId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.f.c, "Invalid type 'String' for field 'mTimeZoneId' in existing Realm file.");
            }
            if (!table.x(columnInfo.mTimeZoneIdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.f.c, "@PrimaryKey field 'mTimeZoneId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            }
            // mTimeZoneId has one extra requirement beyond the scalar checks, the w check on its
            // column.
            if (!table.w(table.l("mTimeZoneId"))) {
                throw new RealmMigrationNeededException(sharedRealm.f.c, "Index not defined for field 'mTimeZoneId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            if (!columnTypes.containsKey("mContinentalCode")) {
                throw new RealmMigrationNeededException(sharedRealm.f.c, "Missing field 'mContinentalCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mContinentalCode") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.f.c, "Invalid type 'String' for field 'mContinentalCode' in existing Realm file.");
            }
            if (!table.x(columnInfo.mContinentalCodeIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.f.c, "Field 'mContinentalCode' is required. Either set @Required to field 'mContinentalCode' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("mStandardOffsetMinutes")) {
                throw new RealmMigrationNeededException(sharedRealm.f.c, "Missing field 'mStandardOffsetMinutes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mStandardOffsetMinutes") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.f.c, "Invalid type 'int' for field 'mStandardOffsetMinutes' in existing Realm file.");
            }
            if (table.x(columnInfo.mStandardOffsetMinutesIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.f.c, "Field 'mStandardOffsetMinutes' does support null values in the existing Realm file. Use corresponding boxed type for field 'mStandardOffsetMinutes' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("mDstOffsetMinutes")) {
                throw new RealmMigrationNeededException(sharedRealm.f.c, "Missing field 'mDstOffsetMinutes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mDstOffsetMinutes") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.f.c, "Invalid type 'int' for field 'mDstOffsetMinutes' in existing Realm file.");
            }
            if (table.x(columnInfo.mDstOffsetMinutesIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.f.c, "Field 'mDstOffsetMinutes' does support null values in the existing Realm file. Use corresponding boxed type for field 'mDstOffsetMinutes' or migrate using RealmObjectSchema.setNullable().");
            }
            // Each list field must be a LIST column, class_DstGenerationInfo must exist, and the
            // column's target table must match it under v, or the error names both tables.
            if (!columnTypes.containsKey("mDstGenerationStandard")) {
                throw new RealmMigrationNeededException(sharedRealm.f.c, "Missing field 'mDstGenerationStandard'");
            }
            if (columnTypes.get("mDstGenerationStandard") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.f.c, "Invalid type 'DstGenerationInfo' for field 'mDstGenerationStandard'");
            }
            if (!SharedRealm.nativeHasTable(sharedRealm.e, "class_DstGenerationInfo")) {
                throw new RealmMigrationNeededException(sharedRealm.f.c, "Missing class 'class_DstGenerationInfo' for field 'mDstGenerationStandard'");
            }
            Table standardTargetTable = sharedRealm.L("class_DstGenerationInfo");
            if (!table.o(columnInfo.mDstGenerationStandardIndex).v(standardTargetTable)) {
                throw new RealmMigrationNeededException(sharedRealm.f.c, "Invalid RealmList type for field 'mDstGenerationStandard': '" + table.o(columnInfo.mDstGenerationStandardIndex).p() + "' expected - was '" + standardTargetTable.p() + "'");
            }
            if (!columnTypes.containsKey("mDstGenerationDst")) {
                throw new RealmMigrationNeededException(sharedRealm.f.c, "Missing field 'mDstGenerationDst'");
            }
            if (columnTypes.get("mDstGenerationDst") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.f.c, "Invalid type 'DstGenerationInfo' for field 'mDstGenerationDst'");
            }
            if (!SharedRealm.nativeHasTable(sharedRealm.e, "class_DstGenerationInfo")) {
                throw new RealmMigrationNeededException(sharedRealm.f.c, "Missing class 'class_DstGenerationInfo' for field 'mDstGenerationDst'");
            }
            Table dstTargetTable = sharedRealm.L("class_DstGenerationInfo");
            if (!table.o(columnInfo.mDstGenerationDstIndex).v(dstTargetTable)) {
                throw new RealmMigrationNeededException(sharedRealm.f.c, "Invalid RealmList type for field 'mDstGenerationDst': '" + table.o(columnInfo.mDstGenerationDstIndex).p() + "' expected - was '" + dstTargetTable.p() + "'");
            }
            if (!columnTypes.containsKey("mHasDstInfo")) {
                throw new RealmMigrationNeededException(sharedRealm.f.c, "Missing field 'mHasDstInfo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mHasDstInfo") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.f.c, "Invalid type 'boolean' for field 'mHasDstInfo' in existing Realm file.");
            }
            if (table.x(columnInfo.mHasDstInfoIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.f.c, "Field 'mHasDstInfo' does support null values in the existing Realm file. Use corresponding boxed type for field 'mHasDstInfo' or migrate using RealmObjectSchema.setNullable().");
            }
            return columnInfo;
        } else {
            throw new RealmMigrationNeededException(sharedRealm.f.c, "The 'TimeZoneInfo' class is missing from the schema for this Realm.");
        }
    }

    /**
     * Reads the primary key straight from the backing row; the session's J call comes first, as in
     * every accessor.
     */
    @Override
    public String realmGet$mTimeZoneId() {
        proxyState.session.J();
        return proxyState.tableHolder.getString(columnInfo.mTimeZoneIdIndex);
    }

    /**
     * The primary key is never written through the proxy. While listening, the call returns
     * silently; otherwise it throws, because copyOrUpdate sets the key when the row is created.
     */
    @Override
    public void realmSet$mTimeZoneId(String value) {
        if (proxyState.listening) {
            // the primary key value is ignored while the proxy is being set up
            return;
        }
        proxyState.session.J();
        throw new RealmException("Primary key field 'mTimeZoneId' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$mContinentalCode() {
        proxyState.session.J();
        return proxyState.tableHolder.getString(columnInfo.mContinentalCodeIndex);
    }

    /**
     * Setters take one of two paths. While listening, they write through the row's table with a
     * trailing true argument, and they do nothing if loaded is false. Otherwise they write through
     * the row directly after the session's J call. null is stored as a null cell in both paths.
     */
    @Override
    public void realmSet$mContinentalCode(String value) {
        if (proxyState.listening) {
            if (!proxyState.loaded) {
                return;
            }
            Row row = proxyState.tableHolder;
            if (value == null) {
                row.getTable().A(columnInfo.mContinentalCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().C(columnInfo.mContinentalCodeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.session.J();
        if (value == null) {
            proxyState.tableHolder.setNull(columnInfo.mContinentalCodeIndex);
            return;
        }
        proxyState.tableHolder.setString(columnInfo.mContinentalCodeIndex, value);
    }

    /**
     * The column is read as a long and narrowed to int; a value outside the int range would wrap.
     */
    @Override
    public int realmGet$mStandardOffsetMinutes() {
        proxyState.session.J();
        return (int) proxyState.tableHolder.getLong(columnInfo.mStandardOffsetMinutesIndex);
    }

    /**
     * The int is widened to the long the row stores, so any int round-trips exactly through the
     * getter.
     */
    @Override
    public void realmSet$mStandardOffsetMinutes(int value) {
        if (proxyState.listening) {
            if (!proxyState.loaded) {
                return;
            }
            Row row = proxyState.tableHolder;
            row.getTable().z(columnInfo.mStandardOffsetMinutesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.session.J();
        proxyState.tableHolder.setLong(columnInfo.mStandardOffsetMinutesIndex, value);
    }

    @Override
    public int realmGet$mDstOffsetMinutes() {
        proxyState.session.J();
        return (int) proxyState.tableHolder.getLong(columnInfo.mDstOffsetMinutesIndex);
    }

    @Override
    public void realmSet$mDstOffsetMinutes(int value) {
        if (proxyState.listening) {
            if (!proxyState.loaded) {
                return;
            }
            Row row = proxyState.tableHolder;
            row.getTable().z(columnInfo.mDstOffsetMinutesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.session.J();
        proxyState.tableHolder.setLong(columnInfo.mDstOffsetMinutesIndex, value);
    }

    /**
     * The wrapper is built once over the row's link list and then reused, so later calls return
     * the same RealmList instance.
     */
    @Override
    public RealmList<DstGenerationInfo> realmGet$mDstGenerationStandard() {
        proxyState.session.J();
        // use the cached value if available
        if (mDstGenerationStandard != null) {
            return mDstGenerationStandard;
        }
        mDstGenerationStandard = new RealmList<DstGenerationInfo>(DstGenerationInfo.class,
                proxyState.tableHolder.getLinkList(columnInfo.mDstGenerationStandardIndex), proxyState.session);
        return mDstGenerationStandard;
    }

    /**
     * Replaces the row's whole mDstGenerationStandard link list with value. While listening, the
     * call is ignored if loaded is false or the field is in pendingFields. Otherwise a list whose
     * m() is false is rebuilt so that each unmanaged element is first passed through realm.S and
     * realm.U, and the returned object is linked in its place.
     */
    @Override
    public void realmSet$mDstGenerationStandard(RealmList<DstGenerationInfo> value) {
        if (proxyState.listening) {
            if (!proxyState.loaded) {
                return;
            }
            if (proxyState.pendingFields.contains("mDstGenerationStandard")) {
                return;
            }
            // copy unmanaged elements into the Realm before linking them
            if (value != null && !value.m()) {
                Realm realm = (Realm) proxyState.session;
                RealmList<DstGenerationInfo> unmanagedList = new RealmList<DstGenerationInfo>();
                for (DstGenerationInfo item : value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        realm.S(item);
                        // Unmanaged elements are swapped for the object realm.U returns, with a
                        // fresh cache map per element, so two equal unmanaged items in value are
                        // handled separately.
                        unmanagedList.h(realm.U(item, false, new HashMap<>()));
                    } else {
                        unmanagedList.h(item);
                    }
                }
                value = unmanagedList;
            }
        }

        proxyState.session.J();
        LinkView links = proxyState.tableHolder.getLinkList(columnInfo.mDstGenerationStandardIndex);
        // links.c() runs before the null check, so a null value still has this call applied and
        // then adds nothing.
        links.c();
        if (value == null) {
            return;
        }
        // Elements are appended by row index in iteration order. A single invalid, unmanaged or
        // foreign element throws IllegalArgumentException, but elements appended before it stay in
        // the list.
        Iterator iterator = value.iterator();
        while (iterator.hasNext()) {
            RealmModel linkedObject = (RealmModel) iterator.next();
            if (RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject)) {
                // Sessions are compared by identity: an object managed by a different Realm
                // instance is rejected even if it is otherwise valid.
                if (((RealmObjectProxy)linkedObject).realmGet$proxyState().session != proxyState.session) {
                    throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
                }
                links.a(((RealmObjectProxy) linkedObject).realmGet$proxyState().tableHolder.getIndex());
            } else {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
        }
    }

    /**
     * Same lazy caching as realmGet$mDstGenerationStandard, over the mDstGenerationDst column.
     */
    @Override
    public RealmList<DstGenerationInfo> realmGet$mDstGenerationDst() {
        proxyState.session.J();
        // use the cached value if available
        if (mDstGenerationDst != null) {
            return mDstGenerationDst;
        }
        mDstGenerationDst = new RealmList<DstGenerationInfo>(DstGenerationInfo.class,
                proxyState.tableHolder.getLinkList(columnInfo.mDstGenerationDstIndex), proxyState.session);
        return mDstGenerationDst;
    }

    /**
     * Same replacement rules as realmSet$mDstGenerationStandard, applied to the mDstGenerationDst
     * column and checked against its own pendingFields entry.
     */
    @Override
    public void realmSet$mDstGenerationDst(RealmList<DstGenerationInfo> value) {
        if (proxyState.listening) {
            if (!proxyState.loaded) {
                return;
            }
            if (proxyState.pendingFields.contains("mDstGenerationDst")) {
                return;
            }
            // copy unmanaged elements into the Realm before linking them
            if (value != null && !value.m()) {
                Realm realm = (Realm) proxyState.session;
                RealmList<DstGenerationInfo> unmanagedList = new RealmList<DstGenerationInfo>();
                for (DstGenerationInfo item : value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        realm.S(item);
                        unmanagedList.h(realm.U(item, false, new HashMap<>()));
                    } else {
                        unmanagedList.h(item);
                    }
                }
                value = unmanagedList;
            }
        }

        proxyState.session.J();
        LinkView links = proxyState.tableHolder.getLinkList(columnInfo.mDstGenerationDstIndex);
        links.c();
        if (value == null) {
            return;
        }
        Iterator iterator = value.iterator();
        while (iterator.hasNext()) {
            RealmModel linkedObject = (RealmModel) iterator.next();
            if (RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject)) {
                if (((RealmObjectProxy)linkedObject).realmGet$proxyState().session != proxyState.session) {
                    throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
                }
                links.a(((RealmObjectProxy) linkedObject).realmGet$proxyState().tableHolder.getIndex());
            } else {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
        }
    }

    /**
     * Booleans are read directly; the column is never null, as validateTable requires.
     */
    @Override
    public boolean realmGet$mHasDstInfo() {
        proxyState.session.J();
        return proxyState.tableHolder.getBoolean(columnInfo.mHasDstInfoIndex);
    }

    @Override
    public void realmSet$mHasDstInfo(boolean value) {
        // The listening path here calls table.e() and then the native boolean setter with the
        // table's b handle, instead of a single table method as the other setters do.
        if (proxyState.listening) {
            if (!proxyState.loaded) {
                return;
            }
            Row row = proxyState.tableHolder;
            Table table = row.getTable();
            long columnIndex = columnInfo.mHasDstInfoIndex;
            long rowIndex = row.getIndex();
            table.e();
            Table.nativeSetBoolean(table.b, columnIndex, rowIndex, value, true);
            return;
        }
        proxyState.session.J();
        proxyState.tableHolder.setBoolean(columnInfo.mHasDstInfoIndex, value);
    }

    /**
     * Returns a managed TimeZoneInfo for object in realm. Objects from a different thread are
     * rejected; objects already in a Realm with the same configuration are returned unchanged.
     * Otherwise, when update is true and a row with the same mTimeZoneId exists, that row is
     * overwritten; in every other case a new row is created. cache maps source objects to their
     * managed results and is shared with the children's copyOrUpdate.
     */
    public static TimeZoneInfo copyOrUpdate(Realm realm, TimeZoneInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().session != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().session;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
            }
        }
        // The object counts as already belonging to realm when its session's configuration.c
        // equals realm's; it is then returned as is and none of its fields are copied.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().session != null
                    && proxy.realmGet$proxyState().session.configuration.c.equals(realm.configuration.c)) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // An object already handled in this pass, for example as a shared child, maps to the same
        // managed result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TimeZoneInfo) cachedRealmObject;
        }

        TimeZoneInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.d(TimeZoneInfo.class);
            long pkColumnIndex = table.q();
            String value = object.realmGet$mTimeZoneId();
            long rowIndex;
            // The row is found by primary-key value; a null key takes a separate lookup. -1 means
            // no row matched, and creation is used instead.
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.s(rowIndex);
                    ColumnInfo columnInfo = realm.schema.b(TimeZoneInfo.class);
                    List<String> excludeFields = Collections.emptyList();
                    // The context fields are set just before the proxy is constructed and cleared
                    // in finally, so a failure while building it cannot leave this row attached
                    // for the next object read from BaseRealm.objectContext.
                    context.realm = realm;
                    context.row = row;
                    context.columnInfo = columnInfo;
                    // acceptDefaultValue false becomes the proxy's loaded flag, and excludeFields
                    // becomes its pendingFields; the setters below check both.
                    context.acceptDefaultValue = false;
                    context.excludeFields = excludeFields;
                    realmObject = new TimeZoneInfoRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.clear();
                }
            }
        }
        // On the update path every field except the primary key is overwritten. Both lists are
        // cleared first, so the row ends up with exactly the source's elements, or with none when
        // the source list is null.
        if (canUpdate) {
            realmObject.realmSet$mContinentalCode(object.realmGet$mContinentalCode());
            realmObject.realmSet$mStandardOffsetMinutes(object.realmGet$mStandardOffsetMinutes());
            realmObject.realmSet$mDstOffsetMinutes(object.realmGet$mDstOffsetMinutes());

            RealmList<DstGenerationInfo> mDstGenerationStandardList = object.realmGet$mDstGenerationStandard();
            RealmList<DstGenerationInfo> mDstGenerationStandardRealmList = realmObject.realmGet$mDstGenerationStandard();
            mDstGenerationStandardRealmList.clear();
            if (mDstGenerationStandardList != null) {
                for (int i = 0; i < mDstGenerationStandardList.size(); i++) {
                    DstGenerationInfo item = mDstGenerationStandardList.get(i);
                    DstGenerationInfo cachemDstGenerationStandard = (DstGenerationInfo) cache.get(item);
                    if (cachemDstGenerationStandard != null) {
                        mDstGenerationStandardRealmList.h(cachemDstGenerationStandard);
                    } else {
                        // Children are always copied with update true here, so a DstGenerationInfo
                        // that matches an existing row refreshes it rather than adding a
                        // duplicate.
                        mDstGenerationStandardRealmList.h(DstGenerationInfoRealmProxy.copyOrUpdate(realm, mDstGenerationStandardList.get(i), true, cache));
                    }
                }
            }

            RealmList<DstGenerationInfo> mDstGenerationDstList = object.realmGet$mDstGenerationDst();
            RealmList<DstGenerationInfo> mDstGenerationDstRealmList = realmObject.realmGet$mDstGenerationDst();
            mDstGenerationDstRealmList.clear();
            if (mDstGenerationDstList != null) {
                for (int i = 0; i < mDstGenerationDstList.size(); i++) {
                    DstGenerationInfo item = mDstGenerationDstList.get(i);
                    DstGenerationInfo cachemDstGenerationDst = (DstGenerationInfo) cache.get(item);
                    if (cachemDstGenerationDst != null) {
                        mDstGenerationDstRealmList.h(cachemDstGenerationDst);
                    } else {
                        mDstGenerationDstRealmList.h(DstGenerationInfoRealmProxy.copyOrUpdate(realm, mDstGenerationDstList.get(i), true, cache));
                    }
                }
            }

            realmObject.realmSet$mHasDstInfo(object.realmGet$mHasDstInfo());
            return realmObject;
        } else {
            // The cache is checked again before a new row is created, and the new proxy is cached
            // before the lists are walked so that children linking back resolve to it.
            RealmObjectProxy cachedRealmObject1 = cache.get(object);
            if (cachedRealmObject1 != null) {
                return (TimeZoneInfo) cachedRealmObject1;
            }

            // The new row is created with the source's mTimeZoneId as its primary key, which is
            // why realmSet$mTimeZoneId is never called on this path.
            realmObject = realm.Y(TimeZoneInfo.class, object.realmGet$mTimeZoneId(), false, Collections.<String>emptyList());
            cache.put(object, (RealmObjectProxy) realmObject);

            realmObject.realmSet$mContinentalCode(object.realmGet$mContinentalCode());
            realmObject.realmSet$mStandardOffsetMinutes(object.realmGet$mStandardOffsetMinutes());
            realmObject.realmSet$mDstOffsetMinutes(object.realmGet$mDstOffsetMinutes());

            // A fresh row starts with empty lists, so elements are only appended; a null source
            // list leaves the list empty. Children inherit the caller's update flag.
            RealmList<DstGenerationInfo> mDstGenerationStandardList = object.realmGet$mDstGenerationStandard();
            if (mDstGenerationStandardList != null) {
                RealmList<DstGenerationInfo> mDstGenerationStandardRealmList = realmObject.realmGet$mDstGenerationStandard();
                for (int i = 0; i < mDstGenerationStandardList.size(); i++) {
                    DstGenerationInfo item = mDstGenerationStandardList.get(i);
                    DstGenerationInfo cachemDstGenerationStandard = (DstGenerationInfo) cache.get(item);
                    if (cachemDstGenerationStandard != null) {
                        mDstGenerationStandardRealmList.h(cachemDstGenerationStandard);
                    } else {
                        mDstGenerationStandardRealmList.h(DstGenerationInfoRealmProxy.copyOrUpdate(realm, mDstGenerationStandardList.get(i), update, cache));
                    }
                }
            }

            RealmList<DstGenerationInfo> mDstGenerationDstList = object.realmGet$mDstGenerationDst();
            if (mDstGenerationDstList != null) {
                RealmList<DstGenerationInfo> mDstGenerationDstRealmList = realmObject.realmGet$mDstGenerationDst();
                for (int i = 0; i < mDstGenerationDstList.size(); i++) {
                    DstGenerationInfo item = mDstGenerationDstList.get(i);
                    DstGenerationInfo cachemDstGenerationDst = (DstGenerationInfo) cache.get(item);
                    if (cachemDstGenerationDst != null) {
                        mDstGenerationDstRealmList.h(cachemDstGenerationDst);
                    } else {
                        mDstGenerationDstRealmList.h(DstGenerationInfoRealmProxy.copyOrUpdate(realm, mDstGenerationDstList.get(i), update, cache));
                    }
                }
            }

            realmObject.realmSet$mHasDstInfo(object.realmGet$mHasDstInfo());
            return realmObject;
        }
    }

    /**
     * Table name shared by initTable, validateTable and this proxy's schema lookups.
     */
    public static String getTableName() {
        return "class_TimeZoneInfo";
    }

    @Override
    public RealmChangeNotifier realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Produces a string such as "TimeZoneInfo =
     * [{mTimeZoneId:Asia/Tokyo},{mContinentalCode:null},...,{mDstGenerationStandard:RealmList<DstGenerationInfo>[2]},...]".
     * Lists appear only as their sizes, and a null string as the text null. An invalid object
     * yields "Invalid object" and no field is read.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TimeZoneInfo = [");
        stringBuilder.append("{mTimeZoneId:");
        stringBuilder.append(realmGet$mTimeZoneId() != null ? realmGet$mTimeZoneId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mContinentalCode:");
        stringBuilder.append(realmGet$mContinentalCode() != null ? realmGet$mContinentalCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mStandardOffsetMinutes:");
        stringBuilder.append(realmGet$mStandardOffsetMinutes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mDstOffsetMinutes:");
        stringBuilder.append(realmGet$mDstOffsetMinutes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mDstGenerationStandard:");
        stringBuilder.append("RealmList<DstGenerationInfo>[").append(realmGet$mDstGenerationStandard().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mDstGenerationDst:");
        stringBuilder.append("RealmList<DstGenerationInfo>[").append(realmGet$mDstGenerationDst().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mHasDstInfo:");
        stringBuilder.append(realmGet$mHasDstInfo());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash is derived from the Realm configuration's c value, the table name and the row
     * index, not from field values, so two proxies on the same row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.session.configuration.c;
        String tableName = proxyState.tableHolder.getTable().p();
        long rowIndex = proxyState.tableHolder.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into 32 bits by XOR with its high half. Example: row 5
        // gives 5 ^ 0 = 5; row 4294967297 gives 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Binds this proxy to the row described by BaseRealm.objectContext. It runs only once, since a
     * second call sees proxyState already set and returns, so it must happen while the context
     * still holds this object's values.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (TimeZoneInfoColumnInfo)context.columnInfo;
        proxyState = new RealmChangeNotifier<>(this);
        proxyState.session = context.realm;
        proxyState.tableHolder = context.row;
        proxyState.loaded = context.acceptDefaultValue;
        proxyState.pendingFields = context.excludeFields;
    }

    /**
     * Holds the column index of each of the seven fields for one table, plus indicesMap from field
     * name to index.
     */
    public static final class TimeZoneInfoColumnInfo extends ColumnInfo
            implements Cloneable {

        public long mTimeZoneIdIndex;
        public long mContinentalCodeIndex;
        public long mStandardOffsetMinutesIndex;
        public long mDstOffsetMinutesIndex;
        public long mDstGenerationStandardIndex;
        public long mDstGenerationDstIndex;
        public long mHasDstInfoIndex;

        /**
         * Each index is resolved by field name through getColumnIndex, with "TimeZoneInfo" and
         * path passed along, and is recorded both in its own field and in the name map.
         */
        public TimeZoneInfoColumnInfo(final String path, final Table table) {
            final HashMap<String, Long> indicesMap = new HashMap<String, Long>(7);
            this.mTimeZoneIdIndex = getColumnIndex(path, table, "TimeZoneInfo", "mTimeZoneId");
            indicesMap.put("mTimeZoneId", this.mTimeZoneIdIndex);

            this.mContinentalCodeIndex = getColumnIndex(path, table, "TimeZoneInfo", "mContinentalCode");
            indicesMap.put("mContinentalCode", this.mContinentalCodeIndex);

            this.mStandardOffsetMinutesIndex = getColumnIndex(path, table, "TimeZoneInfo", "mStandardOffsetMinutes");
            indicesMap.put("mStandardOffsetMinutes", this.mStandardOffsetMinutesIndex);

            this.mDstOffsetMinutesIndex = getColumnIndex(path, table, "TimeZoneInfo", "mDstOffsetMinutes");
            indicesMap.put("mDstOffsetMinutes", this.mDstOffsetMinutesIndex);

            this.mDstGenerationStandardIndex = getColumnIndex(path, table, "TimeZoneInfo", "mDstGenerationStandard");
            indicesMap.put("mDstGenerationStandard", this.mDstGenerationStandardIndex);

            this.mDstGenerationDstIndex = getColumnIndex(path, table, "TimeZoneInfo", "mDstGenerationDst");
            indicesMap.put("mDstGenerationDst", this.mDstGenerationDstIndex);

            this.mHasDstInfoIndex = getColumnIndex(path, table, "TimeZoneInfo", "mHasDstInfo");
            indicesMap.put("mHasDstInfo", this.mHasDstInfoIndex);

            this.indicesMap = indicesMap;
        }

        @Override
        public ColumnInfo a() {
            return (TimeZoneInfoColumnInfo) super.a();
        }

        /**
         * Copies all seven indexes from src. The map reference is assigned rather than copied, so
         * both objects refer to the same map afterwards.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo src) {
            final TimeZoneInfoColumnInfo src1 = (TimeZoneInfoColumnInfo) src;
            this.mTimeZoneIdIndex = src1.mTimeZoneIdIndex;
            this.mContinentalCodeIndex = src1.mContinentalCodeIndex;
            this.mStandardOffsetMinutesIndex = src1.mStandardOffsetMinutesIndex;
            this.mDstOffsetMinutesIndex = src1.mDstOffsetMinutesIndex;
            this.mDstGenerationStandardIndex = src1.mDstGenerationStandardIndex;
            this.mDstGenerationDstIndex = src1.mDstGenerationDstIndex;
            this.mHasDstInfoIndex = src1.mHasDstInfoIndex;

            this.indicesMap = src1.indicesMap;
        }

        /**
         * Returns the result of super.a(), the same call that a() makes.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return (TimeZoneInfoColumnInfo) super.a();
        }
    }
}
