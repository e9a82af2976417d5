/*
 * Stand-in for the guidance SDK's (abbi) API-key store: the key the SDK sends in X-ABBI-KEY to its
 * own servers. The app never configures a key for the SDK, so the store holds none and gives an
 * empty key; with no key the SDK's requests stay unauthenticated and its campaigns inert.
 */
package unnamed;

public final class ApiKeyStore {

    private ApiKeyStore() {
    }

    /** The SDK key the app configured; empty, since the app configures none. */
    public static String getApiKey() {
        return "";
    }
}
