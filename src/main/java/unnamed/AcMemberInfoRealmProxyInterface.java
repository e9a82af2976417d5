package unnamed;

/**
 * The accessors of AcMemberInfo as Realm's annotation processor declares them for its
 * generated proxy (one realmGet$/realmSet$ pair per persisted field); the model implements them
 * on its own fields.
 */
public interface AcMemberInfoRealmProxyInterface {
    String realmGet$mAcType();

    String realmGet$mPhoneNumber();

    String realmGet$mTag();

    String realmGet$mTagOrPartId();

    String realmGet$mUserId();

    String realmGet$mUserName();

    void realmSet$mAcType(String acType);

    void realmSet$mPhoneNumber(String phoneNumber);

    void realmSet$mTag(String tag);

    void realmSet$mTagOrPartId(String tagOrPartId);

    void realmSet$mUserId(String userId);

    void realmSet$mUserName(String userName);
}
