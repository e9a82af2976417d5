/*
 * Holds one meeting's service options: a time limit, a list of speech-recognition languages,
 * feature switches kept as booleans or as Y/N-style strings, waiting-room and password settings,
 * and a set of meeting-minutes codes. newInstance builds an instance from a JSON string and falls
 * back to a default instance on JsonSyntaxException. After that, update() overwrites only the keys
 * present in a second JSON string, and clear() resets most fields. The boolean queries compare
 * stored strings against constants that are built at runtime, character by character. All fields
 * are public and mutable, so the setters, update() and direct writes all change the same state.
 */
package com.lansabex.meeting.inmeeting.vo;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.JsonSyntaxException;
import com.lansabex.meeting.outmeeting.vo.SttRecognitionLanguage;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import qi.Bz;
import qi.FQj;
import qi.IH;
import qi.Jq;
import qi.Jt;
import qi.Mq;
import qi.RQj;
import qi.UQj;
import qi.WQj;
import qi.Xs;
import qi.Zs;
import qi.ei;
import qi.gK;
import qi.iQj;
import qi.kq;
import qi.kt;
import qi.pQj;
import qi.pq;
import qi.rQj;
import qi.uQj;
import qi.zQj;
import qi.zp;

/**
 * @brief serviceOption Entity
 */
public class ServiceOption {
	/**
	 * Assigned once, in the constructor. It is used as the prefix in toString and in the message
	 * clear() passes to zp.IbT.
	 */
	public final String TAG;

	/**
	 * -1 is the initial value and the value clear() restores, so it marks a limit that has not
	 * been set.
	 */
	@JsonProperty("limitMinutes")
	public int limitMinutes = -1;

	/**
	 * Final, so the list instance never changes: clear() empties it in place, and
	 * getSttRecognitionLanguages hands out this same instance, so callers see later changes.
	 */
	@JsonProperty("sttRecognitionLanguages")
	public final List<SttRecognitionLanguage> sttRecognitionLanguages = new ArrayList<>();

	/**
	 * Kept as a string, not a boolean. isTranslatePossible tests it case-insensitively, so "y" and
	 * "Y" would match the same constant.
	 */
	@JsonProperty("translatePossibleYn")
	public String translatePossibleYn = FQj.QM("", (short) (pq.qM() ^ 0x7f));
	@JsonProperty("copilotPossibleYn")
	public String copilotPossibleYn = FQj.QM("", (short) (pq.qM() ^ 0x7f));

	@JsonProperty("")
	public boolean emojiEnabled = false;

	@JsonProperty("contentsAuthorityIncludePenTools")
	public boolean contentsAuthorityIncludePenTools = false;

	/**
	 * These three fields have no JsonProperty annotation and are not reset by clear(). They change
	 * only through their setters, update(), or direct assignment.
	 */
	public String waitingPossibleYn = FQj.QM("", (short) (pq.qM() ^ 0x7f));
	public String waitingTypeCode = FQj.QM("", (short) (pq.qM() ^ 0x7f));
	public String passwordYn = FQj.QM("", (short) (pq.qM() ^ 0x7f));

	/**
	 * These meeting-minutes codes are filled by update() when their keys are present and reset by
	 * clear(). The language and attachment codes get their own computed defaults instead of the
	 * shared one.
	 */
	public String meetingMinutesAuthorityTypeCode = FQj.QM("", (short) (pq.qM() ^ 0x7f));
	public String meetingMinutesLanguageCode = UQj.YM("", (short) (Xs.qM() ^ 0xffff995d));
	public String meetingMinutesUseTypeCode = FQj.QM("", (short) (pq.qM() ^ 0x7f));
	public String meetingMinutesManagementAuthority = FQj.QM("", (short) (pq.qM() ^ 0x7f));
	public String meetingMinutesMailTargetCode = FQj.QM("", (short) (pq.qM() ^ 0x7f));
	public String meetingMinutesAttachmentTypeCode = zQj.ZM("", (short) (Xs.qM() ^ 0xffffc25f));

	public String subtitleAuthorityYn = FQj.QM("", (short) (pq.qM() ^ 0x7f));

	/**
	 * Builds TAG one character at a time. While reader.zE() returns true, each code from
	 * reader.qE() is mapped through glyph.zC, shifted by key + index + offset, and passed to
	 * glyph.XC. For example, with key + offset equal to 3, a zC value of 100 at index 2 becomes
	 * 105. index ends as the character count used for the String.
	 */
	public ServiceOption() {
		short key = (short) (ei.qM() ^ 0xffffa665);
		short offset = (short) (ei.qM() ^ 0xffff9516);
		int[] chars = new int["".length()];
		IH reader = new IH("");
		int index = 0;
		while (reader.zE()) {
			int code = reader.qE();
			Jt glyph = Jt.qM(code);
			chars[index] = glyph.XC(key + index + glyph.zC(code) + offset);
			index++;
		}
		TAG = new String(chars, 0, index);
	}

	/**
	 * Never returns null on malformed JSON. A JsonSyntaxException is reported through zp.IbT twice
	 * and replaced by a freshly constructed instance with initializer defaults.
	 */
	public static ServiceOption newInstance(String serviceOptionJson) {
		ServiceOption serviceOption;
		try {
			serviceOption = Bz.HM.fromJson(serviceOptionJson, ServiceOption.class);
		} catch (JsonSyntaxException e) {
			zp.IbT(326046,
					iQj.Kt("", (short) (Zs.qM() ^ 0xffffc1b6), (short) (Zs.qM() ^ 0xffffa8d4)));
			zp.IbT(326046, e.getStackTrace().toString());
			// The fallback keeps every field at its declared initial value, so limitMinutes is -1
			// and the list is empty.
			serviceOption = new ServiceOption();
		}

		return serviceOption;
	}

	/**
	 * The computed constant is the receiver of equalsIgnoreCase, so a null waitingPossibleYn
	 * yields false instead of throwing.
	 */
	public boolean isWaitingRoomPossible() {
		String waitingPossibleYn = this.waitingPossibleYn;
		return rQj.zt("", (short) (Zs.qM() ^ 0xffffe441), (short) (Zs.qM() ^ 0xffffdeb1)).equalsIgnoreCase(waitingPossibleYn);
	}

	public String getWaitingTypeCode() {
		return waitingTypeCode;
	}

	/**
	 * Same pattern as isWaitingRoomPossible: a case-insensitive match against a computed constant,
	 * and false when passwordYn is null.
	 */
	public boolean isUsingPassword() {
		String passwordYn = this.passwordYn;
		return uQj.kt("", (short) (Mq.qM() ^ 0x24c2), (short) (Mq.qM() ^ 0x484c)).equalsIgnoreCase(passwordYn);
	}

	/**
	 * The comparison string is built here on each call. Each character is glyph.XC(key + index +
	 * zC(code) - offset), so the shift grows by one per position. A null field compares false.
	 */
	public boolean isTranslatePossible() {
		String translatePossibleYn = this.translatePossibleYn;
		short key = (short) (ei.qM() ^ 0xfffff283);
		short offset = (short) (ei.qM() ^ 0xffffce35);
		int[] chars = new int["".length()];
		IH reader = new IH("");
		int index = 0;
		while (reader.zE()) {
			int code = reader.qE();
			Jt glyph = Jt.qM(code);
			chars[index] = glyph.XC(key + index + glyph.zC(code) - offset);
			index++;
		}
		return new String(chars, 0, index).equalsIgnoreCase(translatePossibleYn);
	}

	/**
	 * Uses a single key with no offset: the shift for each character is key + index.
	 */
	public boolean isCopilotPossible() {
		String copilotPossibleYn = this.copilotPossibleYn;
		short key = (short) (pq.qM() ^ 0x7798);
		int[] chars = new int["".length()];
		IH reader = new IH("");
		int index = 0;
		while (reader.zE()) {
			int code = reader.qE();
			Jt glyph = Jt.qM(code);
			chars[index] = glyph.XC(key + index + glyph.zC(code));
			index++;
		}
		return new String(chars, 0, index).equalsIgnoreCase(copilotPossibleYn);
	}

	/**
	 * Unlike the other checks, TextUtils.equals is case-sensitive. It is also null-safe, so a null
	 * subtitleAuthorityYn simply gives false.
	 */
	public boolean isSubtitleAuthorityYn() {
		return TextUtils.equals(subtitleAuthorityYn, Jq.vM("", (short) (Xs.qM() ^ 0xffffd868)));
	}

	public boolean isSupportLegacyPenToolAuth() {
		return contentsAuthorityIncludePenTools;
	}

	public boolean isEnableMoreEmoji() {
		return emojiEnabled;
	}

	/**
	 * Returns the live list, not a copy. Changes made by the caller affect this object and are
	 * wiped by clear().
	 */
	public List<SttRecognitionLanguage> getSttRecognitionLanguages() {
		return sttRecognitionLanguages;
	}

	/**
	 * Three separator labels are built in local blocks, each with its own arithmetic on zC(code)
	 * and index. They are then concatenated with TAG and the field values in a fixed order.
	 */
	@Override
	public String toString() {
		String limitLabel;
		{
			short key = (short) (ei.qM() ^ 0xffffd754);
			short offset = (short) (ei.qM() ^ 0xfffff3e2);
			int[] chars = new int["".length()];
			IH reader = new IH("");
			int index = 0;
			while (reader.zE()) {
				int code = reader.qE();
				Jt glyph = Jt.qM(code);
				chars[index] = glyph.XC(glyph.zC(code) - (key + index) - offset);
				index++;
			}
			limitLabel = new String(chars, 0, index);
		}
		String languagesLabel;
		{
			short key = (short) (gK.qM() ^ 0xfffff430);
			short offset = (short) (gK.qM() ^ 0xffffa2c3);
			int[] chars = new int["".length()];
			IH reader = new IH("");
			int index = 0;
			while (reader.zE()) {
				int code = reader.qE();
				Jt glyph = Jt.qM(code);
				chars[index] = glyph.XC(glyph.zC(code) - (key + index) + offset);
				index++;
			}
			languagesLabel = new String(chars, 0, index);
		}
		String copilotLabel;
		{
			short key = (short) (kt.qM() ^ 0x57b3);
			int[] chars = new int["".length()];
			IH reader = new IH("");
			int index = 0;
			while (reader.zE()) {
				int code = reader.qE();
				Jt glyph = Jt.qM(code);
				chars[index] = glyph.XC(key + key + index + glyph.zC(code));
				index++;
			}
			copilotLabel = new String(chars, 0, index);
		}
		// The field order here is emoji, limit, pen-tool authority, languages, translate, copilot,
		// closed with a brace. The waiting, password and minutes fields are not included.
		return UQj.YM("", (short) (kt.qM() ^ 0x2760)) + TAG + '\'' +
				zQj.ZM("", (short) (ei.qM() ^ 0xffffefa8)) + emojiEnabled +
				limitLabel + limitMinutes +
				pQj.XM("", (short) (Zs.qM() ^ 0xffffd290)) + contentsAuthorityIncludePenTools +
				languagesLabel + sttRecognitionLanguages.toString() +
				Jq.qM("", (short) (Zs.qM() ^ 0xffffc3aa)) + translatePossibleYn +
				copilotLabel + copilotPossibleYn + '}';
	}

	public void setWaitingPossibleYn(String waitingPossibleYn) {
		this.waitingPossibleYn = waitingPossibleYn;
	}

	/**
	 * Prints the same six fields as toString, without TAG or the closing brace. The limit label
	 * mixes in Jq.qM, indexed by position.
	 */
	public String print() {
		String limitLabel;
		{
			short key = (short) (Xs.qM() ^ 0xffffa26b);
			short step = (short) (Xs.qM() ^ 0xffff8544);
			int[] chars = new int["".length()];
			IH reader = new IH("");
			int index = 0;
			while (reader.zE()) {
				int code = reader.qE();
				Jt glyph = Jt.qM(code);
				int value = glyph.zC(code);
				short[] table = Jq.qM;
				// Java's ^ binds looser than + and *, so this is table[i % len] ^ (index * step +
				// key). The modulo makes the table repeat: with a length of 4, index 5 reads
				// table[1].
				chars[index] = glyph.XC(value - (table[index % table.length] ^ index * step + key));
				index++;
			}
			limitLabel = new String(chars, 0, index);
		}
		String copilotLabel;
		{
			short key = (short) (gK.qM() ^ 0xfffffe26);
			int[] chars = new int["".length()];
			IH reader = new IH("");
			int index = 0;
			while (reader.zE()) {
				int code = reader.qE();
				Jt glyph = Jt.qM(code);
				// Here the shift is key ^ index, so it changes bit-wise with position rather than
				// growing linearly.
				chars[index] = glyph.XC(glyph.zC(code) - (key ^ index));
				index++;
			}
			copilotLabel = new String(chars, 0, index);
		}
		return pQj.Yt("", (short) (Zs.qM() ^ 0xffff8268), (short) (Zs.qM() ^ 0xffffe34b)) + emojiEnabled +
				limitLabel + limitMinutes +
				Jq.HM("", (short) (kq.qM() ^ 0x2d30)) + contentsAuthorityIncludePenTools +
				FQj.yM("", (short) (Mq.qM() ^ 0x7446)) + sttRecognitionLanguages.toString() +
				WQj.jt("", (short) (Xs.qM() ^ 0xffffc53d), (short) (Xs.qM() ^ 0xffffc9dd)) + translatePossibleYn +
				copilotLabel + copilotPossibleYn;
	}

	/**
	 * Leaves waitingPossibleYn, waitingTypeCode and passwordYn unchanged. Code that needs those
	 * reset must set them separately.
	 */
	public void clear() {
		zp.IbT(221259, TAG + pQj.XM("", (short) (Xs.qM() ^ 0xffff9a28)));

		emojiEnabled = false;
		limitMinutes = -1;
		contentsAuthorityIncludePenTools = false;

		sttRecognitionLanguages.clear();

		// One computed value is shared by most of the string fields below. The language and
		// attachment codes are instead reset to separately computed values that match their field
		// initializers' style.
		String empty = RQj.VM("", (short) (kq.qM() ^ 0x50f0), (short) (kq.qM() ^ 0x1fd1));
		translatePossibleYn = empty;
		copilotPossibleYn = empty;

		meetingMinutesAuthorityTypeCode = empty;
		meetingMinutesLanguageCode = Jq.qM("", (short) (Mq.qM() ^ 0x3e1c));
		meetingMinutesUseTypeCode = empty;
		meetingMinutesManagementAuthority = empty;
		meetingMinutesMailTargetCode = empty;
		meetingMinutesAttachmentTypeCode = iQj.zM("", (short) (Zs.qM() ^ 0xffffcad9));

		subtitleAuthorityYn = empty;
	}

	/**
	 * Returns -1 when no limit has been set, either from the initializer or after clear().
	 */
	public int getLimitMinutes() {
		return limitMinutes;
	}

	public String getMeetingMinutesAuthorityTypeCode() {
		return meetingMinutesAuthorityTypeCode;
	}

	public String getMeetingMinutesLanguageCode() {
		return meetingMinutesLanguageCode;
	}

	public String getMeetingMinutesUseTypeCode() {
		return meetingMinutesUseTypeCode;
	}

	public String getMeetingMinutesManagementAuthority() {
		return meetingMinutesManagementAuthority;
	}

	public String getMeetingMinutesMailTargetCode() {
		return meetingMinutesMailTargetCode;
	}

	public String getMeetingMinutesAttachmentTypeCode() {
		return meetingMinutesAttachmentTypeCode;
	}

	public void setWaitingTypeCode(String waitingTypeCode) {
		this.waitingTypeCode = waitingTypeCode;
	}

	public void setPasswordYn(String passwordYn) {
		this.passwordYn = passwordYn;
	}

	public void setMeetingMinutesAuthorityTypeCode(String meetingMinutesAuthorityTypeCode) {
		this.meetingMinutesAuthorityTypeCode = meetingMinutesAuthorityTypeCode;
	}

	public void setMeetingMinutesLanguageCode(String meetingMinutesLanguageCode) {
		this.meetingMinutesLanguageCode = meetingMinutesLanguageCode;
	}

	public void setMeetingMinutesUseTypeCode(String meetingMinutesUseTypeCode) {
		this.meetingMinutesUseTypeCode = meetingMinutesUseTypeCode;
	}

	public void setMeetingMinutesManagementAuthority(String meetingMinutesManagementAuthority) {
		this.meetingMinutesManagementAuthority = meetingMinutesManagementAuthority;
	}

	public void setMeetingMinutesMailTargetCode(String meetingMinutesMailTargetCode) {
		this.meetingMinutesMailTargetCode = meetingMinutesMailTargetCode;
	}

	public void setMeetingMinutesAttachmentTypeCode(String meetingMinutesAttachmentTypeCode) {
		this.meetingMinutesAttachmentTypeCode = meetingMinutesAttachmentTypeCode;
	}

	/**
	 * Merges a JSON object into this instance. Ten key names are computed first, then the string
	 * is parsed, and each field is replaced only when its key is present. Absent keys leave the
	 * current values in place, so repeated calls accumulate. On ParseException nothing is
	 * assigned, because parsing finishes before any field is written.
	 */
	public void update(String optionValues) {
		String waitingPossible, waitingType, password, meetingMinutesAuthority, meetingMinutesUseType,
				meetingMinutesLanguage, meetingMinutesManagementAuthority,
				meetingMinutesMailTarget, meetingMinutesAttachmentType, subtitleAuthority;

		{
			short key = (short) (pq.qM() ^ 0x79bf);
			short offset = (short) (pq.qM() ^ 0x391);
			int[] chars = new int["".length()];
			IH reader = new IH("");
			int index = 0;
			while (reader.zE()) {
				int code = reader.qE();
				Jt glyph = Jt.qM(code);
				chars[index] = glyph.XC(key + index + glyph.zC(code) + offset);
				index++;
			}
			waitingPossible = new String(chars, 0, index);
		}
		{
			// This and the following blocks differ only in how the shift is built. Each block
			// produces the JSON key checked by the matching containsKey below.
			short key = (short) (Mq.qM() ^ 0x4102);
			int[] chars = new int["".length()];
			IH reader = new IH("");
			int index = 0;
			while (reader.zE()) {
				int code = reader.qE();
				Jt glyph = Jt.qM(code);
				chars[index] = glyph.XC((key ^ index) + glyph.zC(code));
				index++;
			}
			waitingType = new String(chars, 0, index);
		}
		{
			short key = (short) (Mq.qM() ^ 0x3963);
			int[] chars = new int["".length()];
			IH reader = new IH("");
			int index = 0;
			while (reader.zE()) {
				int code = reader.qE();
				Jt glyph = Jt.qM(code);
				chars[index] = glyph.XC(glyph.zC(code) - (key + key + index));
				index++;
			}
			password = new String(chars, 0, index);
		}
		{
			short key = (short) (kq.qM() ^ 0x2a5c);
			short step = (short) (kq.qM() ^ 0x316c);
			int[] chars = new int["".length()];
			IH reader = new IH("");
			int index = 0;
			while (reader.zE()) {
				int code = reader.qE();
				Jt glyph = Jt.qM(code);
				int value = glyph.zC(code);
				short[] table = Jq.qM;
				// With precedence applied, this is value - (table[i % len] ^ (index * step +
				// key)).
				chars[index] = glyph.XC(value - (table[index % table.length] ^ index * step + key));
				index++;
			}
			meetingMinutesAuthority = new String(chars, 0, index);
		}
		{
			short key = (short) (ei.qM() ^ 0xffffb0e4);
			short step = (short) (ei.qM() ^ 0xffffb98f);
			int[] chars = new int["".length()];
			IH reader = new IH("");
			int index = 0;
			while (reader.zE()) {
				int code = reader.qE();
				Jt glyph = Jt.qM(code);
				int value = glyph.zC(code);
				short[] table = Jq.qM;
				// This reads as (table[i % len] ^ (2 * key + index * step)) + value: the table
				// entry is XORed with the whole sum and then added, not subtracted.
				chars[index] = glyph.XC((table[index % table.length] ^ key + key + index * step) + value);
				index++;
			}
			meetingMinutesUseType = new String(chars, 0, index);
		}
		{
			short key = (short) (Mq.qM() ^ 0x5e7);
			short step = (short) (Mq.qM() ^ 0x60b4);
			int[] chars = new int["".length()];
			IH reader = new IH("");
			int index = 0;
			while (reader.zE()) {
				int code = reader.qE();
				Jt glyph = Jt.qM(code);
				// * binds before ^, so the shift is (index * step) ^ key.
				chars[index] = glyph.XC(glyph.zC(code) - (index * step ^ key));
				index++;
			}
			meetingMinutesLanguage = new String(chars, 0, index);
		}
		{
			short key = (short) (pq.qM() ^ 0x771c);
			short step = (short) (pq.qM() ^ 0x6467);
			int[] chars = new int["".length()];
			IH reader = new IH("");
			int index = 0;
			while (reader.zE()) {
				int code = reader.qE();
				Jt glyph = Jt.qM(code);
				chars[index] = glyph.XC((index * step ^ key) + glyph.zC(code));
				index++;
			}
			meetingMinutesManagementAuthority = new String(chars, 0, index);
		}
		{
			short key = (short) (kt.qM() ^ 0x4a27);
			short offset = (short) (kt.qM() ^ 0x63a);
			int[] chars = new int["".length()];
			IH reader = new IH("");
			int index = 0;
			while (reader.zE()) {
				int code = reader.qE();
				Jt glyph = Jt.qM(code);
				chars[index] = glyph.XC(key + index + glyph.zC(code) - offset);
				index++;
			}
			meetingMinutesMailTarget = new String(chars, 0, index);
		}
		{
			short key = (short) (pq.qM() ^ 0x6987);
			int[] chars = new int["".length()];
			IH reader = new IH("");
			int index = 0;
			while (reader.zE()) {
				int code = reader.qE();
				Jt glyph = Jt.qM(code);
				// The shift subtracted is three times key plus index.
				chars[index] = glyph.XC(glyph.zC(code) - (key + key + key + index));
				index++;
			}
			meetingMinutesAttachmentType = new String(chars, 0, index);
		}
		{
			short key = (short) (Zs.qM() ^ 0xffff8ce7);
			int[] chars = new int["".length()];
			IH reader = new IH("");
			int index = 0;
			while (reader.zE()) {
				int code = reader.qE();
				Jt glyph = Jt.qM(code);
				chars[index] = glyph.XC(key + index + glyph.zC(code));
				index++;
			}
			subtitleAuthority = new String(chars, 0, index);
		}

		// A new parser is created on every call, so update() keeps no parser state between calls.
		JSONParser parser = new JSONParser();
		try {
			// The cast assumes the top level is an object. Any other JSON type throws
			// ClassCastException, which this catch does not handle.
			JSONObject jsonObject = (JSONObject) parser.parse(optionValues);
			if (jsonObject.containsKey(waitingPossible)) {
				// A key present with a JSON null value sets the field to null. The String cast
				// throws ClassCastException for non-string values, and fields already assigned
				// earlier in this sequence keep their new values.
				this.waitingPossibleYn = (String) jsonObject.get(waitingPossible);
			}
			if (jsonObject.containsKey(waitingType)) {
				this.waitingTypeCode = (String) jsonObject.get(waitingType);
			}
			if (jsonObject.containsKey(password)) {
				this.passwordYn = (String) jsonObject.get(password);
			}
			if (jsonObject.containsKey(meetingMinutesAuthority)) {
				this.meetingMinutesAuthorityTypeCode = (String) jsonObject.get(meetingMinutesAuthority);
			}
			if (jsonObject.containsKey(meetingMinutesUseType)) {
				this.meetingMinutesUseTypeCode = (String) jsonObject.get(meetingMinutesUseType);
			}
			if (jsonObject.containsKey(meetingMinutesLanguage)) {
				this.meetingMinutesLanguageCode = (String) jsonObject.get(meetingMinutesLanguage);
			}
			if (jsonObject.containsKey(meetingMinutesManagementAuthority)) {
				this.meetingMinutesManagementAuthority = (String) jsonObject.get(meetingMinutesManagementAuthority);
			}
			if (jsonObject.containsKey(meetingMinutesMailTarget)) {
				this.meetingMinutesMailTargetCode = (String) jsonObject.get(meetingMinutesMailTarget);
			}
			if (jsonObject.containsKey(meetingMinutesAttachmentType)) {
				this.meetingMinutesAttachmentTypeCode = (String) jsonObject.get(meetingMinutesAttachmentType);
			}
			if (jsonObject.containsKey(subtitleAuthority)) {
				this.subtitleAuthorityYn = (String) jsonObject.get(subtitleAuthority);
			}
		} catch (ParseException e) {
			// Only the parser message is passed to zp.IbT. The instance keeps whatever values it
			// had before the call.
			zp.IbT(326046, e.getMessage());
		}
	}

	public void setSubtitleAuthorityYn(String subtitleAuthorityYn) {
		this.subtitleAuthorityYn = subtitleAuthorityYn;
	}
}
