/*
 * Realm context type whose static getInstance rejects a null configuration, then returns what
 * RealmCore.getOrCreate yields for that configuration and AppRealm.class.
 */
package unnamed;

public class AppRealm extends RealmThreadContext {

    public AppRealm(RealmFileConfig configuration) {
        super(configuration);
    }


    public static AppRealm getInstance(RealmFileConfig configuration) {

        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        return RealmCore.getOrCreate(configuration, AppRealm.class);
    }

}
