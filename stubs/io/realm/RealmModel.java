package io.realm;

/**
 * Stand-in for Realm's model marker (realm-android-library, whose native core does not load on
 * the JVM): a class that implements it, or extends RealmObject, can be stored in a Realm.
 */
public interface RealmModel {
}
