/*
 * Returns fixed strings on demand from the shared static String array checkEOFZaf, with one slot
 * for each accessor, and fills a slot the first time it is read. Every accessor follows the same
 * steps: it reads its slot, and on null it calls one of two static producers in R$styleMaskUtil
 * with a fixed int, stores the result and returns it. Together the accessors own slots 1170
 * through 1220, each exactly once, so no two of them write the same entry. The int passed to the
 * producer rises strictly with the slot number, from 31753 at slot 1170 to 33567 at slot 1220.
 * Wherever two neighbouring slots have arguments one apart, the lower one goes to
 * getSkipBufferLockedGetNestedTypeCount and the higher one to closeOutputStreamQuietlyRun.
 */
package com.lansabex.meeting.web.ui.account;

import com.facebook.stetho.inspector.network.ResponseHandlingInputStreamIteratorSerializer;
import com.google.firebase.installations.interop.R$styleMaskUtil;

/*
 * Each accessor decodes its string on first use and keeps it in the shared
 * string table, so later calls return the stored value.
 */
public final class NonMemberLoginFragment$StringCache {
	/**
	 * Uses slot 1220, the highest index in this class, so checkEOFZaf must hold at least 1221
	 * entries or the read throws ArrayIndexOutOfBoundsException.
	 */
	public static String getCachedString1220() {
		// The accessor reads the shared array directly, so a value that any other code has already
		// stored at index 1220 is returned as it is, without calling the producer.
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1220];
		// Null is the only marker for an unfilled slot, so an empty string counts as filled and is
		// returned unchanged on later calls.
		if (cached == null) {
			// The fixed argument 33567 is passed unchanged, and the returned String is what the
			// slot will hold.
			cached = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(33567);
			// Later calls skip the producer only because the result is stored here. If the
			// producer returned null, the slot stays null and the next call runs the producer
			// again.
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1220] = cached;
		}
		// Once the slot is filled, every call returns the same String reference.
		return cached;
	}
	/**
	 * Slot 1176 takes 31917 through getSkipBufferLockedGetNestedTypeCount, and slot 1177 passes
	 * 31918, one higher, to the other producer.
	 */
	public static String getCachedString1176() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1176];
		if (cached == null) {
			cached = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(31917);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1176] = cached;
		}
		return cached;
	}
	/**
	 * Slot 1187 pairs with slot 1186: that accessor passes 32299 to
	 * getSkipBufferLockedGetNestedTypeCount, and this one passes 32300 to
	 * closeOutputStreamQuietlyRun.
	 */
	public static String getCachedString1187() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1187];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(32300);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1187] = cached;
		}
		return cached;
	}
	/**
	 * Worked case: while slot 1200 is null, the first call runs
	 * getSkipBufferLockedGetNestedTypeCount(32981) and stores the result. A second call finds the
	 * slot non-null and returns the stored value without calling the producer.
	 */
	public static String getCachedString1200() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1200];
		if (cached == null) {
			cached = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(32981);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1200] = cached;
		}
		return cached;
	}
	/**
	 * Passes 31918 to closeOutputStreamQuietlyRun, one above the 31917 that the slot-1176 accessor
	 * gives the other producer.
	 */
	public static String getCachedString1177() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1177];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(31918);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1177] = cached;
		}
		return cached;
	}
	/**
	 * Lower half of the 1201/1202 pair, whose arguments 33015 and 33016 differ by one and go to
	 * different producers.
	 */
	public static String getCachedString1201() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1201];
		if (cached == null) {
			cached = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(33015);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1201] = cached;
		}
		return cached;
	}
	/**
	 * Pairs with slot 1214: this accessor sends 33394 to getSkipBufferLockedGetNestedTypeCount,
	 * and the next slot sends 33395 to closeOutputStreamQuietlyRun.
	 */
	public static String getCachedString1213() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1213];
		if (cached == null) {
			cached = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(33394);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1213] = cached;
		}
		return cached;
	}
	/**
	 * Uses closeOutputStreamQuietlyRun like slot 1177 before it, although its argument 31958 is
	 * forty above that slot's 31918.
	 */
	public static String getCachedString1178() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1178];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(31958);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1178] = cached;
		}
		return cached;
	}
	/**
	 * Slot 1209 takes 33301, which sits between slot 1208's 33253 and slot 1210's 33324 and keeps
	 * the rising order.
	 */
	public static String getCachedString1209() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1209];
		if (cached == null) {
			cached = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(33301);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1209] = cached;
		}
		return cached;
	}
	/**
	 * Lower member of the 1179/1180 pair: 32010 goes to getSkipBufferLockedGetNestedTypeCount
	 * here, and the next accessor gives 32011 to the other producer.
	 */
	public static String getCachedString1179() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1179];
		if (cached == null) {
			cached = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(32010);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1179] = cached;
		}
		return cached;
	}
	public static String getCachedString1180() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1180];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(32011);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1180] = cached;
		}
		return cached;
	}
	/**
	 * Opens the 1210/1211 pair with 33324, and slot 1211 follows with 33325 through
	 * closeOutputStreamQuietlyRun.
	 */
	public static String getCachedString1210() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1210];
		if (cached == null) {
			cached = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(33324);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1210] = cached;
		}
		return cached;
	}
	/**
	 * Slot 1188 and slot 1189 after it both use getSkipBufferLockedGetNestedTypeCount, with
	 * arguments 32365 and 32412.
	 */
	public static String getCachedString1188() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1188];
		if (cached == null) {
			cached = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(32365);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1188] = cached;
		}
		return cached;
	}
	/**
	 * Pairs with slot 1190, which passes 32413, one more than this accessor's 32412, to
	 * closeOutputStreamQuietlyRun.
	 */
	public static String getCachedString1189() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1189];
		if (cached == null) {
			cached = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(32412);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1189] = cached;
		}
		return cached;
	}
	/**
	 * Slot 1197 takes 32747, between slot 1196's 32688 and slot 1198's 32853.
	 */
	public static String getCachedString1197() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1197];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(32747);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1197] = cached;
		}
		return cached;
	}
	public static String getCachedString1190() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1190];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(32413);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1190] = cached;
		}
		return cached;
	}
	/**
	 * Slots 1190 to 1197 all use closeOutputStreamQuietlyRun. Here that producer gets 32449.
	 */
	public static String getCachedString1191() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1191];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(32449);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1191] = cached;
		}
		return cached;
	}
	public static String getCachedString1181() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1181];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(32064);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1181] = cached;
		}
		return cached;
	}
	public static String getCachedString1192() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1192];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(32488);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1192] = cached;
		}
		return cached;
	}
	public static String getCachedString1182() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1182];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(32097);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1182] = cached;
		}
		return cached;
	}
	/**
	 * Slots 1198 to 1201 all use getSkipBufferLockedGetNestedTypeCount. This accessor starts that
	 * run with 32853.
	 */
	public static String getCachedString1198() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1198];
		if (cached == null) {
			cached = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(32853);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1198] = cached;
		}
		return cached;
	}
	/**
	 * Upper half of the 1213/1214 pair: 33395 is one above slot 1213's argument, and this accessor
	 * switches to closeOutputStreamQuietlyRun.
	 */
	public static String getCachedString1214() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1214];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(33395);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1214] = cached;
		}
		return cached;
	}
	/**
	 * Lower half of the 1215/1216 pair. 33435 goes to getSkipBufferLockedGetNestedTypeCount, and
	 * slot 1216 gives 33436 to the other producer.
	 */
	public static String getCachedString1215() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1215];
		if (cached == null) {
			cached = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(33435);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1215] = cached;
		}
		return cached;
	}
	public static String getCachedString1193() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1193];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(32540);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1193] = cached;
		}
		return cached;
	}
	public static String getCachedString1216() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1216];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(33436);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1216] = cached;
		}
		return cached;
	}
	/**
	 * Slot 1208 uses closeOutputStreamQuietlyRun with 33253, while its neighbours 1207 and 1209
	 * take 33229 and 33301.
	 */
	public static String getCachedString1208() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1208];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(33253);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1208] = cached;
		}
		return cached;
	}
	public static String getCachedString1199() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1199];
		if (cached == null) {
			cached = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(32900);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1199] = cached;
		}
		return cached;
	}
	/**
	 * Slots 1216 to 1219 all use closeOutputStreamQuietlyRun, with arguments 33436, 33447, 33470
	 * and 33497.
	 */
	public static String getCachedString1217() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1217];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(33447);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1217] = cached;
		}
		return cached;
	}
	public static String getCachedString1218() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1218];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(33470);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1218] = cached;
		}
		return cached;
	}
	public static String getCachedString1219() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1219];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(33497);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1219] = cached;
		}
		return cached;
	}
	/**
	 * Slot 1170 is the lowest index and 31753 the smallest argument in this class.
	 */
	public static String getCachedString1170() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1170];
		if (cached == null) {
			cached = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(31753);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1170] = cached;
		}
		return cached;
	}
	public static String getCachedString1183() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1183];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(32146);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1183] = cached;
		}
		return cached;
	}
	/**
	 * Upper half of the 1210/1211 pair, taking 33325 through closeOutputStreamQuietlyRun.
	 */
	public static String getCachedString1211() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1211];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(33325);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1211] = cached;
		}
		return cached;
	}
	public static String getCachedString1184() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1184];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(32194);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1184] = cached;
		}
		return cached;
	}
	public static String getCachedString1202() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1202];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(33016);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1202] = cached;
		}
		return cached;
	}
	/**
	 * Lower half of the 1186/1187 pair: 32299 goes to getSkipBufferLockedGetNestedTypeCount, and
	 * slot 1187 passes 32300 to the other producer.
	 */
	public static String getCachedString1186() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1186];
		if (cached == null) {
			cached = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(32299);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1186] = cached;
		}
		return cached;
	}
	public static String getCachedString1174() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1174];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(31831);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1174] = cached;
		}
		return cached;
	}
	/**
	 * Slot 1175 takes 31882 through getSkipBufferLockedGetNestedTypeCount, as slot 1176 does after
	 * it with 31917.
	 */
	public static String getCachedString1175() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1175];
		if (cached == null) {
			cached = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(31882);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1175] = cached;
		}
		return cached;
	}
	public static String getCachedString1194() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1194];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(32594);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1194] = cached;
		}
		return cached;
	}
	public static String getCachedString1195() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1195];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(32662);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1195] = cached;
		}
		return cached;
	}
	/**
	 * Lower half of the 1171/1172 pair, the lowest pair whose arguments, 31790 and 31791, are one
	 * apart.
	 */
	public static String getCachedString1171() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1171];
		if (cached == null) {
			cached = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(31790);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1171] = cached;
		}
		return cached;
	}
	/**
	 * Upper half of the 1171/1172 pair, and the first accessor in slot order to use
	 * closeOutputStreamQuietlyRun.
	 */
	public static String getCachedString1172() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1172];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(31791);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1172] = cached;
		}
		return cached;
	}
	/**
	 * Slot 1173 uses closeOutputStreamQuietlyRun with 31798, seven above slot 1172's argument.
	 */
	public static String getCachedString1173() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1173];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(31798);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1173] = cached;
		}
		return cached;
	}
	public static String getCachedString1196() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1196];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(32688);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1196] = cached;
		}
		return cached;
	}
	/**
	 * Slot 1185 takes 32204, ten above slot 1184's 32194. Both use closeOutputStreamQuietlyRun.
	 */
	public static String getCachedString1185() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1185];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(32204);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1185] = cached;
		}
		return cached;
	}
	/**
	 * Slot 1212 uses closeOutputStreamQuietlyRun with 33346, between slot 1211's 33325 and slot
	 * 1213's 33394.
	 */
	public static String getCachedString1212() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1212];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(33346);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1212] = cached;
		}
		return cached;
	}
	/**
	 * Lower half of the 1206/1207 pair: 33228 goes to getSkipBufferLockedGetNestedTypeCount, and
	 * slot 1207 passes 33229 to the other producer.
	 */
	public static String getCachedString1206() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1206];
		if (cached == null) {
			cached = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(33228);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1206] = cached;
		}
		return cached;
	}
	/**
	 * Upper half of the 1206/1207 pair, taking 33229 through closeOutputStreamQuietlyRun.
	 */
	public static String getCachedString1207() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1207];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(33229);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1207] = cached;
		}
		return cached;
	}
	/**
	 * Upper half of the 1203/1204 pair: 33085 is one above slot 1203's 33084 and goes to
	 * closeOutputStreamQuietlyRun.
	 */
	public static String getCachedString1204() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1204];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(33085);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1204] = cached;
		}
		return cached;
	}
	/**
	 * Lower half of the 1203/1204 pair, passing 33084 to getSkipBufferLockedGetNestedTypeCount.
	 */
	public static String getCachedString1203() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1203];
		if (cached == null) {
			cached = R$styleMaskUtil.getSkipBufferLockedGetNestedTypeCount(33084);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1203] = cached;
		}
		return cached;
	}
	/**
	 * Slot 1205 takes 33128 and sits between the 1203/1204 pair and the 1206/1207 pair. If
	 * closeOutputStreamQuietlyRun returns null here, the slot stays empty and the next call asks
	 * again, as in every accessor.
	 */
	public static String getCachedString1205() {
		String cached = ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1205];
		if (cached == null) {
			cached = R$styleMaskUtil.closeOutputStreamQuietlyRun(33128);
			ResponseHandlingInputStreamIteratorSerializer.checkEOFZaf[1205] = cached;
		}
		return cached;
	}
}
