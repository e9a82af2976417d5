/*
 * Downloads a file from a URL into the app's external downloads directory, showing progress in a
 * foreground notification and in local broadcasts, then opens the finished file. startDownload
 * puts the URL into an intent extra. onStart builds the notification and enters the foreground.
 * onHandleIntent, on the worker thread, may move the user off a SettingActivity, announces the
 * start, empties the downloads directory and hands the URL and the path from buildDownloadFile to
 * downloadFile. downloadFile streams the body in chunks through updateProgress, then compares the
 * bytes on disk with the expected length to choose between opening the file and broadcasting a
 * failure. isRunning stays true for the whole of onHandleIntent.
 */
package com.lansabex.meeting.update;

import android.app.Activity;
import android.app.IntentService;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.common.api.Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse;
import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.google.firebase.installations.interop.R$styleMaskUtil;
import com.google.gson.ExclusionStrategyConferenceModificationFragment$j;
import com.lansabex.meeting.WebConferencePro;
import com.lansabex.meeting.outmeeting.view.AccountActivity;
import com.lansabex.meeting.web.ui.conference.ConferenceStringTableB;
import com.lansabex.meeting.outmeeting.view.SettingActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import unnamed.ActivityResultDispatcher;
import unnamed.AppContext2;
import unnamed.DeviceFlags;
import unnamed.DownloadHostnameVerifier;
import unnamed.DownloadTrustManager;
import unnamed.HttpClient;
import unnamed.HttpProtocol;
import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.HttpUtil;
import unnamed.LocalBroadcasts;
import unnamed.NotificationBuilder;
import unnamed.RealHttpCall;
import unnamed.ResourceCompat;
import unnamed.StringTable;
import unnamed.UiEventBus;

public class FileDownloadService extends IntentService {
    /**
     * Serves both as the log tag and, through the constructor, as the name passed to
     * IntentService.
     */
    public static final String logTag = FileDownloadService.class.getSimpleName();
    /**
     * Static, so it is shared by every instance and kept between downloads; starting at 0 means
     * the first progress call of the process always reports.
     */
    public static long lastProgressTime = 0L;
    /**
     * Set in onHandleIntent and cleared in its finally block, so it also drops back to false when
     * the download throws.
     */
    public static AtomicBoolean isRunning = new AtomicBoolean(false);

    /**
     * The URL goes under the same extra key that onHandleIntent reads back, so the two key lookups
     * must stay identical.
     */
    public static void startDownload(final Context context, final String url) {
        final Intent intent = new Intent(context, FileDownloadService.class);
        intent.putExtra(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.numberValueSetTextAppearance(), url);
        ResourceCompat.startService(context, intent);
    }

    public FileDownloadService() {
        super(FileDownloadService.logTag);
        // AppContext2.context must be non-null when the first instance is built, since its
        // application context creates the shared broadcaster.
        final Context context = AppContext2.context;
        LocalBroadcasts broadcasts;
        // shared instance, created once on the application context
        synchronized (LocalBroadcasts.lock) {
            if (LocalBroadcasts.instance == null) {
                LocalBroadcasts.instance = new LocalBroadcasts(context.getApplicationContext());
            }
            broadcasts = LocalBroadcasts.instance;
        }
        this.localBroadcaster = broadcasts;
    }

    /**
     * Depth-first: children go before their parent because File.delete does not remove a non-empty
     * directory. Each delete result is ignored, and a null argument is logged and skipped.
     */
    public final void deleteRecursively(final File file) {
        if (file == null) {
            Log.e(FileDownloadService.logTag, Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.serializeNanoTime());
            return;
        }
        final File[] listFiles = file.listFiles();
        final int length = listFiles.length;
        int i = 0;
        while (i < length) {
            final File file2 = listFiles[i];
            if (file2.isDirectory()) {
                this.deleteRecursively(file2);
            }
            else {
                file2.delete();
            }
            ++i;
        }
        file.delete();
    }

    /**
     * Stays null until onStart runs; updateProgress then skips the notification but still
     * broadcasts.
     */
    public NotificationBuilder notificationBuilder = null;
    public final LocalBroadcasts localBroadcaster;

    public final void downloadFile(final File file, final String s) {
        // Put in front of each captured stack trace so that several traces in logStr can be told
        // apart.
        String errorPrefix = R$styleMaskUtil.bCheckAppCompatTheme();
        // Stays 0 if anything fails before the length is parsed, which later sends control to the
        // failure branch with a 0 percent result.
        long contentLength = 0L;
        BufferedInputStream byteStream = null;
        OutputStream outputStream = null;
        String logStr = "";

        try {
            // The same trust manager object goes to both the SSL context and the client builder,
            // so the socket factory and the client agree on certificate checks.
            final TrustManager[] trustManagers = new TrustManager[1];
            trustManagers[0] = new DownloadTrustManager(this);
            final SSLContext sslContext = SSLContext.getInstance(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.onCancelC());
            sslContext.init(null, trustManagers, new SecureRandom());
            final SSLSocketFactory socketFactory = sslContext.getSocketFactory();

            final HttpClient.Builder clientBuilder = new HttpClient.Builder();
            // Each of connect, write and read gets its own 15-second limit.
            clientBuilder.connectTimeout(15L, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(15L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(15L, TimeUnit.SECONDS);
            clientBuilder.sslSocketFactory(socketFactory, (X509TrustManager) trustManagers[0]);
            clientBuilder.hostnameVerifier = new DownloadHostnameVerifier(this);
            clientBuilder.protocols = HttpUtil.immutableList(Arrays.asList(HttpProtocol.HTTP_1_1, HttpProtocol.HTTP_2));
            final HttpClient client = new HttpClient(clientBuilder);

            final HttpRequest.Builder requestBuilder = new HttpRequest.Builder();
            requestBuilder.url(s);
            final RealHttpCall call = (RealHttpCall) client.newCall(requestBuilder.build());

            // Runs synchronously, which is expected here because onHandleIntent already runs on a
            // worker thread.
            final HttpResponse response = call.execute();
            // An error status fails the download like any other error: its body is not saved.
            if (!response.isSuccessful()) {
                throw new IOException(String.valueOf(response.code));
            }
            final String headerName = Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.createFromParcelSerialize();
            // Fallback used when the response lacks the header; a non-numeric value makes
            // Long.parseLong throw, and the catch below records it.
            String lengthValue = ConferenceStringTableB.getAsDoubleB();
            final String headerValue = response.headers.get(headerName);
            if (headerValue != null) {
                lengthValue = headerValue;
            }
            contentLength = Long.parseLong(lengthValue);
            // A zero or negative length shows a toast and returns from inside the try, so the
            // finally still runs but the completion check, the UI event and the activity finish
            // below are all skipped.
            if (contentLength <= 0L) {
                final Context myContext = getApplicationContext();
                final CharSequence text = s + Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.newArrayI();
                Toast.makeText(myContext, text, Toast.LENGTH_LONG).show();
                return;
            }

            byteStream = new BufferedInputStream(response.body.byteStream());
            outputStream = new FileOutputStream(file);
            // Reads 16 KiB at a time and reports after every chunk; updateProgress itself limits
            // how often anything is shown.
            final byte[] buffer = new byte[16384];
            long downloaded = 0L;
            int read;
            while ((read = byteStream.read(buffer)) != -1) {
                downloaded += read;
                outputStream.write(buffer, 0, read);
                this.updateProgress(downloaded, contentLength);
            }
        } catch (Exception ex) {
            // Captures the trace into logStr instead of rethrowing, so control still reaches the
            // size check and the failure broadcast can carry the reason.
            final StringWriter stringWriter = new StringWriter();
            ex.printStackTrace(new PrintWriter(stringWriter));
            logStr = errorPrefix + stringWriter.toString();
        } finally {
            // Output is flushed and closed before the size check reads file.length(), so the check
            // sees every written byte; close errors are appended to logStr.
            try {
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
                if (byteStream != null) {
                    byteStream.close();
                }
            } catch (Exception ex) {
                Log.e(FileDownloadService.logTag, Log.getStackTraceString(ex));
                logStr = logStr + errorPrefix + Log.getStackTraceString(ex);
            }
        }

        // Success means a nonzero expected length equal to the size on disk: with 5,000,000 bytes
        // expected, a full write opens the file, while stopping at 3,000,000 goes to the failure
        // branch.
        if (contentLength != 0L && contentLength == file.length()) {
            final Intent completeIntent = new Intent(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.onClickGetMetadata());
            this.localBroadcaster.send(completeIntent);
            final String nameF = zalCreateConfResponse.getNameF();
            if (file.exists()) {
                final int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION;
                // Below API 24 a file Uri is passed; from API 24 on a FileProvider content Uri is
                // used, since handing file Uris to other apps throws FileUriExposedException
                // there. The read-grant flag lets the receiving app open it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    try {
                        final Intent intent2 = new Intent(nameF);
                        intent2.setAction(nameF);
                        intent2.setDataAndType(Uri.fromFile(file), Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.dJumpToPositionForSmoothScroller());
                        intent2.setFlags(flags);
                        startActivity(intent2);
                    }
                    catch (Exception ex3) {
                        // Failure to start the viewer is swallowed; the completion broadcast has
                        // already been sent.
                        ex3.getMessage();
                    }
                }
                else {
                    try {
                        final Intent intent3 = new Intent(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.bValue());
                        intent3.setData(FileProvider.getPathStrategy(this, Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.cGetDefaultInstance()).getUriForFile(file));
                        intent3.setFlags(flags);
                        startActivity(intent3);
                    }
                    catch (Exception ex4) {
                        ex4.printStackTrace();
                    }
                }
            }
        }
        else {
            // The log line and the broadcast carry the captured traces, then the bytes on disk and
            // the expected length with a separator between them.
            final String string2 = logStr + Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.eHasStableIds() + file.length() + StringTable.mergeUnknownFieldsGetVmrConferenceCount() + contentLength;
            Log.e(FileDownloadService.logTag, string2);
            final Intent intent = new Intent(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.fDispatchNestedFling());
            intent.putExtra(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.gOnClick(), string2);
            final String percentKey = Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.hValue();
            if (contentLength != 0L) {
                // Float division gives the share reached: 3,000,000 of 5,000,000 becomes 60; the
                // zero branch avoids dividing by zero.
                intent.putExtra(percentKey, Math.round((float) file.length() / contentLength * 100.0f));
            }
            else {
                intent.putExtra(percentKey, 0);
            }
            this.localBroadcaster.send(intent);
        }
        // Reached on both the success and the failure path, after the outcome broadcast has been
        // sent.
        UiEventBus.sendEvent(20029);
        final Activity activity = WebConferencePro.getCurrentActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public final File buildDownloadFile(final String s) {
        // Only the last path segment becomes the file name, so for a path ending in /dir/app.apk
        // the file is app.apk and any query string is dropped.
        final String lastPathSegment = Uri.parse(s).getLastPathSegment();
        Log.d(FileDownloadService.logTag, Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.createFromParcelA() + lastPathSegment);
        final File file = new File(new StringBuilder().append(this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()).append(File.separator).append(lastPathSegment).toString());
        Log.d(FileDownloadService.logTag, new StringBuilder().append(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.createFromParcelGenerator()).append(file.getAbsolutePath()).toString());
        return file;
    }

    /**
     * The 200 ms gate reads and writes the static timestamp, so all instances share one throttle.
     */
    public final void updateProgress(final long downloaded, final long total) {
        final long currentTimeMillis = System.currentTimeMillis();
        // report at most every 200 ms
        if (currentTimeMillis - FileDownloadService.lastProgressTime >= 200) {
            FileDownloadService.lastProgressTime = currentTimeMillis;
            // Caller must pass total above 0; downloadFile guarantees that. For 8,192,000 of
            // 16,384,000 bytes the result is 50.
            final int round = Math.round((float) downloaded / total * 100.0f);
            final String string = ActivityResultDispatcher.formatSize(downloaded) + StringTable.mergeUnknownFieldsGetVmrConferenceCount() + ActivityResultDispatcher.formatSize(total);
            final NotificationBuilder builder = this.notificationBuilder;
            if (builder != null) {
                builder.progressMax = 100;
                builder.progress = round;
                builder.progressIndeterminate = false;
                builder.setText(string);
                // Reuses id 999999 from onStart, so this call updates the same notification
                // instead of adding one.
                this.startForeground(999999, this.notificationBuilder.build());
            }
            final Intent intent = new Intent(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.newArrayWithObjectIdWriter());
            // Uses the same percent key as the failure broadcast, so a listener can read both with
            // one key.
            intent.putExtra(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.hValue(), round);
            intent.putExtra(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.onClickGetSlideNo(), string);
            this.localBroadcaster.send(intent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(FileDownloadService.logTag, new StringBuilder().append(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.charAtHashCode()).append(this.hashCode()).toString());
    }

    @Override
    public void onDestroy() {
        Log.d(FileDownloadService.logTag, new StringBuilder().append(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.lengthUnregisterConnectionFailedListener()).append(this.hashCode()).toString());
        super.onDestroy();
    }

    @Override
    public void onHandleIntent(final Intent intent) {
        Log.d(FileDownloadService.logTag, new StringBuilder().append(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.subSequenceGetKeyline()).append(this.hashCode()).toString());

        final boolean running = true;
        FileDownloadService.isRunning.set(running);
        try {
            final Activity activity = WebConferencePro.getCurrentActivity();
            // When settings is in front, the task is replaced by AccountActivity and the flag true
            // is passed under the extra key.
            if (activity instanceof SettingActivity) {
                final Intent intent2 = new Intent(activity, AccountActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent2.putExtra(ExclusionStrategyConferenceModificationFragment$j.onClick_constructMethod(), running);
                activity.startActivity(intent2);
            }
            final Intent intent3 = new Intent(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.createFromParcelGetTargetCheckedState());
            this.localBroadcaster.send(intent3);
            Thread.sleep(1000);
            if (intent != null) {
                // Clears the whole downloads directory before each download, so only the newest
                // file remains there.
                deleteRecursively(this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
                final String stringExtra = intent.getStringExtra(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.numberValueSetTextAppearance());
                Log.d(FileDownloadService.logTag, Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.createFromParcelApplyTransformation() + stringExtra);
                this.downloadFile(this.buildDownloadFile(stringExtra), stringExtra);
            }else{
                Log.d(FileDownloadService.logTag, Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.createFromParcelOnClick());
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            FileDownloadService.isRunning.set(false);
        }
        Log.d(FileDownloadService.logTag, new StringBuilder().append(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.createFromParcelSetNodeNameEng()).append(this.hashCode()).toString());
    }

    @Override
    public void onStart(final Intent intent, final int n) {
        Log.d(FileDownloadService.logTag, new StringBuilder().append(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.newArrayNewBuilderForType()).append(this.hashCode()).toString());
        Log.d(FileDownloadService.logTag, Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.newArrayContinueWithTask());
        final NotificationBuilder builder = new NotificationBuilder(this, DeviceFlags.channelId);
        // Assigned before super.onStart queues the intent, so updateProgress on the worker thread
        // finds the builder already set.
        this.notificationBuilder = builder;
        builder.setTitle(this.getString(0x7f0f0028));
        final Notification notification = builder.notification;
        notification.icon = 0x7f08009d;
        builder.progressMax = 100;
        builder.progress = 0;
        builder.progressIndeterminate = true;
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        builder.priority = 1;
        builder.channelId = DeviceFlags.channelId;
        this.notificationBuilder.visibility = 1;
        this.startForeground(999999, this.notificationBuilder.build());
        // IntentService's onStart is what passes the intent to onHandleIntent, so this call must
        // stay for the download to run.
        super.onStart(intent, n);
    }
}
