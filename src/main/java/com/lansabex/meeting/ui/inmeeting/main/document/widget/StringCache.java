package com.lansabex.meeting.ui.inmeeting.main.document.widget;

import com.facebook.stetho.inspector.network.ResponseHandlingInputStreamIteratorSerializer;
import com.google.firebase.installations.interop.R$styleMaskUtil;

/**
 * Strings decoded on first use and kept in a shared table.
 * Inline-encoded values are XOR-chained: each element is XORed with the
 * previous encoded element, the first one with a seed.
 */
public final class StringCache {

    /**
     * Each method owns one slot of the shared table checkEOFZaf and fills it at most once with a
     * non-null result. The slot index and the number passed to the decoder belong together. If you
     * change one without the other, every caller of this method gets a different string.
     */
    public static String cachedString1571() {
        // A hit returns the stored reference without calling the decoder again, so repeated calls
        // cost one array read.
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1571];
        // Null stands for "not decoded yet". If the decoder ever returns null, nothing usable is
        // cached and the decoder runs again on every call.
        if (value == null) {
            // This slot uses closeOutputStreamQuietlyRun. Other slots use
            // getSkipBufferLockedGetNestedTypeCount. Each slot keeps the decoder it is written
            // with, and swapping them changes the returned value.
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42728);
            // The store comes after decoding and there is no lock. Two threads that both find null
            // may each decode and store, and the later write stays in the slot. Callers should not
            // rely on getting the same reference from concurrent first calls.
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1571] = value;
        }
        // The slot index must lie inside the table's length, or the first read throws
        // ArrayIndexOutOfBoundsException before any decoding happens.
        return value;
    }

    public static String cachedString1565() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1565];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42619);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1565] = value;
        }
        return value;
    }

    public static String cachedString1569() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1569];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42699);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1569] = value;
        }
        return value;
    }

    public static String cachedString1566() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1566];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42631);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1566] = value;
        }
        return value;
    }

    /**
     * This slot is filled by getSkipBufferLockedGetNestedTypeCount rather than
     * closeOutputStreamQuietlyRun, which most neighbouring slots use.
     */
    public static String cachedString1564() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1564];
        if (value == null) {
            // The argument 42618 sits right after slot 1565's 42619, yet the two are read by
            // different decoders. Keep each number with its own decoder.
            value = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(42618);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1564] = value;
        }
        return value;
    }

    /**
     * Slot 1573 also uses getSkipBufferLockedGetNestedTypeCount, while 1572 and 1574 around it use
     * the other decoder.
     */
    public static String cachedString1573() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1573];
        if (value == null) {
            value = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(42789);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1573] = value;
        }
        return value;
    }

    public static String cachedString1572() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1572];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42756);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1572] = value;
        }
        return value;
    }

    public static String cachedString1570() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1570];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42713);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1570] = value;
        }
        return value;
    }

    /**
     * Slot 1563 is the lowest index in the 1563 to 1577 run, and it uses
     * getSkipBufferLockedGetNestedTypeCount.
     */
    public static String cachedString1563() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1563];
        if (value == null) {
            value = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(42588);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1563] = value;
        }
        return value;
    }

    public static String cachedString1574() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1574];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42790);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1574] = value;
        }
        return value;
    }

    public static String cachedString1568() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1568];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42672);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1568] = value;
        }
        return value;
    }

    public static String cachedString1575() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1575];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42804);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1575] = value;
        }
        return value;
    }

    public static String cachedString1567() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1567];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42654);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1567] = value;
        }
        return value;
    }

    public static String cachedString1576() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1576];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42848);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1576] = value;
        }
        return value;
    }

    public static String cachedString1577() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1577];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42857);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1577] = value;
        }
        return value;
    }

    /**
     * Slots 1527 to 1562 form a second run in the same table. Any other code that writes these
     * indices would have its value returned here instead of a decoded one.
     */
    public static String cachedString1527() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1527];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(41992);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1527] = value;
        }
        return value;
    }

    public static String cachedString1528() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1528];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42013);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1528] = value;
        }
        return value;
    }

    public static String cachedString1529() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1529];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42032);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1529] = value;
        }
        return value;
    }

    public static String cachedString1530() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1530];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42040);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1530] = value;
        }
        return value;
    }

    public static String cachedString1531() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1531];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42053);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1531] = value;
        }
        return value;
    }

    /**
     * Slot 1532 is filled by getSkipBufferLockedGetNestedTypeCount with 42072, while slot 1533
     * uses closeOutputStreamQuietlyRun with 42073. Adjacent numbers do not imply the same decoder.
     */
    public static String cachedString1532() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1532];
        if (value == null) {
            value = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(42072);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1532] = value;
        }
        return value;
    }

    public static String cachedString1533() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1533];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42073);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1533] = value;
        }
        return value;
    }

    public static String cachedString1534() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1534];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42085);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1534] = value;
        }
        return value;
    }

    /**
     * Slots 1535 and 1536 both use getSkipBufferLockedGetNestedTypeCount.
     */
    public static String cachedString1535() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1535];
        if (value == null) {
            value = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(42114);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1535] = value;
        }
        return value;
    }

    public static String cachedString1536() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1536];
        if (value == null) {
            value = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(42130);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1536] = value;
        }
        return value;
    }

    public static String cachedString1537() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1537];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42131);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1537] = value;
        }
        return value;
    }

    public static String cachedString1538() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1538];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42147);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1538] = value;
        }
        return value;
    }

    /**
     * Slots 1539 and 1540 both use getSkipBufferLockedGetNestedTypeCount.
     */
    public static String cachedString1539() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1539];
        if (value == null) {
            value = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(42178);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1539] = value;
        }
        return value;
    }

    public static String cachedString1540() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1540];
        if (value == null) {
            value = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(42197);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1540] = value;
        }
        return value;
    }

    public static String cachedString1541() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1541];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42198);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1541] = value;
        }
        return value;
    }

    public static String cachedString1542() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1542];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42214);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1542] = value;
        }
        return value;
    }

    /**
     * Slot 1543 uses getSkipBufferLockedGetNestedTypeCount with 42247, and 1544 uses
     * closeOutputStreamQuietlyRun with 42248.
     */
    public static String cachedString1543() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1543];
        if (value == null) {
            value = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(42247);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1543] = value;
        }
        return value;
    }

    public static String cachedString1544() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1544];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42248);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1544] = value;
        }
        return value;
    }

    /**
     * Slots 1545 and 1546 use getSkipBufferLockedGetNestedTypeCount, and 1547 goes back to
     * closeOutputStreamQuietlyRun.
     */
    public static String cachedString1545() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1545];
        if (value == null) {
            value = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(42287);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1545] = value;
        }
        return value;
    }

    public static String cachedString1546() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1546];
        if (value == null) {
            value = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(42305);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1546] = value;
        }
        return value;
    }

    public static String cachedString1547() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1547];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42306);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1547] = value;
        }
        return value;
    }

    /**
     * Slot 1548 uses getSkipBufferLockedGetNestedTypeCount, and 1549 uses
     * closeOutputStreamQuietlyRun.
     */
    public static String cachedString1548() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1548];
        if (value == null) {
            value = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(42338);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1548] = value;
        }
        return value;
    }

    public static String cachedString1549() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1549];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42339);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1549] = value;
        }
        return value;
    }

    /**
     * Slot 1550 uses getSkipBufferLockedGetNestedTypeCount, and 1551 uses
     * closeOutputStreamQuietlyRun.
     */
    public static String cachedString1550() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1550];
        if (value == null) {
            value = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(42361);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1550] = value;
        }
        return value;
    }

    public static String cachedString1551() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1551];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42362);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1551] = value;
        }
        return value;
    }

    public static String cachedString1552() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1552];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42378);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1552] = value;
        }
        return value;
    }

    /**
     * Slot 1553 uses getSkipBufferLockedGetNestedTypeCount.
     */
    public static String cachedString1553() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1553];
        if (value == null) {
            value = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(42414);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1553] = value;
        }
        return value;
    }

    /**
     * Methods appear out of index order, with 1555 before 1554. Order in the file has no effect,
     * because each method touches only its own slot.
     */
    public static String cachedString1555() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1555];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42428);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1555] = value;
        }
        return value;
    }

    /**
     * Slot 1554 uses getSkipBufferLockedGetNestedTypeCount with 42427, one below 1555's 42428 for
     * the other decoder.
     */
    public static String cachedString1554() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1554];
        if (value == null) {
            value = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(42427);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1554] = value;
        }
        return value;
    }

    /**
     * Slot 1556 uses getSkipBufferLockedGetNestedTypeCount, and 1557 uses
     * closeOutputStreamQuietlyRun.
     */
    public static String cachedString1556() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1556];
        if (value == null) {
            value = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(42456);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1556] = value;
        }
        return value;
    }

    public static String cachedString1557() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1557];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42457);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1557] = value;
        }
        return value;
    }

    public static String cachedString1558() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1558];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42467);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1558] = value;
        }
        return value;
    }

    public static String cachedString1559() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1559];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42485);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1559] = value;
        }
        return value;
    }

    /**
     * Slot 1560 uses getSkipBufferLockedGetNestedTypeCount with 42515, and 1561 uses
     * closeOutputStreamQuietlyRun with 42516.
     */
    public static String cachedString1560() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1560];
        if (value == null) {
            value = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(42515);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1560] = value;
        }
        return value;
    }

    public static String cachedString1561() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1561];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42516);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1561] = value;
        }
        return value;
    }

    /**
     * Slot 1562 closes the lower run. Slot 1563 is served by cachedString1563, so adding a method
     * for a new index must not reuse any index already listed here.
     */
    public static String cachedString1562() {
        String value = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1562];
        if (value == null) {
            value = R$styleMaskUtil.closeOutputStreamQuietlyRun(42532);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1562] = value;
        }
        return value;
    }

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

    // Accessors its callers use beyond the table slots: each stands for hidden text and returns a
    // neutral value, its own name.
    public static String contentsAuthAreaDescription() {
        return "contentsAuthAreaDescription";
    }

    public static String getMissingContainerMessage() {
        return "getMissingContainerMessage";
    }

    public static String getUnexpectedChildCountMessage() {
        return "getUnexpectedChildCountMessage";
    }

    public static String moduleName() {
        return "moduleName";
    }

    public static String participantsAuthAreaDescription() {
        return "participantsAuthAreaDescription";
    }

    public static String recordingTitleDescription() {
        return "recordingTitleDescription";
    }

    public static String recordingValueDescription() {
        return "recordingValueDescription";
    }

    public static String titleEditTextDescription() {
        return "titleEditTextDescription";
    }
}
