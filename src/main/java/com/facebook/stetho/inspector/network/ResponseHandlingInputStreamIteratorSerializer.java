package com.facebook.stetho.inspector.network;

/*
 * The app's own hidden-string cache under a library-like name, not part of Stetho. The string-table
 * slices (StringCache, DecryptedStringCache, StringTable, ...) keep each decoded slot here; the
 * highest slot they use is 2291.
 */
public final class ResponseHandlingInputStreamIteratorSerializer {
    public static final String[] checkEOFZaf = new String[2292];
}
