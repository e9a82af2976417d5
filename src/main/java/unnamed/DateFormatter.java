/*
 * Turns server timestamp strings into text for the user. Each timestamp is parsed as GMT with a
 * shared parser and then formatted in the user's time zone, taken from the signed-in user's info.
 * The default locale's language picks the pattern: only "ko" gets the Korean patterns, and every
 * other language gets the English ones. All formatters and the calendar are static and shared.
 * Each method sets the parser's zone to GMT before parsing and overwrites the chosen output
 * format's zone for every date, so that zone depends on the last call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.outmeeting.vo.TimeZoneInfo;
import com.lansabex.meeting.outmeeting.vo.VConfInfo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatter {

    /**
     * This field is the same object as DateTimeUtils.shortFormat, not a copy, so the GMT zone set
     * by the methods below also applies there.
     */
    public static final DateFormat parser = DateTimeUtils.shortFormat;

    public static final DateFormat koDateTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.KOREAN);
    public static final DateFormat enDateTimeFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.ENGLISH);
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat koWeekdayDateTimeFormat = new SimpleDateFormat("yyyy/MM/dd(EEE) HH:mm", Locale.KOREAN);
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat enWeekdayDateTimeFormat = new SimpleDateFormat("EEE, MM/dd/yyyy HH:mm", Locale.ENGLISH);
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat timeOnlyFormat = new SimpleDateFormat("HH:mm");
    /**
     * A scratch calendar reused by formatConfDetailDate and formatConfListDate to hold each parsed
     * date just before it is formatted.
     */
    public static final Calendar calendar = new GregorianCalendar();
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat koWeekdayDateFormat = new SimpleDateFormat("yyyy/MM/dd(EEE)", Locale.KOREAN);
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat enWeekdayDateFormat = new SimpleDateFormat("EEE, MM/dd/yyyy", Locale.ENGLISH);

    public DateFormatter() {
    }

    /**
     * Returns the epoch milliseconds of the text, read with the shared parser. Null, empty or
     * unparsable text gives 0. It does not force GMT; it uses whatever zone the parser was last
     * given.
     */
    public static long parseTime(String text) {
        long time = 0;
        try {
            if(TextUtils.isEmpty(text)) {
                return 0;
            }

            time = parser.parse(text).getTime();
        }
        catch(Exception ignored) {
        }

        return time;
    }

    /**
     * Returns the creation date as a weekday and date with no time. It returns "-" when the date
     * is empty and "~" when it cannot be parsed.
     */
    public static String formatConfDetailDate(VConfInfo conf) {
        if(TextUtils.isEmpty(conf.getCreateDate())) {
            return "-";
        }

        DateFormat format;
        // Language "ko" selects the Korean pattern. Any other code, including an empty one, falls
        // to the English default branch.
        String lang = Locale.getDefault().getLanguage();

        switch (lang) {
            default: {
                format = enWeekdayDateFormat;
                break;
            }
            case "ko": {
                format = DateFormatter.koWeekdayDateFormat;
                break;
            }
        }

        TimeZoneInfo timeZone = null;
        // With no sign-in info the zone stays null, and getTimeZoneAt is called with null as its
        // second argument.
        SignInInfo signInInfo = ((SignInHolder)AppContext2.signInHolder).signInInfo;
        if(signInInfo != null) {
            timeZone = signInInfo.getMyTimeZone();
        }

        TimeZone tmz = TimeZone.getTimeZone("GMT");
        // The zone must be set to GMT before parse so the stored text is read as GMT. The parsed
        // instant is then passed with the user's zone to getTimeZoneAt to choose the output zone.
        DateFormatter.parser.setTimeZone(tmz);
        try {
            // The variable lang is reused: first for the raw date string and then for the
            // formatted result.
            lang = conf.getCreateDate();

            Date d = DateFormatter.parser.parse(lang);
            DateFormatter.calendar.setTime(d);
            format.setTimeZone(DateTimeUtils.getTimeZoneAt(d, timeZone));
            lang = format.format(DateFormatter.calendar.getTime());
            return lang;
        }
        catch (ParseException e) {
            Logger3.logError(ViewHelpers.newBuilderOne("getVmrConfTimeForConfDetail e : ").append(e.getMessage()).toString());
            return "~";
        }
    }

    /**
     * Builds the list label as the start weekday, date and time, then " ~ ", then only the HH:mm
     * finish time. An ongoing conference gets no finish time, so its label ends with " ~ ".
     */
    public static String formatConfListDate(VConfInfo conf) {
        if(TextUtils.isEmpty(conf.getStartDate())) {
            return "-";
        }

        DateFormat format;
        String lang = Locale.getDefault().getLanguage();

        switch (lang) {
            default: {
                format = enWeekdayDateTimeFormat;
                break;
            }
            case "ko": {
                format = DateFormatter.koWeekdayDateTimeFormat;
                break;
            }
        }

        StringBuilder sb = new StringBuilder();

        TimeZone tmz = TimeZone.getTimeZone("GMT");
        TimeZoneInfo timeZone = null;

        SignInInfo signInInfo = ((SignInHolder)AppContext2.signInHolder).signInInfo;
        if(signInInfo != null) {
            timeZone = signInInfo.getMyTimeZone();
        }

        DateFormatter.parser.setTimeZone(tmz);
        try {
            lang = conf.getStartDate();
            Date date = DateFormatter.parser.parse(lang);
            DateFormatter.calendar.setTime(date);
            format.setTimeZone(DateTimeUtils.getTimeZoneAt(date, timeZone));
            lang = format.format(DateFormatter.calendar.getTime());
            sb.append(lang);
            sb.append(" ~ ");

            if(!conf.ongoing()) {
                // The finish instant gets its own getTimeZoneAt lookup and is formatted with the
                // shared time-only format.
                date = DateFormatter.parser.parse(conf.getFinishDate());
                DateFormatter.calendar.setTime(date);
                DateFormatter.timeOnlyFormat.setTimeZone(DateTimeUtils.getTimeZoneAt(date, timeZone));
                lang = DateFormatter.timeOnlyFormat.format(DateFormatter.calendar.getTime());
                sb.append(lang);
            }

            return sb.toString();
        }
        catch (ParseException e) {
            Logger3.logError(ViewHelpers.newBuilderOne("getVmrConfTimeForConfList e : ").append(e.getMessage()).toString());
        }

        // After a parse failure, the partial text built so far is returned. That is empty if the
        // start failed, or "start ~ " if only the finish failed.
        return sb.toString();
    }

    /**
     * Formats one registration timestamp as a date and HH:mm in the user's zone. Empty input gives
     * "-", and unparsable input gives "".
     */
    public static String formatRegisterDate(String conf) {
        if(TextUtils.isEmpty(conf)) {
            return "-";
        }

        DateFormat format;
        String lang = Locale.getDefault().getLanguage();

        switch (lang) {
            default: {
                format = enDateTimeFormat;
                break;
            }
            case "ko": {
                format = DateFormatter.koDateTimeFormat;
                break;
            }
        }
        TimeZoneInfo timeZone = null;
        if(((SignInHolder)AppContext2.signInHolder).signInInfo != null) {
            timeZone = ((SignInHolder)AppContext2.signInHolder).signInInfo.getMyTimeZone();
        }

        String vmrTimeForContentRegister = "";

        try {
            TimeZone tmz = TimeZone.getTimeZone("GMT");
            DateFormatter.parser.setTimeZone(tmz);
            Date d = DateFormatter.parser.parse(conf);
            format.setTimeZone(DateTimeUtils.getTimeZoneAt(d, timeZone));
            // The long millisecond value is boxed and accepted by DateFormat.format as a Number.
            lang = format.format(d.getTime());
            vmrTimeForContentRegister = lang;
        }
        catch (ParseException e) {
            Logger3.logError(ViewHelpers.newBuilderOne("getVmrContentRegisterDate e : ").append(e.getMessage()).toString());
        }
        return vmrTimeForContentRegister;
    }
}
