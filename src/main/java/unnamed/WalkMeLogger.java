/*
 * Buffers log lines in memory and appends them to WMLogger.txt in the app's files directory when
 * the app moves to the background. The constructor subscribes to the foreground event. onEvent
 * then calls saveAllEntries, which hands the current buffer to a background task and starts a new
 * one. A static semaphore lets only one task write the file at a time.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

public class WalkMeLogger implements EventBus.Listener {
    public int maxEntries = 200;
    /**
     * Fixed-size buffer of maxEntries slots; unused slots stay null and are skipped when the
     * buffer is written.
     */
    public String[] pendingEntries = new String[this.maxEntries];
    public AtomicInteger entryCount = new AtomicInteger(0);
    public long maxFileSize = 5000000L;
    public HandlerThreadWorker lifecycleHelper = null;
    /**
     * Shared by every writer task so that only one appends to the file at a time.
     */
    public static Semaphore fileLock = new Semaphore(1);
    public static String logFileName = "WMLogger.txt";

    public WalkMeLogger() {
        EventBus.INSTANCE.register(this, "walkme.sdk.IS_APP_FOREGROUND");
    }

    public static class SaveLogEntriesTask extends AsyncTask<String[], Void, Void> {
        private SaveLogEntriesTask() {
        }

        @Override
        public Void doInBackground(String[]... entries) {
            // A null buffer or a missing application context means nothing is written.
            if (entries[0] != null) {
                Context context = Analytics.getApplication();
                if (context != null) {
                    boolean acquired = false;
                    try {
                        WalkMeLogger.fileLock.acquire();
                        acquired = true;
                        File logFile = new File(context.getFilesDir(), WalkMeLogger.logFileName);
                        if (!logFile.exists()) {
                            logFile.createNewFile();
                        }
                        // Opens the file in append mode, so each save adds one line per non-null
                        // entry after the existing contents.
                        FileOutputStream fileStream = new FileOutputStream(logFile, true);
                        OutputStreamWriter outputWriter = new OutputStreamWriter(fileStream);
                        for (String entry : entries[0]) {
                            if (entry != null) {
                                outputWriter.append((CharSequence) entry).append((CharSequence) "\n");
                            }
                        }
                        outputWriter.close();
                        fileStream.close();
                    } catch (Exception ex) {
                        Log.e("WalkMe", ViewHelpers.newBuilderOne("Problem on writing to log file: ").append(ex.getMessage()).toString());
                    } finally {
                        // The lock is released once acquired, whether or not the write succeeds.
                        if (acquired) {
                            WalkMeLogger.fileLock.release();
                        }
                    }
                }
            }
            return null;
        }
    }

    /**
     * The task keeps the old array while a fresh one replaces it and the count resets. Lines
     * logged afterwards therefore go to the new buffer, not the one being written.
     */
    public final void saveAllEntries() {
        new SaveLogEntriesTask().execute(new String[][]{this.pendingEntries});
        this.pendingEntries = new String[this.maxEntries];
        this.entryCount.set(0);
    }

    @Override
    public void onEvent(String eventName, Bundle extras) {
        // Saves only when the event reports that the app is not in the foreground and Logger2 is
        // enabled. A missing flag defaults to true, so it does not trigger a save.
        if (eventName.equals("walkme.sdk.IS_APP_FOREGROUND") && !extras.getBoolean("walkme.sdk.IS_APP_FOREGROUND", true) && Logger2.enabled) {
            try {
                saveAllEntries();
            } catch (Exception ex) {
                Log.e("WalkMe", ViewHelpers.newBuilderOne("Problem on saveAllEntries: ").append(ex.getMessage()).toString());
            }
        }
    }
}
