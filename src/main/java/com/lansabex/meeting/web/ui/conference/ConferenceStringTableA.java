/*
 * Lazily builds and caches strings in slots 1425 through 1475 of the static array
 * ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf. ConferenceStringTableB fills other
 * indexes of that same array. Each getStringN reads slot N and, only when that slot is null, gets
 * the text from one of two R$styleMaskUtil helpers with a fixed int argument. It then stores the
 * result in the slot and returns it. The class keeps no state of its own: the shared array is the
 * only state, and no locking surrounds reads or writes of its slots.
 */
package com.lansabex.meeting.web.ui.conference;

import com.facebook.stetho.inspector.network.ResponseHandlingInputStreamIteratorSerializer;
import com.google.firebase.installations.interop.R$styleMaskUtil;

// Each string is decoded on first use and cached in the shared table.
public final class ConferenceStringTableA {

    /**
     * Slot 1449 shows the pattern every accessor here follows. A null slot means the value has not
     * been built yet, so the helper runs. The result is written back before it is returned, so the
     * next call skips the helper. If the helper ever returned null, the slot would stay null and
     * the helper would run again on each call.
     */
    public static String getString1449() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1449]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(39393); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1449] = s; } return s; }
    /**
     * The number in each method name always equals the array index it reads and writes, so
     * getString1467 owns slot 1467. If two accessors shared an index, each would return whichever
     * value reached that slot first.
     */
    public static String getString1467() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1467]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(39979); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1467] = s; } return s; }
    /**
     * The helper used by a slot is fixed per accessor and does not follow from the index alone.
     * This slot calls getSkipBufferLockedGetNestedTypeCount, while its neighbour 1449 calls
     * closeOutputStreamQuietlyRun.
     */
    public static String getString1442() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1442]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(39284); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1442] = s; } return s; }
    /**
     * Helper arguments rise with the slot index across this class, from 38765 at slot 1425 to
     * 40284 at slot 1475. Adjacent slots such as 1454 and 1455 pass consecutive values, 39559 and
     * 39560.
     */
    public static String getString1455() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1455]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(39560); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1455] = s; } return s; }
    public static String getString1435() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1435]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(39174); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1435] = s; } return s; }
    /**
     * Nothing is synchronized. Two threads that find this slot empty at the same moment may each
     * call the helper with 38926 and each write the slot. Later reads see whichever write landed
     * last.
     */
    public static String getString1431() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1431]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(38926); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1431] = s; } return s; }
    public static String getString1456() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1456]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(39612); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1456] = s; } return s; }
    public static String getString1436() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1436]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(39201); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1436] = s; } return s; }
    /**
     * Every accessor here indexes the shared array directly. The array must therefore exist and
     * hold at least 1476 entries, since getString1475 uses the highest index. A shorter array
     * makes these calls throw ArrayIndexOutOfBoundsException.
     */
    public static String getString1434() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1434]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(39116); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1434] = s; } return s; }
    public static String getString1450() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1450]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(39410); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1450] = s; } return s; }
    public static String getString1468() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1468]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(40003); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1468] = s; } return s; }
    public static String getString1443() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1443]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(39312); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1443] = s; } return s; }
    public static String getString1469() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1469]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(40032); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1469] = s; } return s; }
    /**
     * Because the check is for null only, a cached value is never rebuilt or refreshed by this
     * method. Once slot 1457 is filled, 39639 is not passed to the helper again for the life of
     * the array.
     */
    public static String getString1457() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1457]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(39639); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1457] = s; } return s; }
    public static String getString1453() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1453]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(39496); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1453] = s; } return s; }
    public static String getString1454() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1454]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(39559); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1454] = s; } return s; }
    public static String getString1458() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1458]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(39680); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1458] = s; } return s; }
    public static String getString1444() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1444]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(39313); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1444] = s; } return s; }
    public static String getString1445() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1445]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(39327); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1445] = s; } return s; }
    /**
     * Wherever two adjacent slots pass consecutive arguments, the lower slot calls
     * getSkipBufferLockedGetNestedTypeCount and the higher calls closeOutputStreamQuietlyRun. For
     * example, slot 1469 passes 40032 to the first and slot 1470 passes 40033 to the second.
     */
    public static String getString1470() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1470]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(40033); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1470] = s; } return s; }
    public static String getString1459() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1459]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(39736); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1459] = s; } return s; }
    public static String getString1460() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1460]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(39737); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1460] = s; } return s; }
    public static String getString1471() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1471]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(40085); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1471] = s; } return s; }
    public static String getString1447() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1447]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(39337); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1447] = s; } return s; }
    public static String getString1452() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1452]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(39468); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1452] = s; } return s; }
    public static String getString1461() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1461]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(39793); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1461] = s; } return s; }
    public static String getString1472() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1472]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(40133); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1472] = s; } return s; }
    public static String getString1462() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1462]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(39820); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1462] = s; } return s; }
    public static String getString1473() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1473]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(40256); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1473] = s; } return s; }
    public static String getString1437() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1437]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(39228); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1437] = s; } return s; }
    public static String getString1439() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1439]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(39272); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1439] = s; } return s; }
    public static String getString1438() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1438]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(39229); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1438] = s; } return s; }
    public static String getString1430() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1430]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(38881); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1430] = s; } return s; }
    /**
     * Slot 1425 is the lowest index this class owns and passes the smallest argument, 38765. The
     * methods are not listed in index order, so find an accessor by its number rather than its
     * position.
     */
    public static String getString1425() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1425]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(38765); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1425] = s; } return s; }
    public static String getString1440() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1440]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(39273); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1440] = s; } return s; }
    public static String getString1463() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1463]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(39821); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1463] = s; } return s; }
    public static String getString1474() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1474]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(40283); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1474] = s; } return s; }
    public static String getString1464() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1464]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(39910); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1464] = s; } return s; }
    /**
     * Slot 1475 is the highest index here and passes the largest argument, 40284. It pairs with
     * slot 1474, which passes 40283 to the other helper.
     */
    public static String getString1475() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1475]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(40284); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1475] = s; } return s; }
    public static String getString1432() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1432]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(38952); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1432] = s; } return s; }
    public static String getString1465() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1465]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(39947); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1465] = s; } return s; }
    public static String getString1433() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1433]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(38981); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1433] = s; } return s; }
    public static String getString1441() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1441]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(39280); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1441] = s; } return s; }
    public static String getString1446() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1446]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(39328); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1446] = s; } return s; }
    public static String getString1451() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1451]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(39426); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1451] = s; } return s; }
    /**
     * Slot 1426 takes 38766, one above the 38765 used by slot 1425, and calls
     * closeOutputStreamQuietlyRun as the higher slot of such pairs does.
     */
    public static String getString1426() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1426]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(38766); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1426] = s; } return s; }
    public static String getString1427() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1427]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(38833); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1427] = s; } return s; }
    public static String getString1448() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1448]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(39392); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1448] = s; } return s; }
    public static String getString1466() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1466]; if (s == null) { s = R$styleMaskUtil.closeOutputStreamQuietlyRun(39948); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1466] = s; } return s; }
    public static String getString1428() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1428]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(38871); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1428] = s; } return s; }
    /**
     * Slot 1429 passes 38880 and slot 1430 passes 38881, another adjacent pair split between the
     * two helpers in the same order.
     */
    public static String getString1429() { String s = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1429]; if (s == null) { s = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(38880); ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1429] = s; } return s; }
}
