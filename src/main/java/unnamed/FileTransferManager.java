package unnamed;

import android.os.Message;

import com.google.protobuf.ByteString;
import com.lansabex.cpaas.common.controller.BizLogicAdaptor;
import com.synono.doc.vcmsg.model.NotifyTransferStatus;
import com.synono.doc.vcmsg.model.ReqFileTransfer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Queues document uploads and downloads for the channel's file transfer: the first request
 * registers the transfer connection, then one upload and one download run at a time, each queue
 * starting its next task when the running one ends. Listeners hear every transfer event: the
 * channel adaptor reports the register result (108) and each transfer's status (306).
 */
public class FileTransferManager implements UiEventBus2.UiEventListener {

    public enum TransferState {
        NONE,
        CONNECTING,
        CONNECTED
    }

    /** A queued transfer: its direction, request and local file. */
    public static class TransferTask {
        public final boolean isUpload;
        public final TransferRequest request;
        public final String filePath;

        public TransferTask(boolean isUpload, TransferRequest request, String filePath) {
            this.isUpload = isUpload;
            this.request = request;
            this.filePath = filePath;
        }

        public String getContentsId() {
            return request.contentsId;
        }
    }

    private static final FileTransferManager INSTANCE = new FileTransferManager();

    private FileTransferManager() {
        UiEventBus2.register(this, new UiEventBus2.EventCodes(Arrays.asList(108, 306)));
    }

    public final Queue<TransferTask> uploadQueue = new LinkedList<>();
    public final Queue<TransferTask> downloadQueue = new LinkedList<>();
    public final ArrayList<TransferListener> listeners = new ArrayList<>();
    public TransferState state = TransferState.NONE;
    /** Set once the first request has prepared the transfer; cleared by release. */
    public boolean running = false;
    /** The download folder sent when the transfer connection registers. */
    public String connectionId = "";
    public int queueLimit;

    /** Ends each task in its queue, tells the listeners, and starts the next queued task. */
    public final TransferListener transferListener = new TransferListener() {
        @Override
        public void onUploadStart(String fileId) {
            for (TransferListener l : new ArrayList<>(listeners)) {
                l.onUploadStart(fileId);
            }
        }

        @Override
        public void onUploadProgress(String fileId, int percentage, long sentBytes, long totalBytes) {
            for (TransferListener l : new ArrayList<>(listeners)) {
                l.onUploadProgress(fileId, percentage, sentBytes, totalBytes);
            }
        }

        @Override
        public void onUploadCanceled(String fileId) {
            removeFromQueue(true, fileId, uploadQueue);
            for (TransferListener l : new ArrayList<>(listeners)) {
                l.onUploadCanceled(fileId);
            }
            startNext(uploadQueue);
        }

        @Override
        public void onUploadCompleted(String fileId) {
            removeFromQueue(true, fileId, uploadQueue);
            for (TransferListener l : new ArrayList<>(listeners)) {
                l.onUploadCompleted(fileId);
            }
            startNext(uploadQueue);
        }

        @Override
        public void onUploadFailed(String fileId, int errCode) {
            removeFromQueue(true, fileId, uploadQueue);
            for (TransferListener l : new ArrayList<>(listeners)) {
                l.onUploadFailed(fileId, errCode);
            }
            startNext(uploadQueue);
        }

        @Override
        public void onNetworkError(int errCode) {
            release();
            for (TransferListener l : new ArrayList<>(listeners)) {
                l.onNetworkError(errCode);
            }
        }

        @Override
        public void onDownloadStart(String fileId) {
            for (TransferListener l : new ArrayList<>(listeners)) {
                l.onDownloadStart(fileId);
            }
        }

        @Override
        public void onDownloadProgress(String fileId, int percentage, long sentBytes, long totalBytes) {
            for (TransferListener l : new ArrayList<>(listeners)) {
                l.onDownloadProgress(fileId, percentage, sentBytes, totalBytes);
            }
        }

        @Override
        public void onDownloadCanceled(String fileId) {
            removeFromQueue(false, fileId, downloadQueue);
            for (TransferListener l : new ArrayList<>(listeners)) {
                l.onDownloadCanceled(fileId);
            }
            startNext(downloadQueue);
        }

        @Override
        public void onDownloadCompleted(String fileId, boolean success, byte[] bytes, byte[] extraData) {
            removeFromQueue(false, fileId, downloadQueue);
            for (TransferListener l : new ArrayList<>(listeners)) {
                l.onDownloadCompleted(fileId, success, bytes, extraData);
            }
            startNext(downloadQueue);
        }

        @Override
        public void onDownloadFailed(String fileId, int errCode) {
            removeFromQueue(false, fileId, downloadQueue);
            for (TransferListener l : new ArrayList<>(listeners)) {
                l.onDownloadFailed(fileId, errCode);
            }
            startNext(downloadQueue);
        }
    };

    public static FileTransferManager getInstance() {
        return INSTANCE;
    }

    /** The queued task for the same contents, or null. */
    public TransferTask findTask(TransferRequest request, Queue<TransferTask> queue) {
        for (TransferTask task : queue) {
            if (request.contentsId != null && request.contentsId.equals(task.getContentsId())) {
                return task;
            }
        }
        return null;
    }

    /**
     * Prepares the transfer on its first request: the channel adaptor's contents side, on the
     * request's servers, and the download folder it registers with.
     */
    public void registerRequest(TransferRequest request) {
        if (running) {
            return;
        }
        running = true;
        BizLogicAdaptor.getInstance().setServerList(request.privateFrontManagerList, request.publicFrontManagerList);
        BizLogicAdaptor.getInstance().initializeContents();
        File dir = new File(AppContext2.context.getFilesDir(), "paassdk/download/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        connectionId = dir.getAbsolutePath() + "/";
    }

    /** The meeting channel is up and carries file transfer (feature 8), so no register is needed. */
    public boolean isConnected() {
        ChannelManager channel = ChannelManager.SingletonHolder.INSTANCE;
        return channel.getState() == ChannelState.ChannelStateValue.CONNECTED && (channel.featureCode & 8) != 0;
    }

    public int startUpload(TransferTask task) {
        ReqFileTransfer req = newTransfer(task);
        if (task.request.mode == 2 && task.request.dataBytes != null) {
            req.setImgData(ByteString.copyFrom(task.request.dataBytes, 0, task.request.dataLength));
            req.setImgSize(task.request.dataLength);
        }
        return new FileTransferMessage(req, (ContentsNotifier) AppContext.mediaManager).sendRequest();
    }

    public int startDownload(TransferTask task) {
        return new FileTransferMessage(newTransfer(task), (ContentsNotifier) AppContext.mediaManager).sendRequest();
    }

    /** Takes the task for this contents id out of the queue; false when none was queued. */
    public boolean removeFromQueue(boolean isUpload, String contentsId, Queue<TransferTask> queue) {
        for (TransferTask task : queue) {
            if (task.isUpload == isUpload && contentsId != null && contentsId.equals(task.getContentsId())) {
                queue.remove(task);
                return true;
            }
        }
        return false;
    }

    /** Drops every queued task and the connection state. */
    public void release() {
        running = false;
        state = TransferState.NONE;
        uploadQueue.clear();
        downloadQueue.clear();
    }

    /**
     * Registered (108): each queue starts its head. A transfer's status (306) goes to the
     * listeners: started 1, progress 2, done 5, canceled 4, failed -1.
     */
    @Override
    public void handleUiEvent(int code, Message message) {
        if (code == 108) {
            state = TransferState.CONNECTED;
            startNext(downloadQueue);
            startNext(uploadQueue);
            return;
        }
        NotifyTransferStatus status = (NotifyTransferStatus) message.obj;
        String id = status.getDocumentId();
        boolean upload = status.getIsUpload();
        switch (status.getStatus()) {
            case 1:
                if (upload) {
                    transferListener.onUploadStart(id);
                } else {
                    transferListener.onDownloadStart(id);
                }
                break;
            case 2:
                if (upload) {
                    transferListener.onUploadProgress(id, status.getProgress(), status.getCurrentSize(), status.getTotalSize());
                } else {
                    transferListener.onDownloadProgress(id, status.getProgress(), status.getCurrentSize(), status.getTotalSize());
                }
                break;
            case 5:
                if (upload) {
                    transferListener.onUploadCompleted(id);
                } else {
                    transferListener.onDownloadCompleted(id, status.getUseEncryption(),
                            status.getEncryptKey() != null ? status.getEncryptKey().toByteArray() : null,
                            status.getInitializationVector() != null ? status.getInitializationVector().toByteArray() : null);
                }
                break;
            case 4:
                if (upload) {
                    transferListener.onUploadCanceled(id);
                } else {
                    transferListener.onDownloadCanceled(id);
                }
                break;
            case -1:
                if (upload) {
                    transferListener.onUploadFailed(id, status.getErrorCode());
                } else {
                    transferListener.onDownloadFailed(id, status.getErrorCode());
                }
                break;
        }
    }

    private ReqFileTransfer newTransfer(TransferTask task) {
        ReqFileTransfer req = new ReqFileTransfer();
        req.setContentsId(task.getContentsId());
        req.setDeviceType("android");
        req.setFilePath(task.filePath);
        req.setOtp(task.request.otp);
        req.setFileFormat(task.request.fileFormat);
        req.setIsUpload(task.isUpload);
        return req;
    }

    private void startNext(Queue<TransferTask> queue) {
        TransferTask next = queue.peek();
        if (next == null || state != TransferState.CONNECTED) {
            return;
        }
        int ret = next.isUpload ? startUpload(next) : startDownload(next);
        if (ret != 0) {
            if (next.isUpload) {
                transferListener.onUploadFailed(next.getContentsId(), ret);
            } else {
                transferListener.onDownloadFailed(next.getContentsId(), ret);
            }
        }
    }
}
