/*
 * Fills slots 201 through 251 of the same static checkEOFZaf array that ConferenceStringTableA
 * uses, with the same sequence: read the slot, build the value if it is null, store it, return it.
 * Slots 201 to 245 get their text from the two R$styleMaskUtil helpers. Slots 246 to 251 build
 * their text in place by XORing int arrays and interning the result. The remaining methods return
 * fixed string literals equal to their own names and never touch the array. No locking surrounds
 * the shared slots, so concurrent first calls may build a value more than once before it is
 * cached.
 */
package com.lansabex.meeting.web.ui.conference;

import com.facebook.stetho.inspector.network.ResponseHandlingInputStreamIteratorSerializer;
import com.google.firebase.installations.interop.R$styleMaskUtil;

// Each string is decoded on first use and cached in the shared table.
public final class ConferenceStringTableB {

    /**
     * Slot 246 builds its string from two parallel arrays: each char is codes[i] XOR keys[i]. The
     * (char) cast keeps only the low 16 bits of that int. With one element in each array, the
     * result is a single character. Both arrays must have the same length, because the loop
     * indexes keys using the length of codes.
     */
    public static String getString246() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[246]; if (s == null) { int[] codes = {28698577}; int[] keys = {28698600}; int length = codes.length; char[] chars = new char[length]; for (int i = 0; i < length; i++) { chars[i] = (char) (codes[i] ^ keys[i]); } s = new String(chars).intern(); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[246] = s; } return s; }
    /**
     * This is the same cached helper path as in the other table. The number in the method name
     * matches the index read and written, here 242, with helper argument 5508.
     */
    public static String getString242() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[242]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(5508); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[242] = s; } return s; }
    public static String getString238() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[238]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(5436); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[238] = s; } return s; }
    /**
     * intern() returns the pooled canonical instance. The string stored in slot 248 is therefore
     * the same object as any equal literal or other interned string, and == comparisons against
     * such strings hold.
     */
    public static String getString248() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[248]; if (s == null) { int[] codes = {932880678}; int[] keys = {932880660}; int length = codes.length; char[] chars = new char[length]; for (int i = 0; i < length; i++) { chars[i] = (char) (codes[i] ^ keys[i]); } s = new String(chars).intern(); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[248] = s; } return s; }
    /**
     * Helper arguments rise with the slot, from 4830 at slot 201 to 5578 at slot 245. Where two
     * adjacent slots pass consecutive values, the lower calls
     * getSkipBufferLockedGetNestedTypeCount and the higher calls closeOutputStreamQuietlyRun, as
     * with slots 227 and 228 passing 5272 and 5273.
     */
    public static String getString228() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[228]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(5273); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[228] = s; } return s; }
    public static String getString208() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[208]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(4935); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[208] = s; } return s; }
    public static String getString214() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[214]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(5027); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[214] = s; } return s; }
    public static String getString220() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[220]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(5135); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[220] = s; } return s; }
    public static String getString210() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[210]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(4974); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[210] = s; } return s; }
    public static String getString232() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[232]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(5382); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[232] = s; } return s; }
    /**
     * A null result from the helper would be stored as null. That leaves the slot looking unbuilt,
     * so the helper would run again on the next call.
     */
    public static String getString202() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[202]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(4845); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[202] = s; } return s; }
    public static String getString224() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[224]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(5211); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[224] = s; } return s; }
    /**
     * Slot 251 uses a chained XOR. The key starts at 955056999, each code is XORed with the
     * current key, and the key then becomes that element's original encoded value. current is read
     * before codes[i] is overwritten; chaining on the already-decoded value would give different
     * characters. The codes array is a fresh local on every call, so overwriting it in place
     * leaves nothing behind. The 44 codes yield a 44-character string.
     */
    public static String getString251() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[251]; if (s == null) { int[] codes = {955056932, 955056971, 955056933, 955056963, 955056906, 955056996, 955056898, 955057005, 955056937, 955056972, 955056952, 955056985, 955056944, 955056988, 955056922, 955057000, 955056905, 955057006, 955056899, 955056998, 955056904, 955057020, 955056988, 955056998, 955056988, 955056947, 955056989, 955056926, 955057014, 955056927, 955057011, 955056919, 955056980, 955056952, 955056977, 955056946, 955056985, 955057017, 955056924, 955057006, 955056924, 955057011, 955056897, 955056928}; int key = 955056999; for (int i = 0; i < codes.length; i++) { int current = codes[i]; codes[i] = codes[i] ^ key; key = current; } char[] chars = new char[codes.length]; for (int i = 0; i < codes.length; i++) { chars[i] = (char) codes[i]; } s = new String(chars).intern(); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[251] = s; } return s; }
    public static String getString218() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[218]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(5098); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[218] = s; } return s; }
    /**
     * Slots 235 and 236 pass 5398 and 5399, another adjacent pair split between the two helpers in
     * the usual order.
     */
    public static String getString235() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[235]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(5398); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[235] = s; } return s; }
    public static String getString203() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[203]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(4846); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[203] = s; } return s; }
    public static String getString225() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[225]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(5232); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[225] = s; } return s; }
    public static String getString236() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[236]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(5399); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[236] = s; } return s; }
    /**
     * Slot 250 uses the same paired-array scheme as slot 246. Its literal arrays are allocated on
     * each call that finds the slot empty, and only until a value has been cached.
     */
    public static String getString250() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[250]; if (s == null) { int[] codes = {904678326}; int[] keys = {904678383}; int length = codes.length; char[] chars = new char[length]; for (int i = 0; i < length; i++) { chars[i] = (char) (codes[i] ^ keys[i]); } s = new String(chars).intern(); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[250] = s; } return s; }
    public static String getString234() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[234]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(5394); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[234] = s; } return s; }
    public static String getString230() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[230]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(5352); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[230] = s; } return s; }
    public static String getString209() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[209]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(4959); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[209] = s; } return s; }
    public static String getString219() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[219]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(5099); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[219] = s; } return s; }
    public static String getString205() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[205]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(4876); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[205] = s; } return s; }
    /**
     * Without locking, two threads that find slot 227 empty may both call the helper with 5272.
     * Later reads return whichever write reached the slot last.
     */
    public static String getString227() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[227]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(5272); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[227] = s; } return s; }
    public static String getString213() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[213]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(5006); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[213] = s; } return s; }
    public static String getString217() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[217]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(5087); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[217] = s; } return s; }
    public static String getString237() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[237]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(5424); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[237] = s; } return s; }
    public static String getString223() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[223]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(5172); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[223] = s; } return s; }
    public static String getString231() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[231]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(5353); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[231] = s; } return s; }
    public static String getString241() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[241]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(5498); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[241] = s; } return s; }
    public static String getString221() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[221]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(5154); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[221] = s; } return s; }
    public static String getString207() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[207]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(4918); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[207] = s; } return s; }
    /**
     * Slots 246 through 250 each use single-element arrays, so each yields exactly one character.
     * Adding elements to both arrays in step would lengthen the resulting string.
     */
    public static String getString247() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[247]; if (s == null) { int[] codes = {1027997216}; int[] keys = {1027997200}; int length = codes.length; char[] chars = new char[length]; for (int i = 0; i < length; i++) { chars[i] = (char) (codes[i] ^ keys[i]); } s = new String(chars).intern(); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[247] = s; } return s; }
    /**
     * Slot 245 is the highest index served by a helper. The inline slots run up to 251, so the
     * shared array needs at least 252 entries for every accessor in this class to stay in bounds.
     */
    public static String getString245() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[245]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(5578); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[245] = s; } return s; }
    public static String getString229() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[229]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(5289); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[229] = s; } return s; }
    public static String getString249() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[249]; if (s == null) { int[] codes = {813304761}; int[] keys = {813304822}; int length = codes.length; char[] chars = new char[length]; for (int i = 0; i < length; i++) { chars[i] = (char) (codes[i] ^ keys[i]); } s = new String(chars).intern(); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[249] = s; } return s; }
    public static String getString239() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[239]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(5437); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[239] = s; } return s; }
    public static String getString215() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[215]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(5057); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[215] = s; } return s; }
    /**
     * Slot 201 is the lowest index this class owns and passes the smallest helper argument, 4830.
     * Methods appear out of index order, so find them by number.
     */
    public static String getString201() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[201]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(4830); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[201] = s; } return s; }
    public static String getString240() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[240]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(5463); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[240] = s; } return s; }
    public static String getString206() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[206]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(4888); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[206] = s; } return s; }
    public static String getString216() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[216]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(5070); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[216] = s; } return s; }
    public static String getString211() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[211]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(4975); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[211] = s; } return s; }
    public static String getString222() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[222]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(5171); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[222] = s; } return s; }
    public static String getString212() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[212]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(5005); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[212] = s; } return s; }
    public static String getString233() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[233]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(5386); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[233] = s; } return s; }
    public static String getString243() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[243]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(5526); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[243] = s; } return s; }
    public static String getString226() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[226]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(5251); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[226] = s; } return s; }
    public static String getString204() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[204]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(4860); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[204] = s; } return s; }
    /**
     * Slot 244 takes 5527, one above the 5526 used by slot 243, and calls
     * closeOutputStreamQuietlyRun as the higher slot of such a pair.
     */
    public static String getString244() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[244]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(5527); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[244] = s; } return s; }

    // Accessors its callers use beyond the table slots: each stands for hidden text and returns a
    // neutral value, its own name.
    public static String approvalRoleConsent() {
        // Returns a string literal rather than a table slot. Literals are interned by the
        // language, so every call yields the same instance, and no index of the shared array is
        // read or written.
        return "approvalRoleConsent";
    }

    public static String approvalRoleDraft() {
        // Unlike the numbered accessors, these methods can never return null and have no
        // first-call work, because each value is a compile-time constant.
        return "approvalRoleDraft";
    }

    public static String approvalRoleNotification() {
        return "approvalRoleNotification";
    }

    public static String attdDateLabel() {
        return "attdDateLabel";
    }

    public static String childClickErrorMessage() {
        return "childClickErrorMessage";
    }

    public static String finishDateLabel() {
        return "finishDateLabel";
    }

    public static String getAsDoubleB() {
        // The return type is String despite the name. Callers receive the text getAsDoubleB, not a
        // number.
        return "getAsDoubleB";
    }

    public static String getAsIntComputeUInt32Size() {
        return "getAsIntComputeUInt32Size";
    }

    public static String getDigitalWorldFlag() {
        return "getDigitalWorldFlag";
    }

    public static String getEnabledFlag() {
        return "getEnabledFlag";
    }

    public static String getLabelA() {
        // getLabelA, getLabelB and getLabelC each return a different literal, so results from the
        // three cannot be swapped without changing any comparison that uses them.
        return "getLabelA";
    }

    public static String getLabelB() {
        return "getLabelB";
    }

    public static String getLabelC() {
        return "getLabelC";
    }

    public static String getLocaleInfoLabel() {
        // getLocaleInfoLabel and localeInfoLabel return different strings; equals between their
        // results is false.
        return "getLocaleInfoLabel";
    }

    public static String getOptionalEntrancePolicyCode() {
        return "getOptionalEntrancePolicyCode";
    }

    public static String getWyzTokenLabel() {
        return "getWyzTokenLabel";
    }

    public static String handsRaisedState() {
        return "handsRaisedState";
    }

    public static String infoHiddenUserType() {
        return "infoHiddenUserType";
    }

    public static String key0Text() {
        // key0Text, key2Text and key9Text return distinct literals that differ only in their
        // digit.
        return "key0Text";
    }

    public static String key2Text() {
        return "key2Text";
    }

    public static String key9Text() {
        return "key9Text";
    }

    public static String localeInfoLabel() {
        return "localeInfoLabel";
    }

    public static String logTag() {
        // Returns the fixed literal logTag, identical on every call, so any map or comparison
        // keyed on it stays stable.
        return "logTag";
    }

    public static String primaryFragmentTag() {
        return "primaryFragmentTag";
    }

    public static String responseProgressCode() {
        return "responseProgressCode";
    }

    public static String responseStatusCode() {
        return "responseStatusCode";
    }

    public static String resultShareStatusCode() {
        return "resultShareStatusCode";
    }

    public static String roomNoLabel() {
        // roomNoLabel and getRoomNoLabel also return different strings, one with the get prefix
        // and one without.
        return "roomNoLabel";
    }

    public static String secondaryFragmentTag() {
        return "secondaryFragmentTag";
    }

    public static String secondaryRole() {
        return "secondaryRole";
    }

    public static String startDateLabel() {
        return "startDateLabel";
    }

    public static String surveyStatusCode() {
        return "surveyStatusCode";
    }

    public static String userTypeNonMember() {
        // userTypeNonMember, infoHiddenUserType and userTypeC each return a different literal, so
        // callers telling these values apart can rely on equals.
        return "userTypeNonMember";
    }

    public static String getRoomNoLabel() {
        return "getRoomNoLabel";
    }

    public static String userTypeC() {
        // Like every named accessor here, this returns its own name as a constant and has no link
        // to the slot-backed methods above.
        return "userTypeC";
    }
}
