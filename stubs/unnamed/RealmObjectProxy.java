package unnamed;

/**
 * Stand-in for the interface of Realm's generated proxy classes, which the model constructors
 * test for. The in-memory Realm (stubs/io/realm) stores copies of the model classes themselves,
 * so no object is ever such a proxy.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
