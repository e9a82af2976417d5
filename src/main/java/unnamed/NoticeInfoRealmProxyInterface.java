package unnamed;

/**
 * The accessors of NoticeInfo as Realm's annotation processor declares them for its
 * generated proxy (one realmGet$/realmSet$ pair per persisted field); the model implements them
 * on its own fields.
 */
public interface NoticeInfoRealmProxyInterface {
    int realmGet$mArticleNo();

    String realmGet$mContent();

    String realmGet$mRegDate();

    String realmGet$mTitle();

    void realmSet$mArticleNo(int articleNo);

    void realmSet$mContent(String content);

    void realmSet$mRegDate(String regDate);

    void realmSet$mTitle(String title);
}
