package unnamed;

/**
 * Stand-in for Realm's RealmObject under the name the model classes use for it (stubs/io/realm
 * holds the in-memory Realm).
 */
public abstract class RealmObject extends io.realm.RealmObject {
}
