/*
 * Wraps platform and native logging behind level-gated static calls and manages the log files
 * those calls produce on disk. setLogConfig or setMeetingLogConfig configures the native logger
 * and the level, then the v/d/i/w/e methods drop any message below mLogLevel. String-only calls go
 * to jniLog; the other overloads go to android.util.Log under the VC_ANDROID tag. Finished .log
 * files in the private directory are zipped one by one into the zip directory, which is pruned by
 * size and count. For export, all zips are bundled into one archive and copied to a target folder,
 * with the file work run on AsyncTask background threads.
 */
package com.lansabex.cpaas.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AppContext;
import unnamed.AppContext2;
import unnamed.ViewHelpers;

public class Log {
    public static boolean IS_WRITE_LOG_FILE;
    public static boolean IS_WRITE_LOG_FILE_BIZLOGIC;
    public static boolean IS_WRITE_LOG_FILE_EXTERNAL;
    public static boolean LOG_FLAG;
    public static int LOG_LEVEL_APP;
    public static int LOG_LEVEL_BIZLOGIC;
    public static byte LOG_LEVEL_MEDIAENGINE;
    public static String mVersion;

    /**
     * Cached handle to err_cpaas.log, set once by isExistsExceptionLogFile and then reused by it.
     */
    public static File mLogFile = null;
    /**
     * Timestamp of the log file last opened by setLogConfig; volatile because it is written on the
     * calling thread and read by chkLogFiles on a background task thread.
     */
    private static volatile String mCurrentLogDt = null;
    /**
     * Starts at ERROR, so until setLogLevel is called only the e() overloads produce output.
     */
    public static int mLogLevel = Log.LOG_LEVEL_ERROR;
    public static final String COMPRESSED_FILE_NAME = "paas_logs.zip";
    /**
     * These path constants call AppContext2.context.getFilesDir() during class initialization, so
     * that context must be set before Log is first touched.
     */
    public static final String COMPRESSED_LOGFILE_DIRECTORY = (AppContext2.context.getFilesDir().getAbsolutePath() + "/paasLogs/compressed/");
    public static final String COMPRESSED_LOGFILE_NAME = (COMPRESSED_LOGFILE_DIRECTORY + "compressed.zip");
    public static final String EXTENSION_LOGFILE = ".log";
    public static final int LIMIT_LOG_FILE_COUNT = 50;
    /**
     * 10 * 1024 * 1024 bytes, i.e. 10 MiB, the ceiling checkZIPFolderSize allows for the zip
     * directory.
     */
    public static final long LIMIT_LOG_FOLDER_SIZE = 10485760;
    /**
     * Lower values are more verbose: a call at level L is emitted only when mLogLevel <= L. For
     * example, with mLogLevel 2 (INFO), d() at 1 is dropped and i() at 2 passes; DISABLE (5) is
     * above every call level, so it silences all of them.
     */
    public static final int LOG_LEVEL_DEBUG = 1;
    public static final int LOG_LEVEL_DISABLE = 5;
    public static final int LOG_LEVEL_ERROR = 4;
    public static final int LOG_LEVEL_INFO = 2;
    public static final int LOG_LEVEL_VERBOSE = 0;
    public static final int LOG_LEVEL_WARNING = 3;
    public static final String LOG_TAG = "[Log]";
    public static String PUBLIC_LOG_DIRECTORY;
    public static final String PRIVATE_LOG_DIRECTORY = (AppContext2.context.getFilesDir().getAbsolutePath() + "/paasLogs/");
    public static final String TAG = "VC_ANDROID";
    public static final String ZIP_LOG_DIRECTORY = (AppContext2.context.getFilesDir().getAbsolutePath() + "/paasLogs_zip/");

    /**
     * Background housekeeping started by setLogConfig; it runs chkLogFiles with isExit false, so
     * the log file just opened is left alone.
     */
    public static class CheckLogFilesTask extends AsyncTask<Boolean, Void, Boolean> {
        public boolean checkZipFolder;

        private CheckLogFilesTask() {
        }

        @Override
        public Boolean doInBackground(Boolean... params) {
            // The task parameters are ignored; the choice is carried by the checkZipFolder field
            // set before execute.
            Log.chkLogFiles(false, this.checkZipFolder);
            return Boolean.valueOf(true);
        }
    }

    /**
     * Copies the whole private log tree to PUBLIC_LOG_DIRECTORY off the main thread and reports
     * the outcome to logcat.
     */
    public static class CopyLogFilesTask extends AsyncTask<Boolean, String, Boolean> {
        private CopyLogFilesTask() {
        }

        @Override
        public Boolean doInBackground(Boolean... params) {
            boolean result = true;
            try {
                Log.copyDirectory(new File(Log.PRIVATE_LOG_DIRECTORY), new File(Log.PUBLIC_LOG_DIRECTORY));
            } catch (IOException e) {
                Log.e(Log.LOG_TAG + Log.getStackTraceString(e));
                result = false;
            }
            return Boolean.valueOf(result);
        }

        @Override
        public void onPostExecute(Boolean result) {
            // onPostExecute runs on the main thread, after doInBackground has finished.
            super.onPostExecute(result);
            android.util.Log.i("VC_ANDROID", "copyLogFile : " + result);
        }
    }

    /**
     * Clears the plain files in the private and zip directories. Because deleteFiles skips
     * subdirectories, the compressed/ folder inside the private directory and its contents are
     * kept.
     */
    public static class DeleteLogFilesTask extends AsyncTask<Boolean, Void, Boolean> {
        private DeleteLogFilesTask() {
        }

        /** Deletes the plain files directly inside the given directory, leaving subdirectories. */
        public final void deleteFiles(File logDir) {
            if (logDir.isDirectory()) {
                for (File file : logDir.listFiles()) {
                    if (!file.isDirectory()) {
                        file.delete();
                    }
                }
            }
        }

        @Override
        public Boolean doInBackground(Boolean... params) {
            File privateLogDir = new File(Log.PRIVATE_LOG_DIRECTORY);
            File zipDir = new File(Log.ZIP_LOG_DIRECTORY);
            deleteFiles(privateLogDir);
            deleteFiles(zipDir);
            return Boolean.valueOf(true);
        }
    }

    /**
     * Debug aid that prints path, modification time and size for each entry in the private and zip
     * directories.
     */
    public static class ListLogFilesTask extends AsyncTask<Boolean, Integer, Boolean> {
        private ListLogFilesTask() {
        }

        @Override
        public Boolean doInBackground(Boolean... params) {
            File dir = new File(Log.PRIVATE_LOG_DIRECTORY);
            File zipDir = new File(Log.ZIP_LOG_DIRECTORY);
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                for (int i = 0; i < files.length; i++) {
                    android.util.Log.i("VC_ANDROID", "file " + i + ": " + files[i].getAbsolutePath());
                    android.util.Log.i("VC_ANDROID", " -- " + new Date(files[i].lastModified()).toString() + ", " + files[i].length());
                }
            }
            if (zipDir.isDirectory()) {
                File[] listFiles = zipDir.listFiles();
                int size = listFiles.length;
                for (int i2 = 0; i2 < size; i2++) {
                    android.util.Log.i("VC_ANDROID", "file_zip " + i2 + ": " + listFiles[i2].getAbsolutePath());
                    android.util.Log.i("VC_ANDROID", " -- " + new Date(listFiles[i2].lastModified()).toString() + ", " + listFiles[i2].length());
                }
            }
            return Boolean.valueOf(true);
        }
    }

    /** Told where the zipped logs are, or that zipping failed. */
    public interface ResultListener {
        void onSuccess(String zipFilePath);

        void onFailure();
    }

    /**
     * Bundles every log into one archive and copies it to a caller-chosen folder, then reports the
     * resulting path through the listener.
     */
    public static class ZipLogsTask extends AsyncTask<String, Integer, Boolean> {
        public ResultListener listener;
        /**
         * Holds the destination path between doInBackground and onPostExecute; cleared once it has
         * been reported.
         */
        public String zipFilePath = "";

        public ZipLogsTask(ResultListener listener2) {
            this.listener = listener2;
        }

        @Override
        public Boolean doInBackground(String... params) {
            boolean result;
            StringBuilder directoryBuilder = new StringBuilder();
            // With no argument, a null array or an empty first string, the export goes to
            // PUBLIC_LOG_DIRECTORY.
            if (params == null || params.length <= 0 || TextUtils.isEmpty(params[0])) {
                directoryBuilder.append(Log.PUBLIC_LOG_DIRECTORY);
            } else {
                directoryBuilder.append(params[0]);
            }
            if (!directoryBuilder.toString().endsWith("/")) {
                directoryBuilder.append("/");
            }
            // isExit true makes chkLogFiles compress the current log as well, so the newest lines
            // are included; checkZipFolder false skips pruning during export.
            Log.chkLogFiles(true, false);
            // Bundles the zip directory into COMPRESSED_LOGFILE_NAME, which is the source of the
            // copy below.
            Log.compressLogFolder();
            File directory = new File(directoryBuilder.toString());
            if (!directory.exists()) {
                directory.mkdirs();
            }
            this.zipFilePath = directoryBuilder.append("paas_logs.zip").toString();
            // Any earlier export at the same path is removed first, so the copy starts from a
            // fresh file.
            new File(this.zipFilePath).delete();
            try {
                // A plain-file source makes copyDirectory stream bytes rather than recurse. The
                // bundle is deleted only after a successful copy; on IOException it stays in place
                // and false is returned.
                Log.copyDirectory(new File(Log.COMPRESSED_LOGFILE_NAME), new File(this.zipFilePath));
                new File(Log.COMPRESSED_LOGFILE_NAME).delete();
                result = true;
            } catch (IOException e) {
                Log.e(Log.getStackTraceString(e));
                result = false;
            }
            return Boolean.valueOf(result);
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Without a listener the result is discarded, but the path is still reset.
            if (this.listener == null) {
                this.zipFilePath = "";
                return;
            }
            if (result.booleanValue()) {
                this.listener.onSuccess(this.zipFilePath);
            } else {
                this.listener.onFailure();
            }
            this.zipFilePath = "";
            // Clearing the listener keeps this finished task from holding a reference to the
            // caller.
            this.listener = null;
        }
    }

    /**
     * Native entry points: jniLog takes the message at its level, and jniSetLogConfig receives the
     * logger switches, two levels and the output path.
     */
    public static native int jniLog(int i, String str, String str2);

    public static native int jniSetLogConfig(boolean z, boolean z2, int i, int i2, String str);

    static {
        // The public directory defaults to the private one until a caller assigns a different
        // path.
        PUBLIC_LOG_DIRECTORY = PRIVATE_LOG_DIRECTORY;
        LOG_FLAG = true;
        LOG_LEVEL_MEDIAENGINE = 4;
        LOG_LEVEL_BIZLOGIC = 2;
        LOG_LEVEL_APP = 4;
        IS_WRITE_LOG_FILE_EXTERNAL = false;
    }

    /**
     * Returns -20030 when file output is requested with an empty fileName or when the directory
     * cannot be created. Otherwise it returns what jniSetLogConfig returns. With file output on,
     * the path passed on is the directory plus "/" if it lacks one, plus fileName. With file
     * output off, logDirectoryPath is passed unchanged.
     */
    public static int setMeetingLogConfig(boolean useJniLog, boolean writeLogFile, int logLevel, int bizLogLevel, String logDirectoryPath, String fileName) {
        StringBuilder dataBuilder = new StringBuilder(logDirectoryPath);
        if (writeLogFile) {
            if (TextUtils.isEmpty(logDirectoryPath)) {
                dataBuilder.append(PRIVATE_LOG_DIRECTORY);
            }
            if (!logDirectoryPath.endsWith("/")) {
                dataBuilder.append("/");
            }
            if (TextUtils.isEmpty(fileName)) {
                return -20030;
            }
            File directory = new File(dataBuilder.toString());
            d("directory : exists : " + directory.exists());
            if (!directory.exists() && !directory.mkdirs()) {
                e("Fail to make log directory!!!");
                return -20030;
            }
            dataBuilder.append(fileName);
        }
        // The Java-side level is set before the native call, so it changes even when that call
        // fails.
        setLogLevel(logLevel);
        return jniSetLogConfig(useJniLog, writeLogFile, logLevel, bizLogLevel, dataBuilder.toString());
    }

    /**
     * Opens a new timestamped file log_<yyyyMMddHHmmss>.log in the public or private directory,
     * then starts background cleanup of older logs.
     */
    public static void setLogConfig(boolean useJniLog, boolean writeLogFile) {
        String logDirectoryPath;
        if (IS_WRITE_LOG_FILE_EXTERNAL) {
            logDirectoryPath = PUBLIC_LOG_DIRECTORY;
        } else {
            logDirectoryPath = PRIVATE_LOG_DIRECTORY;
        }
        String logDt = getDateTimeString();
        // Each call builds a new file name from the current second, so later calls write to
        // separate files.
        String path = ViewHelpers.newBuilderTwo(logDirectoryPath, "log_").append(logDt).append(".log").toString();
        int i = LOG_LEVEL_BIZLOGIC;
        byte b = LOG_LEVEL_MEDIAENGINE;
        // With both the native log and file output off, both levels are forced to
        // LOG_LEVEL_DISABLE.
        if (!useJniLog && !writeLogFile) {
            i = LOG_LEVEL_DISABLE;
            b = LOG_LEVEL_DISABLE;
        }
        if (writeLogFile) {
            File directory = new File(logDirectoryPath);
            d(ViewHelpers.newBuilderOne("directory exists : ").append(directory.exists()).toString());
            // If the directory cannot be created, the native logger is left unconfigured and no
            // cleanup runs.
            if (!directory.exists() && !directory.mkdirs()) {
                e("Fail to make log directory!!!");
                return;
            }
        }
        // The second level argument takes LOG_LEVEL_MEDIAENGINE, a byte that widens to the int
        // parameter.
        int ret = jniSetLogConfig(useJniLog, writeLogFile, i, b, path);
        // Cleanup runs only for the private directory, only on a non-negative native result and
        // only when file output is on.
        if (IS_WRITE_LOG_FILE_EXTERNAL) {
            return;
        }
        if (ret < 0 || !writeLogFile) {
            return;
        }
        // Recorded before the task starts so that chkLogFiles recognises and skips the file just
        // opened.
        mCurrentLogDt = logDt;
        CheckLogFilesTask chkFiles = new CheckLogFilesTask();
        chkFiles.checkZipFolder = writeLogFile;
        chkFiles.execute(new Boolean[0]);
    }

    public static void setLogLevel(int level) {
        mLogLevel = level;
    }

    public static String getDateTimeString() {
        // Fixed-width digits, so names that contain these stamps sort lexically in time order,
        // which getFileList and deleteOldestLog depend on.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
    }

    public static void setVersionInfo(Context context) {
        String versionName;
        PackageManager manager = context.getPackageManager();
        try {
            versionName = manager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e(getStackTraceString(e));
            versionName = "version unknown";
        }
        // Every Throwable or Object log call prefixes its message with this "(versionName)" text.
        mVersion = ViewHelpers.concatThree("(", versionName, ")");
    }

    /**
     * Sets the same "(versionName)" prefix from a given string, without looking up the package.
     */
    public static void setVersionInfo(String versionName) {
        mVersion = ViewHelpers.concatThree("(", versionName, ")");
    }

    /**
     * Walks the private directory from the end of its descending list, i.e. from the oldest name
     * toward the newest. Each .log file is zipped into the zip directory and then deleted, .zip
     * entries are only reported, and anything else is logged as not a log file.
     */
    public static void chkLogFiles(boolean isExit, boolean checkZipFolder) {
        List<String> listFiles = getFileList(PRIVATE_LOG_DIRECTORY);
        if (listFiles == null) {
            e("[Log] chkLogFiles return!! empty");
            return;
        }
        int cnt = listFiles.size();
        if (cnt == 0) {
            e("[Log] chkLogFiles return!! cnt : " + cnt);
            return;
        }
        int i = cnt - 1;
        // Without a recorded timestamp, the current time is used, so the skip test below matches
        // only a name that contains this exact second.
        String currentDt = mCurrentLogDt != null ? mCurrentLogDt : getDateTimeString();
        while (i >= 0) {
            String fileName = listFiles.get(i);
            e("[Log] chkLogFiles fileName!! " + fileName);
            // Unless exiting, the log file of the current timestamp is still in use and is skipped.
            if (!fileName.contains(".") || (!isExit && fileName.contains(currentDt))) {
                i--;
            } else {
                // The extension runs from the last dot to the end, for example ".log" for
                // log_X.log.
                String extention = fileName.substring(fileName.lastIndexOf(46), fileName.length());
                if (TextUtils.equals(EXTENSION_LOGFILE, extention)) {
                    compressLog(PRIVATE_LOG_DIRECTORY, fileName);
                    // The source .log is deleted even if compressLog failed, because compressLog
                    // logs its exceptions instead of throwing them.
                    new File(ViewHelpers.buildTwo(new StringBuilder(), PRIVATE_LOG_DIRECTORY, fileName)).delete();
                } else if (TextUtils.equals(".zip", extention)) {
                    i(LOG_TAG + "compressed logfile(" + fileName + ") was already exists..");
                } else {
                    e(LOG_TAG + fileName + " : not logfile..");
                }
                // Pruning runs after each processed entry, so the zip folder stays within its
                // limits while many logs are compressed.
                if (!isExit && checkZipFolder) {
                    checkZIPFolderSize();
                }
                i--;
            }
        }
    }

    /**
     * Returns the directory's entry names, newest first for timestamped names, or an empty
     * immutable list when the path is not a directory with nonzero length.
     */
    public static List<String> getFileList(String directory) {
        File f = new File(directory);
        List<String> fileList = Collections.emptyList();
        if (f.isDirectory() && f.length() > 0) {
            fileList = Arrays.asList(f.list());
            if (!(fileList == null || fileList.isEmpty())) {
                // Sort names in descending order.
                Collections.sort(fileList, new Comparator<String>() {
                    @Override
                    public int compare(String str1, String str2) {
                        return str2.compareTo(str1);
                    }
                });
            }
        } else {
            e("[Log]getFileList : check logpath.");
        }
        return fileList;
    }

    /**
     * Zips the whole zip directory into COMPRESSED_LOGFILE_NAME. Any exception is logged, not
     * thrown, so the caller continues even if no bundle was written.
     */
    public static void compressLogFolder() {
        File gfFile = new File(COMPRESSED_LOGFILE_DIRECTORY);
        if (!gfFile.exists()) {
            gfFile.mkdirs();
        }
        try {
            AppContext.zipDirectory(ZIP_LOG_DIRECTORY, COMPRESSED_LOGFILE_NAME);
            // After bundling, log_latest.zip is removed from the zip directory if it exists.
            File latestFile = new File(ZIP_LOG_DIRECTORY + "log_latest.zip");
            if (latestFile.exists()) {
                latestFile.delete();
            }
        } catch (Exception e) {
            e(LOG_TAG + getStackTraceString(e));
        }
    }

    /**
     * Zips one .log file into the zip directory, naming the archive after the log without its
     * extension and choosing a name that does not clash with an existing archive.
     */
    public static void compressLog(String targetFolderPath, String fileName) {
        int fileCnt = 0;
        // Removes the four-character ".log" suffix; the caller passes only names whose extension
        // is ".log".
        StringBuilder newBuilder = new StringBuilder(fileName.substring(0, fileName.length() - EXTENSION_LOGFILE.length()));
        try {
            File directory = new File(ZIP_LOG_DIRECTORY);
            d("compressLog directory : exists : " + directory.exists());
            if (directory.exists() || directory.mkdirs()) {
                // Suffixes build on each other: for log_X, if log_X.zip exists it tries
                // log_X_1.zip, and if that exists too it tries log_X_1_2.zip.
                while (new File(ZIP_LOG_DIRECTORY + newBuilder.toString() + ".zip").exists()) {
                    fileCnt++;
                    newBuilder.append("_");
                    newBuilder.append(fileCnt);
                }
                AppContext.zipDirectory(targetFolderPath + fileName, ZIP_LOG_DIRECTORY + newBuilder.toString() + ".zip");
                return;
            }
            e("Fail to make log directory!!!");
        } catch (Exception e) {
            e(LOG_TAG + getStackTraceString(e));
        }
    }

    /**
     * Prunes only when the zip directory is over 10 MiB in total or holds more than 50 entries.
     * The pruning and this check call each other until both limits hold.
     */
    public static void checkZIPFolderSize() {
        d("[Log] checkZIPFolderSize() start");
        List<String> listFiles = getFileList(ZIP_LOG_DIRECTORY);
        if (listFiles == null || listFiles.isEmpty()) {
            d("[Log] checkZIPFolderSize() end : empty");
            return;
        }
        if (getFolderSize(ZIP_LOG_DIRECTORY) > LIMIT_LOG_FOLDER_SIZE || listFiles.size() > 50) {
            deleteOldestLog();
        }
        d("[Log] checkZIPFolderSize() end");
    }

    /**
     * Sums the sizes of the regular files directly inside the folder; subdirectories are neither
     * counted nor entered. The folder path must end with "/" because child names are appended to
     * it directly.
     */
    public static long getFolderSize(String folderPath) {
        long fileSize = 0;
        String[] listFiles = new File(folderPath).list();
        for (int i = 0; i < listFiles.length; i++) {
            File f = new File(ViewHelpers.newBuilderOne(folderPath).append(listFiles[i]).toString());
            if (f.isFile()) {
                fileSize += f.length();
            }
        }
        return fileSize;
    }

    /**
     * Deletes the last entry of the descending list, then rechecks the limits. This
     * recursion repeats until the folder is within both limits or becomes empty.
     */
    public static void deleteOldestLog() {
        d("[Log] deleteOldestLog() start");
        // The list is sorted newest first, so its last element is the lexically smallest name,
        // which is the oldest timestamped archive.
        List<String> listFiles = getFileList(ZIP_LOG_DIRECTORY);
        if (listFiles == null || listFiles.isEmpty()) {
            d("[Log] deleteOldestLog() end : empty");
            return;
        }
        File f = new File(ZIP_LOG_DIRECTORY + listFiles.get(listFiles.size() - 1));
        if (f.exists()) {
            d("[Log] deleteOldestLog()");
            f.delete();
        }
        // The recheck may call this method again and remove the next oldest archive.
        checkZIPFolderSize();
        d("[Log] deleteOldestLog() end");
    }

    public static String getDateString() {
        return new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
    }

    /**
     * Mirrors a directory tree recursively and copies plain files byte for byte; the target of a
     * file copy is created or overwritten.
     */
    public static void copyDirectory(File sourceLocation, File targetLocation) throws IOException {
        android.util.Log.i("VC_ANDROID", "copyDirectory");
        if (sourceLocation.isDirectory()) {
            if (!targetLocation.exists()) {
                if (!targetLocation.mkdirs()) {
                    android.util.Log.i("VC_ANDROID", "copyDirectory - mkdir error! ");
                }
            } else {
                android.util.Log.i("VC_ANDROID", "copyDirectory - target exists");
            }
            for (String child : sourceLocation.list()) {
                copyDirectory(new File(sourceLocation, child), new File(targetLocation, child));
            }
            return;
        }
        android.util.Log.i("VC_ANDROID", "copyLogFile : " + sourceLocation + " --> " + targetLocation);
        InputStream in = new FileInputStream(sourceLocation);
        OutputStream out = new FileOutputStream(targetLocation);
        if (!targetLocation.exists() && !targetLocation.mkdirs()) {
            android.util.Log.i("VC_ANDROID", "copyDirectory - mkdir error! ");
        }
        try {
            byte[] buf = new byte[1024];
            // Copies in 1 KB chunks until read returns a value that is not positive, which happens
            // at end of stream.
            while (true) {
                int len = in.read(buf);
                if (len > 0) {
                    out.write(buf, 0, len);
                } else {
                    return;
                }
            }
        } finally {
            // The finally block closes both streams whether the copy finishes or throws.
            out.close();
            in.close();
        }
    }

    /**
     * Resolves err_cpaas.log in the public or private directory and creates it if it does not
     * exist. It returns false only when createNewFile throws; every other path returns true.
     */
    public static boolean isExistsExceptionLogFile() {
        String dirPath;
        if (mLogFile != null) {
            return true;
        }
        if (IS_WRITE_LOG_FILE_EXTERNAL) {
            dirPath = PUBLIC_LOG_DIRECTORY;
        } else {
            dirPath = PRIVATE_LOG_DIRECTORY;
        }
        File dirFile = new File(dirPath);
        if (!dirFile.mkdirs() && !dirFile.isDirectory()) {
            return true;
        }
        mLogFile = new File(dirPath, "err_cpaas.log");
        if (mLogFile.exists()) {
            return true;
        }
        try {
            if (mLogFile.createNewFile()) {
                i("LogFile created");
            }
            return true;
        } catch (IOException e) {
            e(getStackTraceString(e));
            return false;
        }
    }

    /**
     * Renders boxed Integer, Long, Float, Double and Character values. Anything else, including
     * null or a String held as Object, becomes "".
     */
    public static String getString(Object msg) {
        if (msg instanceof Integer) {
            return Integer.toString(((Integer) msg).intValue());
        }
        if (msg instanceof Long) {
            return Long.toString(((Long) msg).longValue());
        }
        if (msg instanceof Float) {
            return Float.toString(((Float) msg).floatValue());
        }
        if (msg instanceof Double) {
            return Double.toString(((Double) msg).doubleValue());
        }
        if (msg instanceof Character) {
            return Character.toString(((Character) msg).charValue());
        }
        return "";
    }

    public static void showFilesInDirectory() {
        new ListLogFilesTask().execute(new Boolean[0]);
    }

    public static void deleteFilesInDirectory() {
        new DeleteLogFilesTask().execute(new Boolean[0]);
    }

    public static void copyLogFile() {
        new CopyLogFilesTask().execute(new Boolean[0]);
    }

    public static void getLogFiles(String targetFolderPath, ResultListener listener) {
        new ZipLogsTask(listener).execute(targetFolderPath);
    }

    public static int println(int priority, String msg) {
        return android.util.Log.println(priority, "VC_ANDROID", msg);
    }

    public static String getStackTraceString(Throwable tr) {
        return android.util.Log.getStackTraceString(tr);
    }

    /**
     * Checks only the platform's setting for the VC_ANDROID tag; LOG_FLAG and mLogLevel are not
     * consulted.
     */
    public static boolean isLoggable(int level) {
        return android.util.Log.isLoggable("VC_ANDROID", level);
    }

    /**
     * The String-only overloads send the message to jniLog without the version prefix; the
     * overloads that take a Throwable or an Object use android.util.Log with mVersion prepended.
     */
    public static int v(String msg) {
        if (!LOG_FLAG || mLogLevel > LOG_LEVEL_VERBOSE) {
            return 0;
        }
        return jniLog(LOG_LEVEL_VERBOSE, "VC_ANDROID", msg);
    }

    public static int v(String msg, Throwable tr) {
        if (!LOG_FLAG || mLogLevel > LOG_LEVEL_VERBOSE) {
            return 0;
        }
        // Before setVersionInfo runs, mVersion is null, and string concatenation then writes it as
        // "null".
        return android.util.Log.v("VC_ANDROID", mVersion + msg, tr);
    }

    public static int d(String msg) {
        if (!LOG_FLAG || mLogLevel > LOG_LEVEL_DEBUG) {
            return 0;
        }
        return jniLog(LOG_LEVEL_DEBUG, "VC_ANDROID", msg);
    }

    public static int d(String msg, Throwable tr) {
        if (!LOG_FLAG || mLogLevel > LOG_LEVEL_DEBUG) {
            return 0;
        }
        return android.util.Log.d("VC_ANDROID", mVersion + msg, tr);
    }

    public static int i(String msg) {
        if (!LOG_FLAG || mLogLevel > LOG_LEVEL_INFO) {
            return 0;
        }
        return jniLog(LOG_LEVEL_INFO, "VC_ANDROID", msg);
    }

    public static int i(String msg, Throwable tr) {
        if (!LOG_FLAG || mLogLevel > LOG_LEVEL_INFO) {
            return 0;
        }
        return android.util.Log.i("VC_ANDROID", mVersion + msg, tr);
    }

    public static int w(String msg) {
        if (!LOG_FLAG || mLogLevel > LOG_LEVEL_WARNING) {
            return 0;
        }
        return jniLog(LOG_LEVEL_WARNING, "VC_ANDROID", msg);
    }

    public static int w(String msg, Throwable tr) {
        if (!LOG_FLAG || mLogLevel > LOG_LEVEL_WARNING) {
            return 0;
        }
        return android.util.Log.w("VC_ANDROID", mVersion + msg, tr);
    }

    public static int w(Throwable tr) {
        if (!LOG_FLAG || mLogLevel > LOG_LEVEL_WARNING) {
            return 0;
        }
        return android.util.Log.w("VC_ANDROID", tr);
    }

    public static int e(String msg) {
        if (!LOG_FLAG || mLogLevel > LOG_LEVEL_ERROR) {
            return 0;
        }
        return jniLog(LOG_LEVEL_ERROR, "VC_ANDROID", msg);
    }

    public static int e(String msg, Throwable tr) {
        if (!LOG_FLAG || mLogLevel > LOG_LEVEL_ERROR) {
            return 0;
        }
        return android.util.Log.e("VC_ANDROID", mVersion + msg, tr);
    }

    public static int e(Throwable tr) {
        if (!LOG_FLAG || mLogLevel > LOG_LEVEL_ERROR) {
            return 0;
        }
        // Only the version text and the stack trace are logged; there is no message.
        return android.util.Log.e("VC_ANDROID", mVersion, tr);
    }

    /**
     * Both lines go through e(String), so they reach jniLog at error level and are dropped only if
     * the level is DISABLE or LOG_FLAG is false.
     */
    public static void writeLog(Exception ex) {
        e("VC_ANDROIDwriteLog");
        e(getStackTraceString(ex));
    }

    public static int v(Object msg) {
        if (!LOG_FLAG || mLogLevel > LOG_LEVEL_VERBOSE) {
            return 0;
        }
        // getString returns "" for types it does not handle, so such calls log only the version
        // prefix.
        return android.util.Log.v("VC_ANDROID", mVersion + getString(msg));
    }

    public static int v(Object msg, Throwable tr) {
        if (!LOG_FLAG || mLogLevel > LOG_LEVEL_VERBOSE) {
            return 0;
        }
        return android.util.Log.v("VC_ANDROID", mVersion + getString(msg), tr);
    }

    public static int d(Object msg) {
        if (!LOG_FLAG || mLogLevel > LOG_LEVEL_DEBUG) {
            return 0;
        }
        return android.util.Log.d("VC_ANDROID", mVersion + getString(msg));
    }

    public static int d(Object msg, Throwable tr) {
        if (!LOG_FLAG || mLogLevel > LOG_LEVEL_DEBUG) {
            return 0;
        }
        return android.util.Log.d("VC_ANDROID", mVersion + getString(msg), tr);
    }

    public static int i(Object msg) {
        if (!LOG_FLAG || mLogLevel > LOG_LEVEL_INFO) {
            return 0;
        }
        return android.util.Log.i("VC_ANDROID", mVersion + getString(msg));
    }

    public static int i(Object msg, Throwable tr) {
        if (!LOG_FLAG || mLogLevel > LOG_LEVEL_INFO) {
            return 0;
        }
        return android.util.Log.i("VC_ANDROID", mVersion + getString(msg), tr);
    }

    public static int w(Object msg) {
        if (!LOG_FLAG || mLogLevel > LOG_LEVEL_WARNING) {
            return 0;
        }
        return android.util.Log.w("VC_ANDROID", mVersion + getString(msg));
    }

    public static int w(Object msg, Throwable tr) {
        if (!LOG_FLAG || mLogLevel > LOG_LEVEL_WARNING) {
            return 0;
        }
        return android.util.Log.w("VC_ANDROID", mVersion + getString(msg), tr);
    }

    public static int e(Object msg) {
        if (!LOG_FLAG || mLogLevel > LOG_LEVEL_ERROR) {
            return 0;
        }
        return android.util.Log.e("VC_ANDROID", mVersion + getString(msg));
    }

    public static int e(Object msg, Throwable tr) {
        if (!LOG_FLAG || mLogLevel > LOG_LEVEL_ERROR) {
            return 0;
        }
        return android.util.Log.e("VC_ANDROID", mVersion + getString(msg), tr);
    }
}
