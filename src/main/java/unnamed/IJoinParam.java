package unnamed;

/**
 * What a join needs to know: who joins which room, under which names and token, and how to reach
 * the conference servers.
 */
public interface IJoinParam {

    String getClientToken();

    NotificationOptions getConnectParams();

    String getDeviceType();

    String getEngName();

    String getKorName();

    String getLang();

    String getLoginUserId();

    int getRoomNo();

    int getUserMode();

    boolean isWyzUser();
}
