package com.lansabex.meeting.ui.inmeeting.main.document.widget;

import com.facebook.stetho.inspector.network.ResponseHandlingInputStreamIteratorSerializer;
import com.google.firebase.installations.interop.R$styleMaskUtil;

/**
 * Lazily decodes strings and keeps them in a shared cache array.
 * Inline-encoded values are XOR-chained: each element is XORed with the
 * previous encoded element, the first one with a seed.
 */
public final class StringCache {
    /**
     * Returns the string kept at slot 2241 of the shared cache, decoding it on the first call. A
     * null slot means "not yet decoded". If the decoder ever returned null, the slot would stay
     * null and every call would decode again.
     */
    public static String cachedString2241() {
        // The array is shared with every other cachedStringNNNN method. Each method owns exactly
        // one slot, equal to its own number. Reusing a slot number in another method would make
        // the two return each other's string, depending on which ran first.
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2241];
        // The check and the store below are not synchronized. Two threads can both see null and
        // both decode. Each decoder call receives the same constant argument, so the race only
        // costs a repeated decode, provided that decoder is deterministic.
        if (str == null) {
            // This slot and its neighbours alternate between two decoders. The argument for a slot
            // must stay paired with the decoder it was written for.
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(60702);
            strArr[2241] = str;
        }
        return str;
    }

    /**
     * Same pattern as slot 2241, but with the other decoder. Arguments rise with the slot number,
     * and a pair of slots often uses consecutive arguments, e.g. 60702 then 60703.
     */
    public static String cachedString2242() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2242];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(60703);
            strArr[2242] = str;
        }
        return str;
    }

    public static String cachedString2243() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2243];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(60765);
            strArr[2243] = str;
        }
        return str;
    }

    public static String cachedString2244() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2244];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(60809);
            strArr[2244] = str;
        }
        return str;
    }

    public static String cachedString2245() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2245];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(60902);
            strArr[2245] = str;
        }
        return str;
    }

    public static String cachedString2246() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2246];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(60956);
            strArr[2246] = str;
        }
        return str;
    }

    public static String cachedString2247() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2247];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(60957);
            strArr[2247] = str;
        }
        return str;
    }

    public static String cachedString2248() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2248];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(61077);
            strArr[2248] = str;
        }
        return str;
    }

    public static String cachedString2249() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2249];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(61137);
            strArr[2249] = str;
        }
        return str;
    }

    public static String cachedString2250() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2250];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(61204);
            strArr[2250] = str;
        }
        return str;
    }

    public static String cachedString2251() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2251];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(61205);
            strArr[2251] = str;
        }
        return str;
    }

    public static String cachedString2252() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2252];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(61309);
            strArr[2252] = str;
        }
        return str;
    }

    public static String cachedString2253() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2253];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(61310);
            strArr[2253] = str;
        }
        return str;
    }

    public static String cachedString2254() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2254];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(61376);
            strArr[2254] = str;
        }
        return str;
    }

    public static String cachedString2255() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        // Early-return form of the same cache check. It behaves like the nested if used by the
        // other methods.
        String str = strArr[2255];
        if (str != null) {
            return str;
        }
        // Inline-decoded slots carry their own encoded data instead of calling an external
        // decoder. Element count equals the decoded string's length in chars.
        int[] iArr = new int[7];
        iArr[0] = 616188816;
        iArr[1] = 616188924;
        iArr[2] = 616188821;
        iArr[3] = 616188913;
        iArr[4] = 616188820;
        iArr[5] = 616188890;
        iArr[6] = 616188853;
        // The seed decodes only element 0. Changing it corrupts the first char and nothing else,
        // because later elements are keyed by their encoded predecessors, not by the seed.
        int key = 616188899;
        int index = 0;
        // A do-while runs its body before testing, so the array must have at least one element. An
        // empty array would throw ArrayIndexOutOfBoundsException on the first read. Every array
        // here has a length of one or more.
        do {
            int encoded = iArr[index];
            // Decoding happens in place. Once overwritten, iArr[index] holds the plain value and
            // the encoded value survives only in the local variable.
            iArr[index] = encoded ^ key;
            // The next key is the encoded value, not the decoded one. Worked example with made-up
            // numbers: seed 5 and encoded {6, 3} give 6^5=3, then 3^6=5. Re-encoding one element
            // therefore changes how the following element decodes, so the data must be re-encoded
            // from that point onward.
            key = encoded;
            index++;
        } while (index < iArr.length);
        // A separate char array is needed because iArr is int-valued. The two loops could not be
        // merged without changing the read order, since decoding must finish before any element is
        // narrowed.
        char[] cArr = new char[iArr.length];
        int position = 0;
        do {
            // The (char) cast keeps only the low 16 bits of each decoded int. Any higher bits left
            // by the XOR would be dropped silently rather than rejected.
            cArr[position] = (char) iArr[position];
        } while (++position < iArr.length);
        // intern() makes repeated decodes, including those from a racing thread, yield the same
        // String instance. Strings decoded here are then identical under == to equal literals
        // elsewhere.
        str = new String(cArr).intern();
        // The slot is written only after the full string is built, so a reader never sees a partly
        // decoded value. It sees either null or the finished string.
        strArr[2255] = str;
        return str;
    }

    public static String cachedString2256() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2256];
        if (str == null) {
            // Same inline scheme as slot 2255. The seed at the end of the block pairs with element
            // 0, and each later element pairs with the encoded element before it.
            int[] iArr = new int[15];
            iArr[0] = 983476076;
            iArr[1] = 983475993;
            iArr[2] = 983476084;
            iArr[3] = 983475990;
            iArr[4] = 983476083;
            iArr[5] = 983475969;
            iArr[6] = 983476046;
            iArr[7] = 983476008;
            iArr[8] = 983476076;
            iArr[9] = 983475998;
            iArr[10] = 983476095;
            iArr[11] = 983475976;
            iArr[12] = 983476065;
            iArr[13] = 983475983;
            iArr[14] = 983476072;
            int key = 983475970;
            int index = 0;
            do {
                int encoded = iArr[index];
                iArr[index] = encoded ^ key;
                key = encoded;
                index++;
            } while (index < iArr.length);
            char[] cArr = new char[iArr.length];
            int position = 0;
            do {
                cArr[position] = (char) iArr[position];
            } while (++position < iArr.length);
            str = new String(cArr).intern();
            strArr[2256] = str;
        }
        return str;
    }

    public static String cachedString2257() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2257];
        if (str == null) {
            // Same inline scheme with four elements. The element order must not change, because
            // every key after the first comes from the preceding encoded element.
            int[] iArr = new int[4];
            iArr[0] = 41178474;
            iArr[1] = 41178458;
            iArr[2] = 41178472;
            iArr[3] = 41178380;
            int key = 41178447;
            int index = 0;
            do {
                int encoded = iArr[index];
                iArr[index] = encoded ^ key;
                key = encoded;
                index++;
            } while (index < iArr.length);
            char[] cArr = new char[iArr.length];
            int position = 0;
            do {
                cArr[position] = (char) iArr[position];
            } while (++position < iArr.length);
            str = new String(cArr).intern();
            strArr[2257] = str;
        }
        return str;
    }

    public static String cachedString2258() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2258];
        if (str == null) {
            // A single-element array decodes to a one-char string. Here only the seed matters,
            // since the chaining key is never used again after the first element.
            int[] iArr = new int[1];
            iArr[0] = 610869679;
            int key = 610869636;
            int index = 0;
            do {
                int encoded = iArr[index];
                iArr[index] = encoded ^ key;
                key = encoded;
                index++;
            } while (index < iArr.length);
            char[] cArr = new char[iArr.length];
            int position = 0;
            do {
                cArr[position] = (char) iArr[position];
            } while (++position < iArr.length);
            str = new String(cArr).intern();
            strArr[2258] = str;
        }
        return str;
    }

    public static String cachedString2259() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2259];
        if (str == null) {
            int[] iArr = new int[1];
            iArr[0] = 876537225;
            int key = 876537267;
            int index = 0;
            do {
                int encoded = iArr[index];
                iArr[index] = encoded ^ key;
                key = encoded;
                index++;
            } while (index < iArr.length);
            char[] cArr = new char[iArr.length];
            int position = 0;
            do {
                cArr[position] = (char) iArr[position];
            } while (++position < iArr.length);
            str = new String(cArr).intern();
            strArr[2259] = str;
        }
        return str;
    }

    public static String cachedString2260() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2260];
        if (str == null) {
            int[] iArr = new int[11];
            iArr[0] = 168911154;
            iArr[1] = 168911206;
            iArr[2] = 168911119;
            iArr[3] = 168911202;
            iArr[4] = 168911111;
            iArr[5] = 168911197;
            iArr[6] = 168911154;
            iArr[7] = 168911196;
            iArr[8] = 168911161;
            iArr[9] = 168911216;
            iArr[10] = 168911124;
            int key = 168911199;
            int index = 0;
            do {
                int encoded = iArr[index];
                iArr[index] = encoded ^ key;
                key = encoded;
                index++;
            } while (index < iArr.length);
            char[] cArr = new char[iArr.length];
            int position = 0;
            do {
                cArr[position] = (char) iArr[position];
            } while (++position < iArr.length);
            str = new String(cArr).intern();
            strArr[2260] = str;
        }
        return str;
    }

    public static String cachedString2261() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2261];
        if (str == null) {
            // The longest arrays decode to the longest strings. The cost grows linearly with
            // length and is paid once per slot while the cache holds the result.
            int[] iArr = new int[16];
            iArr[0] = 125726242;
            iArr[1] = 125726305;
            iArr[2] = 125726222;
            iArr[3] = 125726304;
            iArr[4] = 125726228;
            iArr[5] = 125726333;
            iArr[6] = 125726227;
            iArr[7] = 125726326;
            iArr[8] = 125726232;
            iArr[9] = 125726316;
            iArr[10] = 125726221;
            iArr[11] = 125726305;
            iArr[12] = 125726242;
            iArr[13] = 125726285;
            iArr[14] = 125726249;
            iArr[15] = 125726284;
            int key = 125726287;
            int index = 0;
            do {
                int encoded = iArr[index];
                iArr[index] = encoded ^ key;
                key = encoded;
                index++;
            } while (index < iArr.length);
            char[] cArr = new char[iArr.length];
            int position = 0;
            do {
                cArr[position] = (char) iArr[position];
            } while (++position < iArr.length);
            str = new String(cArr).intern();
            strArr[2261] = str;
        }
        return str;
    }

    public static String cachedString2262() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2262];
        if (str == null) {
            // Decoder choice alternates slot by slot in no fixed pattern. Look up which decoder
            // the slot used before editing its argument.
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(61377);
            strArr[2262] = str;
        }
        return str;
    }

    public static String cachedString2263() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2263];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(61404);
            strArr[2263] = str;
        }
        return str;
    }

    public static String cachedString2264() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2264];
        // Same early-return cache check as slot 2255. After the first successful call, the loops
        // below never run again for this slot.
        if (str != null) {
            return str;
        }
        // The 24 elements decode to a 24-char string. The seed below applies only to element 0.
        int[] iArr = new int[24];
        iArr[0] = 237791485;
        iArr[1] = 237791369;
        iArr[2] = 237791483;
        iArr[3] = 237791378;
        iArr[4] = 237791484;
        iArr[5] = 237791387;
        iArr[6] = 237791455;
        iArr[7] = 237791418;
        iArr[8] = 237791433;
        iArr[9] = 237791404;
        iArr[10] = 237791454;
        iArr[11] = 237791415;
        iArr[12] = 237791446;
        iArr[13] = 237791418;
        iArr[14] = 237791443;
        iArr[15] = 237791401;
        iArr[16] = 237791436;
        iArr[17] = 237791422;
        iArr[18] = 237791475;
        iArr[19] = 237791388;
        iArr[20] = 237791480;
        iArr[21] = 237791373;
        iArr[22] = 237791457;
        iArr[23] = 237791364;
        int key = 237791406;
        int index = 0;
        do {
            int encoded = iArr[index];
            iArr[index] = encoded ^ key;
            key = encoded;
            index++;
        } while (index < iArr.length);
        char[] cArr = new char[iArr.length];
        int position = 0;
        do {
            cArr[position] = (char) iArr[position];
        } while (++position < iArr.length);
        str = new String(cArr).intern();
        strArr[2264] = str;
        return str;
    }

    public static String cachedString2265() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2265];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(61456);
            strArr[2265] = str;
        }
        return str;
    }

    public static String cachedString2266() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2266];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(61480);
            strArr[2266] = str;
        }
        return str;
    }

    public static String cachedString2267() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2267];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(61533);
            strArr[2267] = str;
        }
        return str;
    }

    public static String cachedString2268() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2268];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(61570);
            strArr[2268] = str;
        }
        return str;
    }

    public static String cachedString2269() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2269];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(61611);
            strArr[2269] = str;
        }
        return str;
    }

    public static String cachedString2270() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2270];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(61612);
            strArr[2270] = str;
        }
        return str;
    }

    public static String cachedString2271() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2271];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(61628);
            strArr[2271] = str;
        }
        return str;
    }

    public static String cachedString2272() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2272];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(61629);
            strArr[2272] = str;
        }
        return str;
    }

    public static String cachedString2273() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2273];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(61641);
            strArr[2273] = str;
        }
        return str;
    }

    public static String cachedString2274() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2274];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(61654);
            strArr[2274] = str;
        }
        return str;
    }

    public static String cachedString2275() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2275];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(61682);
            strArr[2275] = str;
        }
        return str;
    }

    public static String cachedString2276() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2276];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(61787);
            strArr[2276] = str;
        }
        return str;
    }

    public static String cachedString2277() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2277];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(61788);
            strArr[2277] = str;
        }
        return str;
    }

    public static String cachedString2278() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2278];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(61852);
            strArr[2278] = str;
        }
        return str;
    }

    public static String cachedString2279() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2279];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(61959);
            strArr[2279] = str;
        }
        return str;
    }

    public static String cachedString2280() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2280];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(62028);
            strArr[2280] = str;
        }
        return str;
    }

    public static String cachedString2281() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2281];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(62062);
            strArr[2281] = str;
        }
        return str;
    }

    public static String cachedString2282() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2282];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(62112);
            strArr[2282] = str;
        }
        return str;
    }

    public static String cachedString2283() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2283];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(62113);
            strArr[2283] = str;
        }
        return str;
    }

    public static String cachedString2284() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2284];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(62179);
            strArr[2284] = str;
        }
        return str;
    }

    public static String cachedString2285() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2285];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(62213);
            strArr[2285] = str;
        }
        return str;
    }

    public static String cachedString2286() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2286];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(62247);
            strArr[2286] = str;
        }
        return str;
    }

    public static String cachedString2287() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2287];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(62336);
            strArr[2287] = str;
        }
        return str;
    }

    public static String cachedString2288() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2288];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(62393);
            strArr[2288] = str;
        }
        return str;
    }

    public static String cachedString2289() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2289];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(62406);
            strArr[2289] = str;
        }
        return str;
    }

    public static String cachedString2290() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2290];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(62407);
            strArr[2290] = str;
        }
        return str;
    }

    /**
     * Last slot in this class. A new string needs an unused slot number in the shared array, and
     * that array must be large enough to hold it, otherwise the access throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String cachedString2291() {
        String[] strArr = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf;
        String str = strArr[2291];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(62426);
            strArr[2291] = str;
        }
        return str;
    }
}
