package qi;

import com.google.gson.Gson;

/*
 * Part of the app's own obfuscator runtime: the shared Gson instance.
 */
public final class Bz {
    public static final Gson HM = new Gson();
}
