/*
 * Describes one server time zone: its id, continental code, standard and DST offsets in minutes,
 * and two lists of DST periods bound from JSON. Every public getter and setter goes through the
 * realmGet$/realmSet$ accessors. The offset methods choose the DST or standard offset by testing a
 * date against each period's start and end strings, parsed with the shared DateFormats.utcFormat.
 * A parse failure is logged and the standard offset is used. calculateSkipTime moves a Calendar
 * forward when a time falls just before a DST start.
 */
package com.lansabex.meeting.web.model.vo.setting;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.firebase.installations.interop.R$styleMaskUtil;
import com.lansabex.meeting.ui.inmeeting.main.document.widget.VerticalViewPager$StringCache;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import unnamed.DateFormats;
import unnamed.Logger;
import unnamed.ViewHelpers;
import unnamed.bt0;
import unnamed.et0;
import unnamed.jt0;
import unnamed.zt0;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TimeZoneInfo extends et0 implements jt0 {
	public static final String FIELD_TIMEZONE_ID = VerticalViewPager$StringCache.timeZoneIdField();
	public static final String FIELD_CONTINENTAL_CODE = VerticalViewPager$StringCache.continentalCodeField();
	@JsonProperty("timeZoneId")
	public String mTimeZoneId;
	@JsonProperty("standardOffsetMinutes")
	public int mStandardOffsetMinutes;
	@JsonProperty("dstOffsetMinutes")
	public int mDstOffsetMinutes;
	@JsonProperty("continentalCode")
	public String mContinentalCode;
	/**
	 * Both period lists are built by RealmListDstGenerationInfoDeserializer. The start and end
	 * strings of each element must parse with utcFormat, or the calling method logs and falls
	 * back.
	 */
	@JsonProperty("dstGenerationsStandardOffset")
	@JsonDeserialize(using = RealmListDstGenerationInfoDeserializer.class)
	public bt0<DstGenerationInfo> mDstGenerationStandard;
	@JsonProperty("dstGenerationsDstOffset")
	@JsonDeserialize(using = RealmListDstGenerationInfoDeserializer.class)
	public bt0<DstGenerationInfo> mDstGenerationDst;
	public boolean mHasDstInfo;
	
	/**
	 * The defaults are set after the zt0 step. A new instance therefore starts with two empty bt0
	 * lists and no DST flag until setters or Jackson replace them.
	 */
	public TimeZoneInfo() {
		// proxy instances are prepared before the defaults are set
		if (this instanceof zt0) {
			((zt0) this).b();
		}
		realmSet$mDstGenerationStandard(new bt0<>());
		realmSet$mDstGenerationDst(new bt0<>());
		realmSet$mHasDstInfo(false);
	}
	
	/**
	 * Advances calendar by the DST-minus-standard difference when dateTime lies in the window of
	 * that length ending at a period's start. Example: standard 0 and DST 60 give modifyTerm
	 * 3,600,000 ms. A dateTime 20 minutes before a start moves calendar on 60 minutes, but one
	 * exactly at the start does not. Only the first matching period applies.
	 */
	public void calculateSkipTime(String dateTime, Calendar calendar) {
		// When n() is false or there are no DST periods, there is nothing to test and calendar is
		// left unchanged.
		if (!realmGet$mDstGenerationDst().n() || realmGet$mDstGenerationDst().isEmpty())
			return;
		try {
			Date targetDate = DateFormats.utcFormat.parse(dateTime);
			long modifyTerm = ((realmGet$mDstOffsetMinutes() - realmGet$mStandardOffsetMinutes()) * 60 * 1000);
			for (DstGenerationInfo dst : (bt0<DstGenerationInfo>) realmGet$mDstGenerationDst()) {
				Date startDate = DateFormats.utcFormat.parse(dst.getStartDate());
				if ((startDate.getTime() - modifyTerm) <= targetDate.getTime()
						&& targetDate.getTime() < startDate.getTime()) {
					calendar.add(Calendar.MINUTE, (realmGet$mDstOffsetMinutes() - realmGet$mStandardOffsetMinutes()));
					return;
				}
			}
		} catch (ParseException parseException) {
			// A parse failure ends the loop with calendar unchanged, because any match has already
			// returned.
			Logger.error(parseException.getMessage());
		}
	}
	
	/**
	 * This overloads Object.equals rather than overriding it. Two infos are equal when
	 * DateFormats.timeZoneAt maps both, for the given date, to TimeZones with the same id.
	 */
	public boolean equals(TimeZoneInfo otherTimeZoneInfo, Date date) {
		TimeZone myTimeZone = DateFormats.timeZoneAt(date, this);
		TimeZone otherTimeZone = DateFormats.timeZoneAt(date, otherTimeZoneInfo);
		return TextUtils.equals(myTimeZone.getID(), otherTimeZone.getID());
	}
	
	public String getContinentalCode() {
		return realmGet$mContinentalCode();
	}
	
	public bt0<DstGenerationInfo> getDstGenerationDst() {
		return realmGet$mDstGenerationDst();
	}
	
	public bt0<DstGenerationInfo> getDstGenerationStandard() {
		return realmGet$mDstGenerationStandard();
	}
	
	public int getDstOffsetMinutes() {
		return realmGet$mDstOffsetMinutes();
	}
	
	/**
	 * Formats the whole hours and the leftover minutes of the standard offset with gmtFormat, then
	 * joins them with gmtSeparator after an optional prefix. Example: 330 gives 5 and 30, while
	 * -330 gives -5 and -30.
	 */
	public String getGmt() {
		String gmtFormat = VerticalViewPager$StringCache.gmtFormat();
		String gmtValue = String.format(gmtFormat, realmGet$mStandardOffsetMinutes() / 60);
		String deltaTime = String.format(gmtFormat, realmGet$mStandardOffsetMinutes() % 60);
		// negative offsets get no prefix; their sign comes from the formatted value
		return ViewHelpers.newBuilder(R$styleMaskUtil._access$200CanReadTypeId()).append((realmGet$mStandardOffsetMinutes() < 0 ? "" : VerticalViewPager$StringCache.nonNegativePrefix())).append(gmtValue).append(VerticalViewPager$StringCache.gmtSeparator()).append(deltaTime).toString();
	}
	
	/**
	 * Returns the DST offset if date falls in [start, end) of any period in the standard-offset
	 * list. An empty list, n() being false or a parse failure each yield the standard offset
	 * instead.
	 */
	public int getServerTimeOffsetMinutes(Date date) {
		if (!realmGet$mDstGenerationStandard().n() || realmGet$mDstGenerationStandard().isEmpty())
			return realmGet$mStandardOffsetMinutes();
		try {
			for (DstGenerationInfo dst : (bt0<DstGenerationInfo>) realmGet$mDstGenerationStandard()) {
				Date startDate = DateFormats.utcFormat.parse(dst.getStartDate());
				Date endDate = DateFormats.utcFormat.parse(dst.getEndDate());
				if (startDate.getTime() <= date.getTime()
						&& date.getTime() < endDate.getTime())
					return realmGet$mDstOffsetMinutes();
			}
		} catch (ParseException parseException) {
			Logger.error(parseException.getMessage());
		}		
		return realmGet$mStandardOffsetMinutes();		
	}
	
	public int getStandardOffsetMinutes() {
		return realmGet$mStandardOffsetMinutes();
	}
	
	public String getTimeZoneId() {
		return realmGet$mTimeZoneId();
	}
	
	/**
	 * Makes the same decision as getServerTimeOffsetMinutes, but over the DST list, and tests
	 * currentTime's wall-clock reading in timeZone rather than the instant itself.
	 */
	public int getUserTimeOffsetMinutes(Date currentTime, TimeZone timeZone) {
		if (!realmGet$mDstGenerationDst().n() || realmGet$mDstGenerationDst().isEmpty())
			return realmGet$mStandardOffsetMinutes();
		try {
			// The clone takes the timeZone setting, so the shared utcFormat that the other parses
			// rely on is not altered.
			SimpleDateFormat targetUTCFormat = (SimpleDateFormat) DateFormats.utcFormat.clone();
			targetUTCFormat.setTimeZone(timeZone);
			String timeZoneComparisonDate = targetUTCFormat.format(currentTime);
			// Reparsing with utcFormat turns timeZone's local fields into a Date in utcFormat's
			// zone, the same way the period strings are read. Example: a zone nine hours ahead
			// turns 12:00 into 21:00.
			Date comparisonDate = DateFormats.utcFormat.parse(timeZoneComparisonDate);
			for (DstGenerationInfo dst : (bt0<DstGenerationInfo>) realmGet$mDstGenerationDst()) {
				Date startDate = DateFormats.utcFormat.parse(dst.getStartDate());
				Date endDate = DateFormats.utcFormat.parse(dst.getEndDate());
				if (startDate.getTime() <= comparisonDate.getTime()
						&& comparisonDate.getTime() < endDate.getTime())
					return realmGet$mDstOffsetMinutes();
			}
		} catch (ParseException parseException) {
			Logger.error(parseException.getMessage());
		}
		return realmGet$mStandardOffsetMinutes();
	}
	
	/**
	 * The offset methods decide from the period lists alone and never read this flag.
	 */
	public boolean hasDstInfo() {
		return realmGet$mHasDstInfo();
	}
	
	/**
	 * The public getters and setters use these jt0 accessors rather than the fields, so overriding
	 * the accessors changes what every getter returns and where every setter writes.
	 */
	@Override
	public String realmGet$mContinentalCode() {
		return this.mContinentalCode;
	}
	
	@Override
	public bt0 realmGet$mDstGenerationDst() {
		return this.mDstGenerationDst;
	}
	
	@Override
	public bt0 realmGet$mDstGenerationStandard() {
		return this.mDstGenerationStandard;
	}
	
	@Override
	public int realmGet$mDstOffsetMinutes() {
		return this.mDstOffsetMinutes;
	}
	
	@Override
	public boolean realmGet$mHasDstInfo() {
		return this.mHasDstInfo;
	}
	
	@Override
	public int realmGet$mStandardOffsetMinutes() {
		return this.mStandardOffsetMinutes;
	}
	
	@Override
	public String realmGet$mTimeZoneId() {
		return this.mTimeZoneId;
	}
	
	@Override
	public void realmSet$mContinentalCode(String mContinentalCode) {
		this.mContinentalCode = mContinentalCode;
	}
	
	@Override
	public void realmSet$mDstGenerationDst(bt0 mDstGenerationDst) {
		this.mDstGenerationDst = mDstGenerationDst;
	}
	
	@Override
	public void realmSet$mDstGenerationStandard(bt0 mDstGenerationStandard) {
		this.mDstGenerationStandard = mDstGenerationStandard;
	}
	
	@Override
	public void realmSet$mDstOffsetMinutes(int mDstOffsetMinutes) {
		this.mDstOffsetMinutes = mDstOffsetMinutes;
	}
	
	@Override
	public void realmSet$mHasDstInfo(boolean mHasDstInfo) {
		this.mHasDstInfo = mHasDstInfo;
	}
	
	@Override
	public void realmSet$mStandardOffsetMinutes(int mStandardOffsetMinutes) {
		this.mStandardOffsetMinutes = mStandardOffsetMinutes;
	}
	
	@Override
	public void realmSet$mTimeZoneId(String mTimeZoneId) {
		this.mTimeZoneId = mTimeZoneId;
	}
	
	public void setContinentalCode(String continentalCode) {
		realmSet$mContinentalCode(continentalCode);
	}
	
	public void setDstGenerationDst(bt0<DstGenerationInfo> dstGenerationDst) {
		realmSet$mDstGenerationDst(dstGenerationDst);
	}
	
	public void setDstGenerationStandard(bt0<DstGenerationInfo> dstGenerationStandard) {
		realmSet$mDstGenerationStandard(dstGenerationStandard);
	}
	
	public void setDstInfo(boolean hasDstInfo) {
		realmSet$mHasDstInfo(hasDstInfo);
	}
	
	public void setDstOffsetMinutes(int dstOffsetMinutes) {
		realmSet$mDstOffsetMinutes(dstOffsetMinutes);
	}
	
	public void setStandardOffsetMinutes(int standardOffsetMinutes) {
		realmSet$mStandardOffsetMinutes(standardOffsetMinutes);
	}
	
	public void setTimeZoneId(String timeZoneId) {
		realmSet$mTimeZoneId(timeZoneId);
	}
}
