/*
 * Logging entry points. Each warnOnce overload logs a warning under the LOTTIE tag only the first
 * time a given message text appears, and records that text in the shared KeyRegistry.KEYS set. A
 * repeat of the same text with a different throwable is still skipped.
 */
package unnamed;

import android.util.Log;

public class LottieLog {
  public static LottieLogger LOGGER = new KeyRegistry();

  // Debug messages are not written anywhere
  public static void debug(String message) {
    if ((KeyRegistry) LOGGER == null) {
      throw null;
    }
  }

  public static void warnOnce(String message) {
    if ((KeyRegistry) LOGGER == null) {
      throw null;
    }
    if (KeyRegistry.KEYS.contains(message)) {
      return;
    }

    Log.w("LOTTIE", message, null);
    KeyRegistry.KEYS.add(message);
  }


  public static void warnOnce(String message, Throwable e) {
    if ((KeyRegistry) LOGGER == null) {
      throw null;
    }
    if (KeyRegistry.KEYS.contains(message)) {
      return;
    }

    Log.w("LOTTIE", message, e);
    KeyRegistry.KEYS.add(message);
  }
}
