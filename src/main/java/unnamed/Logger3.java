/*
 * Level-gated logging that writes each message to the Android log and, through a lazily built
 * java.util.logging file handler, to rotating files in logDir; handler setup and teardown share
 * the lock object. closeFileHandler2 detaches the handler and sets loggerFinalized, which silences
 * every level method until refreshFinalizedFlag2 clears it; the next log call then rebuilds the
 * handler. sendLog2 and enablePaaSLog2 run on one background thread through their Observable
 * wrappers. writeLog appends crash reports to a separate file on external storage, and
 * checkLogPolicy2 deletes old files from logDir.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import com.lansabex.meeting.WebConferencePro;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.logging.HttpLoggingInterceptor;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Writes to the Android log and, when a file logger can be opened, to rotating files under logDir.
 * Every logging method is static, and instances only serve as the HTTP logging interceptor's sink.
 */
public class Logger3 implements HttpLoggingInterceptor.Logger {
    /**
     * Threshold for the level methods: a message is kept when this value is at most the method's
     * rank (verbose 0, debug 1, info 2, warning 3, error 4). For example, 2 lets info, warning and
     * error through.
     */
    public static int                 logLevel        = AppConfig.serverType;
    /**
     * Gates the file part of writeLog; when false, writeLog only passes the report to logError.
     */
    public static boolean             fileLogEnabled  = AppConfig.isSignedIn;
    /**
     * Prepended to every message. It stays null until initTagPrefix runs, so earlier lines carry
     * the text "null".
     */
    public static String  tagPrefix;
    /**
     * Crash-report file for writeLog, created on first use and reused afterwards while the Logger3
     * class monitor is held.
     */
    public static File    logFile;
    /**
     * Single worker thread shared by sendLogAsync and enablePaaSLogAsync, so their work runs one
     * task at a time in submission order.
     */
    public static final ExecutorService executor         = Executors.newSingleThreadExecutor();
    /**
     * Null until initLogger2 succeeds and null again after closeFileHandler2; the level methods
     * test it to decide whether to build the file handler first.
     */
    public static       Logger          logger;
    /**
     * Under lock, detaches and closes the file handler, then marks the logger finalized so level
     * methods stop writing and initLogger2 refuses to rebuild. refreshFinalizedFlag2 must run
     * before file logging can resume.
     */
    public static void closeFileHandler2() {
        Log.i("UI_ANDROID", tagPrefix + "closeFileHandler()");

        synchronized (lock) {
            if (logger != null) {
                logger.removeHandler(fileHandler);
                Log.d("UI_ANDROID", tagPrefix + "handler is removed from logger");
                logger = null;
                Log.d("UI_ANDROID", tagPrefix + "logger is null");
            }

            if (fileHandler != null) {
                fileHandler.close();
                fileHandler = null;
                Log.d("UI_ANDROID", tagPrefix + "handler is closed and null");
            }

            loggerFinalized = true;
        }
    }
    /**
     * File target attached to logger; created by initLogger2 and closed by closeFileHandler2.
     */
    public static FileHandler fileHandler;
    /**
     * Monitor for creating and tearing down logger and fileHandler; writeLog uses the class
     * monitor instead, so it is not serialized with these.
     */
    public static final Object lock = new Object();
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS: ", Locale.getDefault());

    /**
     * Set by closeFileHandler2 and cleared by refreshFinalizedFlag2; while it is true, every level
     * method returns 0 without logging anywhere.
     */
    public static boolean      loggerFinalized = false;
    /**
     * Base name, without extension, of the file last handed to AppLog by enablePaaSLog2; empty
     * while that logging is off.
     */
    public static String       currentLogName  = "";

    /**
     * Only clears the flag; the handler is rebuilt lazily by the next level method that reaches
     * initLogger2.
     */
    public static void refreshFinalizedFlag2() {
        Log.i("UI_ANDROID", tagPrefix + "refreshFinalizedFlag()");
        if (loggerFinalized) {
            Log.i("UI_ANDROID", tagPrefix + "Logger is finalized but need to set again because activity is alive now!");
            loggerFinalized = false;
        }
    }

    /**
     * Sets the log tag prefix to "(versionName)" of the installed package.
     */
    public static void initTagPrefix(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String versionName;
        try {
            versionName = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the error is logged with whatever prefix is current.
            // The prefix then becomes "((version unknown))", with the parentheses doubled.
            logError(stackTraceToString(e));
            versionName = "(version unknown)";
        }
        tagPrefix = "(" + versionName + ")";
    }

    /**
     * Captures exactly what printStackTrace would print, caused-by sections included, as one
     * string.
     */
    public static String stackTraceToString(Throwable t) {
        StringWriter  strWriter  = new StringWriter();
        PrintWriter   printWriter = new PrintWriter(strWriter);
        t.printStackTrace(printWriter);
        String        s = strWriter.toString();
        printWriter.close();
        return s;
    }

    /**
     * Runs sendLog2 on the single-thread executor, so it is serialized with enablePaaSLogAsync.
     * The result is delivered on the scheduler given by AndroidSchedulers.mainThread().
     */
    public static Observable sendLogAsync() {
        // Nothing runs until the Observable is subscribed, and each subscription runs sendLog2
        // again.
        return Observable.<Boolean>create(Logger3::sendLog2)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each level method follows one pattern. It returns 0 while finalized or when logLevel exceeds
     * its rank. Otherwise it writes a line with level letter and tag to the file logger, building
     * the logger first if needed, and returns the Android Log result. If initLogger2 fails, the
     * message still reaches the Android log.
     */
    public static int logDebug(String msg) {
        if (loggerFinalized || logLevel > 1) {
            return 0;
        }
        if (logger != null || initLogger2()) {
            logger.log(Level.CONFIG, new StringBuilder().append("D/UI_ANDROID").append(tagPrefix).append(msg).toString());
        }
        return Log.d("UI_ANDROID", tagPrefix + msg);
    }

    /**
     * With b false this returns "log_<yyyyMMdd>_A_%g.log", where FileHandler replaces %g with its
     * rotation generation. With b true it returns a single timestamped name,
     * "log_<yyyyMMdd>_<HHmmss>.log". Both use the default locale and time zone.
     */
    public static String newLogFileName(boolean b) {
        String        dateStr  = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        String        timeStr  = new SimpleDateFormat("HHmmss", Locale.getDefault()).format(new Date());
        String        fileName = new StringBuilder().append("log_").append(dateStr).append(b ? new StringBuilder().append("_").append(timeStr).toString() : "_A").append(b ? "" : "_%g").append(".log").toString();
        return fileName;
    }

    /**
     * Passes only when logLevel is 0 or less; its file lines are logged at Level.ALL.
     */
    public static int logVerbose(String msg) {
        if (loggerFinalized || logLevel > 0) {
            return 0;
        }
        if (logger != null || initLogger2()) {
            logger.log(Level.ALL, new StringBuilder().append("V/UI_ANDROID").append(tagPrefix).append(msg).toString());
        }
        return Log.v("UI_ANDROID", tagPrefix + msg);
    }

    public static int logInfo(String msg) {
        if (loggerFinalized || logLevel > 2) {
            return 0;
        }
        if (logger != null || initLogger2()) {
            logger.log(Level.INFO, new StringBuilder().append("I/UI_ANDROID").append(tagPrefix).append(msg).toString());
        }
        return Log.i("UI_ANDROID", tagPrefix + msg);
    }

    /**
     * Resolved when the class is first loaded, so AppContext2.context must already be set by then.
     * logDir holds the live log files, meetingLogDir holds the per-file zips built by sendLog2,
     * and meetingLogZipPrefix starts the path of the final bundle.
     */
    public static final String   logDir           = AppContext2.context.getFilesDir().getAbsolutePath() + "/logs/";
    public static final String   meetingLogDir    = AppContext2.context.getFilesDir().getAbsolutePath() + "/meetingLogs/";
    public static final String   meetingLogZipPrefix    = AppContext2.context.getFilesDir().getAbsolutePath() + "/meetingLogs_";

    /**
     * Returns true when a logger exists or was just built. Returns false when finalized, when
     * logDir can't be created, or when FileHandler throws IOException. Rechecking logger inside
     * the lock stops two threads from each attaching a handler.
     */
    public static boolean initLogger2() {
        try {
            synchronized (lock) {
                if (Logger3.logger != null) {
                    Log.w("UI_ANDROID", tagPrefix + "initLogger() / logger is not null..");
                    return true;
                }

                if (loggerFinalized) {
                    Log .e("UI_ANDROID", tagPrefix + "initLogger() / logger is already finalized..");
                    return false;
                }

                if (!ensureDirectory(logDir)) {
                    Log.e("UI_ANDROID", tagPrefix + "initLogger() / create log directory failed..");
                    return false;
                }

                Log.i("UI_ANDROID", tagPrefix + "initLogger() /  logger initialize START !");

                String        fileName = newLogFileName(false);

                dateFormat.setTimeZone(TimeZone.getDefault());
                // Rotates over 30 files of up to 20971520 bytes each, named through the %g
                // pattern, and appends to existing files when reopened.
                fileHandler              = new FileHandler(logDir + fileName, 20971520, 30, true);
                // Each line is the current time in dateFormat, then the message already prefixed
                // by the level method, then a newline.
                fileHandler.setFormatter(new Formatter() {
                    @Override
                    public String format(LogRecord record) {
                        StringBuilder builder = new StringBuilder(80);
                        Date date           = new Date();
                        date.setTime(System.currentTimeMillis());
                        builder.append(dateFormat.format(date)).append(record.getMessage()).append("\n");
                        return builder.toString();
                    }
                });
                logger = Logger.getLogger(Logger3.class.getName());
                logger.addHandler(fileHandler);
                // Level.ALL lets every record through, because filtering already happened in the
                // level methods; disabling parent handlers keeps lines out of the root logger's
                // handlers.
                logger.setLevel(Level.ALL);
                logger.setUseParentHandlers(false);
                // logger is already set at this point, and the monitor is reentrant, so this call
                // writes through it instead of re-entering setup.
                logInfo("initLogger() /  logger is initialized successfully !");
                return true;
            }

        } catch (IOException e) {
            Log.e("UI_ANDROID", tagPrefix + "initLogger() / logger initialize FAIL due to exception : " + e.getMessage());
            return false;
        }
    }

    /**
     * True when dir exists or mkdirs created it along with any missing parents; an existing plain
     * file at that path also returns true.
     */
    public static boolean ensureDirectory(String dir) {
        File dirFile = new File(dir);
        return dirFile.exists() || dirFile.mkdirs();
    }

    /**
     * Same pattern with rank 4: silent only when finalized or when logLevel exceeds 4.
     */
    public static int logError(String msg) {
        if (!loggerFinalized && logLevel <= 4) {
            if (logger != null || initLogger2()) {
                logger.log(Level.SEVERE, new StringBuilder().append("E/UI_ANDROID").append(tagPrefix).append(msg).toString());
            }
            return Log.e("UI_ANDROID", tagPrefix + msg);
        } else {
            return 0;
        }
    }

    /**
     * Sink for HTTP interceptor output. For logLevel 1 to 4 it picks the method of equal rank, so
     * the line passes the threshold unless the logger is finalized. Any other value goes to
     * logVerbose, which writes only when logLevel is 0 or less.
     */
    @Override
    public void log(String msg) {
        switch (logLevel) {
            case 1:  logDebug(msg); break;
            case 2:  logInfo(msg); break;
            case 3:  logWarning(msg); break;
            case 4:  logError(msg); break;
            default: logVerbose(msg); break;
        }
    }
    /**
     * Works in three stages. First, each log file in logDir is zipped into meetingLogDir until the
     * combined zip size would pass 20971520 bytes. Second, meetingLogDir is zipped into one
     * bundle. Third, event 50027 is posted with the bundle path and true is emitted. Zip failures
     * are only logged, so the subscriber receives true regardless.
     */
    public static void sendLog2(Subscriber<? super Boolean> subscriber) {
        logInfo("sendLog() / try to send log... START");
        logInfo("compressLogFiles() / Compress log files to zip directory START..");
        if (ensureDirectory(meetingLogDir)) {
            // Clearing first keeps zips from an earlier send out of this bundle.
            clearDirectory2(meetingLogDir);
            String zipName;
            String filePath              = logDir;
            File   file                  = new File(filePath);
            List   allFiles              = Collections.emptyList();
            int    compressedLogsCount   = 0;
            long   totalLength           = 0;
            if (file.isDirectory() && (file.length() > 0)) {
                allFiles              = Arrays.asList(file.list());
                if (allFiles != null && !allFiles.isEmpty()) {
                    // The loop below walks this sorted list from its end backward, so which files
                    // fit under the cap depends on LogFileNameComparator.
                    Collections.sort(allFiles, new LogFileNameComparator());
                }
            } else {
                Logger3.logError(new StringBuilder().append("getFileListDescendingByDate() / [").append(filePath).append("] is not directory.").toString());
            }
            for (int i = allFiles.size() - 1; i >= 0; i--) {
                String logFileName = (String) allFiles.get(i);
                // Replaces the last extension: "log_<yyyyMMdd>_A_0.log" becomes
                // "log_<yyyyMMdd>_A_0.zip".
                zipName = logFileName.substring(0, logFileName.lastIndexOf('.')) + ".zip";
                // Skips any name containing lck, which covers FileHandler's .lck lock files.
                if (!logFileName.contains("lck")) {
                    try {
                        logInfo("compressLogFiles() / " + logFileName + " → " + zipName);
                        ZipUtils.zipFile(logDir + logFileName, meetingLogDir + zipName);
                    } catch (Exception ex) {
                        Logger3.logError(ex.getMessage());
                    }

                    File   getZip      = new File(new StringBuilder().append(meetingLogDir).append(zipName).toString());
                    // Worked cap: with 15000000 bytes kept and a 6000000-byte zip, the sum
                    // 21000000 exceeds 20971520. That zip is deleted, the loop stops, and count
                    // and total keep their earlier values. A zip that failed to be created reads
                    // as length 0 and still counts.
                    long   newTotalLength = getZip.length() + totalLength;
                    if (newTotalLength > 20971520L) {
                        logInfo("compressLogFiles() / Exceeded its limits and logs can no longer be compressed.");

                        File failZip = new File(new StringBuilder().append(meetingLogDir).append(zipName).toString());
                        if (failZip.exists()) {
                            failZip.delete();
                        }
                        break;
                    }
                    compressedLogsCount++;
                    totalLength = newTotalLength;
                }
            }

            logInfo("compressLogFiles() / " + compressedLogsCount + " log(s) is compressed.. (total " + totalLength + " bytes)");
        } else {
            Logger3.logError(new StringBuilder().append("compressLogFiles() / ").append("Fail to create zip log directory !!").toString());
        }

        String fileName = null;
        logInfo("compressZIPLogFolder() / START");
        try {
            // The bundle sits beside meetingLogDir, not inside it, and is named with the current
            // epoch milliseconds.
            fileName = meetingLogZipPrefix + System.currentTimeMillis() + ".zip";
            ZipUtils.zipFile(meetingLogDir, fileName);
            logDebug("compressZIPLogFolder() / FileName  : " + fileName);

        } catch (Exception e) {
            ViewHelpers.logExceptionMessage(e, new StringBuilder().append("compressZIPLogFolder() / Exception : "));
        }
        logInfo("compressZIPLogFolder() / END");

        // 전송
        UiEventBus.sendObjectEvent(50027, fileName);
        // The posted path is set before the bundle zip call, so the event carries it even when
        // that call threw.
        subscriber.onNext(true);
        subscriber.onCompleted();
    }
    public static int logWarning(String msg) {
        if (loggerFinalized || logLevel > 3) {
            return 0;
        }
        if (logger != null || initLogger2()) {
            logger.log(Level.WARNING, new StringBuilder().append("W/UI_ANDROID").append(tagPrefix).append(msg).toString());
        }
        return Log.w("UI_ANDROID", tagPrefix + msg);
    }
    /**
     * Enabling picks a fresh timestamped name in logDir and passes it to AppLog together with the
     * server region and port; currentLogName keeps it without extension, e.g.
     * "log_<yyyyMMdd>_<HHmmss>". Disabling clears AppLog's config and currentLogName. If logDir
     * can't be created, AppLog is left unchanged and only an error is logged.
     */
    public static void enablePaaSLog2(boolean enable) {
        logInfo("enablePaaSLog() / isEnable : " + enable);
        if (enable) {
            String fileName;
            String shortLogName        ;
            if (ensureDirectory(logDir)) {
                fileName        = newLogFileName(true);
                shortLogName    = fileName.substring(fileName.indexOf("log_"), fileName.lastIndexOf('.'));
                currentLogName  = shortLogName;
                AppLog.setConfig(true, true, AppConfig.serverRegion, AppConfig.serverPort, logDir, fileName);
            } else {
                logError("enablePaaSLog() / create log directory failed..");
            }

        } else {
            AppLog.setConfig(false, false, 0, 0, "", "");
            currentLogName = "";
        }
    }

    /**
     * Shares the executor with sendLogAsync, so a toggle queued before a send finishes first. It
     * emits true after enablePaaSLog2 returns, and the work runs only on subscription.
     */
    public static Observable enablePaaSLogAsync(boolean enable) {
        return Observable.create(subscriber -> {
            enablePaaSLog2(enable);
            subscriber.onNext(true);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Sends the exception to logError. Then, only when fileLogEnabled, it appends a plain-text
     * report to a fixed file in a folder on external storage. The report holds the exception, the
     * current date, a fixed version line, the stack trace and, if present, the direct cause with
     * its stack. If creating the file throws, nothing is written.
     */
    public static void writeLog(Exception writeLogEx) {
        logError(new StringBuilder().append(WebConferencePro.class.getSimpleName()).append("writeLog").toString());
        logError(stackTraceToString(writeLogEx));
        FileOutputStream out         = null;
        File            logDir;
        // Holding the class monitor keeps concurrent reports from interleaving in the file.
        synchronized (Logger3.class) {
            if (fileLogEnabled) {
                if (logFile == null) {
                    logDir = new File(new StringBuilder().append(Environment.getExternalStorageDirectory()).append(File.separator).append("WebConferencePro").toString());
                    // mkdir returns false when the folder already exists, so isDirectory covers
                    // that case.
                    if (logDir.mkdir() || logDir.isDirectory()) {
                        logFile = new File(new StringBuilder().append(logDir).append(File.separator).append("log_WebConferencePro.log").toString());
                        if (!logFile.exists()) {
                            try {
                                if (logFile.createNewFile()) {
                                    logInfo("LogFile created");
                                }
                            } catch (IOException ex) {
                                logError(stackTraceToString(ex));
                                return;
                            }
                        }
                    }
                }
                long           time         = System.currentTimeMillis();
                StackTraceElement[] stackTrace    = writeLogEx.getStackTrace();
                StringBuilder  stringBuilder = new StringBuilder();
                int  i;
                stringBuilder.append(writeLogEx.toString());
                stringBuilder.append("\n\n");
                stringBuilder.append(new Date(time).toString() + "\n\n");
                stringBuilder.append("Version : 2.6.1.22051401 - 22051401");
                stringBuilder.append("--------- Stack trace ---------\n\n");
                for (i = 0; i < stackTrace.length; i++) {
                    stringBuilder.append("    " + stackTrace[i].toString() + "\n");
                }
                stringBuilder.append("-------------------------------\n\n");
                // Only one cause level is written; deeper causes in the chain are not included.
                Throwable cause = writeLogEx.getCause();
                if (cause != null) {
                    stringBuilder.append("--------- Cause ---------\n\n");
                    stringBuilder.append(cause.toString());
                    stringBuilder.append("\n\n");
                    stackTrace = cause.getStackTrace();
                    for (i = 0; i < stackTrace.length; i++) {
                        stringBuilder.append("    " + stackTrace[i].toString() + "\n");
                    }
                    stringBuilder.append("-------------------------------\n\n");
                }
                try {
                    // Append mode adds each report after earlier ones; the finally block closes
                    // the stream on both the success and failure paths.
                    out = new FileOutputStream(logFile, true);
                    out.write(stringBuilder.toString().getBytes());
                } catch (Exception ex2) {
                    logError(new StringBuilder().append(WebConferencePro.class.getSimpleName()).append("Log file Exception").toString());
                    logError(stackTraceToString(ex2));
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            logError(stackTraceToString(e));
                        }
                    }
                }
            }
        }

    }
    /**
     * Deletes each direct entry of dirName. File.delete fails on non-empty subfolders, so those
     * remain. An error is logged when the path is missing or is not a directory.
     */
    public static void clearDirectory2(String dirName) {
        logInfo("clearDirectory() / path : " + dirName);
        File directory = new File(dirName);
        if (directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles();
            for (File file : files) {
                file.delete();
            }
            return;
        }
        logError("clearDirectory() / It is no directory..");
    }


    /**
     * 사용만료된 파일 지우기
     */
    public static void checkLogPolicy2() {
        // Today is formatted to yyyyMMdd and parsed back, giving midnight in the default zone;
        // each file's date comes from the eight characters after log_. A file is deleted when the
        // gap exceeds 259200000 ms, or 72 hours: a file three days old gives exactly that and is
        // kept, barring a clock change, while one four days old is deleted. A date that fails to
        // parse throws ParseException, which ends the scan for the remaining files.
        logInfo("checkLogPolicy / START");
        String  filename       = null;
        String  fileDate       = null;
        Date    file_Date      = null;
        Date    current_Date   = null;
        long    timeDiff       = 0;
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        try {
            File[] listFiles    = new File(logDir).listFiles();
            String currentDate  = df.format(System.currentTimeMillis());
            current_Date        = df.parse(currentDate);
            logInfo("checkLogPolicy() / CurrentDate : " + currentDate);
            for (File dateFile : listFiles) {
                if (dateFile.exists()) {
                    filename = dateFile.getName();
                    // Both name forms from newLogFileName place yyyyMMdd directly after log_, so
                    // this slice fits either.
                    fileDate = filename.substring(filename.indexOf("log_") + 4, filename.indexOf("log_") + 4 + 8);
                    file_Date = df.parse(fileDate);
                    timeDiff = current_Date.getTime() - file_Date.getTime();
                    if (timeDiff > 259200000L) {
                        logInfo("checkLogPolicy() / " + dateFile.getName() + " ─→ DELETE");
                        dateFile.delete();
                    } else {
                        logInfo("checkLogPolicy() / " + dateFile.getName());
                    }
                }
            }
        } catch (ParseException e) {
            logError(e.getMessage());
        }

        logInfo("checkLogPolicy() / END");
    }


}
