/*
 * Supplies the strings held in slots 252 to 302 of the static String array
 * ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf, building each one only on its first
 * use. Every accessor reads its own slot and, if the slot is null, produces the string in one of
 * three ways: by passing an int to R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount, by
 * passing an int to R$styleMaskUtil.closeOutputStreamQuietlyRun, or by XOR-decoding an int array
 * written in the method. The accessor then writes the result back to the same slot and returns it.
 * Because the array is shared, any other code that reads or writes these indices sees the same
 * cached values. No call order is needed, since each accessor fills its own slot on demand.
 */
package com.lansabex.meeting.web.ui.account;

import com.facebook.stetho.inspector.network.ResponseHandlingInputStreamIteratorSerializer;
import com.google.firebase.installations.interop.R$styleMaskUtil;

// Decodes each string on first use and caches it in the shared string table.
public final class NonMemberLoginFragmentLibStrings {
    /**
     * Returns slot 252, filling it on the first call that finds it null. It passes 5603 unchanged
     * to getSkipBufferLockedGetNestedTypeCount and takes the returned String as the slot's value.
     */
    public static String lookupLibString252() {
        // The read and the later write have no lock. If two threads both find the slot empty, both
        // run the producer and both store a result, and the second store replaces the first.
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[252];
        // Null is the only test for an empty slot. If a producer ever returned null, the slot
        // would stay empty and the producer would run again on every call.
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(5603);
            // Storing the result back is what lets later calls return at once, whether they come
            // from this accessor or from other code that reads index 252.
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[252] = str;
        }
        return str;
    }

    /**
     * Slot 253 follows the same read, fill and store pattern, with argument 5617 passed to the
     * same producer.
     */
    public static String lookupLibString253() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[253];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(5617);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[253] = str;
        }
        return str;
    }

    /**
     * Slot 254 uses the other producer, closeOutputStreamQuietlyRun, with 5618, which is one more
     * than the argument for slot 253. The two producers are separate methods, so moving a number
     * from one to the other changes which code builds the string.
     */
    public static String lookupLibString254() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[254];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(5618);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[254] = str;
        }
        return str;
    }

    /**
     * Slot 255 passes 5634 to closeOutputStreamQuietlyRun.
     */
    public static String lookupLibString255() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[255];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(5634);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[255] = str;
        }
        return str;
    }

    /**
     * Slot 256 passes 5719 back to getSkipBufferLockedGetNestedTypeCount.
     */
    public static String lookupLibString256() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[256];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(5719);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[256] = str;
        }
        return str;
    }

    /**
     * Slot 257 calls no producer. It decodes its characters from the int array below, so its value
     * does not depend on R$styleMaskUtil.
     */
    public static String lookupLibString257() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[257];
        if (str == null) {
            // Each int encodes one character, so the array length is the string length, here 24.
            // Decoding happens in place, and the array is rebuilt on every call that finds the
            // slot empty, so it never keeps decoded values between calls.
            int[] codes = { 914809130, 914809209, 914809100, 914809214, 914809096, 914809197, 914809108, 914809157, 914809136, 914809173, 914809126, 914809170, 914809147, 914809172, 914809146, 914809212, 914809102, 914809199, 914809096, 914809189, 914809088, 914809198, 914809114, 914809159 };
            // Seed for the chain. It is XORed into the first element only, and every later element
            // is XORed with the encoded value just before it.
            int _first = 914809201;
            int _i = 0;
            do {
                // The encoded value is saved before the overwrite and becomes the key for the next
                // element. Taking the key after the overwrite would change every character after
                // the first. For example, with seed 5 and codes {3, 6}: 3^5=6, then the key
                // becomes 3, and 6^3=5.
                int _firstSave = codes[_i];
                codes[_i] = _firstSave ^ _first;
                _i++;
                _first = _firstSave;
            } while (_i < codes.length);
            char[] chars = new char[codes.length];
            int _i2 = 0;
            do {
                // The narrowing cast keeps only the low 16 bits of each decoded int. For example,
                // (char) 0x12340041 becomes 0x0041, so the high bits of the decoded value have no
                // effect on the result.
                chars[_i2] = (char)codes[_i2];
                _i2++;
            } while (_i2 < codes.length);
            // intern returns the JVM's pooled instance for this content, so equal text produced by
            // different slots or other code is the same object.
            str = new String(chars).intern();
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[257] = str;
        }
        return str;
    }

    /**
     * Slot 258 uses the same chained decode with its own seed and 12 encoded elements, so the
     * string has 12 characters.
     */
    public static String lookupLibString258() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[258];
        if (str == null) {
            int[] codes = { 836630151, 836630249, 836630169, 836630252, 836630168, 836630215, 836630186, 836630223, 836630203, 836630227, 836630204, 836630232 };
            int _first = 836630254;
            int _i = 0;
            do {
                int _firstSave = codes[_i];
                codes[_i] = _firstSave ^ _first;
                _i++;
                _first = _firstSave;
            } while (_i < codes.length);
            char[] chars = new char[codes.length];
            int _i2 = 0;
            do {
                chars[_i2] = (char)codes[_i2];
                _i2++;
            } while (_i2 < codes.length);
            str = new String(chars).intern();
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[258] = str;
        }
        return str;
    }

    /**
     * Slot 259 passes 5756 to getSkipBufferLockedGetNestedTypeCount. Across all the producer calls
     * in this class, the argument rises strictly as the slot index rises, whichever of the two
     * producers is used.
     */
    public static String lookupLibString259() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[259];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(5756);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[259] = str;
        }
        return str;
    }

    /**
     * Slot 260 passes 5760, only four above slot 259's argument.
     */
    public static String lookupLibString260() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[260];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(5760);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[260] = str;
        }
        return str;
    }

    /**
     * Slot 261 passes 5803 to getSkipBufferLockedGetNestedTypeCount. Slot 262, next, passes 5804
     * to the other producer.
     */
    public static String lookupLibString261() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[261];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(5803);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[261] = str;
        }
        return str;
    }

    /**
     * Slot 262 passes 5804 to closeOutputStreamQuietlyRun.
     */
    public static String lookupLibString262() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[262];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(5804);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[262] = str;
        }
        return str;
    }

    /**
     * Slots 263 to 266 all use closeOutputStreamQuietlyRun, with 5846, 5906, 5951 and 5957.
     */
    public static String lookupLibString263() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[263];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(5846);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[263] = str;
        }
        return str;
    }

    public static String lookupLibString264() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[264];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(5906);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[264] = str;
        }
        return str;
    }

    public static String lookupLibString265() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[265];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(5951);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[265] = str;
        }
        return str;
    }

    public static String lookupLibString266() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[266];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(5957);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[266] = str;
        }
        return str;
    }

    /**
     * Slot 267 switches back to getSkipBufferLockedGetNestedTypeCount with 6009. Slots 268 to 275
     * stay on that producer.
     */
    public static String lookupLibString267() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[267];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(6009);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[267] = str;
        }
        return str;
    }

    /**
     * Slot 268 passes 6032.
     */
    public static String lookupLibString268() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[268];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(6032);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[268] = str;
        }
        return str;
    }

    public static String lookupLibString269() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[269];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(6061);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[269] = str;
        }
        return str;
    }

    /**
     * Slot 270 passes 6088.
     */
    public static String lookupLibString270() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[270];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(6088);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[270] = str;
        }
        return str;
    }

    public static String lookupLibString271() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[271];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(6108);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[271] = str;
        }
        return str;
    }

    /**
     * Slot 272 passes 6136.
     */
    public static String lookupLibString272() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[272];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(6136);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[272] = str;
        }
        return str;
    }

    public static String lookupLibString273() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[273];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(6163);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[273] = str;
        }
        return str;
    }

    /**
     * Slot 274 passes 6179.
     */
    public static String lookupLibString274() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[274];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(6179);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[274] = str;
        }
        return str;
    }

    public static String lookupLibString275() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[275];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(6199);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[275] = str;
        }
        return str;
    }

    /**
     * Slot 276 passes 6200 to closeOutputStreamQuietlyRun, one above slot 275's 6199, which went
     * to the other producer.
     */
    public static String lookupLibString276() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[276];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(6200);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[276] = str;
        }
        return str;
    }

    /**
     * Slot 277 passes 6223 to closeOutputStreamQuietlyRun.
     */
    public static String lookupLibString277() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[277];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(6223);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[277] = str;
        }
        return str;
    }

    /**
     * Slot 278 passes 6286 to getSkipBufferLockedGetNestedTypeCount, and slot 279 passes the next
     * number, 6287, to closeOutputStreamQuietlyRun.
     */
    public static String lookupLibString278() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[278];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(6286);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[278] = str;
        }
        return str;
    }

    public static String lookupLibString279() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[279];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(6287);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[279] = str;
        }
        return str;
    }

    /**
     * Slots 280 to 284 use getSkipBufferLockedGetNestedTypeCount with 6365, 6392, 6421, 6449 and
     * 6474.
     */
    public static String lookupLibString280() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[280];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(6365);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[280] = str;
        }
        return str;
    }

    public static String lookupLibString281() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[281];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(6392);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[281] = str;
        }
        return str;
    }

    public static String lookupLibString282() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[282];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(6421);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[282] = str;
        }
        return str;
    }

    public static String lookupLibString283() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[283];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(6449);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[283] = str;
        }
        return str;
    }

    public static String lookupLibString284() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[284];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(6474);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[284] = str;
        }
        return str;
    }

    /**
     * Slot 285 decodes a single element, so the loop runs once, XORs it with the seed and yields a
     * one-character string.
     */
    public static String lookupLibString285() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[285];
        if (str == null) {
            // With one element, the chained key is never used after the seed. The result is only
            // the seed XORed with this value, cut to its low 16 bits.
            int[] codes = { 136852925 };
            int _first = 136852890;
            int _i = 0;
            do {
                int _firstSave = codes[_i];
                codes[_i] = _firstSave ^ _first;
                _i++;
                _first = _firstSave;
            } while (_i < codes.length);
            char[] chars = new char[codes.length];
            int _i2 = 0;
            do {
                chars[_i2] = (char)codes[_i2];
                _i2++;
            } while (_i2 < codes.length);
            str = new String(chars).intern();
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[285] = str;
        }
        return str;
    }

    /**
     * Slot 286 is another one-character string, decoded the same way from its own seed and single
     * element.
     */
    public static String lookupLibString286() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[286];
        if (str == null) {
            int[] codes = { 919518070 };
            int _first = 919518036;
            int _i = 0;
            do {
                int _firstSave = codes[_i];
                codes[_i] = _firstSave ^ _first;
                _i++;
                _first = _firstSave;
            } while (_i < codes.length);
            char[] chars = new char[codes.length];
            int _i2 = 0;
            do {
                chars[_i2] = (char)codes[_i2];
                _i2++;
            } while (_i2 < codes.length);
            str = new String(chars).intern();
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[286] = str;
        }
        return str;
    }

    /**
     * Slot 287 decodes 33 chained elements. A change to any encoded element alters both its own
     * character and the next one, because the encoded value also serves as the next key.
     */
    public static String lookupLibString287() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[287];
        if (str == null) {
            int[] codes = { 95293785, 95293750, 95293784, 95293758, 95293815, 95293721, 95293823, 95293712, 95293780, 95293745, 95293765, 95293732, 95293773, 95293729, 95293799, 95293717, 95293812, 95293715, 95293822, 95293723, 95293813, 95293697, 95293729, 95293810, 95293753, 95293808, 95293728, 95293696, 95293763, 95293711, 95293766, 95293701, 95293774 };
            int _first = 95293722;
            int _i = 0;
            do {
                int _firstSave = codes[_i];
                codes[_i] = _firstSave ^ _first;
                _i++;
                _first = _firstSave;
            } while (_i < codes.length);
            char[] chars = new char[codes.length];
            int _i2 = 0;
            do {
                chars[_i2] = (char)codes[_i2];
                _i2++;
            } while (_i2 < codes.length);
            str = new String(chars).intern();
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[287] = str;
        }
        return str;
    }

    /**
     * Slot 288 uses a keyed XOR instead of a chain. Each element is XORed with an entry from a
     * separate key array, so no element depends on its neighbour.
     */
    public static String lookupLibString288() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[288];
        if (str == null) {
            // Encoded values; they are paired with the key array below by position.
            int[] codes = { 252798252, 334805682, 469176340, 746613126, 414806335, 471575932, 905999287, 179006176, 296682642, 1839114 };
            // Ten keys for ten codes, so the cycling index below never wraps before the last
            // element.
            int[] keys = { 252798287, 334805715, 469176423, 746613219, 414806394, 471575812, 905999299, 179006085, 296682748, 1839214 };
            int _i = 0;
            int _j = 0;
            do {
                // Unlike the chained form, this overwrite does not feed into any later step, so
                // the order of elements affects only where each character lands.
                codes[_i] = codes[_i] ^ keys[_j];
                _j++;
                // Resets the key index after the last key, so a shorter key array would be reused
                // cyclically. For example, with 2 keys and 5 codes, the key indices go 0, 1, 0, 1,
                // 0.
                if (keys.length == _j) {
                    _j = 0;
                }
                _i++;
            } while (_i < codes.length);
            char[] chars = new char[codes.length];
            int _i2 = 0;
            do {
                chars[_i2] = (char)codes[_i2];
                _i2++;
            } while (_i2 < codes.length);
            str = new String(chars).intern();
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[288] = str;
        }
        return str;
    }

    /**
     * Slots 289 to 292 return to getSkipBufferLockedGetNestedTypeCount with 6490, 6511, 6529 and
     * 6550.
     */
    public static String lookupLibString289() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[289];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(6490);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[289] = str;
        }
        return str;
    }

    public static String lookupLibString290() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[290];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(6511);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[290] = str;
        }
        return str;
    }

    public static String lookupLibString291() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[291];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(6529);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[291] = str;
        }
        return str;
    }

    public static String lookupLibString292() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[292];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(6550);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[292] = str;
        }
        return str;
    }

    /**
     * Slot 293 passes 6551 to closeOutputStreamQuietlyRun, one above slot 292's argument. Slot 294
     * uses the same producer with 6582.
     */
    public static String lookupLibString293() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[293];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(6551);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[293] = str;
        }
        return str;
    }

    public static String lookupLibString294() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[294];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(6582);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[294] = str;
        }
        return str;
    }

    /**
     * Slots 295 and 296 pass 6629 and 6653 to getSkipBufferLockedGetNestedTypeCount.
     */
    public static String lookupLibString295() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[295];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(6629);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[295] = str;
        }
        return str;
    }

    public static String lookupLibString296() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[296];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(6653);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[296] = str;
        }
        return str;
    }

    /**
     * Slots 297 and 298 pass 6654 and 6673 to closeOutputStreamQuietlyRun.
     */
    public static String lookupLibString297() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[297];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(6654);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[297] = str;
        }
        return str;
    }

    public static String lookupLibString298() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[298];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(6673);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[298] = str;
        }
        return str;
    }

    /**
     * Slot 299 decodes 25 chained elements into a 25-character string, cached like the other
     * inline results.
     */
    public static String lookupLibString299() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[299];
        if (str == null) {
            int[] codes = { 372312250, 372312264, 372312250, 372312277, 372312231, 372312199, 372312234, 372312199, 372312234, 372312199, 372312234, 372312199, 372312234, 372312199, 372312234, 372312199, 372312234, 372312199, 372312234, 372312199, 372312234, 372312199, 372312234, 372312212, 372312244 };
            int _first = 372312319;
            int _i = 0;
            do {
                int _firstSave = codes[_i];
                codes[_i] = _firstSave ^ _first;
                _i++;
                _first = _firstSave;
            } while (_i < codes.length);
            char[] chars = new char[codes.length];
            int _i2 = 0;
            do {
                chars[_i2] = (char)codes[_i2];
                _i2++;
            } while (_i2 < codes.length);
            str = new String(chars).intern();
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[299] = str;
        }
        return str;
    }

    /**
     * Slot 300 is also 25 elements long with a different seed. Its chain is independent of slot
     * 299, since each method starts again from its own seed.
     */
    public static String lookupLibString300() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[300];
        if (str == null) {
            int[] codes = { 310335200, 310335122, 310335200, 310335119, 310335229, 310335197, 310335201, 310335180, 310335201, 310335180, 310335201, 310335180, 310335201, 310335180, 310335201, 310335180, 310335201, 310335180, 310335201, 310335180, 310335201, 310335180, 310335201, 310335180, 310335212 };
            int _first = 310335141;
            int _i = 0;
            do {
                int _firstSave = codes[_i];
                codes[_i] = _firstSave ^ _first;
                _i++;
                _first = _firstSave;
            } while (_i < codes.length);
            char[] chars = new char[codes.length];
            int _i2 = 0;
            do {
                chars[_i2] = (char)codes[_i2];
                _i2++;
            } while (_i2 < codes.length);
            str = new String(chars).intern();
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[300] = str;
        }
        return str;
    }

    /**
     * Slot 301 passes 6717 to getSkipBufferLockedGetNestedTypeCount.
     */
    public static String lookupLibString301() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[301];
        if (str == null) {
            str = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(6717);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[301] = str;
        }
        return str;
    }

    /**
     * Slot 302 is the highest index filled here. It passes 6718 to closeOutputStreamQuietlyRun, so
     * the checkEOFZaf array must have at least 303 entries or this access throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String lookupLibString302() {
        String str = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[302];
        if (str == null) {
            str = R$styleMaskUtil.closeOutputStreamQuietlyRun(6718);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[302] = str;
        }
        return str;
    }
}
