/*
 * Lazily fills slots 2190 through 2240 of the shared string array checkEOFZaf, held by
 * ResponseHandlingInputStreamIteratorSerializer, with one public static getter per slot. Each
 * getter reads its slot and returns it when it is non-null. Otherwise it computes a value, stores
 * it in the slot and returns it, so later calls skip the work. Forty-nine getters compute by
 * passing a fixed int to one of two R$styleMaskUtil methods. The getters for slots 2231 and 2232
 * instead rebuild characters from an inline int array with a chained XOR and intern the result.
 * The name-returning accessors at the end touch no shared state.
 */
package com.lansabex.meeting.web.ui.account;

import com.facebook.stetho.inspector.network.ResponseHandlingInputStreamIteratorSerializer;
import com.google.firebase.installations.interop.R$styleMaskUtil;

/* Resolves strings on first use and caches them in a shared table. */
public final class StringTable {

    /**
     * Slot 2220 is filled from getSkipBufferLockedGetNestedTypeCount(60007). Its neighbour 2221
     * passes 60008 to the other helper. Wherever two arguments in this class differ by one, the
     * lower goes to getSkipBufferLockedGetNestedTypeCount and the higher to
     * closeOutputStreamQuietlyRun, so moving a getter to the other helper changes what it stores.
     */
    public static String getCachedString2220() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2220];
        // This null test is the whole cache guard. A non-null slot is returned as is, whoever
        // wrote it. A null result from the helper leaves the slot empty, so the next call asks the
        // helper again.
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(60007);
            // Storing before returning is what makes later calls cheap. Without this write every
            // access would call the helper again.
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2220] = str;
        }
        return str;
    }

    /**
     * Slot 2240 is the highest index any getter uses, so checkEOFZaf needs a length of at least
     * 2241 for this getter. A shorter array makes this read throw ArrayIndexOutOfBoundsException
     * before any caching happens.
     */
    public static String getCachedString2240() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2240];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(60590);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2240] = str;
        }
        return str;
    }

    /**
     * Slot 2212 takes 59929. Across the class the helper argument rises with the slot index: 2211
     * takes 59922, 2212 takes 59929 and 2213 takes 59935. Changing the index or the argument alone
     * makes this getter serve a different slot or a different value.
     */
    public static String getCachedString2212() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2212];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(59929);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2212] = str;
        }
        return str;
    }

    /**
     * Slot 2225 uses closeOutputStreamQuietlyRun(60076). The check, store and return steps match
     * every other helper-based getter here, so only the index and the argument tell them apart.
     */
    public static String getCachedString2225() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2225];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(60076);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2225] = str;
        }
        return str;
    }

    public static String getCachedString2207() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2207];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(59844);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2207] = str;
        }
        return str;
    }

    /**
     * Slot 2196 uses closeOutputStreamQuietlyRun(59475). The read and the write name the same
     * index, and they must stay equal. If they differed, the value would be cached under another
     * slot and this slot would stay null, calling the helper every time.
     */
    public static String getCachedString2196() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2196];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(59475);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2196] = str;
        }
        return str;
    }

    public static String getCachedString2226() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2226];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(60088);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2226] = str;
        }
        return str;
    }

    public static String getCachedString2221() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2221];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(60008);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2221] = str;
        }
        return str;
    }

    /**
     * Slot 2209 uses closeOutputStreamQuietlyRun(59871), one above the 59870 that slot 2208 passes
     * to the other helper.
     */
    public static String getCachedString2209() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2209];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(59871);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2209] = str;
        }
        return str;
    }

    public static String getCachedString2204() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2204];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(59787);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2204] = str;
        }
        return str;
    }

    public static String getCachedString2210() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2210];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(59894);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2210] = str;
        }
        return str;
    }

    public static String getCachedString2227() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2227];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(60118);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2227] = str;
        }
        return str;
    }

    /**
     * Slot 2228 uses getSkipBufferLockedGetNestedTypeCount(60159). Slot 2229 follows with 60160 on
     * closeOutputStreamQuietlyRun.
     */
    public static String getCachedString2228() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2228];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(60159);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2228] = str;
        }
        return str;
    }

    public static String getCachedString2229() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2229];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(60160);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2229] = str;
        }
        return str;
    }

    public static String getCachedString2230() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2230];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(60178);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2230] = str;
        }
        return str;
    }

    public static String getCachedString2238() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2238];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(60533);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2238] = str;
        }
        return str;
    }

    /**
     * Slot 2231 is one of the two getters that build their string locally, from an int array and a
     * seed, instead of calling a helper.
     */
    public static String getCachedString2231() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2231];
        if (str == null) {
            // A fresh array is created on every cache miss and decoded in place, so the in-place
            // writes never reach a later call. Its 18 entries become an 18-character string.
            int[] codes = {918965318, 918965289, 918965319, 918965299, 918965334, 918965304, 918965324, 918965311, 918965363, 918965266, 918965355, 918965252, 918965361, 918965253, 918965313, 918965280, 918965332, 918965301};
            // This is the seed for the chain. Entry 0 is XORed with it, and each later entry with
            // the raw entry before it.
            int previous = 918965285;
            int index = 0;
            // Each entry is XORed with the encoded value before it.
            do {
                // The raw entry is read before it is overwritten, and the raw value, not the
                // decoded one, becomes previous. Worked with small numbers: seed 5 and codes {6,
                // 3} give 6^5=3 with previous set to 6, then 3^6=5, so the result is {3, 5}.
                // Carrying the decoded value forward instead would change every character after
                // the first.
                int current = codes[index];
                codes[index] = current ^ previous;
                previous = current;
                index++;
            } while (index < codes.length);
            int position = 0;
            // The char array is sized from codes.length, so both loops cover exactly the decoded
            // entries.
            char[] chars = new char[codes.length];
            // A do-while runs its body before the test. That works here because the literal is
            // non-empty; an empty array would make chars[0] throw.
            do {
                // The (char) cast keeps only the low 16 bits of each decoded int, so any higher
                // bits left after the XOR are dropped.
                chars[position] = (char) codes[position];
                position++;
            } while (position < codes.length);
            // intern() returns the pooled instance for this content. Two threads that both miss
            // the cache therefore store and return the same String object.
            str = new String(chars).intern();
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2231] = str;
        }
        return str;
    }

    /**
     * Slot 2208 uses getSkipBufferLockedGetNestedTypeCount(59870).
     */
    public static String getCachedString2208() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2208];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(59870);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2208] = str;
        }
        return str;
    }

    /**
     * Slot 2239 uses closeOutputStreamQuietlyRun(60534), one above the 60533 that slot 2238 passes
     * to the other helper.
     */
    public static String getCachedString2239() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2239];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(60534);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2239] = str;
        }
        return str;
    }

    public static String getCachedString2213() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2213];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(59935);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2213] = str;
        }
        return str;
    }

    public static String getCachedString2214() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2214];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(59948);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2214] = str;
        }
        return str;
    }

    public static String getCachedString2205() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2205];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(59815);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2205] = str;
        }
        return str;
    }

    public static String getCachedString2215() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2215];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(59961);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2215] = str;
        }
        return str;
    }

    /**
     * Slot 2216 uses closeOutputStreamQuietlyRun(59962), paired by one with the 59961 of slot
     * 2215.
     */
    public static String getCachedString2216() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2216];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(59962);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2216] = str;
        }
        return str;
    }

    public static String getCachedString2217() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2217];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(59970);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2217] = str;
        }
        return str;
    }

    public static String getCachedString2211() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2211];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(59922);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2211] = str;
        }
        return str;
    }

    public static String getCachedString2218() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2218];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(59978);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2218] = str;
        }
        return str;
    }

    public static String getCachedString2219() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2219];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(59998);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2219] = str;
        }
        return str;
    }

    /**
     * Slot 2202 uses getSkipBufferLockedGetNestedTypeCount(59720).
     */
    public static String getCachedString2202() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2202];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(59720);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2202] = str;
        }
        return str;
    }

    /**
     * Slot 2232 is the second locally built entry. It has its own seed and an 11-entry array, so
     * it yields an 11-character string.
     */
    public static String getCachedString2232() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2232];
        if (str == null) {
            // As in slot 2231, the literal is rebuilt on each miss, so decoding in place cannot
            // corrupt a later computation.
            int[] codes = {663959138, 663959056, 663959157, 663959046, 663959139, 663959053, 663959161, 663959068, 663959150, 663959079, 663959107};
            // The first entry's partner. Changing this seed changes only the first decoded
            // character, because later entries pair with raw entries, not with the seed.
            int previous = 663959058;
            int index = 0;
            // Each entry is XORed with the encoded value before it.
            do {
                // current holds the raw entry so the next step can chain on it after codes[index]
                // has been overwritten with the decoded value.
                int current = codes[index];
                codes[index] = current ^ previous;
                previous = current;
                // The loop ends once index reaches codes.length, 11 here, after every entry has
                // been decoded exactly once.
                index++;
            } while (index < codes.length);
            int position = 0;
            // Sized to the array, so the copy loop below fills every char with no gap or overrun.
            char[] chars = new char[codes.length];
            do {
                chars[position] = (char) codes[position];
                position++;
            } while (position < codes.length);
            // Interning makes the cached value the canonical pooled instance, so identity
            // comparisons against other interned equal strings hold.
            str = new String(chars).intern();
            // The store happens only after the full string is built, so other readers of slot 2232
            // see either null or the complete value.
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2232] = str;
        }
        return str;
    }

    /**
     * Slot 2233 uses getSkipBufferLockedGetNestedTypeCount(60252), the first helper-based slot
     * after the two locally built ones.
     */
    public static String getCachedString2233() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2233];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(60252);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2233] = str;
        }
        return str;
    }

    public static String getCachedString2234() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2234];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(60319);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2234] = str;
        }
        return str;
    }

    public static String getCachedString2235() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2235];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(60388);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2235] = str;
        }
        return str;
    }

    public static String getCachedString2236() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2236];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(60467);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2236] = str;
        }
        return str;
    }

    public static String getCachedString2237() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2237];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(60479);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2237] = str;
        }
        return str;
    }

    /**
     * Slot 2203 uses getSkipBufferLockedGetNestedTypeCount(59752).
     */
    public static String getCachedString2203() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2203];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(59752);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2203] = str;
        }
        return str;
    }

    public static String getCachedString2222() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2222];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(60049);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2222] = str;
        }
        return str;
    }

    public static String getCachedString2223() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2223];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(60060);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2223] = str;
        }
        return str;
    }

    /**
     * Slot 2197 uses closeOutputStreamQuietlyRun(59511).
     */
    public static String getCachedString2197() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2197];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(59511);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2197] = str;
        }
        return str;
    }

    public static String getCachedString2198() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2198];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(59584);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2198] = str;
        }
        return str;
    }

    public static String getCachedString2199() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2199];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(59585);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2199] = str;
        }
        return str;
    }

    /**
     * Slot 2200 uses closeOutputStreamQuietlyRun(59617). The same check-then-store steps apply.
     */
    public static String getCachedString2200() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2200];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(59617);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2200] = str;
        }
        return str;
    }

    public static String getCachedString2201() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2201];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(59686);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2201] = str;
        }
        return str;
    }

    public static String getCachedString2206() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2206];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(59843);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2206] = str;
        }
        return str;
    }

    public static String getCachedString2224() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2224];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(60061);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2224] = str;
        }
        return str;
    }

    /**
     * Slot 2191 uses closeOutputStreamQuietlyRun(59283).
     */
    public static String getCachedString2191() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2191];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(59283);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2191] = str;
        }
        return str;
    }

    /**
     * Slot 2190 is the lowest index in this class and takes the smallest argument, 59246.
     */
    public static String getCachedString2190() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2190];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(59246);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2190] = str;
        }
        return str;
    }

    public static String getCachedString2192() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2192];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(59356);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2192] = str;
        }
        return str;
    }

    public static String getCachedString2193() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2193];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(59398);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2193] = str;
        }
        return str;
    }

    public static String getCachedString2194() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2194];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(59437);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2194] = str;
        }
        return str;
    }

    /**
     * Slot 2195 uses closeOutputStreamQuietlyRun(59438), one above the 59438 - 1 that slot 2194
     * passes to the other helper.
     */
    public static String getCachedString2195() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2195];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(59438);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[2195] = str;
        }
        return str;
    }

    // Accessors its callers use beyond the table slots: each stands for hidden text and returns a
    // neutral value, its own name.
    public static String calendarIdKey() {
        // Returns a constant literal directly, with no slot, helper call or cache check, so it
        // cannot fail and needs no first-use work. The literal equals the method's own name.
        return "calendarIdKey";
    }

    public static String chatRoomIdKey() {
        return "chatRoomIdKey";
    }

    public static String entranceParseErrorMessage() {
        return "entranceParseErrorMessage";
    }

    /**
     * Like every accessor below, this returns its own name as a compile-time literal, so repeated
     * calls give the same pooled String instance.
     */
    public static String extraKeyFailedDecrypt() {
        return "extraKeyFailedDecrypt";
    }

    public static String extraKeyFailedUnlock() {
        return "extraKeyFailedUnlock";
    }

    public static String extraKeyGuestLock() {
        return "extraKeyGuestLock";
    }

    public static String extraKeyIofficeParam() {
        return "extraKeyIofficeParam";
    }

    public static String extraKeyLinkData() {
        return "extraKeyLinkData";
    }

    /**
     * Returns its name literal and does not read checkEOFZaf, so the array length has no effect on
     * it.
     */
    public static String extraKeyNextUrl() {
        return "extraKeyNextUrl";
    }

    public static String flagKey() {
        return "flagKey";
    }

    public static String isMegaKey() {
        return "isMegaKey";
    }

    public static String isUserKey() {
        return "isUserKey";
    }

    /**
     * Returns its name literal; callers get the same value on every call.
     */
    public static String roomNoKey() {
        return "roomNoKey";
    }

    public static String scheduleIdKey() {
        return "scheduleIdKey";
    }

    public static String userIdKey() {
        return "userIdKey";
    }

    /**
     * The last accessor, which also returns its own name literal and shares no state with the slot
     * getters above.
     */
    public static String wyzYnKey() {
        return "wyzYnKey";
    }
}
