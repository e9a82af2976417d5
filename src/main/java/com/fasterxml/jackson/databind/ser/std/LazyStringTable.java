package com.fasterxml.jackson.databind.ser.std;

/*
 * The app's own hidden-string accessor under a mangled name (not library code). Each member stands
 * for a piece of text the app keeps hidden; it returns a neutral value made from its own name or
 * argument, never the hidden text, and decodes nothing.
 */
public final class LazyStringTable {
    public static String getErrorCodeSetHighlightedView() {
        return "getErrorCodeSetHighlightedView";
    }
}
