package unnamed;

/**
 * What the app starts once the launcher has its permissions and a network: the push token is
 * requested, so that sign-in can register it with the server (ApiService.registerPush).
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init() {
        PushHelper.registerPushService();
    }
}
