/*
 * Declares getter and setter pairs, named realmGet$ and realmSet$, for eleven fields: eight String
 * values, one boolean, one int and one MemberInfo2 reference. An implementing class must supply
 * all twenty-two methods, and each setter takes the same type its getter returns.
 */
package unnamed;

public interface RealmProxy {
    String realmGet$mCompanyCode();

    void realmSet$mCompanyCode(final String mCompanyCode);

    boolean realmGet$mIsInvited();

    void realmSet$mIsInvited(final boolean mIsInvited);

    String realmGet$mTimeZoneId();

    void realmSet$mTimeZoneId(final String mTimeZoneId);

    String realmGet$mUserId();

    void realmSet$mUserId(final String mUserId);

    String realmGet$mUserType();

    void realmSet$mUserType(final String mUserType);

    String realmGet$mProfileUrl();

    void realmSet$mProfileUrl(final String mProfileUrl);

    MemberInfo2 realmGet$mPersonalInformation();

    void realmSet$mPersonalInformation(final MemberInfo2 mPersonalInformation);

    String realmGet$mPKey();

    void realmSet$mPKey(final String mPKey);

    String realmGet$mUrlPrefix();

    void realmSet$mUrlPrefix(final String mUrlPrefix);

    int realmGet$mProfileInitial();

    void realmSet$mProfileInitial(final int mProfileInitial);

    String realmGet$mGroupName();

    void realmSet$mGroupName(final String mGroupName);
}
