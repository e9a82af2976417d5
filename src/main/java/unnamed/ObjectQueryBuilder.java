/*
 * Builds and runs a string equality query over one Realm model class. The constructor resolves an
 * object schema for the class, takes its table and opens a TableQuery on it. equalTo adds
 * conditions to that single query and returns the builder for chaining. findAll wraps the query in
 * a RealmResults that is loaded at once.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.internal.Collection;
import io.realm.internal.SortDescriptor;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.Util;

public class ObjectQueryBuilder<E extends RealmModel> {

    public RealmThreadContext realm;
    public RealmObjectSchema schema;
    public Table table;
    public TableQuery tableQuery;
    public Class<E> modelClass;

    public ObjectQueryBuilder(Realm realm, Class<E> modelClass) {
        this.realm = realm;
        this.modelClass = modelClass;
        // look up the cached object schema, creating and caching it when missing
        RealmSchema realmSchema = realm.schema;
        // When nothing is stored under modelClass, the lookup retries under the class from Util.a.
        // Failing that, it builds a new RealmObjectSchema and stores it under that class, and also
        // under modelClass when f holds.
        RealmObjectSchema objectSchema = realmSchema.c.get(modelClass);
        if (objectSchema == null) {
            Class originalClass = Util.a(modelClass);
            if (RealmSchema.f(originalClass, modelClass)) {
                objectSchema = realmSchema.c.get(originalClass);
            }
            if (objectSchema == null) {
                Table classTable = realmSchema.d(modelClass);
                objectSchema = new RealmObjectSchema(realmSchema.e, classTable, realmSchema.g.c.get(originalClass).b);
                realmSchema.c.put(originalClass, objectSchema);
            }
            if (RealmSchema.f(originalClass, modelClass)) {
                realmSchema.c.put(modelClass, objectSchema);
            }
        }
        this.schema = objectSchema;
        this.table = schema.b;
        // The native pointer from nativeWhere backs the TableQuery that every later equalTo call
        // adds to.
        long nativeTablePointer = this.table.nativeWhere(this.table.b);
        this.tableQuery = new TableQuery(this.table.c, this.table, nativeTablePointer);
    }

    public final RealmResults<E> createResults(TableQuery query, SortDescriptor sortDescription, SortDescriptor distinctDescriptions, boolean createSnapshot) {
        Collection collection = new Collection(this.realm.sharedRealm, query, null, null);
        RealmResults<E> results = new RealmResults<E>(this.realm, collection, this.modelClass);
        // With a snapshot requested, the Realm is checked for validity and the collection loaded
        // before returning; otherwise results come back unloaded.
        if (createSnapshot) {
            results.realm.checkIfValid();
            results.collection.load();
        }
        return results;
    }

    public ObjectQueryBuilder<E> equalTo(String fieldName, String value) {
        // Matching is always case-sensitive.
        CaseSensitivity caseSensitive = CaseSensitivity.SENSITIVE;
        realm.checkIfValid();
        long[] columnIndices = schema.b(fieldName, RealmFieldType.STRING);
        tableQuery.nativeEqual(tableQuery.c, columnIndices, value, caseSensitive.sensitive);
        tableQuery.e = false;
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        RealmResults<E> results = createResults(this.tableQuery, null, null, true);
        return results;
    }
}
