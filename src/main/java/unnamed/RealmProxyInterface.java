package unnamed;

/**
 * The accessors of DstGenerationInfo as Realm's annotation processor declares them for its
 * generated proxy (one realmGet$/realmSet$ pair per persisted field); the model implements them
 * on its own fields.
 */
public interface RealmProxyInterface {
    String realmGet$mEndDate();

    String realmGet$mStartDate();

    void realmSet$mEndDate(String mEndDate);

    void realmSet$mStartDate(String mStartDate);
}
