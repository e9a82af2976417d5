/*
 * Keeps two sets of trigger identifiers, one for the previous session and one for the current one,
 * read from stored preferences in the "CTA_MANAGER" group under the store's user id. A single
 * shared instance is created on first use. Each stored value is turned back into a set by
 * parseStringSet from its string form, a bracketed, comma-space separated list.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class CtaSessionStore {

    public static CtaSessionStore instance;

    public Set<String> previousSessionTriggers;
    public Set<String> currentSessionTriggers;

    public CtaSessionStore() {
        previousSessionTriggers = new HashSet<>();

        currentSessionTriggers = new HashSet<>();

        // Both reads share one try, so an exception in the first also skips the second; any set
        // not read stays empty.
        try {
            {
                PromoStore storage = PromoStore.getInstance();
                Object sessionValue = storage.readPrefObject(storage.userId,
                        "CTA_MANAGER", "CTA_TRIGGERED_PREVIOUS_SESSION");

                if (sessionValue != null) {
                    previousSessionTriggers = parseStringSet(sessionValue);
                }
            }

            {
                PromoStore storage = PromoStore.getInstance();
                Object sessionValue = storage.readPrefObject(storage.userId,
                        "CTA_MANAGER", "CTA_TRIGGERED_CURRENT_SESSION");

                if (sessionValue != null) {
                    currentSessionTriggers = parseStringSet(sessionValue);
                }
            }
        } catch (Exception e) {
            Logger2.logError(e.getMessage());
        }

    }

    public static CtaSessionStore getInstance() {
        if (instance == null) {
            instance = new CtaSessionStore();
        }

        return instance;
    }

    public final HashSet<String> parseStringSet(Object sessionValue) {
        try {
            // Drops the first and last characters, so "[a, b]" becomes "a, b" and splits into
            // {"a", "b"}; "[]" yields an empty set, and a value too short for substring is logged
            // and also yields an empty set.
            String sessionString = sessionValue.toString().substring(1, sessionValue.toString().length() - 1);
            if (!TextUtils.isEmpty(sessionString)) {
                String[] parts = sessionString.split(", ");
                return new HashSet<>(Arrays.asList(parts));
            }

        } catch (Exception e) {
            Logger2.logError(ViewHelpers.getMessageText(e, ViewHelpers.newBuilderOne("failed to convert Object to hashSet ")));
        }
        return new HashSet<>();
    }
}
