/*
 * Holds one log entry's level, text and write time, and prints it as "dd-MM-yyyy HH:mm:ss : ERROR:
 * message" in the device calendar.
 */
package unnamed;

import android.text.format.DateFormat;
import android.util.Log;

import java.util.Calendar;

public class LogRecord2 {
    public int level;
    public String message;
    public long timeMillis;

    public LogRecord2(int logLevel, String logMessage, long writeTime) {
        this.level = logLevel;
        this.message = logMessage;
        this.timeMillis = writeTime;
    }

    @Override
    public String toString() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        // For levels other than Log.ERROR the middle slot is an empty string, which leaves two
        // spaces between the colon and the message.
        return String.format("%s : %s %s", DateFormat.format("dd-MM-yyyy HH:mm:ss", cal).toString(), level == Log.ERROR ? "ERROR:" : "", message);
    }
}
