/*
 * Holds one time zone as a standard offset, a DST offset and two lists of DST periods, stored as a
 * Realm object and filled from JSON. Offset lookups walk a period list and parse each start and
 * end string with the shared DateTimeUtils.timeFormat. They return the DST offset when the instant
 * falls inside a half-open period, and the standard offset otherwise or when a string fails to
 * parse. The standard-side list is checked against the raw instant, and the DST-side list against
 * the user's wall clock and by calculateSkipTime. Every getter and setter routes through the
 * realmGet$/realmSet$ accessors.
 */
package com.lansabex.meeting.outmeeting.vo;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import unnamed.DateTimeUtils;
import unnamed.Logger3;
import unnamed.ManagedProxyInterface;
import unnamed.RealmList;
import unnamed.RealmObject;
import unnamed.RealmObjectProxy;

//시간대 정보를 나타내는 클래스
@JsonIgnoreProperties(ignoreUnknown = true)
public class TimeZoneInfo extends RealmObject implements ManagedProxyInterface {

    // 시간대 ID (ex : Asi/seoul)
    @JsonProperty("timeZoneId")
    public String mTimeZoneId;

    // 표준시 기준 분(min)
    @JsonProperty("standardOffsetMinutes")
    public int mStandardOffsetMinutes;

    // Daylight Saving Time 시작 ~ 종료 리스트
    @JsonProperty("dstGenerationsStandardOffset")
    @JsonDeserialize(using = RealmListDstGenerationInfoDeserializer.class)
    public RealmList<DstGenerationInfo> mDstGenerationStandard;

    // Daylight Saving Time 시작 ~ 종료 리스트
    @JsonProperty("dstGenerationsDstOffset")
    @JsonDeserialize(using = RealmListDstGenerationInfoDeserializer.class)
    public RealmList<DstGenerationInfo> mDstGenerationDst;

    // Daylight Saving Time Offset
    @JsonProperty("dstOffsetMinutes")
    public int mDstOffsetMinutes;

    // 대륙코드(ex : Asia / Europe)
    @JsonProperty("continentalCode")
    public String mContinentalCode;

    /**
     * Has no JsonProperty annotation and is set false by the constructor, so it stays false until
     * setDstInfo runs or the field is written directly.
     */
    public boolean mHasDstInfo;
    /**
     * These hold the Java field names, not the JSON keys, so renaming mTimeZoneId or
     * mContinentalCode means updating these strings too.
     */
    public static final String FIELD_TIMEZONE_ID = "mTimeZoneId";
    public static final String FIELD_CONTINENTAL_CODE = "mContinentalCode";

    /**
     * The context is injected before any realmSet$ call runs. Both period lists then start empty
     * rather than null, so the offset methods can call isValid and isEmpty on them.
     */
    public TimeZoneInfo() {
        // Realm 프록시 객체인 경우 객체 컨텍스트 주입
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$mDstGenerationStandard(new RealmList<>());
        realmSet$mDstGenerationDst(new RealmList<>());
        realmSet$mHasDstInfo(false);
    }

    public boolean hasDstInfo() {
        return realmGet$mHasDstInfo();
    }

    public void setDstInfo(boolean hasDstInfo) {
        realmSet$mHasDstInfo(hasDstInfo);
    }

    public void setContinentalCode(String continentalCode) {
        realmSet$mContinentalCode(continentalCode);
    }

    public String getContinentalCode() {
        return realmGet$mContinentalCode();
    }

    public void setTimeZoneId(String timeZoneId) {
        realmSet$mTimeZoneId(timeZoneId);
    }

    public String getTimeZoneId() {
        return realmGet$mTimeZoneId();
    }

    public void setStandardOffsetMinutes(int standardOffsetMinutes) {
        realmSet$mStandardOffsetMinutes(standardOffsetMinutes);
    }

    public int getStandardOffsetMinutes() {
        return realmGet$mStandardOffsetMinutes();
    }

    public void setDstGenerationStandard(RealmList<DstGenerationInfo> dstGenerationStandard) {
        realmSet$mDstGenerationStandard(dstGenerationStandard);
    }

    public RealmList<DstGenerationInfo> getDstGenerationStandard() {
        return realmGet$mDstGenerationStandard();
    }

    public void setDstGenerationDst(RealmList<DstGenerationInfo> dstGenerationDst) {
        realmSet$mDstGenerationDst(dstGenerationDst);
    }

    public RealmList<DstGenerationInfo> getDstGenerationDst() {
        return realmGet$mDstGenerationDst();
    }

    public void setDstOffsetMinutes(int dstOffsetMinutes) {
        realmSet$mDstOffsetMinutes(dstOffsetMinutes);
    }

    public int getDstOffsetMinutes() {
        return realmGet$mDstOffsetMinutes();
    }

    /**
     * Returns the DST offset if now lies in any standard-side period, start inclusive and end
     * exclusive, else the standard offset. Example: with standard 60 and DST 120, an instant equal
     * to a period's start gives 120, and one equal to its end gives 60. The first matching period
     * wins. A parse failure aborts the loop, is logged, and yields the standard offset.
     */
    public int getServerTimeOffsetMinutes(Date now) {
        if (realmGet$mDstGenerationStandard().isValid() && !realmGet$mDstGenerationStandard().isEmpty()) {
            try {
                // The cast is needed because realmGet$ returns a raw RealmList.
                for (DstGenerationInfo dstGenerationInfo : (RealmList<DstGenerationInfo>) realmGet$mDstGenerationStandard()) {
                    Date startDate = DateTimeUtils.timeFormat.parse(dstGenerationInfo.getStartDate());
                    Date endDate = DateTimeUtils.timeFormat.parse(dstGenerationInfo.getEndDate());
                    if (startDate.getTime() <= now.getTime() && now.getTime() < endDate.getTime()) {
                        return realmGet$mDstOffsetMinutes();
                    }
                }
            } catch (ParseException e) {
                Logger3.logError(e.getMessage());
            }
        }
        return realmGet$mStandardOffsetMinutes();
    }

    /**
     * Same lookup as getServerTimeOffsetMinutes, but it uses the DST-side list and first turns now
     * into the user's wall-clock time.
     */
    public int getUserTimeOffsetMinutes(Date now, TimeZone userTz) {
        if (realmGet$mDstGenerationDst().isValid() && !realmGet$mDstGenerationDst().isEmpty()) {
            try {
                Date userNow;
                // Works on a clone so that setting userTz does not change the zone of the shared
                // formatter that other calls parse with.
                SimpleDateFormat sdf = (SimpleDateFormat) DateTimeUtils.timeFormat.clone();
                sdf.setTimeZone(userTz);
                // Formatting in userTz and parsing back with the shared formatter gives an instant
                // whose fields in the formatter's zone equal the user's local fields. That makes
                // it comparable with period bounds parsed by the same formatter.
                String nowStringOfUserZone = sdf.format(now);
                userNow = DateTimeUtils.timeFormat.parse(nowStringOfUserZone);
                for (DstGenerationInfo dstGenerationInfo : (RealmList<DstGenerationInfo>) realmGet$mDstGenerationDst()) {
                    Date startDate = DateTimeUtils.timeFormat.parse(dstGenerationInfo.getStartDate());
                    Date endDate = DateTimeUtils.timeFormat.parse(dstGenerationInfo.getEndDate());
                    if (startDate.getTime() <= userNow.getTime() && userNow.getTime() < endDate.getTime()) {
                        return realmGet$mDstOffsetMinutes();
                    }
                }
            } catch (ParseException e) {
                Logger3.logError(e.getMessage());
            }
        }
        return realmGet$mStandardOffsetMinutes();
    }

    /**
     * Moves startCal forward by DST minus standard minutes when localStartDate falls in a window
     * of that length just before a DST-side period start. Otherwise, or on a parse error, startCal
     * is left untouched. Example: standard 60, DST 120 and a start of 02:00 give diffMilliSec
     * 3,600,000, so a local start from 01:00 up to but not including 02:00 gets 60 minutes added.
     * If the DST offset is not larger than the standard one, the window is empty and nothing
     * moves.
     */
    public void calculateSkipTime(final String localStartDate, Calendar startCal) {
        if (realmGet$mDstGenerationDst().isValid() && (!realmGet$mDstGenerationDst().isEmpty())) {
            try {
                Date localSd = DateTimeUtils.timeFormat.parse(localStartDate);
                long diffMilliSec = (realmGet$mDstOffsetMinutes() - realmGet$mStandardOffsetMinutes()) * 60 * 1000;
                for (DstGenerationInfo dstGenerationInfo : (RealmList<DstGenerationInfo>) realmGet$mDstGenerationDst()) {
                    Date beginDate = DateTimeUtils.timeFormat.parse(dstGenerationInfo.getStartDate());
                    if ((beginDate.getTime() - diffMilliSec <= localSd.getTime())
                            && (localSd.getTime() < beginDate.getTime())) {
                        // Only the first matching start applies, so the calendar is shifted at
                        // most once.
                        startCal.add(Calendar.MINUTE, realmGet$mDstOffsetMinutes() - realmGet$mStandardOffsetMinutes());
                        return;
                    }
                }
            } catch (ParseException e) {
                Logger3.logError(e.getMessage());
            }
        }
    }

    /**
     * Takes a second argument, so it overloads Object.equals rather than overriding it. It
     * compares by ID the zones DateTimeUtils resolves for each side at specificTime, so two
     * entries with different data still match if they resolve to the same zone at that moment.
     */
    public boolean equals (TimeZoneInfo destTimeZoneInfo, Date specificTime) {
        TimeZone srcTimeZone = DateTimeUtils.getTimeZoneAt(specificTime,this);
        TimeZone destTimeZone = DateTimeUtils.getTimeZoneAt(specificTime,destTimeZoneInfo);

        return TextUtils.equals(srcTimeZone.getID(), destTimeZone.getID());
    }

    /**
     * Uses only the standard offset and ignores DST. Integer division and remainder truncate
     * toward zero, so -330 gives -5 and -30, the sign comes from the total, and abs yields
     * GMT-05:30; 540 gives GMT+09:00 and 0 gives GMT+00:00.
     */
    public String getGmt() {
        final int hourOffset = realmGet$mStandardOffsetMinutes() / 60;
        final int minOffset = realmGet$mStandardOffsetMinutes() % 60;

        final String sign = (realmGet$mStandardOffsetMinutes() < 0) ? "-" : "+";
        return "GMT" + sign + String.format("%02d", Math.abs(hourOffset)) +":"+ String.format("%02d", Math.abs(minOffset));
    }

    /**
     * The public getters and setters all go through these overridable accessors, so a subclass can
     * redirect reads and writes of the fields.
     */
    @Override
    public String realmGet$mContinentalCode() {
        return mContinentalCode;
    }

    @Override
    public RealmList realmGet$mDstGenerationDst() {
        return mDstGenerationDst;
    }

    @Override
    public RealmList realmGet$mDstGenerationStandard() {
        return mDstGenerationStandard;
    }

    @Override
    public int realmGet$mDstOffsetMinutes() {
        return mDstOffsetMinutes;
    }

    @Override
    public boolean realmGet$mHasDstInfo() {
        return mHasDstInfo;
    }

    @Override
    public int realmGet$mStandardOffsetMinutes() {
        return mStandardOffsetMinutes;
    }

    @Override
    public String realmGet$mTimeZoneId() {
        return mTimeZoneId;
    }

    @Override
    public void realmSet$mContinentalCode(String mContinentalCode) {
        this.mContinentalCode = mContinentalCode;
    }

    @Override
    public void realmSet$mDstGenerationDst(RealmList mDstGenerationDst) {
        this.mDstGenerationDst = mDstGenerationDst;
    }

    @Override
    public void realmSet$mDstGenerationStandard(RealmList mDstGenerationStandard) {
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
}
