/*
 * Lazily fills slots 762 through 812 of the shared checkEOFZaf array held by
 * ResponseHandlingInputStreamIteratorSerializer, with one public static accessor for each slot.
 * Each accessor reads its slot. Only when the slot is null does it call one of two R$styleMaskUtil
 * methods, closeOutputStreamQuietlyRun or getSkipBufferLockedGetNestedTypeCount, with a fixed int
 * argument; it then stores the result in the slot and returns it. Later calls return the stored
 * reference without decoding again. The array belongs to another class, so code elsewhere that
 * writes these slots changes what these accessors return. The accessors can be called in any
 * order, since none of them depends on another.
 */
package com.lansabex.meeting.ui.inmeeting.main.document.widget;

import com.facebook.stetho.inspector.network.ResponseHandlingInputStreamIteratorSerializer;
import com.google.firebase.installations.interop.R$styleMaskUtil;

/* Each accessor decodes its string on first use and keeps it in a shared slot table. */
public final class DecryptedStringCache {
    /**
     * Slot 784 is filled by closeOutputStreamQuietlyRun(20913). The index appears twice, at the
     * read and at the store, and both must name the same slot. If they differed, the value would
     * be stored in one slot but looked up in another, so the decoder would run on every call.
     */
    public static String getPooledString784() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[784];
        // A null slot is the only sign that decoding has not happened yet. If the decoder itself
        // returns null, the slot stays null and the next call decodes again.
        if (pooled == null) {
            String decoded = R$styleMaskUtil.closeOutputStreamQuietlyRun(20913);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[784] = decoded;
            // Returns the local value instead of reading the array again, so the caller gets
            // exactly what this call produced.
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 764 uses the other decoder, getSkipBufferLockedGetNestedTypeCount, with 19858. Each
     * accessor fixes which decoder it uses, and that decoder must stay paired with its own
     * argument.
     */
    public static String getPooledString764() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[764];
        if (pooled == null) {
            // The int literal is the only input to the decoder. Changing it takes effect only
            // while slot 764 is still null, because a filled slot is returned as it is.
            String decoded = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(19858);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[764] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 769 is decoded once through closeOutputStreamQuietlyRun(20112) and then served from the
     * shared array.
     */
    public static String getPooledString769() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[769];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.closeOutputStreamQuietlyRun(20112);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[769] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 776 follows the same steps as the others (read, decode on null, store, return) using
     * closeOutputStreamQuietlyRun(20512).
     */
    public static String getPooledString776() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[776];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.closeOutputStreamQuietlyRun(20512);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[776] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 762 is the lowest index this class touches;
     * getSkipBufferLockedGetNestedTypeCount(19730) supplies its value on the first call.
     */
    public static String getPooledString762() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[762];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(19730);
            // The store comes before the return, so even a caller that ignores the result leaves
            // the slot filled for all later calls.
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[762] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 785 is decoded by getSkipBufferLockedGetNestedTypeCount(21053).
     */
    public static String getPooledString785() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[785];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(21053);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[785] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 763 is decoded by closeOutputStreamQuietlyRun(19731). It differs from slot 762 in both
     * the decoder and the argument, so neither can be copied across when editing one of them.
     */
    public static String getPooledString763() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[763];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.closeOutputStreamQuietlyRun(19731);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[763] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 777 is decoded by closeOutputStreamQuietlyRun(20542).
     */
    public static String getPooledString777() {
        // This read throws ArrayIndexOutOfBoundsException if the shared array has fewer than 778
        // entries, and NullPointerException if the field itself is null.
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[777];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.closeOutputStreamQuietlyRun(20542);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[777] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 770 is decoded by closeOutputStreamQuietlyRun(20186).
     */
    public static String getPooledString770() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[770];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.closeOutputStreamQuietlyRun(20186);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[770] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 771 is decoded by getSkipBufferLockedGetNestedTypeCount(20342).
     */
    public static String getPooledString771() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[771];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(20342);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[771] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 786 is decoded by closeOutputStreamQuietlyRun(21054).
     */
    public static String getPooledString786() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[786];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.closeOutputStreamQuietlyRun(21054);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[786] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 778 is decoded by getSkipBufferLockedGetNestedTypeCount(20631).
     */
    public static String getPooledString778() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[778];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(20631);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[778] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 772 is decoded by closeOutputStreamQuietlyRun(20343).
     */
    public static String getPooledString772() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[772];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.closeOutputStreamQuietlyRun(20343);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[772] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 787 is decoded by closeOutputStreamQuietlyRun(21112).
     */
    public static String getPooledString787() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[787];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.closeOutputStreamQuietlyRun(21112);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[787] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 773 is decoded by closeOutputStreamQuietlyRun(20396).
     */
    public static String getPooledString773() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[773];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.closeOutputStreamQuietlyRun(20396);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[773] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 779 is decoded by closeOutputStreamQuietlyRun(20632).
     */
    public static String getPooledString779() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[779];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.closeOutputStreamQuietlyRun(20632);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[779] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 780 is decoded by getSkipBufferLockedGetNestedTypeCount(20743).
     */
    public static String getPooledString780() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[780];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(20743);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[780] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 774 is decoded by getSkipBufferLockedGetNestedTypeCount(20499).
     */
    public static String getPooledString774() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[774];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(20499);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[774] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 781 is decoded by closeOutputStreamQuietlyRun(20744).
     */
    public static String getPooledString781() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[781];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.closeOutputStreamQuietlyRun(20744);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[781] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 775 is decoded by getSkipBufferLockedGetNestedTypeCount(20511).
     */
    public static String getPooledString775() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[775];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(20511);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[775] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 788 is decoded by closeOutputStreamQuietlyRun(21169).
     */
    public static String getPooledString788() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[788];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.closeOutputStreamQuietlyRun(21169);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[788] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 789 is decoded by getSkipBufferLockedGetNestedTypeCount(21284).
     */
    public static String getPooledString789() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[789];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(21284);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[789] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 790 is decoded by getSkipBufferLockedGetNestedTypeCount(21331).
     */
    public static String getPooledString790() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[790];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(21331);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[790] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 791 is decoded by closeOutputStreamQuietlyRun(21332).
     */
    public static String getPooledString791() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[791];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.closeOutputStreamQuietlyRun(21332);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[791] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 792 is decoded by closeOutputStreamQuietlyRun(21379).
     */
    public static String getPooledString792() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[792];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.closeOutputStreamQuietlyRun(21379);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[792] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 793 is decoded by getSkipBufferLockedGetNestedTypeCount(21490).
     */
    public static String getPooledString793() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[793];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(21490);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[793] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 782 is decoded by getSkipBufferLockedGetNestedTypeCount(20856).
     */
    public static String getPooledString782() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[782];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(20856);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[782] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 783 is decoded by getSkipBufferLockedGetNestedTypeCount(20912).
     */
    public static String getPooledString783() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[783];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(20912);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[783] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 794 is decoded by closeOutputStreamQuietlyRun(21491).
     */
    public static String getPooledString794() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[794];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.closeOutputStreamQuietlyRun(21491);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[794] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 795 is decoded by closeOutputStreamQuietlyRun(21518).
     */
    public static String getPooledString795() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[795];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.closeOutputStreamQuietlyRun(21518);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[795] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 796 is decoded by getSkipBufferLockedGetNestedTypeCount(21604).
     */
    public static String getPooledString796() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[796];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(21604);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[796] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 797 is decoded by getSkipBufferLockedGetNestedTypeCount(21651).
     */
    public static String getPooledString797() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[797];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(21651);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[797] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 798 is decoded by getSkipBufferLockedGetNestedTypeCount(21689).
     */
    public static String getPooledString798() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[798];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(21689);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[798] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 799 is decoded by closeOutputStreamQuietlyRun(21690).
     */
    public static String getPooledString799() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[799];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.closeOutputStreamQuietlyRun(21690);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[799] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 800 is decoded by getSkipBufferLockedGetNestedTypeCount(21753).
     */
    public static String getPooledString800() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[800];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(21753);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[800] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 801 is decoded by closeOutputStreamQuietlyRun(21754).
     */
    public static String getPooledString801() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[801];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.closeOutputStreamQuietlyRun(21754);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[801] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 802 is decoded by getSkipBufferLockedGetNestedTypeCount(21804).
     */
    public static String getPooledString802() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[802];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(21804);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[802] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 765 is decoded by closeOutputStreamQuietlyRun(19859).
     */
    public static String getPooledString765() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[765];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.closeOutputStreamQuietlyRun(19859);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[765] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 766 is decoded by getSkipBufferLockedGetNestedTypeCount(19977).
     */
    public static String getPooledString766() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[766];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(19977);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[766] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 812 is the highest index used here, so the shared array must have at least 813 entries
     * before any accessor in this class can be called. The value comes from
     * getSkipBufferLockedGetNestedTypeCount(21947).
     */
    public static String getPooledString812() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[812];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(21947);
            // Once this store runs, every later call in the same process returns this reference
            // until some other code resets slot 812.
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[812] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 803 is decoded by closeOutputStreamQuietlyRun(21805).
     */
    public static String getPooledString803() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[803];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.closeOutputStreamQuietlyRun(21805);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[803] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 804 is decoded by closeOutputStreamQuietlyRun(21818).
     */
    public static String getPooledString804() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[804];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.closeOutputStreamQuietlyRun(21818);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[804] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 805 is decoded by getSkipBufferLockedGetNestedTypeCount(21835).
     */
    public static String getPooledString805() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[805];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(21835);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[805] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 806 is decoded by closeOutputStreamQuietlyRun(21836).
     */
    public static String getPooledString806() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[806];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.closeOutputStreamQuietlyRun(21836);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[806] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 807 is decoded by getSkipBufferLockedGetNestedTypeCount(21857).
     */
    public static String getPooledString807() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[807];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(21857);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[807] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 808 is decoded by closeOutputStreamQuietlyRun(21858).
     */
    public static String getPooledString808() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[808];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.closeOutputStreamQuietlyRun(21858);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[808] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 809 is decoded by getSkipBufferLockedGetNestedTypeCount(21863).
     */
    public static String getPooledString809() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[809];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(21863);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[809] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 810 is decoded by getSkipBufferLockedGetNestedTypeCount(21874).
     */
    public static String getPooledString810() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[810];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(21874);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[810] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 811 is decoded by getSkipBufferLockedGetNestedTypeCount(21911).
     */
    public static String getPooledString811() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[811];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(21911);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[811] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 768 is decoded by closeOutputStreamQuietlyRun(20036). The accessors are not listed in
     * slot order, and their order in the class has no effect, because each one touches only its
     * own slot.
     */
    public static String getPooledString768() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[768];
        if (pooled == null) {
            String decoded = R$styleMaskUtil.closeOutputStreamQuietlyRun(20036);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[768] = decoded;
            return decoded;
        }
        return pooled;
    }

    /**
     * Slot 767 is decoded by closeOutputStreamQuietlyRun(19978). With this accessor, every index
     * from 762 to 812 has exactly one accessor in this class.
     */
    public static String getPooledString767() {
        String pooled = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[767];
        // Because the check and the store are two separate steps on a shared array, a value
        // written into slot 767 by other code between them is overwritten by this call's result.
        if (pooled == null) {
            String decoded = R$styleMaskUtil.closeOutputStreamQuietlyRun(19978);
            ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[767] = decoded;
            return decoded;
        }
        return pooled;
    }
}
