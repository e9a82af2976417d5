package unnamed;

/**
 * Stand-in for Realm's RealmList under the name the model classes use for it (stubs/io/realm
 * holds the in-memory Realm).
 */
public class RealmList<E> extends io.realm.RealmList<E> {
}
