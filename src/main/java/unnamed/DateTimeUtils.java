/*
 * Parses and formats meeting date strings and builds Java time zones from minute offsets. Server
 * strings in the "yyyy-MM-dd HH:mm" layout are parsed as GMT. A TimeZoneInfo then gives the offset
 * in minutes for a given moment, timeZoneFromOffset turns that into a fixed "GMT±H:MM" zone, and
 * the text is formatted in a Korean or English pattern chosen from the default locale's language.
 * When no TimeZoneInfo is given, the device's default zone is used instead.
 */
package unnamed;

import android.text.TextUtils;

import com.lansabex.meeting.outmeeting.vo.TimeZoneInfo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class DateTimeUtils {

    public static final DateFormat isoFormatUs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    public static final DateFormat shortFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final DateFormat isoFormatDefault = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
    public static final DateFormat koreanWeekFormat = new SimpleDateFormat("yyyy/MM/dd(EEE) HH:mm", Locale.KOREAN);
    public static final DateFormat englishWeekFormat = new SimpleDateFormat("EEE, MM/dd/yyyy HH:mm", Locale.ENGLISH);
    public static final DateFormat koreanShortFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.KOREAN);
    public static final DateFormat usShortFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm", Locale.ENGLISH);
    public static final DateFormat zoneOffsetFormat = new SimpleDateFormat("ZZZZ", Locale.getDefault());
    public static final DateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Runs only when a sign-in record exists and it yields a time zone info. That info then
     * receives the calendar and its compact "yyyy-MM-dd HH:mm" text in the given zone; otherwise
     * the calendar is left untouched.
     */
    public static void adjustForSkipTime(Calendar calendar, TimeZone timeZone) {
        TimeZoneInfo cachedMyTimeZone = null;
        AppSession session = AppContext2.signInHolder;
        if (((SignInHolder) session).signInInfo != null) {
            cachedMyTimeZone = ((SignInHolder) session).signInInfo.getMyTimeZone();
        }

        if (cachedMyTimeZone != null) {
            cachedMyTimeZone.calculateSkipTime(formatCalendar(calendar, timeZone, true), calendar);
        }
    }

    /**
     * Reads datetime as wall-clock time in a fixed zone offsetHours from GMT; for example,
     * offsetHours 9 gives 9*60*60*1000 = 32,400,000 ms. Unparseable text returns the current time
     * instead of throwing. The zone is set on the format that is passed in, so that format keeps
     * it afterwards.
     */
    public static Date parseWithOffset(DateFormat dateFormat, String datetime, int offsetHours) {
        dateFormat.setTimeZone(new SimpleTimeZone(offsetHours * 60 * 60 * 1000, "GMT"));

        try {
            return dateFormat.parse(datetime);
        } catch (ParseException e) {
            return new Date();
        }
    }

    /**
     * Formats date as minute-precision wall-clock text in fromZone, reads that text back as GMT,
     * then subtracts toZone's raw offset. The result is the instant whose toZone clock shows what
     * fromZone showed. Example: 18:00 in GMT+09:00 with toZone GMT+00:00 reads back as 18:00 GMT,
     * minus 0, which gives 18:00 GMT. Seconds are dropped, and because only getRawOffset is used,
     * daylight saving in toZone plays no part.
     */
    public static Date convertTimeZone(Date date, TimeZone fromZone, TimeZone toZone) {
        DateFormat formatter = (SimpleDateFormat) shortFormat.clone();
        formatter.setTimeZone(fromZone);
        return new Date(parseWithOffset(shortFormat, formatter.format(date), 0).getTime() - toZone.getRawOffset());
    }

    /**
     * A null zone falls back to the device default. isCompact takes priority over language and
     * always gives "yyyy-MM-dd HH:mm". Otherwise a "ko" language gives the Korean weekday pattern
     * and any other language the English one. Each branch clones its template so the shared
     * format's zone is not changed.
     */
    public static String formatCalendar(Calendar s, TimeZone timeZone, boolean isCompact) {
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }
        String lang = Locale.getDefault().getLanguage();
        if (isCompact) {
            SimpleDateFormat format = (SimpleDateFormat) shortFormat.clone();
            format.setTimeZone(timeZone);
            return format.format(s.getTime());
        }
        boolean isKorean = "ko".equalsIgnoreCase(lang);

        if (isKorean) {
            SimpleDateFormat format = (SimpleDateFormat) koreanWeekFormat.clone();
            format.setTimeZone(timeZone);
            return format.format(s.getTime());
        }
        SimpleDateFormat format = (SimpleDateFormat) englishWeekFormat.clone();
        format.setTimeZone(timeZone);
        return format.format(s.getTime());
    }


    /**
     * Treats datetimeStr as GMT and returns only its HH:mm in the zone TimeZoneInfo gives for that
     * moment, or in the device zone when the info is null. Unparseable text is logged and gives an
     * empty string.
     */
    public static String getStartTime(String datetimeStr, TimeZoneInfo timeZoneInfo) {
        String startTime = "";

        try {
            DateFormat parser = (SimpleDateFormat) shortFormat.clone();
            parser.setTimeZone(new SimpleTimeZone(0, "GMT"));
            Date date = parser.parse(datetimeStr);
            TimeZone timeZone = getTimeZoneAt(date, timeZoneInfo);
            timeFormat.setTimeZone(timeZone);
            startTime = timeFormat.format(date);
        } catch (ParseException e) {
            Logger3.logError("getStartDateAndTime e : " + e.getMessage());
        }

        return startTime;
    }

    /**
     * Uses the same language choice as the non-compact path of formatCalendar, but the zone comes
     * from the info's offset at the calendar's own instant, not at the current time.
     */
    public static String formatLocalized(Calendar s, TimeZoneInfo timeZoneInfo) {
        String lang = Locale.getDefault().getLanguage();
        TimeZone timeZone = getTimeZoneAt(s.getTime(), timeZoneInfo);
        if ("ko".equalsIgnoreCase(lang)) {
            SimpleDateFormat format = (SimpleDateFormat) koreanWeekFormat.clone();
            format.setTimeZone(timeZone);
            return format.format(s.getTime());
        }

        SimpleDateFormat format = (SimpleDateFormat) englishWeekFormat.clone();
        format.setTimeZone(timeZone);
        return format.format(s.getTime());
    }

    /**
     * Builds "(<gmt text>) yyyy/MM/dd HH:mm:ss" for the current time in the info's current zone. A
     * null timeZoneInfo still gets a zone, the default one, but getGmt() then throws, and the
     * catch turns that into an empty label.
     */
    public static String getGmtLabel(TimeZoneInfo timeZoneInfo) {
        try {
            SimpleDateFormat gmtFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            gmtFormat.setTimeZone(getTimeZone(timeZoneInfo));
            String gmtTime = gmtFormat.format(new Date());
            return "(" + timeZoneInfo.getGmt() + ") " + gmtTime;
        } catch (NullPointerException e) {
            return "";
        }
    }

    /**
     * Same as getTimeZoneAt, but always evaluated at the current moment.
     */
    public static TimeZone getTimeZone(TimeZoneInfo timeZoneInfo) {
        if (timeZoneInfo == null) {
            return TimeZone.getDefault();
        } else {
            int timeOffsetMinutes = timeZoneInfo.getServerTimeOffsetMinutes(new Date());
            return timeZoneFromOffset(timeOffsetMinutes);
        }
    }

    /**
     * Parses both strings as GMT and formats each one in the zone the info gives for its own
     * instant. The end is reduced to its time when the dates match.
     */
    public static String formatRange(String startDateTime, String endDateTime, TimeZoneInfo timeZoneInfo) {
        try {
            DateFormat parser = (SimpleDateFormat) shortFormat.clone();
            parser.setTimeZone(new SimpleTimeZone(0, "GMT"));
            Date startDate = parser.parse(startDateTime);
            Date endDate = parser.parse(endDateTime);

            TimeZone timeZone = getTimeZoneAt(startDate, timeZoneInfo);
            koreanShortFormat.setTimeZone(timeZone);
            String result = koreanShortFormat.format(startDate);

            timeZone = getTimeZoneAt(endDate, timeZoneInfo);
            koreanShortFormat.setTimeZone(timeZone);
            String endString = koreanShortFormat.format(endDate);
            // The first ten characters are the yyyy-MM-dd date, and index 11 is just past the
            // space. Example: start 09:00 and end 10:30 on the same day give "<date> 09:00 ~
            // 10:30", while different days keep both full stamps.
            if (TextUtils.equals(result.substring(0, 10), endString.substring(0, 10))) {
                endString = endString.substring(11);
            }

            return result + " ~ " + endString;
        } catch (ParseException e) {
            Logger3.logError("getStartDateAndTime e : " + e.getMessage());
            return "";
        }
    }


    /**
     * Example: 330 gives "05" and "30", so the ID is "GMT+05:30". -330 gives -330/60 = -5, printed
     * as "-5", and |-330%60| = 30, so the ID is "GMT-5:30", which Java reads as minus five and a
     * half hours.
     */
    public static TimeZone timeZoneFromOffset(int offsetMinutes) {
        String offsetHour = String.format("%02d", offsetMinutes / 60);
        // the sign is carried by the hour part only
        String offsetMinute = String.format("%02d", Math.abs(offsetMinutes % 60));
        String identifier = "GMT" + (offsetMinutes < 0 ? "" : "+") + offsetHour + ":" + offsetMinute;

        return TimeZone.getTimeZone(identifier);
    }

    /**
     * Drops everything up to and including the first slash, so "Area/City" becomes "City". Text
     * with no slash, or with a slash at index 0, is returned unchanged.
     */
    public static String stripZonePrefix(String s) {
        int slashPos = s.indexOf('/');
        if (slashPos > 0) {
            s = s.substring(slashPos + 1);
        }
        return s;
    }

    /**
     * Turns the info's server offset in minutes at the given instant into a fixed-offset zone; a
     * null info gives the device default zone.
     */
    public static TimeZone getTimeZoneAt(Date date, TimeZoneInfo timeZoneInfo) {
        if (timeZoneInfo == null) {
            return TimeZone.getDefault();
        } else {
            int timeOffset = timeZoneInfo.getServerTimeOffsetMinutes(date);
            return timeZoneFromOffset(timeOffset);
        }
    }

    /**
     * Works like getTimeZoneAt but asks for the user offset and passes timeZone along; when the
     * info is null, timeZone is not used.
     */
    public static TimeZone getUserTimeZone(Date date, TimeZone timeZone, TimeZoneInfo timeZoneInfo) {

        if (timeZoneInfo == null) {
            return TimeZone.getDefault();
        } else {

            int timeOffset = timeZoneInfo.getUserTimeOffsetMinutes(date, timeZone);
            return timeZoneFromOffset(timeOffset);
        }
    }

    /**
     * Despite the name, the pattern holds only the zone field, so the text shows the default
     * zone's offset and no date or time.
     */
    public static String currentTimestamp() {
        SimpleDateFormat format = (SimpleDateFormat) zoneOffsetFormat.clone();
        return format.format(System.currentTimeMillis());
    }


}
