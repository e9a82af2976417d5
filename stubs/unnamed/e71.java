package unnamed;

/**
 * Stand-in for Realm's RealmList under the name the list deserializers use; the lists they make
 * are assigned to RealmList fields.
 */
public class e71<E> extends RealmList<E> {
}
