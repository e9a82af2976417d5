package unnamed;

/**
 * The accessors of TimeZoneInfo as Realm's annotation processor declares them for its
 * generated proxy (one realmGet$/realmSet$ pair per persisted field); the model implements them
 * on its own fields.
 */
public interface ManagedProxyInterface {
    String realmGet$mContinentalCode();

    RealmList realmGet$mDstGenerationDst();

    RealmList realmGet$mDstGenerationStandard();

    int realmGet$mDstOffsetMinutes();

    boolean realmGet$mHasDstInfo();

    int realmGet$mStandardOffsetMinutes();

    String realmGet$mTimeZoneId();

    void realmSet$mContinentalCode(String mContinentalCode);

    void realmSet$mDstGenerationDst(RealmList mDstGenerationDst);

    void realmSet$mDstGenerationStandard(RealmList mDstGenerationStandard);

    void realmSet$mDstOffsetMinutes(int mDstOffsetMinutes);

    void realmSet$mHasDstInfo(boolean mHasDstInfo);

    void realmSet$mStandardOffsetMinutes(int mStandardOffsetMinutes);

    void realmSet$mTimeZoneId(String mTimeZoneId);
}
