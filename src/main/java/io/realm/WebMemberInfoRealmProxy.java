/*
 * Maps the fields of a WebMemberInfo onto the columns of the "class_WebMemberInfo" table. Each
 * realmGet$/realmSet$ pair reads or writes the row held in proxyState, using the column indexes
 * cached in columnInfo. injectProxyState fills both fields from the per-thread RealmThreadContext,
 * which copyOrUpdate fills just before it builds a proxy and clears right after. initTable creates
 * the schema, including the linked PersonalInformation table, and validateTable checks an existing
 * file against the eleven expected columns and returns their indexes. copyOrUpdate and
 * updateInsert copy a plain object into a Realm, and createDetachedCopy copies a managed object
 * back out, down to a depth limit.
 */
package io.realm;

import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;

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

import unnamed.ColumnInfo;
import unnamed.ManagedRow;
import unnamed.PersonalInformation;
import unnamed.PersonalInformationRealmProxy;
import unnamed.Realm;
import unnamed.RealmChangeNotifier;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.RealmObjectUtils;
import unnamed.RealmProxy;
import unnamed.RealmThreadContext;

/**
 * Proxy subclass whose accessors go to the Realm row instead of the fields inherited from
 * WebMemberInfo. It cannot be used until injectProxyState has set proxyState and columnInfo.
 */
public class WebMemberInfoRealmProxy extends WebMemberInfo
    implements RealmObjectProxy, RealmProxy {

  /**
   * One column index per field, taken from the thread context in injectProxyState. Every accessor
   * reads exactly one of its eleven indexes, so it must come from the same table as the row in
   * proxyState.
   */
  public WebMemberInfoRealmProxy.WebMemberInfoColumnInfo columnInfo;
  /**
   * Holds the session, the row (tableHolder), the loaded flag and the pendingFields list. It is
   * null until injectProxyState runs, and its listening flag decides which of the two write paths
   * each setter takes.
   */
  public RealmChangeNotifier<WebMemberInfo> proxyState;
  static {
    // The eleven names are in the same order as the columns created in initTable and the indexes
    // resolved in WebMemberInfoColumnInfo.
    List<String> fields = new ArrayList<String>();
    fields.add("mPKey");
    fields.add("mPersonalInformation");
    fields.add("mUserId");
    fields.add("mUrlPrefix");
    fields.add("mTimeZoneId");
    fields.add("mUserType");
    fields.add("mProfileUrl");
    fields.add("mGroupName");
    fields.add("mCompanyCode");
    fields.add("mProfileInitial");
    fields.add("mIsInvited");
    Collections.unmodifiableList(fields);
  }

  public WebMemberInfoRealmProxy() {
    proxyState.detach();
  }

  @Override
  @SuppressWarnings("cast") public void injectProxyState() {
    // Returns early once the state exists, so a second call keeps the first row binding and does
    // not read the thread context again.
    if (proxyState != null) {
      return;
    }
    // The thread context is only filled between the assignments in copyOrUpdate and its clear()
    // call in the finally block, so injection must happen inside that window or it picks up
    // cleared values.
    final RealmThreadContext.ThreadState realmContext = RealmThreadContext.localContext.get();
    columnInfo = (WebMemberInfoRealmProxy.WebMemberInfoColumnInfo) realmContext.columnInfo;
    // The context's realm becomes session, row becomes tableHolder, acceptDefaultValue becomes
    // loaded and excludeFields becomes pendingFields; the setters below depend on the last two.
    RealmChangeNotifier currentProxyState = new RealmChangeNotifier<WebMemberInfo>(this);
    proxyState = currentProxyState;
    currentProxyState.session = realmContext.realm;
    currentProxyState.tableHolder = realmContext.row;
    currentProxyState.loaded = realmContext.acceptDefaultValue;
    currentProxyState.pendingFields = realmContext.excludeFields;
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$mPKey() {
    // Every getter calls J on the session before it touches the row; new accessors should keep
    // that order.
    proxyState.session.J();
    // Reads the primary-key string at pKeyIndex. The result can be null, because initTable creates
    // this column as nullable.
    return (java.lang.String) proxyState.tableHolder.o(columnInfo.pKeyIndex);
  }

  @Override
  public void realmSet$mPKey(String value) {
    // The primary key can never change through this proxy: with listening set the call is silently
    // ignored, and otherwise it always ends in the exception below.
    if (proxyState.listening) {
      // The primary key is only written while the object is being created.
      return;
    }

    proxyState.session.J();
    // For example, calling realmSet$mPKey("a") on a proxy whose listening flag is false calls J
    // and then always throws, whatever the value.
    throw new RealmException("Primary key field 'mPKey' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public PersonalInformation realmGet$mPersonalInformation() {
    proxyState.session.J();
    // If c reports this link column at this row, the getter returns null without building an
    // object.
    if (proxyState.tableHolder.c(columnInfo.personalInformationIndex)) {
      return null;
    }
    // Otherwise the linked row value from l is wrapped by the session's M as a
    // PersonalInformation, with no excluded fields.
    return (PersonalInformation) proxyState.session.M(PersonalInformation.class, proxyState.tableHolder.l(columnInfo.personalInformationIndex), false, Collections.<String> emptyList());
  }

  @Override
  public void realmSet$mPersonalInformation(PersonalInformation value) {
    // In the listening path the write is dropped entirely when loaded is false, or when the caller
    // listed "mPersonalInformation" among the fields to exclude.
    if (proxyState.listening) {
      if (!proxyState.loaded) {
        return;
      }
      if (proxyState.pendingFields.contains("mPersonalInformation")) {
        return;
      }

      // An unmanaged value is first passed to the Realm's S and then replaced by what U returns,
      // using a fresh cache, so the link written below points at a row owned by this session.
      if (value != null && !RealmObjectUtils.isManaged(value)) {
        final Realm realm = (Realm) proxyState.session;
        realm.S(value);
        value = realm.U(value, false, new HashMap<RealmModel, RealmObjectProxy>());
      }
      ManagedRow row = proxyState.tableHolder;
      // Null clears the link through x and stops here, before the validity and session checks,
      // which would reject null.
      if (value == null) {
        row.x(columnInfo.personalInformationIndex);
        return;
      }
      // The value must be valid and from the same session object; a managed object from another
      // Realm instance is rejected rather than copied.
      if (!RealmObjectUtils.isValid(value)) {
        throw new IllegalArgumentException("'value' is not a valid managed object.");
      }
      if (((RealmObjectProxy) value).getProxyState().session != proxyState.session) {
        throw new IllegalArgumentException("'value' belongs to a different Realm.");
      }
      // Writes the link through Table.nativeSetLink, using this row's j() as the row index and the
      // value row's j() as the target. The final argument is true, as in the other listening-path
      // writes.
      Table table = row.b();
      long columnIndex = columnInfo.personalInformationIndex;
      long rowIndex = row.j();
      long linkedRowIndex = ((RealmObjectProxy) value).getProxyState().tableHolder.j();
      table.e();
      Table.nativeSetLink(table.b, columnIndex, rowIndex, linkedRowIndex, true);
      return;
    }

    // The non-listening path never copies: an unmanaged value is rejected, unlike the listening
    // path above, which copies it in first.
    proxyState.session.J();
    if (value == null) {
      proxyState.tableHolder.x(columnInfo.personalInformationIndex);
      return;
    }
    if (!RealmObjectUtils.isManaged(value) || !RealmObjectUtils.isValid(value)) {
      throw new IllegalArgumentException("'value' is not a valid managed object.");
    }
    if (((RealmObjectProxy) value).getProxyState().session != proxyState.session) {
      throw new IllegalArgumentException("'value' belongs to a different Realm.");
    }
    // Stores the link with p, using the target row's j(), on this row's personalInformationIndex.
    proxyState.tableHolder.p(columnInfo.personalInformationIndex, ((RealmObjectProxy) value).getProxyState().tableHolder.j());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$mUserId() {
    proxyState.session.J();
    return (java.lang.String) proxyState.tableHolder.o(columnInfo.userIdIndex);
  }

  @Override
  public void realmSet$mUserId(String value) {
    // String setters share two paths. With listening set, they write through the row's Table,
    // using A for null and C for a value with true as the last argument. Otherwise they call J and
    // then use the row's d for null or a for a value.
    if (proxyState.listening) {
      // When loaded is false the write is dropped. copyOrUpdate always builds proxies with
      // acceptDefaultValue false, which becomes loaded.
      if (!proxyState.loaded) {
        return;
      }
      ManagedRow row = proxyState.tableHolder;
      if (value == null) {
        row.b().A(columnInfo.userIdIndex, row.j(), true);
      } else {
        row.b().C(columnInfo.userIdIndex, row.j(), value, true);
      }
      return;
    }

    proxyState.session.J();
    // Null is sent through d instead of a. validateTable requires every string column to be
    // nullable, so a null here is a legal stored value.
    if (value == null) {
      proxyState.tableHolder.d(columnInfo.userIdIndex);
      return;
    }
    proxyState.tableHolder.a(columnInfo.userIdIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$mUrlPrefix() {
    // Same read pattern as realmGet$mUserId, on urlPrefixIndex; a null cell comes back as null.
    proxyState.session.J();
    return (java.lang.String) proxyState.tableHolder.o(columnInfo.urlPrefixIndex);
  }

  @Override
  public void realmSet$mUrlPrefix(String value) {
    // Same two-path write as realmSet$mUserId, aimed at urlPrefixIndex.
    if (proxyState.listening) {
      if (!proxyState.loaded) {
        return;
      }
      ManagedRow row = proxyState.tableHolder;
      if (value == null) {
        row.b().A(columnInfo.urlPrefixIndex, row.j(), true);
      } else {
        row.b().C(columnInfo.urlPrefixIndex, row.j(), value, true);
      }
      return;
    }

    proxyState.session.J();
    if (value == null) {
      proxyState.tableHolder.d(columnInfo.urlPrefixIndex);
      return;
    }
    proxyState.tableHolder.a(columnInfo.urlPrefixIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$mTimeZoneId() {
    // Reads the time-zone string at timeZoneIdIndex after the session's J call.
    proxyState.session.J();
    return (java.lang.String) proxyState.tableHolder.o(columnInfo.timeZoneIdIndex);
  }

  @Override
  public void realmSet$mTimeZoneId(String value) {
    // Same two-path write as realmSet$mUserId. For example, setting null with listening false
    // calls J and then d(timeZoneIdIndex).
    if (proxyState.listening) {
      if (!proxyState.loaded) {
        return;
      }
      ManagedRow row = proxyState.tableHolder;
      if (value == null) {
        row.b().A(columnInfo.timeZoneIdIndex, row.j(), true);
      } else {
        row.b().C(columnInfo.timeZoneIdIndex, row.j(), value, true);
      }
      return;
    }

    proxyState.session.J();
    if (value == null) {
      proxyState.tableHolder.d(columnInfo.timeZoneIdIndex);
      return;
    }
    proxyState.tableHolder.a(columnInfo.timeZoneIdIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$mUserType() {
    proxyState.session.J();
    return (java.lang.String) proxyState.tableHolder.o(columnInfo.userTypeIndex);
  }

  @Override
  public void realmSet$mUserType(String value) {
    // Same two-path write as realmSet$mUserId, on userTypeIndex; a dropped write (loaded false)
    // leaves the stored value as it was.
    if (proxyState.listening) {
      if (!proxyState.loaded) {
        return;
      }
      ManagedRow row = proxyState.tableHolder;
      if (value == null) {
        row.b().A(columnInfo.userTypeIndex, row.j(), true);
      } else {
        row.b().C(columnInfo.userTypeIndex, row.j(), value, true);
      }
      return;
    }

    proxyState.session.J();
    if (value == null) {
      proxyState.tableHolder.d(columnInfo.userTypeIndex);
      return;
    }
    proxyState.tableHolder.a(columnInfo.userTypeIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$mProfileUrl() {
    proxyState.session.J();
    return (java.lang.String) proxyState.tableHolder.o(columnInfo.profileUrlIndex);
  }

  @Override
  public void realmSet$mProfileUrl(String value) {
    // Same two-path write as realmSet$mUserId, on profileUrlIndex.
    if (proxyState.listening) {
      if (!proxyState.loaded) {
        return;
      }
      ManagedRow row = proxyState.tableHolder;
      if (value == null) {
        row.b().A(columnInfo.profileUrlIndex, row.j(), true);
      } else {
        row.b().C(columnInfo.profileUrlIndex, row.j(), value, true);
      }
      return;
    }

    proxyState.session.J();
    if (value == null) {
      proxyState.tableHolder.d(columnInfo.profileUrlIndex);
      return;
    }
    proxyState.tableHolder.a(columnInfo.profileUrlIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$mGroupName() {
    proxyState.session.J();
    return (java.lang.String) proxyState.tableHolder.o(columnInfo.groupNameIndex);
  }

  @Override
  public void realmSet$mGroupName(String value) {
    // Same two-path write as realmSet$mUserId, on groupNameIndex.
    if (proxyState.listening) {
      if (!proxyState.loaded) {
        return;
      }
      ManagedRow row = proxyState.tableHolder;
      if (value == null) {
        row.b().A(columnInfo.groupNameIndex, row.j(), true);
      } else {
        row.b().C(columnInfo.groupNameIndex, row.j(), value, true);
      }
      return;
    }

    proxyState.session.J();
    if (value == null) {
      proxyState.tableHolder.d(columnInfo.groupNameIndex);
      return;
    }
    proxyState.tableHolder.a(columnInfo.groupNameIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$mCompanyCode() {
    proxyState.session.J();
    return (java.lang.String) proxyState.tableHolder.o(columnInfo.companyCodeIndex);
  }

  @Override
  public void realmSet$mCompanyCode(String value) {
    // Same two-path write as realmSet$mUserId, on companyCodeIndex.
    if (proxyState.listening) {
      if (!proxyState.loaded) {
        return;
      }
      ManagedRow row = proxyState.tableHolder;
      if (value == null) {
        row.b().A(columnInfo.companyCodeIndex, row.j(), true);
      } else {
        row.b().C(columnInfo.companyCodeIndex, row.j(), value, true);
      }
      return;
    }

    proxyState.session.J();
    if (value == null) {
      proxyState.tableHolder.d(columnInfo.companyCodeIndex);
      return;
    }
    proxyState.tableHolder.a(columnInfo.companyCodeIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$mProfileInitial() {
    proxyState.session.J();
    // n returns a long, and the cast keeps only its low 32 bits; for example, a stored 4294967297
    // reads back as 1.
    return (int)proxyState.tableHolder.n(columnInfo.profileInitialIndex);
  }

  @Override
  public void realmSet$mProfileInitial(int value) {
    if (proxyState.listening) {
      if (!proxyState.loaded) {
        return;
      }
      ManagedRow row = proxyState.tableHolder;
      // There is no null branch, because the int primitive cannot be null; the listening path
      // writes through the Table's z with true as the last argument.
      row.b().z(columnInfo.profileInitialIndex, row.j(), value, true);
      return;
    }

    proxyState.session.J();
    // Non-listening write through the row's q, after J.
    proxyState.tableHolder.q(columnInfo.profileInitialIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$mIsInvited() {
    proxyState.session.J();
    // Reads the flag through k on isInvitedIndex; the column is created non-nullable, so it has no
    // null case.
    return (boolean) proxyState.tableHolder.k(columnInfo.isInvitedIndex);
  }

  @Override
  public void realmSet$mIsInvited(boolean value) {
    if (proxyState.listening) {
      if (!proxyState.loaded) {
        return;
      }
      ManagedRow row = proxyState.tableHolder;
      Table table = row.b();
      long columnIndex = columnInfo.isInvitedIndex;
      long rowIndex = row.j();
      table.e();
      // Boolean write in the listening path goes straight to Table.nativeSetBoolean with this
      // row's j(), in the same way as the link write above.
      Table.nativeSetBoolean(table.b, columnIndex, rowIndex, value, true);
      return;
    }

    proxyState.session.J();
    // Non-listening write through the row's g, after J.
    proxyState.tableHolder.g(columnInfo.isInvitedIndex, value);
  }

  /**
   * Creates the table and its columns only when "class_WebMemberInfo" is missing. If it already
   * exists it is returned without checking its columns; validateTable does that.
   */
  public static Table initTable(SharedRealm sharedRealm) {
    if (!SharedRealm.nativeHasTable(sharedRealm.e, "class_WebMemberInfo")) {
      Table table = sharedRealm.L("class_WebMemberInfo");
      // The third argument is true for every String column and false for the int and boolean
      // columns, which matches the nullability that validateTable later requires.
      table.a(RealmFieldType.STRING, "mPKey", true);
      // The link column needs its target table to exist, so
      // PersonalInformationRealmProxy.initTable runs first when "class_PersonalInformation" is
      // absent.
      if (!SharedRealm.nativeHasTable(sharedRealm.e, "class_PersonalInformation")) {
        PersonalInformationRealmProxy.initTable(sharedRealm);
      }
      // Adds the mPersonalInformation link column, pointing at the "class_PersonalInformation"
      // table.
      table.b(RealmFieldType.OBJECT, "mPersonalInformation", sharedRealm.L("class_PersonalInformation"));
      table.a(RealmFieldType.STRING, "mUserId", true);
      table.a(RealmFieldType.STRING, "mUrlPrefix", true);
      table.a(RealmFieldType.STRING, "mTimeZoneId", true);
      table.a(RealmFieldType.STRING, "mUserType", true);
      table.a(RealmFieldType.STRING, "mProfileUrl", true);
      table.a(RealmFieldType.STRING, "mGroupName", true);
      table.a(RealmFieldType.STRING, "mCompanyCode", true);
      table.a(RealmFieldType.INTEGER, "mProfileInitial", false);
      table.a(RealmFieldType.BOOLEAN, "mIsInvited", false);
      // Passes the mPKey column (found by l) to c and its name to B. validateTable later demands a
      // primary key at pKeyIndex and checks w on that column.
      table.c(table.l("mPKey"));
      table.B("mPKey");
      return table;
    }
    return sharedRealm.L("class_WebMemberInfo");
  }

  /**
   * Checks the stored schema against this class in a fixed order and throws
   * RealmMigrationNeededException, with the path sharedRealm.f.c, at the first mismatch. On
   * success it returns the resolved column indexes.
   */
  public static WebMemberInfoRealmProxy.WebMemberInfoColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    if (!SharedRealm.nativeHasTable(sharedRealm.e, "class_WebMemberInfo")) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "The 'WebMemberInfo' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.L("class_WebMemberInfo");
    final long columnCount = table.k();
    // Fewer than 11 columns always fails. More than 11 only logs when allowExtraColumns is true;
    // for example, 12 columns logs "expected 11 but was 12" and validation goes on.
    if (columnCount != 11) {
      if (columnCount < 11) {
        throw new RealmMigrationNeededException(sharedRealm.f.c, "Field count is less than expected - expected 11 but was " + columnCount);
      }
      if (allowExtraColumns) {
        RealmLog.a("Field count is more than expected - expected 11 but was %1$d", columnCount);
      } else {
        throw new RealmMigrationNeededException(sharedRealm.f.c, "Field count is more than expected - expected 11 but was " + columnCount);
      }
    }
    // Builds a map from column name to column type, so each field below can be checked for
    // presence and type by name.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.m(i), table.n(i));
    }

    // Column indexes are resolved before the field checks, because the primary-key check compares
    // against pKeyIndex.
    final WebMemberInfoRealmProxy.WebMemberInfoColumnInfo columnInfo = new WebMemberInfoRealmProxy.WebMemberInfoColumnInfo(sharedRealm.f.c, table);

    // The table must have a primary key, and it must sit at the mPKey column rather than any
    // other.
    if (!table.u()) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Primary key not defined for field 'mPKey' in existing Realm file. @PrimaryKey was added.");
    }
    if (table.q() != columnInfo.pKeyIndex) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Primary Key annotation definition was changed, from field " + table.m(table.q()) + " to field mPKey");
    }
    if (!columnTypes.containsKey("mPKey")) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Missing field 'mPKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("mPKey") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Invalid type 'String' for field 'mPKey' in existing Realm file.");
    }
    // The primary-key column must report true from x, the same test the string columns below must
    // pass.
    if (!table.x(columnInfo.pKeyIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "@PrimaryKey field 'mPKey' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
    }
    // The mPKey column must also pass w; otherwise validation stops here.
    if (!table.w(table.l("mPKey"))) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Index not defined for field 'mPKey' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
    }
    if (!columnTypes.containsKey("mPersonalInformation")) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Missing field 'mPersonalInformation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("mPersonalInformation") != RealmFieldType.OBJECT) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Invalid type 'PersonalInformation' for field 'mPersonalInformation'");
    }
    // The link's target table must exist, and the link column's target (o at
    // personalInformationIndex) must match it through v; the message names both tables.
    if (!SharedRealm.nativeHasTable(sharedRealm.e, "class_PersonalInformation")) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Missing class 'class_PersonalInformation' for field 'mPersonalInformation'");
    }
    Table table_1 = sharedRealm.L("class_PersonalInformation");
    if (!table.o(columnInfo.personalInformationIndex).v(table_1)) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Invalid RealmObject for field 'mPersonalInformation': '" + table.o(columnInfo.personalInformationIndex).p() + "' expected - was '" + table_1.p() + "'");
    }
    if (!columnTypes.containsKey("mUserId")) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Missing field 'mUserId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("mUserId") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Invalid type 'String' for field 'mUserId' in existing Realm file.");
    }
    // Every String column must report true from x; a column that fails stops validation with this
    // "required" message.
    if (!table.x(columnInfo.userIdIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Field 'mUserId' is required. Either set @Required to field 'mUserId' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("mUrlPrefix")) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Missing field 'mUrlPrefix' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("mUrlPrefix") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Invalid type 'String' for field 'mUrlPrefix' in existing Realm file.");
    }
    if (!table.x(columnInfo.urlPrefixIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Field 'mUrlPrefix' is required. Either set @Required to field 'mUrlPrefix' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("mTimeZoneId")) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Missing field 'mTimeZoneId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("mTimeZoneId") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Invalid type 'String' for field 'mTimeZoneId' in existing Realm file.");
    }
    if (!table.x(columnInfo.timeZoneIdIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Field 'mTimeZoneId' is required. Either set @Required to field 'mTimeZoneId' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("mUserType")) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Missing field 'mUserType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("mUserType") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Invalid type 'String' for field 'mUserType' in existing Realm file.");
    }
    if (!table.x(columnInfo.userTypeIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Field 'mUserType' is required. Either set @Required to field 'mUserType' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("mProfileUrl")) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Missing field 'mProfileUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("mProfileUrl") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Invalid type 'String' for field 'mProfileUrl' in existing Realm file.");
    }
    if (!table.x(columnInfo.profileUrlIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Field 'mProfileUrl' is required. Either set @Required to field 'mProfileUrl' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("mGroupName")) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Missing field 'mGroupName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("mGroupName") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Invalid type 'String' for field 'mGroupName' in existing Realm file.");
    }
    if (!table.x(columnInfo.groupNameIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Field 'mGroupName' is required. Either set @Required to field 'mGroupName' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("mCompanyCode")) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Missing field 'mCompanyCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("mCompanyCode") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Invalid type 'String' for field 'mCompanyCode' in existing Realm file.");
    }
    if (!table.x(columnInfo.companyCodeIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Field 'mCompanyCode' is required. Either set @Required to field 'mCompanyCode' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("mProfileInitial")) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Missing field 'mProfileInitial' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("mProfileInitial") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Invalid type 'int' for field 'mProfileInitial' in existing Realm file.");
    }
    // For the int and boolean columns the test is reversed: x must report false, so a nullable
    // stored column fails.
    if (table.x(columnInfo.profileInitialIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Field 'mProfileInitial' does support null values in the existing Realm file. Use corresponding boxed type for field 'mProfileInitial' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("mIsInvited")) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Missing field 'mIsInvited' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("mIsInvited") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Invalid type 'boolean' for field 'mIsInvited' in existing Realm file.");
    }
    if (table.x(columnInfo.isInvitedIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.f.c, "Field 'mIsInvited' does support null values in the existing Realm file. Use corresponding boxed type for field 'mIsInvited' or migrate using RealmObjectSchema.setNullable().");
    }
    // Every field has passed, so the indexes resolved above are returned for use as columnInfo.
    return columnInfo;
  }

  /**
   * Same table name that initTable and validateTable use as literals.
   */
  public static String getTableName() {
    return "class_WebMemberInfo";
  }

  @SuppressWarnings("cast")
  public static WebMemberInfo copyOrUpdate(Realm realm, WebMemberInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    // True only when the object is a proxy whose session runs on a different thread from the given
    // Realm; such objects are refused.
    boolean alreadyInRealm = object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).getProxyState().session != null
        && ((RealmObjectProxy) object).getProxyState().session.threadId != realm.threadId;
    if (alreadyInRealm) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
          " threads cannot be copied into this Realm instance.");
    }

    boolean canUpdate = update;
    if (object instanceof RealmObjectProxy) {
      final RealmObjectProxy proxy = (RealmObjectProxy) object;
      // A proxy whose session has the same configuration c as the target Realm is returned as it
      // is, with no copy and no update.
      if (proxy.getProxyState().session != null &&
          proxy.getProxyState().session.configuration.c.equals(realm.configuration.c)) {
        return object;
      }
    }

    final RealmThreadContext.ThreadState realmThreadContext = RealmThreadContext.localContext.get();
    WebMemberInfoRealmProxy realmObject = null;
    // The cache is keyed by source object, so an object reached twice in one copy, even through a
    // cycle, maps to a single managed result.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (WebMemberInfo) cachedRealmObject;
    }

    // Update path: finds the row by primary key, using i for a null key and j otherwise. A result
    // of -1 means no row was found, so canUpdate turns false and the object is created instead.
    if (canUpdate) {
      Table table = realm.e.d(WebMemberInfo.class);
      long pkColumnIndex = table.q();
      String primaryKeyValue = object.realmGet$mPKey();
      long rowIndex = (primaryKeyValue == null) ? table.i(pkColumnIndex) : table.j(pkColumnIndex, primaryKeyValue);
      if (rowIndex != -1L) {
        try {
          final UncheckedRow uncheckedRow = table.s(rowIndex);
          final ColumnInfo columnInfo = realm.e.b(WebMemberInfo.class);
          final List<String> excludeFields = Collections.<String> emptyList();

          // Fills the thread context so the proxy constructed next can bind to this row.
          // acceptDefaultValue false means loaded will be false in it.
          realmThreadContext.realm = realm;
          realmThreadContext.row = uncheckedRow;
          realmThreadContext.columnInfo = columnInfo;
          realmThreadContext.acceptDefaultValue = false;
          realmThreadContext.excludeFields = excludeFields;

          realmObject = new WebMemberInfoRealmProxy();
          // The new proxy is cached before any field is copied, so links that lead back to this
          // source resolve to it.
          cache.put(object, realmObject);
        } finally {
          // Clearing in finally empties the context even if construction throws, so a later proxy
          // on this thread cannot pick up this row.
          realmThreadContext.clear();
        }
      } else {
        canUpdate = false;
      }
    }

    // An existing row was found, so its non-key fields are overwritten from the source.
    if (canUpdate) {
      return updateInsert(realm, realmObject, object, cache);
    }
    else {
      cachedRealmObject = cache.get(object);
      if (cachedRealmObject != null) {
        return (WebMemberInfo) cachedRealmObject;
      }
      else {
        // Y creates the row with the source's primary key already set, which is why mPKey is not
        // copied through a setter below.
        WebMemberInfo realObject = realm.Y(WebMemberInfo.class, object.realmGet$mPKey(), false, Collections.<String> emptyList());
        // Cached before the link is followed, so a PersonalInformation that leads back to this
        // source reuses this copy instead of recursing again.
        cache.put(object, (RealmObjectProxy) realObject);
        PersonalInformation personalInformationObj = object.realmGet$mPersonalInformation();
        if (personalInformationObj != null) {
          // A linked object already copied in this call is reused; otherwise it is copied with the
          // caller's update flag.
          PersonalInformation cached_PersonalInformation = (PersonalInformation) cache.get(personalInformationObj);
          if (cached_PersonalInformation != null) {
            realObject.realmSet$mPersonalInformation(cached_PersonalInformation);
          }
          else {
            realObject.realmSet$mPersonalInformation(PersonalInformationRealmProxy.copyOrUpdate(realm, personalInformationObj, update, cache));
          }
        }
        else {
          realObject.realmSet$mPersonalInformation(null);
        }
        // The remaining fields go through the proxy setters, so each write takes the setter paths
        // described above.
        realObject.realmSet$mUserId(object.realmGet$mUserId());
        realObject.realmSet$mUrlPrefix(object.realmGet$mUrlPrefix());
        realObject.realmSet$mTimeZoneId(object.realmGet$mTimeZoneId());
        realObject.realmSet$mUserType(object.realmGet$mUserType());
        realObject.realmSet$mProfileUrl(object.realmGet$mProfileUrl());
        realObject.realmSet$mGroupName(object.realmGet$mGroupName());
        realObject.realmSet$mCompanyCode(object.realmGet$mCompanyCode());
        realObject.realmSet$mProfileInitial(object.realmGet$mProfileInitial());
        realObject.realmSet$mIsInvited(object.realmGet$mIsInvited());
        return realObject;
      }
    }
  }

  /**
   * Builds a plain WebMemberInfo from a managed one. It returns null when the object is null or
   * currentDepth exceeds maxDepth; for example, with maxDepth 0 the root is copied at depth 0, and
   * its link, asked for at depth 1, becomes null.
   */
  @SuppressWarnings("cast")
  public static WebMemberInfo createDetachedCopy(WebMemberInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    WebMemberInfo standaloneObject;
    // A cached copy is reused as it is when it was made at the same depth or shallower. When it is
    // reached now at a smaller depth (say 1, after being made at 2), the same instance is filled
    // again and its depth lowered, so its links can be copied further.
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.depth) {
        return (WebMemberInfo) cachedObject.object;
      }
      standaloneObject = (WebMemberInfo) cachedObject.object;
      cachedObject.depth = currentDepth;
    } else {
      standaloneObject = new WebMemberInfo();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
    }
    // Unlike copyOrUpdate, the primary key is copied through its setter here, onto the plain
    // object.
    standaloneObject.realmSet$mPKey(realmObject.realmGet$mPKey());
    // Deep copy of mPersonalInformation
    standaloneObject.realmSet$mPersonalInformation(PersonalInformationRealmProxy.createDetachedCopy(realmObject.realmGet$mPersonalInformation(), currentDepth + 1, maxDepth, cache));
    // Plain fields are copied by value in the same order as the columns.
    standaloneObject.realmSet$mUserId(realmObject.realmGet$mUserId());
    standaloneObject.realmSet$mUrlPrefix(realmObject.realmGet$mUrlPrefix());
    standaloneObject.realmSet$mTimeZoneId(realmObject.realmGet$mTimeZoneId());
    standaloneObject.realmSet$mUserType(realmObject.realmGet$mUserType());
    standaloneObject.realmSet$mProfileUrl(realmObject.realmGet$mProfileUrl());
    standaloneObject.realmSet$mGroupName(realmObject.realmGet$mGroupName());
    standaloneObject.realmSet$mCompanyCode(realmObject.realmGet$mCompanyCode());
    standaloneObject.realmSet$mProfileInitial(realmObject.realmGet$mProfileInitial());
    standaloneObject.realmSet$mIsInvited(realmObject.realmGet$mIsInvited());
    return standaloneObject;
  }

  /**
   * Overwrites every non-key field of the target from the source. The target was found by its
   * primary key, so mPKey is left untouched.
   */
  static WebMemberInfo updateInsert(Realm realm, WebMemberInfo realmObjectTarget, WebMemberInfo realmObjectSource, Map<RealmModel, RealmObjectProxy> cache) {
    PersonalInformation personalInformationObj = realmObjectSource.realmGet$mPersonalInformation();
    if (personalInformationObj != null) {
      // The link reuses a cached copy when one exists. Otherwise it is always copied with update
      // set to true, whatever flag the caller of copyOrUpdate passed.
      PersonalInformation cachemPersonalInformation = (PersonalInformation) cache.get(personalInformationObj);
      if (cachemPersonalInformation != null) {
        realmObjectTarget.realmSet$mPersonalInformation(cachemPersonalInformation);
      }
      else {
        realmObjectTarget.realmSet$mPersonalInformation(PersonalInformationRealmProxy.copyOrUpdate(realm, personalInformationObj, true, cache));
      }
    }
    else {
      realmObjectTarget.realmSet$mPersonalInformation(null);
    }
    // Strings, including nulls, are passed straight through the target's setters, which send null
    // to the clearing branch.
    realmObjectTarget.realmSet$mUserId(realmObjectSource.realmGet$mUserId());
    realmObjectTarget.realmSet$mUrlPrefix(realmObjectSource.realmGet$mUrlPrefix());
    realmObjectTarget.realmSet$mTimeZoneId(realmObjectSource.realmGet$mTimeZoneId());
    realmObjectTarget.realmSet$mUserType(realmObjectSource.realmGet$mUserType());
    realmObjectTarget.realmSet$mProfileUrl(realmObjectSource.realmGet$mProfileUrl());
    realmObjectTarget.realmSet$mGroupName(realmObjectSource.realmGet$mGroupName());
    realmObjectTarget.realmSet$mCompanyCode(realmObjectSource.realmGet$mCompanyCode());
    realmObjectTarget.realmSet$mProfileInitial(realmObjectSource.realmGet$mProfileInitial());
    realmObjectTarget.realmSet$mIsInvited(realmObjectSource.realmGet$mIsInvited());
    return realmObjectTarget;
  }

  @Override
  @SuppressWarnings("hiding")
  public RealmChangeNotifier getProxyState() {
    return proxyState;
  }

  @Override
  public String toString() {
    // An object that fails isValid prints only "Invalid object", without reading any column.
    if (!RealmObjectUtils.isValid(this)) {
      return "Invalid object";
    }

    final StringBuilder str = new StringBuilder();
    String prefix = "";
    str.append("WebMemberInfo = [");
    str.append("{mPKey:");
    str.append(realmGet$mPKey() != null ? realmGet$mPKey() : "null");
    str.append("}");
    prefix = ",";
    str.append(prefix).append("{mPersonalInformation:");
    // The link prints only the word "PersonalInformation" or "null", not its contents. For
    // example: "WebMemberInfo = [{mPKey:a},{mPersonalInformation:null},...]".
    str.append(realmGet$mPersonalInformation() != null ? "PersonalInformation" : "null");
    str.append("}");
    prefix = ",";
    str.append(prefix).append("{mUserId:");
    // Each non-null string is read twice, once for the null test and once to append it; a null
    // prints as the text "null".
    str.append(realmGet$mUserId() != null ? realmGet$mUserId() : "null");
    str.append("}");
    prefix = ",";
    str.append(prefix).append("{mUrlPrefix:");
    str.append(realmGet$mUrlPrefix() != null ? realmGet$mUrlPrefix() : "null");
    str.append("}");
    prefix = ",";
    str.append(prefix).append("{mTimeZoneId:");
    str.append(realmGet$mTimeZoneId() != null ? realmGet$mTimeZoneId() : "null");
    str.append("}");
    prefix = ",";
    str.append(prefix).append("{mUserType:");
    str.append(realmGet$mUserType() != null ? realmGet$mUserType() : "null");
    str.append("}");
    prefix = ",";
    str.append(prefix).append("{mProfileUrl:");
    str.append(realmGet$mProfileUrl() != null ? realmGet$mProfileUrl() : "null");
    str.append("}");
    prefix = ",";
    str.append(prefix).append("{mGroupName:");
    str.append(realmGet$mGroupName() != null ? realmGet$mGroupName() : "null");
    str.append("}");
    prefix = ",";
    str.append(prefix).append("{mCompanyCode:");
    str.append(realmGet$mCompanyCode() != null ? realmGet$mCompanyCode() : "null");
    str.append("}");
    prefix = ",";
    str.append(prefix).append("{mProfileInitial:");
    // Primitive fields are appended directly, because they have no null case.
    str.append(realmGet$mProfileInitial());
    str.append("}");
    prefix = ",";
    str.append(prefix).append("{mIsInvited:");
    str.append(realmGet$mIsInvited());
    str.append("}");
    str.append("]");
    return str.toString();
  }

  /**
   * Holds the column index of each of the eleven fields, plus a name-to-index map kept in b.
   */
  public static final class WebMemberInfoColumnInfo extends ColumnInfo
      implements Cloneable {

    public long pKeyIndex;
    public long personalInformationIndex;
    public long userIdIndex;
    public long urlPrefixIndex;
    public long timeZoneIdIndex;
    public long userTypeIndex;
    public long profileUrlIndex;
    public long groupNameIndex;
    public long companyCodeIndex;
    public long profileInitialIndex;
    public long isInvitedIndex;

    public WebMemberInfoColumnInfo(String path, Table table) {
      // Each index is stored both in its field and in the map under the field's name, so the map
      // and the fields always agree after construction.
      final Map<String, Long> indicesMap = new HashMap<String, Long>(11);
      indicesMap.put("mPKey", pKeyIndex = c(path, table, "WebMemberInfo", "mPKey"));
      indicesMap.put("mPersonalInformation", personalInformationIndex = c(path, table, "WebMemberInfo", "mPersonalInformation"));
      indicesMap.put("mUserId", userIdIndex = c(path, table, "WebMemberInfo", "mUserId"));
      indicesMap.put("mUrlPrefix", urlPrefixIndex = c(path, table, "WebMemberInfo", "mUrlPrefix"));
      indicesMap.put("mTimeZoneId", timeZoneIdIndex = c(path, table, "WebMemberInfo", "mTimeZoneId"));
      indicesMap.put("mUserType", userTypeIndex = c(path, table, "WebMemberInfo", "mUserType"));
      indicesMap.put("mProfileUrl", profileUrlIndex = c(path, table, "WebMemberInfo", "mProfileUrl"));
      indicesMap.put("mGroupName", groupNameIndex = c(path, table, "WebMemberInfo", "mGroupName"));
      indicesMap.put("mCompanyCode", companyCodeIndex = c(path, table, "WebMemberInfo", "mCompanyCode"));
      indicesMap.put("mProfileInitial", profileInitialIndex = c(path, table, "WebMemberInfo", "mProfileInitial"));
      indicesMap.put("mIsInvited", isInvitedIndex = c(path, table, "WebMemberInfo", "mIsInvited"));

      // The finished map becomes b; copyFrom later shares this same map reference.
      b = indicesMap;
    }

    @Override
    public ColumnInfo copyColumnInfo() {
      // Returns super.copyColumnInfo() cast to this class, so callers get a
      // WebMemberInfoColumnInfo.
      return (WebMemberInfoRealmProxy.WebMemberInfoColumnInfo) super.copyColumnInfo();

    }

    @Override
    public final void copyFrom(ColumnInfo other) {
      // other must be a WebMemberInfoColumnInfo, or the cast throws ClassCastException.
      final WebMemberInfoRealmProxy.WebMemberInfoColumnInfo otherInfo = (WebMemberInfoRealmProxy.WebMemberInfoColumnInfo) other;
      this.pKeyIndex = otherInfo.pKeyIndex;
      this.personalInformationIndex = otherInfo.personalInformationIndex;
      this.userIdIndex = otherInfo.userIdIndex;
      this.urlPrefixIndex = otherInfo.urlPrefixIndex;
      this.timeZoneIdIndex = otherInfo.timeZoneIdIndex;
      this.userTypeIndex = otherInfo.userTypeIndex;
      this.profileUrlIndex = otherInfo.profileUrlIndex;
      this.groupNameIndex = otherInfo.groupNameIndex;
      this.companyCodeIndex = otherInfo.companyCodeIndex;
      this.profileInitialIndex = otherInfo.profileInitialIndex;
      this.isInvitedIndex = otherInfo.isInvitedIndex;

      // Assigns the other map reference instead of copying its entries, so both objects then share
      // one map.
      this.b = otherInfo.b;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Delegates to super.copyColumnInfo() rather than Object.clone, in the same way as
      // copyColumnInfo.
      return (WebMemberInfoRealmProxy.WebMemberInfoColumnInfo) super.copyColumnInfo();
    }


  }
}
