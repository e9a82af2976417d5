/*
 * Queues file uploads and downloads and runs them through the contents manager, starting a
 * transfer only for the entry at the head of its queue, and relays every outcome to registered
 * listeners. startUpload and startDownload append a request and initialize contents support once.
 * They then either ask for registration or, when already connected and the queue was empty, start
 * the transfer at once. Events arriving through handleUiEvent drive the rest: a successful
 * register result starts both queues, and transfer status events report start, progress,
 * completion, failure or cancel. Each ending removes the entry and starts the next one in that
 * direction. When both queues drain, or a network error arrives, release tears down contents
 * support and resets the state, so the next request registers again.
 */
package com.lansabex.sdk;

import android.os.Message;
import android.text.TextUtils;

import com.synono.doc.vcmsg.model.NotifyTransferStatus;
import com.lansabex.cpaas.conference.ConferenceManager;
import com.lansabex.cpaas.interfaces.ConferenceManagerInterface;
import com.lansabex.cpaas.interfaces.ContentsManagerInterface;
import com.lansabex.cpaas.interfaces.model.FileParamsInterface;
import com.lansabex.cpaas.ui.PaasEvent;
import com.lansabex.sdk.listener.FileTransferListener;
import com.lansabex.sdk.util.PaaSLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * A single instance from getInstance is both the API callers use and the receiver of contents
 * events. The fields below are the state that both sides read and change.
 */
public class FileTransfer implements FileTransferInterface, PaasEvent.Callback {

    public static final String TAG = "[PaasFileTransfer]";
    /**
     * Appended to the app's internal files directory to build the folder that is passed to
     * requestRegister and returned by getTempPath.
     */
    public static final String DOWNLOAD_PATH = "/paassdk/download/";
    public static final String LOG_LINE = "----------------------------------------------------";

    public static final int UPLOAD_TYPE_DOCUMENT = 1;
    public static final int UPLOAD_TYPE_SNAPSHOT = 2;

    /**
     * Cap on entries per queue, counting the one in flight, checked separately for uploads and
     * downloads. A seventh request in one direction gets -20027 and is not queued.
     */
    public static final int MAX_TRANSFER_COUNT = 6;

    public static FileTransfer mInstance;
    public ArrayList<FileTransferListener> mListeners = new ArrayList<>();
    public boolean mInitialized = false;

    /**
     * Time of the last progress callback actually forwarded to listeners. Compared with
     * mTransferDelay to throttle progress; the starting value of 0 lets the first progress event
     * through.
     */
    public long mLastDownloadTime = 0;
    public long mLastUploadTime = 0;

    public long mCurrentDownloadTime = 0;
    public long mCurrentUploadTime = 0;
    /**
     * Minimum milliseconds between forwarded progress callbacks, set by setTransferDelay; 0
     * forwards every progress event.
     */
    public int mTransferDelay = 0;

    public ConferenceManager mContentsManager;
    /**
     * NONE until requestRegister succeeds, CONNECTING until the register result event arrives, and
     * CONNECTED after a successful result or when the channel already reports the contents
     * feature. release returns it to NONE.
     */
    public RegisterStatus mConnectStatus = RegisterStatus.NONE;

    /**
     * FIFO per direction; once connected, the head is the transfer in flight and the rest wait.
     * Entries leave through removeFromQueue when they end, through requestFileUpload on a failed
     * start, or all at once in release.
     */
    public Queue<RequestFileData> mUploadQueue = new LinkedList<>();
    public Queue<RequestFileData> mDownloadQueue = new LinkedList<>();

    /**
     * Empty until init or getTempPath fills it with the download folder.
     */
    public String mInitDownloadPath = "";

    // all events, register result, network notify, contents error, register result, transfer status
    public static final PaasEvent.EventFilter mEventFilter = new PaasEvent.EventFilter(Arrays.asList(
            -1,
            110,
            118,
            117,
            110,
            303
    ));

    /**
     * Upload start and end times are used only to log the duration. The start time is set by the
     * "started" status event and the end time on completion.
     */
    public long mStartUploadTime;
    public long mEndUploadTime;

    public long mStartDownloadTime;
    public long mEndDownloadTime;

    /**
     * One queued request: its params, local path and direction. getId returns "" when the params
     * are null, for example after clear. The uploadType field is not read by this class;
     * requestFileUpload takes the type from the params.
     */
    public static class RequestFileData {
        public FileParamsInterface mParams;
        public String filePath = "";
        public boolean mIsUpload = false;
        public int uploadType = UPLOAD_TYPE_DOCUMENT;
        public RequestFileData() {

        }

        public RequestFileData(boolean upload, FileParamsInterface fileParams, String filePath) {
            update(upload, fileParams, filePath);
        }

        public void update(boolean upload, FileParamsInterface fileParams, String filePath) {
            this.mIsUpload = upload;
            this.mParams = fileParams;
            this.filePath = filePath;
        }

        /**
         * Leaves mIsUpload as it was; afterwards getId returns "".
         */
        public void clear() {
            mParams = null;
            filePath = "";
        }

        public String getId() {
            if (mParams != null) {
                return mParams.getContentsId();
            }
            return "";
        }

        public boolean isUpload() {
            return mIsUpload;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setUpload(boolean isUpload) {
            this.mIsUpload = isUpload;
        }

    }

    /**
     * The single internal listener through which every result is reported. The completed, canceled
     * and failed callbacks first remove the matching entry from its queue and then notify outside
     * listeners. Start and progress callbacks only forward. A network error releases everything
     * before forwarding.
     */
    public final FileTransferListener mListenerProxy = new FileTransferListener() {

        @Override
        public void onUploadStart(String contentsId) {
            logE(TAG + "onUploadStart() - " + contentsId);
            if (mListeners != null) {
                // Each callback forwards to outside listeners in the order they were added, by
                // index over the live list.
                ArrayList<FileTransferListener> listeners = mListeners;
                int size = listeners.size();
                FileTransferListener badCompilerInt;
                for (int i = 0; i < size; i++) {
                    badCompilerInt = listeners.get(i);
                    badCompilerInt.onUploadStart(contentsId);
                }
            }
        }

        @Override
        public void onDownloadStart(String contentsId) {
            logE(TAG + "onDownloadStart() - " + contentsId);
            if (mListeners != null) {
                ArrayList<FileTransferListener> listeners = mListeners;
                int size = listeners.size();
                FileTransferListener badCompilerInt;
                for (int i = 0; i < size; i++) {
                    badCompilerInt = listeners.get(i);
                    badCompilerInt.onDownloadStart(contentsId);
                }
            }
        }

        @Override
        public void onUploadCompleted(String contentsId) {
            logE(TAG + "onUploadCompleted() - " + contentsId);
            // This removal has to happen first: handleTransferStatus calls startNextTransfer right
            // after this callback, and startNextTransfer starts whatever is then at the head of
            // the queue.
            removeFromQueue(true, contentsId, mUploadQueue);

            mEndUploadTime = System.currentTimeMillis();
            // Example: started at 1000 ms, completed at 4500 ms, so 3500 is logged. Without a
            // "started" event, the time is measured from the previous start, or from 0.
            long transTime = mEndUploadTime - mStartUploadTime;
            logE(TAG + "onUploadCompleted() - Duration : " + transTime);
            if (mListeners != null) {
                ArrayList<FileTransferListener> listeners = mListeners;
                int size = listeners.size();
                FileTransferListener badCompilerInt;
                for (int i = 0; i < size; i++) {
                    badCompilerInt = listeners.get(i);
                    badCompilerInt.onUploadCompleted(contentsId);
                }
            }
        }

        @Override
        public void onDownloadCompleted(String contentsId, boolean usedEncrypted,
                byte[] encryptKey, byte[] initializationVector) {
            logE(TAG + "onDownloadCompleted() - " + contentsId);


            // Must come before startNextTransfer(false) in handleTransferStatus for the same
            // reason as the upload case.
            removeFromQueue(false, contentsId, mDownloadQueue);

            mEndDownloadTime = System.currentTimeMillis();
            long transTime = mEndDownloadTime - mStartDownloadTime;
            logE(TAG + "onDownloadCompleted() - Duration : " + transTime);
            if (mListeners != null) {
                ArrayList<FileTransferListener> listeners = mListeners;
                int size = listeners.size();
                FileTransferListener badCompilerInt;
                for (int i = 0; i < size; i++) {
                    badCompilerInt = listeners.get(i);
                    // The key and initialization vector arrive as handleTransferStatus built them;
                    // either can be null when the status carried none.
                    badCompilerInt.onDownloadCompleted(contentsId, usedEncrypted, encryptKey, initializationVector);
                }
            }
        }

        @Override
        public void onUploadProgress(String contentsId, int progress, long currentSize, long totalSize) {
            logE(TAG + "onUploadProgress()  - " + contentsId + ", progress : " + progress + ", " + currentSize + "/" + totalSize);
            if (mListeners != null) {
                ArrayList<FileTransferListener> listeners = mListeners;
                int size = listeners.size();
                FileTransferListener badCompilerInt;
                for (int i = 0; i < size; i++) {
                    badCompilerInt = listeners.get(i);
                    badCompilerInt.onUploadProgress(contentsId, progress, currentSize, totalSize);
                }
            }
        }

        @Override
        public void onDownloadProgress(String contentsId, int progress, long currentSize,
                long totalSize) {
            logE(TAG + "onDownloadProgress()  - " + contentsId + ", progress : " + progress + ", " + currentSize + "/" + totalSize);
            if (mListeners != null) {
                ArrayList<FileTransferListener> listeners = mListeners;
                int size = listeners.size();
                FileTransferListener badCompilerInt;
                for (int i = 0; i < size; i++) {
                    badCompilerInt = listeners.get(i);
                    badCompilerInt.onDownloadProgress(contentsId, progress, currentSize, totalSize);
                }
            }
        }

        @Override
        public void onDownloadCanceled(String contentsId) {
            logE(TAG + "onDownloadCanceled() - " + contentsId);

            // Also reached from cancelDownload for an entry that was only queued. cancelDownload
            // has already removed it, so this second call finds nothing and returns false.
            removeFromQueue(false, contentsId, mDownloadQueue);

            if (mListeners != null) {
                ArrayList<FileTransferListener> listeners = mListeners;
                int size = listeners.size();
                FileTransferListener badCompilerInt;
                for (int i = 0; i < size; i++) {
                    badCompilerInt = listeners.get(i);
                    badCompilerInt.onDownloadCanceled(contentsId);
                }
            }
        }

        @Override
        public void onUploadCanceled(String contentsId) {
            logE(TAG + "onUploadCanceled() - " + contentsId);
            // As with downloads, a local cancel from cancelUpload has already removed the entry,
            // so this call finds nothing.
            removeFromQueue(true, contentsId, mUploadQueue);
            if (mListeners != null) {
                ArrayList<FileTransferListener> listeners = mListeners;
                int size = listeners.size();
                FileTransferListener badCompilerInt;
                for (int i = 0; i < size; i++) {
                    badCompilerInt = listeners.get(i);
                    badCompilerInt.onUploadCanceled(contentsId);
                }
            }
        }

        @Override
        public void onUploadFailed(String contentsId, int errorCode) {
            logE(TAG + "onUploadFailed() - " + contentsId + ",  errorcode : " + errorCode);
            // Also reached when registration fails in startUpload, which drops the entry it just
            // queued. It is reached too from startNextUpload, where requestFileUpload has already
            // removed the failed head.
            removeFromQueue(true, contentsId, mUploadQueue);
            if (mListeners != null) {
                ArrayList<FileTransferListener> listeners = mListeners;
                int size = listeners.size();
                FileTransferListener badCompilerInt;
                for (int i = 0; i < size; i++) {
                    badCompilerInt = listeners.get(i);
                    badCompilerInt.onUploadFailed(contentsId, errorCode);
                }
            }
        }

        @Override
        public void onDownloadFailed(String contentsId, int errorCode) {
            logE(TAG + "onDownloadFailed() - " + contentsId + ",  errorcode : " + errorCode);
            // requestFileDownload does not remove a failed entry, so this removal is what drops
            // it. That lets the startNextTransfer loop move to the next download, and it undoes
            // the add in startDownload when registering or starting fails.
            removeFromQueue(false, contentsId, mDownloadQueue);
            if (mListeners != null) {
                ArrayList<FileTransferListener> listeners = mListeners;
                int size = listeners.size();
                FileTransferListener badCompilerInt;
                for (int i = 0; i < size; i++) {
                    badCompilerInt = listeners.get(i);
                    badCompilerInt.onDownloadFailed(contentsId, errorCode);
                }
            }
        }

        @Override
        public void onNetworkError(int errorCode) {
            logE(TAG + "onNetworkError() : " + errorCode);
            // release runs before listeners are told. By then both queues are empty, the state is
            // NONE and the event receiver is gone, so a request made afterwards registers from
            // scratch.
            release();
            if (mListeners != null) {
                ArrayList<FileTransferListener> listeners = mListeners;
                int size = listeners.size();
                FileTransferListener badCompilerInt;
                for (int i = 0; i < size; i++) {
                    badCompilerInt = listeners.get(i);
                    badCompilerInt.onNetworkError(errorCode);
                }
            }
        }
    };

    // Getter
    public static FileTransferInterface getInstance() {
        // Created on first call and kept for the life of the process; release does not clear it.
        if (mInstance == null) {
            mInstance = new FileTransfer();
        }
        return mInstance;
    }

    /**
     * Runs once until release clears mInitialized, so the server lists come from the first
     * request's params and later requests' lists are ignored. It sets the server lists,
     * initializes contents, subscribes to the filtered events and makes sure the download folder
     * exists.
     */
    private void init(FileParamsInterface fileParams) {
        if (mInitialized) {
            return;
        }

        PaasManager.getBizLogicAdaptor().setServerList(fileParams.getPrivateFrontManagerList(),
                fileParams.getPublicFrontManagerList());
        PaasManager.getBizLogicAdaptor().initializeContents();

        PaasEvent.registerReceiver(this, mEventFilter);
        mInitialized = true;

        mInitDownloadPath = PaasManager.context.getFilesDir().getAbsolutePath() + DOWNLOAD_PATH;
        File downloadDir = new File(mInitDownloadPath);
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
    }


    @Override
    public int startUpload(FileParamsInterface fileParams, String filePath) {
        logE(TAG + LOG_LINE);
        logE(TAG + "startUpload() - Contents ID : " + fileParams.getContentsId());
        logE(TAG + "startUpload() - Service ID : " + fileParams.getServiceId());
        logE(TAG + "startUpload() - Actor   ID : " + fileParams.getActorId());
        logE(TAG + "startUpload() - SDK Version : " + PaasManager.getVersionName());
        logE(TAG + LOG_LINE);

        // Only uploads check that the local path exists; startDownload has no such check.
        if (isFileExists(filePath) == false) {
            logE(TAG + "startUpload() - CL_ERROR_FILE_NOT_FOUND");
            return -20028;
        }

        // The full-queue check comes before the duplicate check, so a repeat of an entry in a full
        // queue gets -20027 and no replacement.
        if (mUploadQueue.size() >= MAX_TRANSFER_COUNT) {
            logE(TAG + "startUpload() - CL_ERROR_ALREADY_RUNNING");
            return -20027;
        }

        // A repeat contents id replaces the old entry with the new params and path, placed at the
        // tail; an entry already in flight stays at the head until it ends. Registration and init
        // are skipped for this call.
        RequestFileData duplicatedData = checkDuplicateDataFromQueue(fileParams, mUploadQueue);
        if (duplicatedData != null) {
            logE(TAG + "startUpload() - CL_ERROR_DUPLICATED_REQUEST, replace data");
            // Example: connected, with queue [A in flight, B]; repeating A gives [A, B, A']. When
            // A ends, removeFromQueue drops the first match, A, leaving [B, A']. When not
            // connected, or A is not the head, A is removed and the result is [B, A'].
            if (mConnectStatus != RegisterStatus.CONNECTED || duplicatedData != mUploadQueue.peek()) {
                mUploadQueue.remove(duplicatedData);
            }
            duplicatedData = new RequestFileData(true, fileParams, filePath);
            mUploadQueue.add(duplicatedData);
            return -20013;
        }

        // Only new, non-duplicate requests reach init.
        init(fileParams);
        int ret = 0;

        RequestFileData data = new RequestFileData(true, fileParams, filePath);
        mUploadQueue.add(data);
        // If the shared channel already reports itself connected with the contents feature,
        // registration is skipped and the state jumps straight to CONNECTED.
        if (isAlreadyConnected() == true) {
            mConnectStatus = RegisterStatus.CONNECTED;
        }

        switch (mConnectStatus) {
            case NONE:
                // On failure, onUploadFailed removes the entry just queued and the register error
                // is returned. The state stays NONE, so the next request tries to register again.
                ret = getContentsManager().requestRegister(fileParams, mInitDownloadPath);
                if (ret != 0) {
                    logE(TAG + "startUpload() error! " + ret);
                    mListenerProxy.onUploadFailed(fileParams.getContentsId(), ret);
                } else {
                    mConnectStatus = RegisterStatus.CONNECTING;
                }
                break;
            case CONNECTING:
                // The entry waits; handleRegister starts the head of each queue once the register
                // result arrives.
                break;
            case CONNECTED:
                // Starts only when this entry is alone in the queue; otherwise a transfer is in
                // flight and this entry waits for startNextTransfer. On an error,
                // requestFileUpload drops the entry and the code is returned to the caller.
                if (mUploadQueue.size() == 1) {
                    ret = requestFileUpload(data);
                }
                break;
        }

        return ret;
    }

    /**
     * Linear scan by contents id that returns the first match in queue order. Every queued entry
     * is expected to hold non-null params.
     */
    private RequestFileData checkDuplicateDataFromQueue(FileParamsInterface fileParams, Queue<RequestFileData> queue) {
        for (RequestFileData data: queue) {
            if (fileParams.getContentsId().equals(data.mParams.getContentsId()) == true) {
                return data;
            }
        }

        return null;
    }

    @Override
    public int startDownload(FileParamsInterface fileParams, String filePath) {
        logE(TAG + LOG_LINE);
        logE(TAG + "startDownload() - Contents ID : " + fileParams.getContentsId());
        logE(TAG + "startDownload() - Service ID : " + fileParams.getServiceId());
        logE(TAG + "startDownload() - Actor   ID : " + fileParams.getActorId());
        logE(TAG + "startDownload() - SDK Version : " + PaasManager.getVersionName());
        logE(TAG + LOG_LINE);

        if (mDownloadQueue.size() >= MAX_TRANSFER_COUNT) {
            logE(TAG + "startDownload() - CL_ERROR_ALREADY_RUNNING");
            return -20027;
        }

        RequestFileData duplicatedData = checkDuplicateDataFromQueue(fileParams, mDownloadQueue);
        if (duplicatedData != null) {
            logE(TAG + "startDownload() - CL_ERROR_DUPLICATED_REQUEST, replace data");
            // Same replacement rule as startUpload: an in-flight head is kept while connected, and
            // the new entry goes to the tail.
            if (mConnectStatus != RegisterStatus.CONNECTED || duplicatedData != mDownloadQueue.peek()) {
                mDownloadQueue.remove(duplicatedData);
            }
            duplicatedData = new RequestFileData(false, fileParams, filePath);
            mDownloadQueue.add(duplicatedData);
            return -20013;
        }

        init(fileParams);
        int ret = 0;

        RequestFileData data = new RequestFileData(false, fileParams, filePath);
        mDownloadQueue.add(data);
        if (isAlreadyConnected() == true) {
            mConnectStatus = RegisterStatus.CONNECTED;
        }

        switch (mConnectStatus) {
            case NONE:
                ret = getContentsManager().requestRegister(fileParams, mInitDownloadPath);
                if (ret != 0) {
                    logE(TAG + "startUpload() error! " + ret);
                    mListenerProxy.onDownloadFailed(fileParams.getContentsId(), ret);
                } else {
                    mConnectStatus = RegisterStatus.CONNECTING;
                }
                break;
            case CONNECTING:
                break;
            case CONNECTED:
                // requestFileDownload leaves a failed entry in place, so the failure callback is
                // what removes it again.
                if (mDownloadQueue.size() == 1) {
                    ret = requestFileDownload(data);
                    if (ret != 0) {
                        mListenerProxy.onDownloadFailed(fileParams.getContentsId(), ret);
                    }
                }
                break;
        }

        return ret;
    }

    @Override
    public int cancelUpload(String docId) {
        logE(TAG + "cancelUpload()");

        // The checks run in this order, so an empty id or empty queue returns -20002 even when the
        // manager or connection is also missing.
        if (TextUtils.isEmpty(docId) || mUploadQueue.isEmpty()) {
            return -20002;
        }

        if (isManagerAlive() == false) {
            logE(TAG + "cancelUpload() - CL_ERROR_MANAGER_NOT_INITIALIZED");
            return -20001;
        }

        if (mInitialized == false || mConnectStatus == RegisterStatus.NONE) {
            logE(TAG + "cancelUpload() - CL_ERROR_NOT_CONNECTED");
            return -20016;
        }

        // Only the in-flight head, while connected, is cancelled through the manager, whose code
        // is returned. The canceled status event arrives later, removes the entry and starts the
        // next one. Any other entry, including the head while still connecting, is removed here
        // and listeners are told at once.
        if (mConnectStatus == RegisterStatus.CONNECTED && TextUtils.equals(mUploadQueue.peek().getId(), docId) && mUploadQueue.peek().isUpload()) {
            return getContentsManager().requestCancelTransfer(docId, true);
        } else {
            logE(TAG + "cancelUpload() - in Queue");
            // Returns 0 after the local removal. -20002 means no entry with this id and direction
            // was queued.
            if (removeFromQueue(true, docId, mUploadQueue)) {
                mListenerProxy.onUploadCanceled(docId);
                return 0;
            } else {
                return -20002;
            }
        }
    }

    @Override
    public int cancelDownload(String docId) {
        logE(TAG + "cancelDownload()");

        if (TextUtils.isEmpty(docId) || mDownloadQueue.isEmpty()) {
            return -20002;
        }

        if (isManagerAlive() == false) {
            logE(TAG + "cancelDownload() - CL_ERROR_MANAGER_NOT_INITIALIZED");
            return -20001;
        }

        if (mInitialized == false || mConnectStatus == RegisterStatus.NONE) {
            logE(TAG + "cancelDownload() - CL_ERROR_NOT_CONNECTED");
            return -20016;
        }

        // Mirrors cancelUpload for the download queue and direction.
        if (mConnectStatus == RegisterStatus.CONNECTED && TextUtils.equals(mDownloadQueue.peek().getId(), docId) && (!mDownloadQueue.peek().isUpload())) {
            return getContentsManager().requestCancelTransfer(docId, false);
        } else {
            logE(TAG + "cancelDownload() - in Queue");
            if (removeFromQueue(false, docId, mDownloadQueue)) {
                mListenerProxy.onDownloadCanceled(docId);
                return 0;
            } else {
                return -20002;
            }
        }
    }

    @Override
    public RequestFileData getCurrentUploadFileInfo() {
        // Returns the head, which is in flight only once connected, or null when the queue is
        // empty.
        if (mUploadQueue.size() > 0) {
            return mUploadQueue.peek();
        }
        return null;
    }

    @Override
    public RequestFileData getCurrentDownloadFileInfo() {
        if (mDownloadQueue.size() > 0) {
            return mDownloadQueue.peek();
        }
        return null;
    }

    @Override
    public List<RequestFileData> getUploadQueue() {
        // Returns a new list in queue order; changing it does not change the queue, but it holds
        // the same entry objects.
        return new ArrayList<>(mUploadQueue);
    }

    @Override
    public List<RequestFileData> getDownloadQueue() {
        return new ArrayList<>(mDownloadQueue);
    }

    @Override
    public String getTempPath() {
        // Computes the same folder init would, but does not create it on disk.
        if (TextUtils.isEmpty(mInitDownloadPath) == true) {
            mInitDownloadPath = PaasManager.context.getFilesDir().getAbsolutePath()
                    + DOWNLOAD_PATH;
        }
        return mInitDownloadPath;
    }

    @Override
    public int release() {
        logE(TAG + "release()");
        if (mInitialized) {
            PaasEvent.unregisterReceiver(this);
            PaasManager.getBizLogicAdaptor().destroyContents();
            mInitialized = false;
        }

        mConnectStatus = RegisterStatus.NONE;
        mUploadQueue.clear();
        mDownloadQueue.clear();
        return 0;
    }

    @Override
    public void addListener(FileTransferListener listener) {
        // A listener equal to one already added is ignored, so each is notified once per event.
        if (mListeners.contains(listener) == false) {
            mListeners.add(listener);
        }
    }

    @Override
    public void removeListener(FileTransferListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void clearListner() {
        mListeners.clear();
    }

    private ConferenceManagerInterface getConferenceManager() {
        return PaasManager.getConferenceManager();
    }
    @Override
    public void handleUiEvent(int action, Message msg) {
        // Transfer status events are not logged here, which keeps this line from repeating for
        // every progress step.
        if (action != 303) {
            logE(TAG + "handleUiEvent() - " + action);
        }

        switch (action) {
            // register result
            case 110:
                handleRegister(msg.arg1);
                break;
            // network notify
            case 118:
                // A network notify with arg1 of 0 is ignored. Any other value is reported as
                // network error -20003, whatever arg1 was.
                if (msg.arg1 != 0) {
                    handleErrorEvent(action, msg.arg1);
                }
                break;

            // transfer status
            case 303:
                if (msg.obj != null) {
                    // A non-null obj is expected to be a NotifyTransferStatus for this action.
                    handleTransferStatus((NotifyTransferStatus) msg.obj);
                }
                break;
            // contents error
            case 117:
                handleErrorEvent(action, msg.arg1);
                break;

        }
    }

    /**
     * Both actions end in onNetworkError, which releases all state. Contents errors pass their own
     * code, while network notifications are replaced by -20003.
     */
    private void handleErrorEvent(int action, int error) {
        logE(TAG + "handleErrorEvent() - " + action + ", errorCode : " + error);
        switch (action) {
            case 117:
                mListenerProxy.onNetworkError(error);
                break;
            case 118:
                mListenerProxy.onNetworkError(-20003);
                break;
        }
    }

    private void handleTransferStatus(NotifyTransferStatus status) {
        logE(TAG + "handleTransferStatus() - " + status.getDocumentId()
                + ", isUpload : " + status.getIsUpload() + ", status : " + status.getStatus());
        String docId = status.getDocumentId();
        // Status values with no case below are ignored.
        switch (status.getStatus()) {
            // started
            case 1:
                if (status.getIsUpload()) {
                    mCurrentUploadTime = mStartUploadTime;
                    // The start time recorded here is what the completion callbacks subtract to
                    // log the duration.
                    mStartUploadTime = System.currentTimeMillis();
                    mListenerProxy.onUploadStart(status.getDocumentId());
                } else {
                    mCurrentDownloadTime = mStartDownloadTime;
                    mStartDownloadTime = System.currentTimeMillis();
                    mListenerProxy.onDownloadStart(status.getDocumentId());
                }
                break;
            // in progress
            case 2:
                if (status.getIsUpload()) {
                    mCurrentUploadTime = System.currentTimeMillis();
                    // Example with a delay of 500: last forwarded at 1000, an event at 1400 gives
                    // 400, which is not above 500, so it is dropped and mLastUploadTime stays the
                    // same. At 1600 the gap is 600, so it is forwarded and the last time becomes
                    // 1600.
                    if (checkUploadDelay(mCurrentUploadTime)) {
                        mLastUploadTime = mCurrentUploadTime;
                        mListenerProxy.onUploadProgress(docId, status.getProgress(),
                                status.getCurrentSize(), status.getTotalSize());
                    }
                } else {
                    mCurrentDownloadTime = System.currentTimeMillis();
                    if (checkDownloadDelay(mCurrentDownloadTime)) {
                        mLastDownloadTime = mCurrentDownloadTime;
                        mListenerProxy.onDownloadProgress(docId, status.getProgress(),
                                status.getCurrentSize(), status.getTotalSize());
                    }
                }
                break;
            // completed
            case 5:
                if (status.getIsUpload()) {
                    mListenerProxy.onUploadCompleted(docId);
                    // The proxy has already removed the finished entry, so startNextTransfer
                    // starts the new head, or releases if both queues are empty.
                    startNextTransfer(true);
                } else {
                    byte[] key = null;
                    byte[] vector = null;
                    // Key bytes are passed only when a key is present, and the vector only when
                    // both are present. Without a key, both stay null even if a vector was sent.
                    if (status.getEncryptKey() != null) {
                        if (status.getInitializationVector() != null) {
                            vector = status.getInitializationVector().toByteArray();
                        }
                        mListenerProxy.onDownloadCompleted(docId, status.getUseEncryption(), status.getEncryptKey().toByteArray(), vector);
                    } else {
                        mListenerProxy.onDownloadCompleted(docId, status.getUseEncryption(), key, vector);
                    }

                    startNextTransfer(false);
                }
                break;
            // failed
            case -1:
                // Failure and cancel follow the same order as completion: remove through the
                // proxy, then start the next entry in the same direction.
                if (status.getIsUpload()) {
                    mListenerProxy.onUploadFailed(docId, status.getErrorCode());
                    startNextTransfer(true);
                } else {
                    mListenerProxy.onDownloadFailed(docId, status.getErrorCode());
                    startNextTransfer(false);
                }
                break;
            // canceled
            case 4:
                if (status.getIsUpload()) {
                    mListenerProxy.onUploadCanceled(status.getDocumentId());
                    startNextTransfer(true);
                } else {
                    mListenerProxy.onDownloadCanceled(status.getDocumentId());
                    startNextTransfer(false);
                }
                break;
        }
    }

    /**
     * On success, it makes sure the channel service runs, marks the state CONNECTED and starts the
     * download head, then the upload head. On failure, onNetworkError releases everything, so all
     * queued requests are dropped.
     */
    private void handleRegister(int errorCode) {
        logE(TAG + "handleRegister() - " + errorCode);
        if (errorCode == 0) {
            if (PaasManager.isChannelServiceRunning() == false) {
                PaasManager.startService();
            }
            mConnectStatus = RegisterStatus.CONNECTED;
            if (mDownloadQueue.size() > 0) {
                startNextTransfer(false);
            }
            if (mUploadQueue.size() > 0) {
                startNextTransfer(true);
            }
        } else {
            FileTransferListener proxy = mListenerProxy;
            proxy.onNetworkError(errorCode);
        }
    }

    /**
     * Releases only when both queues are empty and then returns false; otherwise it returns true
     * even if nothing started. The loop keeps trying heads until one starts or the queue empties.
     * This works because each failed start removes its head, for example [A, B] with A failing
     * leaves B to try next.
     */
    private boolean startNextTransfer(boolean isUpload) {
        if (mDownloadQueue.isEmpty() && mUploadQueue.isEmpty()) {
            logE(TAG + "startNextTransfer - empty");
            release();
            return false;
        }

        boolean isStarted = false;
        if (isUpload) {
            do {
                if (!isStarted && (!mUploadQueue.isEmpty())) {
                    isStarted = startNextUpload();
                } else {
                    break;
                }
            } while (!isStarted);
        }

        if (!isUpload) {
            do {
                if (!isStarted && (!mDownloadQueue.isEmpty())) {
                    isStarted = startNextDownload();
                } else {
                    break;
                }
            } while(!isStarted);
        }
        return true;
    }

    private boolean startNextUpload() {
        logE(TAG + "startNextUpload() queue size : " + mUploadQueue.size());
        RequestFileData current = mUploadQueue.peek();
        // The head is null only when the queue is empty, which startNextTransfer checks first. In
        // that case a failure with an empty id and code 0 is reported.
        if (current == null) {
            mListenerProxy.onUploadFailed("", 0);
            return false;
        } else {
            int ret = requestFileUpload(current);
            if (ret == 0) {
                return true;
            } else {
                mListenerProxy.onUploadFailed(current.getId(), ret);
                return false;
            }
        }
    }

    private boolean startNextDownload() {
        logE(TAG + "startNextDownload() queue size : " + mDownloadQueue.size());
        RequestFileData current = mDownloadQueue.peek();
        if (current == null) {
            mListenerProxy.onDownloadFailed("", 0);
            return false;
        } else {
            int ret = requestFileDownload(current);
            if (ret == 0) {
                return true;
            } else {
                mListenerProxy.onDownloadFailed(current.getId(), ret);
                return false;
            }
        }
    }

    /**
     * A failed request is not removed here; the callers' onDownloadFailed does that.
     */
    private int requestFileDownload(RequestFileData data) {
        FileParamsInterface params = data.mParams;
        int ret = getContentsManager().requestFileDownload(data.filePath,
                params.getContentsId(), params.getJoinAuthOtp(),
                params.getPageNum(), params.getFileFormat(),
                params.isUseEncryption());
        logE(TAG + "requestFileDownload - Start download! - " + ret);
        return ret;
    }

    private int requestFileUpload(RequestFileData data) {
        FileParamsInterface params = data.mParams;
        int ret;
        // A snapshot needs image data with a positive size; otherwise -20018 is returned without
        // calling the manager. Other upload types send only the file path.
        if (params.getUploadType() == UPLOAD_TYPE_SNAPSHOT) {
            if (params.getImgData() != null && params.getImgSize() > 0) {
                ret = getContentsManager().requestFileUpload(data.filePath,
                        params.getContentsId(), params.getJoinAuthOtp(), params.getUploadType(),
                        params.getCodePage(), params.getImgData(), params.getImgSize());

            } else {
                ret = -20018;
            }
        } else {
            ret = getContentsManager().requestFileUpload(data.filePath,
                    params.getContentsId(), params.getJoinAuthOtp(), params.getUploadType(),
                    params.getCodePage());
        }
        logE(TAG + "requestFileUpload - Start upload! - " + ret);
        // Drops the failed entry so the startNextTransfer loop can move on. A later onUploadFailed
        // then finds nothing left to remove.
        if (ret != 0) {
            mUploadQueue.remove(data);
        }
        return ret;
    }

    /**
     * Removes the first entry that matches both id and direction. RequestFileData does not
     * override equals, so remove drops that exact object. Returning right after the removal stops
     * the for-each loop, which on a LinkedList would throw ConcurrentModificationException after a
     * structural change.
     */
    private boolean removeFromQueue(boolean isUpload, String docId, Queue<RequestFileData> queue) {
        logE(TAG + "removeFromQueue() - " + docId);
        for (RequestFileData data: queue) {
            if (TextUtils.equals(docId, data.mParams.getContentsId())) {
                if (isUpload == data.isUpload()) {
                    logE(TAG + "removeFromQueue() success - " + docId);
                    queue.remove(data);
                    return true;
                }
            }
        }
        return false;
    }


    public ContentsManagerInterface getContentsManager() {
        return PaasManager.getContentsManager();
    }

    /**
     * True whenever the contents manager getter returns non-null.
     */
    public static boolean isManagerAlive() {
        if (PaasManager.getContentsManager() != null) {
            return true;
        }
        return false;
    }

    public void logE(String msg) {
        PaaSLog.e(msg);
    }

    /**
     * Checks existence only; a directory at the path also passes.
     */
    private boolean isFileExists(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * The comparison is strict, so an event exactly mTransferDelay after the last forwarded one is
     * dropped.
     */
    private boolean checkDownloadDelay(long currentTime) {
        if (mTransferDelay == 0) {
            return true;
        }

        if (currentTime - mLastDownloadTime > mTransferDelay) {
            return true;
        }

        return false;
    }

    private boolean checkUploadDelay(long currentTime) {
        if (mTransferDelay == 0) {
            return true;
        }

        if (currentTime - mLastUploadTime > mTransferDelay) {
            return true;
        }

        return false;
    }

    @Override
    public void setTransferDelay(int milSec) {
        mTransferDelay = milSec;
    }

    public enum RegisterStatus {
        NONE,
        CONNECTING,
        CONNECTED
    }

    /**
     * Requires the shared channel to be connected and to report the contents feature flag. If
     * either check fails, the caller goes through requestRegister instead.
     */
    private boolean isAlreadyConnected() {
        if (!Channel.getChannelInstance().isConnected()) {
            return false;
        }

        // the channel must support the contents feature (bit 8)
        if ((Channel.getChannelInstance().getFeatureCode() & 8) != 8) {
            return false;
        }

        return true;
    }
}
