package com.lansabex.meeting.ui.inmeeting.main.document.widget;

import com.facebook.stetho.inspector.network.ResponseHandlingInputStreamIteratorSerializer;
import com.google.firebase.installations.interop.R$styleMaskUtil;

/**
 * Strings decoded on first use and kept in a shared table.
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
}
