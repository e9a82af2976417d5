package qi;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/*
 * Part of the app's own obfuscator runtime: the date formats of conference times. Their patterns
 * are hidden in the original; these use the meeting server's time format that MemberInfo reads
 * (ENTER_LEAVE_SERVER_TIME_FORMATTER), so VM parses what xM writes.
 */
public final class vD {
    /** Server and device time. */
    public static final DateFormat VM = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    /** Current time at GMT+0; its callers set the time zone. */
    public static final DateFormat xM = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    /** Case 4: parses the text with the given format; text it cannot parse gives the current time. */
    public static Object svT(int code, Object... args) {
        switch (code % (0x7217663 ^ kq.qM())) {
            case 4:
                DateFormat format = (DateFormat) args[0];
                String text = (String) args[1];
                try {
                    return format.parse(text);
                } catch (ParseException e) {
                    return new Date();
                }
            default:
                return null;
        }
    }
}
