/*
 * Maps a MemberInfo2 record of ten nullable strings onto one row of a Realm database table.
 * initTable creates the table, and validateTable checks an existing one and returns a
 * PersonalInformationColumnInfo holding the column indices that every getter and setter uses
 * through the proxyState that initProxy binds. Getters check the session and then read the row.
 * Setters either write through the row holder or write straight to the table, depending on the
 * listening and loaded flags in proxyState. copyOrUpdate and createDetachedCopy move the ten
 * values between managed and unmanaged objects, and hashCode and equals identify an object by
 * realm path, table name and row index.
 */
package unnamed;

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

/**
 * Stands in for a MemberInfo2 whose ten string properties live in a table row. Every accessor
 * reads columnInfo and proxyState, so initProxy must have bound them before any getter or setter
 * runs.
 */
public class PersonalInformation extends MemberInfo2 implements ObjectProxy, MemberEditable {

    /**
     * Column indices for this table, taken from the thread context in initProxy and read by every
     * accessor to address a column of the row.
     */
    public PersonalInformationColumnInfo columnInfo;
    /**
     * Per-object state: the session checked before each access, the row holder that is read and
     * written, and the listening and loaded flags that pick a setter path. It is null until
     * initProxy runs, and initProxy relies on that to bind only once.
     */
    public RealmChangeNotifier<MemberInfo2> proxyState;



    public PersonalInformation() {
        proxyState.detach();
    }

    // Binds this proxy to the row, realm and column info prepared for the current thread.
    @Override
    public void initProxy() {
        // A non-null proxyState means the proxy is already bound, so a second call keeps the first
        // row and column info instead of rebinding.
        if (proxyState != null) {
            return;
        }
        // Thread-local state prepared by the caller. Its columnInfo must be this class's column
        // info, or the cast below throws ClassCastException.
        final RealmThreadContext.ThreadState context = RealmThreadContext.threadLocal.get();
        this.columnInfo = (PersonalInformationColumnInfo) context.columnInfo;

        // The four context references are captured into a new state owned by this object, so later
        // reassignment of the thread-local context's fields does not move this proxy to another
        // row.
        this.proxyState = new  RealmChangeNotifier<MemberInfo2>( this);
        proxyState.session = context.session;
        proxyState.tableHolder = context.tableHolder;
        proxyState.loaded = context.loaded;
        proxyState.pendingFields = context.pendingFields;
    }

    @Override
    public String getKorName() {
        // ensureValid runs before the read, so an invalid session fails before the row is touched.
        this.proxyState.session.ensureValid();
        return this.proxyState.tableHolder.getString(this.columnInfo.userNameKorIndex);
    }

    @Override
    public void setKorName(String value) {
        // There are two write paths. When not listening, the session is checked and the write goes
        // through the row holder. When listening and loaded, the write goes to the table at the
        // row's index with a trailing true. When listening but not loaded, nothing is written.
        if (!this.proxyState.listening) {
            this.proxyState.session.ensureValid();
            // Null goes through setNull rather than setString, and the method returns at once so
            // setString is never reached.
            if (value == null) {
                this.proxyState.tableHolder.setNull(this.columnInfo.userNameKorIndex);
                return;
            }
            this.proxyState.tableHolder.setString(this.columnInfo.userNameKorIndex, value);
        } else if (this.proxyState.loaded) {
            // This branch skips ensureValid and addresses the cell by column index plus the row
            // index taken from the holder.
            ManagedRow row = this.proxyState.tableHolder;
            if (value == null) {
                row.getTable().A(this.columnInfo.userNameKorIndex, row.getIndex(), true);
            } else {
                row.getTable().C(this.columnInfo.userNameKorIndex, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public String getEngName() {
        // Same check-then-read order as getKorName, on the column at userNameEngIndex.
        this.proxyState.session.ensureValid();
        return this.proxyState.tableHolder.getString(this.columnInfo.userNameEngIndex);
    }

    @Override
    public void setEngName(String value) {
        // Follows setKorName's branches for userNameEngIndex. For example, listening and loaded
        // with a null value sends the null write to the table at row getIndex(), while listening
        // and not loaded leaves the column unchanged.
        if (!this.proxyState.listening) {
            this.proxyState.session.ensureValid();
            if (value == null) {
                this.proxyState.tableHolder.setNull(this.columnInfo.userNameEngIndex);
                return;
            }
            this.proxyState.tableHolder.setString(this.columnInfo.userNameEngIndex, value);
        } else if (this.proxyState.loaded) {
            // The table-level write uses the same column index as the direct path, so both paths
            // touch the same cell.
            ManagedRow row = this.proxyState.tableHolder;
            if (value == null) {
                row.getTable().A(this.columnInfo.userNameEngIndex, row.getIndex(), true);
            } else {
                row.getTable().C(this.columnInfo.userNameEngIndex, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public String getKorCompany() {
        // Reads the column at companyNameKorIndex after the session check. A column index from
        // another table's info would read the wrong column, which is why initProxy takes it from
        // this class's column info.
        this.proxyState.session.ensureValid();
        return this.proxyState.tableHolder.getString(this.columnInfo.companyNameKorIndex);
    }

    @Override
    public void setKorCompany(String value) {
        // Not listening: the write is direct and session-checked. Listening: the write goes to the
        // table only when loaded.
        if (!this.proxyState.listening) {
            this.proxyState.session.ensureValid();
            // A null value clears the cell with setNull instead of storing a string.
            if (value == null) {
                this.proxyState.tableHolder.setNull(this.columnInfo.companyNameKorIndex);
                return;
            }
            this.proxyState.tableHolder.setString(this.columnInfo.companyNameKorIndex, value);
        } else if (this.proxyState.loaded) {
            ManagedRow row = this.proxyState.tableHolder;
            if (value == null) {
                row.getTable().A(this.columnInfo.companyNameKorIndex, row.getIndex(), true);
            } else {
                row.getTable().C(this.columnInfo.companyNameKorIndex, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public String getEngCompany() {
        // Session check, then a read of the column at companyNameEngIndex.
        this.proxyState.session.ensureValid();
        return this.proxyState.tableHolder.getString(this.columnInfo.companyNameEngIndex);
    }

    @Override
    public void setEngCompany(String value) {
        // Same branch choice as the other setters, here for companyNameEngIndex. The listening
        // flag is tested before the loaded flag, so loaded has no effect while not listening.
        if (!this.proxyState.listening) {
            this.proxyState.session.ensureValid();
            if (value == null) {
                this.proxyState.tableHolder.setNull(this.columnInfo.companyNameEngIndex);
                return;
            }
            this.proxyState.tableHolder.setString(this.columnInfo.companyNameEngIndex, value);
        } else if (this.proxyState.loaded) {
            ManagedRow row = this.proxyState.tableHolder;
            if (value == null) {
                row.getTable().A(this.columnInfo.companyNameEngIndex, row.getIndex(), true);
            } else {
                row.getTable().C(this.columnInfo.companyNameEngIndex, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public String getKorClass() {
        // Reads the column at classNameKorIndex once the session passes ensureValid.
        this.proxyState.session.ensureValid();
        return this.proxyState.tableHolder.getString(this.columnInfo.classNameKorIndex);
    }

    @Override
    public void setKorClass(String value) {
        // When not listening the write is immediate and checked. When listening it reaches the
        // table only if loaded, otherwise the value is dropped.
        if (!this.proxyState.listening) {
            this.proxyState.session.ensureValid();
            if (value == null) {
                this.proxyState.tableHolder.setNull(this.columnInfo.classNameKorIndex);
                return;
            }
            this.proxyState.tableHolder.setString(this.columnInfo.classNameKorIndex, value);
        } else if (this.proxyState.loaded) {
            ManagedRow row = this.proxyState.tableHolder;
            // In the table-level branch, null and non-null values go through different table
            // calls, both given the row index and true.
            if (value == null) {
                row.getTable().A(this.columnInfo.classNameKorIndex, row.getIndex(), true);
            } else {
                row.getTable().C(this.columnInfo.classNameKorIndex, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public String getEngClass() {
        // Session check, then a read of the column at classNameEngIndex.
        this.proxyState.session.ensureValid();
        return this.proxyState.tableHolder.getString(this.columnInfo.classNameEngIndex);
    }

    @Override
    public void setEngClass(String value) {
        // Writes the column at classNameEngIndex by the same rules. For example, a non-null value
        // while not listening goes through setString after ensureValid.
        if (!this.proxyState.listening) {
            this.proxyState.session.ensureValid();
            if (value == null) {
                this.proxyState.tableHolder.setNull(this.columnInfo.classNameEngIndex);
                return;
            }
            this.proxyState.tableHolder.setString(this.columnInfo.classNameEngIndex, value);
        } else if (this.proxyState.loaded) {
            ManagedRow row = this.proxyState.tableHolder;
            if (value == null) {
                row.getTable().A(this.columnInfo.classNameEngIndex, row.getIndex(), true);
            } else {
                row.getTable().C(this.columnInfo.classNameEngIndex, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public String getKorDept() {
        // Reads the column at departmentNameKorIndex after the session check.
        this.proxyState.session.ensureValid();
        return this.proxyState.tableHolder.getString(this.columnInfo.departmentNameKorIndex);
    }

    @Override
    public void setKorDept(String value) {
        // Same two-path write for departmentNameKorIndex. Only the not-listening path runs
        // ensureValid.
        if (!this.proxyState.listening) {
            this.proxyState.session.ensureValid();
            if (value == null) {
                this.proxyState.tableHolder.setNull(this.columnInfo.departmentNameKorIndex);
                return;
            }
            this.proxyState.tableHolder.setString(this.columnInfo.departmentNameKorIndex, value);
        } else if (this.proxyState.loaded) {
            ManagedRow row = this.proxyState.tableHolder;
            if (value == null) {
                row.getTable().A(this.columnInfo.departmentNameKorIndex, row.getIndex(), true);
            } else {
                row.getTable().C(this.columnInfo.departmentNameKorIndex, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public String getEngDept() {
        // Session check, then a read of the column at departmentNameEngIndex.
        this.proxyState.session.ensureValid();
        return this.proxyState.tableHolder.getString(this.columnInfo.departmentNameEngIndex);
    }

    @Override
    public void setEngDept(String value) {
        // Writes the column at departmentNameEngIndex. Null clears the cell on either path, and a
        // listening state that is not loaded leaves it untouched.
        if (!this.proxyState.listening) {
            this.proxyState.session.ensureValid();
            if (value == null) {
                this.proxyState.tableHolder.setNull(this.columnInfo.departmentNameEngIndex);
                return;
            }
            this.proxyState.tableHolder.setString(this.columnInfo.departmentNameEngIndex, value);
        } else if (this.proxyState.loaded) {
            ManagedRow row = this.proxyState.tableHolder;
            if (value == null) {
                row.getTable().A(this.columnInfo.departmentNameEngIndex, row.getIndex(), true);
            } else {
                row.getTable().C(this.columnInfo.departmentNameEngIndex, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public String getTelephone() {
        // Reads the column at telephoneNumberIndex after ensureValid.
        this.proxyState.session.ensureValid();
        return this.proxyState.tableHolder.getString(this.columnInfo.telephoneNumberIndex);
    }

    @Override
    public void setTelephone(String value) {
        // Same listening and loaded rules, applied to telephoneNumberIndex.
        if (!this.proxyState.listening) {
            this.proxyState.session.ensureValid();
            if (value == null) {
                this.proxyState.tableHolder.setNull(this.columnInfo.telephoneNumberIndex);
                return;
            }
            this.proxyState.tableHolder.setString(this.columnInfo.telephoneNumberIndex, value);
        } else if (this.proxyState.loaded) {
            ManagedRow row = this.proxyState.tableHolder;
            if (value == null) {
                row.getTable().A(this.columnInfo.telephoneNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().C(this.columnInfo.telephoneNumberIndex, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public String getMobile() {
        // Session check, then a read of the column at mobileNumberIndex.
        this.proxyState.session.ensureValid();
        return this.proxyState.tableHolder.getString(this.columnInfo.mobileNumberIndex);
    }

    @Override
    public void setMobile(String value) {
        // Last of the ten setters, following the same branches for mobileNumberIndex. copyOrUpdate
        // calls it last when filling a new row.
        if (!this.proxyState.listening) {
            this.proxyState.session.ensureValid();
            if (value == null) {
                this.proxyState.tableHolder.setNull(this.columnInfo.mobileNumberIndex);
                return;
            }
            this.proxyState.tableHolder.setString(this.columnInfo.mobileNumberIndex, value);
        } else if (this.proxyState.loaded) {
            ManagedRow row = this.proxyState.tableHolder;
            if (value == null) {
                row.getTable().A(this.columnInfo.mobileNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().C(this.columnInfo.mobileNumberIndex, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public RealmChangeNotifier getProxyState() {
        // Returns the state bound in initProxy, or null before that call. copyOrUpdate reads the
        // session from another object's state for its thread and path checks.
        return this.proxyState;
    }

    /**
     * Name of the stored table. initTable and validateTable repeat the same literal, so all three
     * must change together.
     */
    public static String getTableName() {
        return "class_PersonalInformation";
    }

    static {
        // Lists the ten stored field names in the same order in which initTable adds the columns.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("mUserNameKor");
        fieldNames.add("mUserNameEng");
        fieldNames.add("mCompanyNameKor");
        fieldNames.add("mCompanyNameEng");
        fieldNames.add("mClassNameKor");
        fieldNames.add("mClassNameEng");
        fieldNames.add("mDepartmentNameKor");
        fieldNames.add("mDepartmentNameEng");
        fieldNames.add("mTelephoneNumber");
        fieldNames.add("mMobileNumber");
        Collections.unmodifiableList(fieldNames);
    }

    public static Table initTable(SharedRealm sharedRealm) {
        // Builds the table only when the realm lacks it. An existing table is returned without any
        // column checks, which are left to validateTable.
        if (!SharedRealm.nativeHasTable(sharedRealm.e, "class_PersonalInformation")) {
            Table table = sharedRealm.L("class_PersonalInformation");
            // Ten STRING columns are added in accessor order, each with the flag true.
            // validateTable finds them by name through its columnTypes map.
            table.a(RealmFieldType.STRING, "mUserNameKor", true);
            table.a(RealmFieldType.STRING, "mUserNameEng", true);
            table.a(RealmFieldType.STRING, "mCompanyNameKor", true);
            table.a(RealmFieldType.STRING, "mCompanyNameEng", true);
            table.a(RealmFieldType.STRING, "mClassNameKor", true);
            table.a(RealmFieldType.STRING, "mClassNameEng", true);
            table.a(RealmFieldType.STRING, "mDepartmentNameKor", true);
            table.a(RealmFieldType.STRING, "mDepartmentNameEng", true);
            table.a(RealmFieldType.STRING, "mTelephoneNumber", true);
            table.a(RealmFieldType.STRING, "mMobileNumber", true);
            table.B("");
            return table;
        }
        // An existing table is returned as it is.
        return sharedRealm.L("class_PersonalInformation");
    }

    // Checks the stored table against the expected ten nullable string columns.
    public static PersonalInformationColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (SharedRealm.nativeHasTable(sharedRealm.e, "class_PersonalInformation")) {
            Table table = sharedRealm.L("class_PersonalInformation");
            final long columnCount = table.k();
            // Exactly ten columns passes straight on, and fewer always fails. More fails unless
            // allowExtraColumns is set, in which case it is only logged. For example, columnCount
            // 12 with allowExtraColumns true logs a message and continues.
            if (columnCount != 10) {
                if (columnCount < 10) {
                    throw new RealmMigrationNeededException(sharedRealm.f.path, "Field count is less than expected - expected 10 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.a("Field count is more than expected - expected 10 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.f.path, "Field count is more than expected - expected 10 but was " + columnCount);
                }
            }
            Map<String, RealmFieldType> columnTypes = new HashMap<>();
            // Maps every column name to its type, extra columns included, so each field check
            // below works by name and not by position.
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.m(i), table.n(i));
            }

            // Built before the per-field checks so that the third check for each field can use
            // this object's indices.
            final PersonalInformationColumnInfo columnInfo = new PersonalInformationColumnInfo(sharedRealm.f.path, table);

            // A true result from this table check stops validation with the primary-key message,
            // which names the column the table reports.
            if (table.u()) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Primary Key defined for field " + table.m(table.q()) + " was removed.");
            }

            // Each field gets three checks in order: present in columnTypes, typed STRING, then
            // the check on its column index, whose failure reports the field as required. The
            // first failure throws, so later fields are not examined.
            if (!columnTypes.containsKey("mUserNameKor")) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Missing field 'mUserNameKor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mUserNameKor") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Invalid type 'String' for field 'mUserNameKor' in existing Realm file.");
            }
            if (!table.x(columnInfo.userNameKorIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Field 'mUserNameKor' is required. Either set @Required to field 'mUserNameKor' or migrate using RealmObjectSchema.setNullable().");
            }

            // Same three checks for mUserNameEng. Because fields are checked in sequence, a fault
            // in mUserNameKor hides any fault here.
            if (!columnTypes.containsKey("mUserNameEng")) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Missing field 'mUserNameEng' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mUserNameEng") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Invalid type 'String' for field 'mUserNameEng' in existing Realm file.");
            }
            if (!table.x(columnInfo.userNameEngIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Field 'mUserNameEng' is required. Either set @Required to field 'mUserNameEng' or migrate using RealmObjectSchema.setNullable().");
            }

            // Company name fields: presence, then type, then the index check.
            if (!columnTypes.containsKey("mCompanyNameKor")) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Missing field 'mCompanyNameKor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mCompanyNameKor") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Invalid type 'String' for field 'mCompanyNameKor' in existing Realm file.");
            }
            if (!table.x(columnInfo.companyNameKorIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Field 'mCompanyNameKor' is required. Either set @Required to field 'mCompanyNameKor' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("mCompanyNameEng")) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Missing field 'mCompanyNameEng' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mCompanyNameEng") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Invalid type 'String' for field 'mCompanyNameEng' in existing Realm file.");
            }
            if (!table.x(columnInfo.companyNameEngIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Field 'mCompanyNameEng' is required. Either set @Required to field 'mCompanyNameEng' or migrate using RealmObjectSchema.setNullable().");
            }

            // Class name fields are checked in the same three steps.
            if (!columnTypes.containsKey("mClassNameKor")) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Missing field 'mClassNameKor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mClassNameKor") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Invalid type 'String' for field 'mClassNameKor' in existing Realm file.");
            }
            if (!table.x(columnInfo.classNameKorIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Field 'mClassNameKor' is required. Either set @Required to field 'mClassNameKor' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("mClassNameEng")) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Missing field 'mClassNameEng' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mClassNameEng") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Invalid type 'String' for field 'mClassNameEng' in existing Realm file.");
            }
            if (!table.x(columnInfo.classNameEngIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Field 'mClassNameEng' is required. Either set @Required to field 'mClassNameEng' or migrate using RealmObjectSchema.setNullable().");
            }

            // Department name fields are checked in the same three steps.
            if (!columnTypes.containsKey("mDepartmentNameKor")) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Missing field 'mDepartmentNameKor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mDepartmentNameKor") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Invalid type 'String' for field 'mDepartmentNameKor' in existing Realm file.");
            }
            if (!table.x(columnInfo.departmentNameKorIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Field 'mDepartmentNameKor' is required. Either set @Required to field 'mDepartmentNameKor' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("mDepartmentNameEng")) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Missing field 'mDepartmentNameEng' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mDepartmentNameEng") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Invalid type 'String' for field 'mDepartmentNameEng' in existing Realm file.");
            }
            if (!table.x(columnInfo.departmentNameEngIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Field 'mDepartmentNameEng' is required. Either set @Required to field 'mDepartmentNameEng' or migrate using RealmObjectSchema.setNullable().");
            }

            // Telephone and mobile fields close the sequence of checks.
            if (!columnTypes.containsKey("mTelephoneNumber")) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Missing field 'mTelephoneNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mTelephoneNumber") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Invalid type 'String' for field 'mTelephoneNumber' in existing Realm file.");
            }
            if (!table.x(columnInfo.telephoneNumberIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Field 'mTelephoneNumber' is required. Either set @Required to field 'mTelephoneNumber' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("mMobileNumber")) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Missing field 'mMobileNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mMobileNumber") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Invalid type 'String' for field 'mMobileNumber' in existing Realm file.");
            }
            if (!table.x(columnInfo.mobileNumberIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.f.path, "Field 'mMobileNumber' is required. Either set @Required to field 'mMobileNumber' or migrate using RealmObjectSchema.setNullable().");
            }

            // Reached only when all ten fields pass all three checks. The returned indices are the
            // ones the accessors need in columnInfo.
            return columnInfo;
        } else {
            // A missing table always fails, whatever allowExtraColumns says.
            throw new RealmMigrationNeededException(sharedRealm.f.path, "The 'PersonalInformation' class is missing from the schema for this Realm.");
        }
    }

    // Returns the object itself if it already lives in this realm, otherwise a managed copy.
    public static MemberInfo2 copyOrUpdate(RealmInstance realm, MemberInfo2 object, boolean update, Map<PersistentModel, ObjectProxy> cache) {
        // A proxy whose session belongs to another thread is refused before anything else.
        // Unmanaged objects and proxies without a session skip this check.
        if (object instanceof ObjectProxy) {
            ObjectProxy proxy = (ObjectProxy)object;
            if (proxy.getProxyState().session != null && proxy.getProxyState().session.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        if (object instanceof ObjectProxy) {
            ObjectProxy proxy = (ObjectProxy)object;
            // A proxy already stored in a realm with the same path is returned unchanged and
            // nothing is copied. A proxy from a different path falls through and is copied like an
            // unmanaged object.
            if (proxy.getProxyState().session != null && proxy.getProxyState().session.configuration.path.equals(realm.configuration.path)) {
                return object;
            }
        }
        final RealmThreadContext.ThreadState threadState = RealmThreadContext.threadLocal.get();
        // cache maps source objects to their managed copies, so the same source met twice in one
        // pass yields a single row.
        ObjectProxy cachedRealmObject = (ObjectProxy)cache.get(object);
        if (cachedRealmObject != null) {
            return (MemberInfo2)cachedRealmObject;
        } else {
            MemberInfo2 realmObject = null;
		ObjectProxy existingRealmObject = (ObjectProxy)cache.get(object);
		if (existingRealmObject != null) {
		    realmObject = (MemberInfo2)existingRealmObject;
		} else {
		    // Creates the new row with false and an empty list, then records it in cache before
		    // copying fields, so any lookup of this source during the copy finds the new row.
		    realmObject = realm.createObjectInternal(MemberInfo2.class, false, Collections.emptyList());
		    cache.put(object, (ObjectProxy) realmObject);
                    ((MemberEditable)realmObject).setKorName(((MemberEditable) object).getKorName());
                    ((MemberEditable)realmObject).setEngName(((MemberEditable) object).getEngName());
                    ((MemberEditable)realmObject).setKorCompany(((MemberEditable) object).getKorCompany());
                    ((MemberEditable)realmObject).setEngCompany(((MemberEditable) object).getEngCompany());
                    ((MemberEditable)realmObject).setKorClass(((MemberEditable) object).getKorClass());
                    ((MemberEditable)realmObject).setEngClass(((MemberEditable) object).getEngClass());
                    ((MemberEditable)realmObject).setKorDept(((MemberEditable) object).getKorDept());
                    ((MemberEditable)realmObject).setEngDept(((MemberEditable) object).getEngDept());
                    ((MemberEditable)realmObject).setTelephone(((MemberEditable) object).getTelephone());
                    ((MemberEditable)realmObject).setMobile(((MemberEditable) object).getMobile());
                }
                // The new copy is returned after all ten values have gone through its setters,
                // which follow the listening and loaded rules.
                return realmObject;
            }
    }

    /**
     * Builds an unmanaged MemberInfo2 holding the ten values. It uses depth limits and a cache
     * that is shared across one copy pass.
     */
    public static MemberInfo2 createDetachedCopy(MemberInfo2 realmObject, int currentDepth, int maxDepth, Map<PersistentModel, CachedCopy<PersistentModel>> cache) {
        // Input beyond maxDepth or null input returns null. For example, currentDepth 3 with
        // maxDepth 2 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CachedCopy<PersistentModel> cachedObject = cache.get(realmObject);
        MemberInfo2 unmanagedObject;
        if (cachedObject != null) {
            // A copy cached at the same or a shallower depth is reused as it is. For example, a
            // copy made at depth 1 and met again at depth 2 is returned at once.
            if (currentDepth >= cachedObject.minDepth) {
                return (MemberInfo2)cachedObject.object;
            }
            // A copy met at a shallower depth than before, say depth 0 after depth 1, is refilled
            // and its minDepth lowered to 0. Later visits at depth 0 or deeper then reuse it.
            unmanagedObject = (MemberInfo2)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new MemberInfo2();
            // The new copy is cached before its fields are filled, together with the depth it was
            // made at.
            cache.put(realmObject, new CachedCopy<>(currentDepth, unmanagedObject));
        }
            // All ten values are copied on both the new-copy path and the refill path.
            unmanagedObject.setKorName(realmObject.getKorName());
            unmanagedObject.setEngName(realmObject.getEngName());
            unmanagedObject.setKorCompany(realmObject.getKorCompany());
            unmanagedObject.setEngCompany(realmObject.getEngCompany());
            unmanagedObject.setKorClass(realmObject.getKorClass());
            unmanagedObject.setEngClass(realmObject.getEngClass());
            unmanagedObject.setKorDept(realmObject.getKorDept());
            unmanagedObject.setEngDept(realmObject.getEngDept());
            unmanagedObject.setTelephone(realmObject.getTelephone());
            unmanagedObject.setMobile(realmObject.getMobile());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object returns fixed text without reading any column, because each getter
        // checks the session first.
        if (!RealmObjectUtils.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like PersonalInformation =
        // [{mUserNameKor:x},{mUserNameEng:null},...,{mMobileNumber:y}]. Null values print as the
        // word null, and commas appear only between entries.
        StringBuilder stringBuilder = new StringBuilder("PersonalInformation = [");
        stringBuilder.append("{").append("mUserNameKor").append(":");
        // A getter runs twice when its value is non-null, once for the test and once for the
        // append, and checks the session each time.
        stringBuilder.append(getKorName() != null ? getKorName() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("mUserNameEng").append(":");
        stringBuilder.append(getEngName() != null ? getEngName() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("mCompanyNameKor").append(":");
        stringBuilder.append(getKorCompany() != null ? getKorCompany() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("mCompanyNameEng").append(":");
        stringBuilder.append(getEngCompany() != null ? getEngCompany() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("mClassNameKor").append(":");
        stringBuilder.append(getKorClass() != null ? getKorClass() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("mClassNameEng").append(":");
        stringBuilder.append(getEngClass() != null ? getEngClass() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("mDepartmentNameKor").append(":");
        stringBuilder.append(getKorDept() != null ? getKorDept() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("mDepartmentNameEng").append(":");
        stringBuilder.append(getEngDept() != null ? getEngDept() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("mTelephoneNumber").append(":");
        stringBuilder.append(getTelephone() != null ? getTelephone() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("mMobileNumber").append(":");
        stringBuilder.append(getMobile() != null ? getMobile() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Built from the realm path, table name and row index, the same three values that equals
        // compares, so equal objects hash equal.
        String realmName = this.proxyState.session.configuration.path;
        String tableName = this.proxyState.tableHolder.getTable().p();
        long rowIndex = this.proxyState.tableHolder.getIndex();

        // Uses the usual 17 and 31 combination, where a null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int. For rowIndex 0x100000003 the high word 1 is
        // XORed into the value, giving 0x100000002, and the cast keeps 2. For rowIndex 5 the
        // result is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass instance or an unmanaged MemberInfo2 never
        // equals a proxy.
        if (o == null || PersonalInformation.class !=  o.getClass())  return false;

        PersonalInformation aPersonalInformation = (PersonalInformation) o;

        String path1 = this.proxyState.session.configuration.path;
        String path2 = aPersonalInformation.proxyState.session.configuration.path;
        // Null-safe path comparison: two null paths match, but a single null does not.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;

        String tableName1 = this.proxyState.tableHolder.getTable().p();
        String tableName2 = aPersonalInformation.proxyState.tableHolder.getTable().p();
        // Table names are compared with the same null-safe pattern.
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        // Once path and table name agree, the row index alone decides.
        return this.proxyState.tableHolder.getIndex() == aPersonalInformation.proxyState.tableHolder.getIndex();
    }

    /**
     * Holds the column index of each of the ten fields for one table, plus a map from field name
     * to index.
     */
    public static final class PersonalInformationColumnInfo extends BaseColumnInfo implements Cloneable {

        public long userNameKorIndex;
        public long userNameEngIndex;
        public long companyNameKorIndex;
        public long companyNameEngIndex;
        public long classNameKorIndex;
        public long classNameEngIndex;
        public long departmentNameKorIndex;
        public long departmentNameEngIndex;
        public long telephoneNumberIndex;
        public long mobileNumberIndex;

        public PersonalInformationColumnInfo(String path, Table table) {
            // Initial capacity 10, one entry per field.
            final Map<String, Long> indicesMap = new HashMap<String, Long> (10);
            // Each index is looked up by field name with the class name PersonalInformation, and
            // the same value is also stored in the map under that field name.
            this.userNameKorIndex = this.getValidColumnIndex(path, table, "PersonalInformation", "mUserNameKor");
            indicesMap.put("mUserNameKor", Long.valueOf(this.userNameKorIndex));
            this.userNameEngIndex = this.getValidColumnIndex(path, table, "PersonalInformation", "mUserNameEng");
            indicesMap.put("mUserNameEng", Long.valueOf(this.userNameEngIndex));
            this.companyNameKorIndex = this.getValidColumnIndex(path, table, "PersonalInformation", "mCompanyNameKor");
            indicesMap.put("mCompanyNameKor", Long.valueOf(this.companyNameKorIndex));
            this.companyNameEngIndex = this.getValidColumnIndex(path, table, "PersonalInformation", "mCompanyNameEng");
            indicesMap.put("mCompanyNameEng", Long.valueOf(this.companyNameEngIndex));
            this.classNameKorIndex = this.getValidColumnIndex(path, table, "PersonalInformation", "mClassNameKor");
            indicesMap.put("mClassNameKor", Long.valueOf(this.classNameKorIndex));
            this.classNameEngIndex = this.getValidColumnIndex(path, table, "PersonalInformation", "mClassNameEng");
            indicesMap.put("mClassNameEng", Long.valueOf(this.classNameEngIndex));
            this.departmentNameKorIndex = this.getValidColumnIndex(path, table, "PersonalInformation", "mDepartmentNameKor");
            indicesMap.put("mDepartmentNameKor", Long.valueOf(this.departmentNameKorIndex));
            this.departmentNameEngIndex = this.getValidColumnIndex(path, table, "PersonalInformation", "mDepartmentNameEng");
            indicesMap.put("mDepartmentNameEng", Long.valueOf(this.departmentNameEngIndex));
            this.telephoneNumberIndex = this.getValidColumnIndex(path, table, "PersonalInformation", "mTelephoneNumber");
            indicesMap.put("mTelephoneNumber", Long.valueOf(this.telephoneNumberIndex));
            this.mobileNumberIndex = this.getValidColumnIndex(path, table, "PersonalInformation", "mMobileNumber");
            indicesMap.put("mMobileNumber", Long.valueOf(this.mobileNumberIndex));

            // The map is assigned only after all ten lookups have returned.
            this.indicesMap = indicesMap;
        }

        @Override
        public BaseColumnInfo duplicate() {
            // The cast relies on duplicate returning an object of this class.
            return (PersonalInformationColumnInfo) super.duplicate();
        }

        @Override
        public final void copyFrom(BaseColumnInfo src) {
            // Throws ClassCastException when src is a column info of another type.
            final PersonalInformationColumnInfo src1 = (PersonalInformationColumnInfo) src;
            this.userNameKorIndex = src1.userNameKorIndex;
            this.userNameEngIndex = src1.userNameEngIndex;
            this.companyNameKorIndex = src1.companyNameKorIndex;
            this.companyNameEngIndex = src1.companyNameEngIndex;
            this.classNameKorIndex = src1.classNameKorIndex;
            this.classNameEngIndex = src1.classNameEngIndex;
            this.departmentNameKorIndex = src1.departmentNameKorIndex;
            this.departmentNameEngIndex = src1.departmentNameEngIndex;
            this.telephoneNumberIndex = src1.telephoneNumberIndex;
            this.mobileNumberIndex = src1.mobileNumberIndex;

            // The map is shared with src by reference, not copied, so both objects hold the same
            // map.
            this.indicesMap = src1.indicesMap;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Clone goes through duplicate rather than Object.clone, so it gives the same result
            // as duplicate.
            return (PersonalInformationColumnInfo) super.duplicate();
        }
    }
}
