/*
 * Loads the realm-jni native library at most once per process.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class RealmInitializer {
    public final static String fileSeparator;
    public final static String pathSeparator;

    /**
     * volatile makes the flag's new value visible to other threads.
     */
    public volatile static boolean initialized = false;
    
    static {
        fileSeparator = File.separator;
        pathSeparator = File.pathSeparator;
    }

    /**
     * Callers are serialized, so only one of two concurrent first calls loads the library.
     */
    public synchronized static void initRealm(Context context) {
        if(initialized) {
            return;
        }

        new NativeLibraryLoader().loadLibrary(context, "realm-jni", "3.0.0", null);
        // The flag is set only after loading returns, so a load that throws leaves it false and a
        // later call tries again.
        initialized = true;
    }
}
