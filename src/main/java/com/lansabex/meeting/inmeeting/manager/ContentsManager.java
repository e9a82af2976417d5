/*
 * Keeps the client-side state of shared meeting documents and drives their uploads, downloads,
 * layout changes and drawings. Outgoing requests are message objects built with this instance as
 * the response handler. Replies come back through handleResMessage or handleResErrorMessage, keyed
 * by the request's msgType; server pushes arrive through the onNotify and onPush methods, and
 * transfer progress through the FileTransferManager callbacks. All these paths share
 * mContentsList, mUploadContents, mContentsLayoutInfo and the per-page DiagramManager map.
 * Downloads run one at a time through checkDownloadDocument, and uploads one at a time through
 * requestUploadContents and finishUploadEventAndStartNext. start resets everything through finish
 * before enabling the manager, and finish clears it again.
 */
package com.lansabex.meeting.inmeeting.manager;

import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.synono.doc.vcmsg.model.ReqFileTransfer;
import com.lansabex.meeting.common.controller.MBizLogicAdaptor;
import com.lansabex.meeting.inmeeting.vo.ConferenceInfo;
import com.lansabex.meeting.inmeeting.vo.ContentInfo;
import com.lansabex.meeting.inmeeting.vo.ContentsLayoutInfo;
import com.lansabex.meeting.inmeeting.vo.Diagram;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.inmeeting.vo.PageInfo;
import com.lansabex.meeting.inmeeting.vo.UploadContent;
import com.lansabex.meeting.inmeeting.vo.VanishingPen;
import com.lansabex.meeting.protobuf.vcmsg.model.CellweUpload;
import com.lansabex.meeting.protobuf.vcmsg.model.ChangeContents;
import com.lansabex.meeting.protobuf.vcmsg.model.Contents;
import com.lansabex.meeting.protobuf.vcmsg.model.ContentsLayoutData;
import com.lansabex.meeting.protobuf.vcmsg.model.DrawData;
import com.lansabex.meeting.protobuf.vcmsg.model.DrawPoint;
import com.lansabex.meeting.protobuf.vcmsg.model.FileTransformStatus;
import com.lansabex.meeting.protobuf.vcmsg.model.LaserPointInfo;
import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.Page;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqContents;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqDrawData;
import com.lansabex.meeting.protobuf.vcmsg.model.ResContents;
import com.lansabex.meeting.protobuf.vcmsg.model.ResDrawData;
import com.lansabex.meeting.protobuf.vcmsg.model.RotateInfo;
import com.lansabex.sdsmeeting.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import unnamed.AnnotationManager;
import unnamed.AppContext;
import unnamed.AppContext2;
import unnamed.AppLog;
import unnamed.BitmapRecycler;
import unnamed.CellweUploadRequestMessage;
import unnamed.ChannelManager;
import unnamed.ConferenceState;
import unnamed.ContentConstants;
import unnamed.ContentsCallback;
import unnamed.ContentsManagerApi;
import unnamed.ContentsNotifier;
import unnamed.CurrentLayoutRequestMessage;
import unnamed.DestroyTask;
import unnamed.DiagramManager;
import unnamed.DrawEventListener;
import unnamed.EfssDriveHelper;
import unnamed.EraseAllDrawDataMessage;
import unnamed.FileTransferManager;
import unnamed.FileTransferRequest;
import unnamed.GetDrawDataMessage;
import unnamed.GraphicUtil;
import unnamed.Logger3;
import unnamed.MeetingRequest;
import unnamed.SpdfInitTask;
import unnamed.ReqAddContentsMessage;
import unnamed.ReqBringContentsMessage;
import unnamed.ReqChangeContentsMessage;
import unnamed.ReqDeleteContentsMessage;
import unnamed.RenameContentsRequest;
import unnamed.ResponseHandler2;
import unnamed.ScreenShareController;
import unnamed.ScreenShareResponseHandler;
import unnamed.ReqSendLaserPointInfoMessage;
import unnamed.TransferListener;
import unnamed.TransferRequest;
import unnamed.UiEventBus;
import unnamed.ViewHelpers;
import unnamed.AddDrawDataMessage;
import unnamed.ContentsRequestMessage;

/**
 * One shared instance, created in InstanceHolder, acts at once as response handler, transfer
 * listener, contents callback, public API and draw listener. Because of that, the same lists are
 * touched by request replies, server pushes and transfer callbacks alike. The constructor wires
 * the instance into FileTransferManager and AnnotationManager.
 */
public class ContentsManager
implements ContentsCallback,
ResponseHandler2,
TransferListener,
ContentsManagerApi,
DrawEventListener {
    public static final String TAG = ContentsManager.class.getSimpleName() + "::";
    /**
     * Created on the first call to getWaterMarkBitmap and reused after that. finish recycles it
     * and sets it back to null, so the next call builds a fresh one.
     */
    public Bitmap mWaterMarkBitmap;
    /**
     * Every document known in the meeting. A resCode 200 notify rebuilds it entirely, add replies
     * and refreshContentsList append to it, and delete replies, notifies or errors remove from it.
     * The getters hand out this same list, so callers see later changes and must not treat it as a
     * snapshot.
     */
    public final List<ContentInfo> mContentsList = new ArrayList<ContentInfo>();
    /**
     * The current shared document, page and rotation as this client knows them. Server pushes
     * overwrite it through update, while presentNewContent and a successful requestChangeContents
     * set fields locally. getCurrentShareDocumentId reads its document id.
     */
    public final ContentsLayoutInfo mContentsLayoutInfo = new ContentsLayoutInfo();
    /**
     * Drawing state keyed first by document id, then by page number inside the SparseArray. All
     * access goes through getDiagramManager, whose create flag decides whether a missing page
     * entry is made.
     */
    public final HashMap<String, SparseArray<DiagramManager>> mDiagramManagers = new HashMap<>();
    /**
     * Cloud-drive uploads waiting for the server's answer. handleCellweUploadRes clears the list
     * before adding, so that path leaves a single entry. onHandleEfssDriveUploadResponse later
     * finds that entry by its external document id and copies it into mUploadContents.
     */
    public final List<UploadContent> mCellweUploadingList = new ArrayList<UploadContent>();
    /**
     * Despite the name, requestBringContents stores document ids here, not titles.
     */
    public final List<String> mMyTriggeredContentTitleList = new ArrayList<String>();
    /**
     * Holds titles: the file name without its extension for each upload, or "whiteboard" for
     * requestAddContents.
     */
    public final List<String> mMyUploadContentTitleList = new ArrayList<String>();
    /**
     * Despite the name, requestDownloadContents stores document ids here.
     */
    public final List<String> mMyDownloadContentTitleList = new ArrayList<String>();
    /**
     * The upload queue, shared by the UI and the transfer callbacks. An entry with status 2 is the
     * active one and makes new requests wait. Entries with status 1 are the ones
     * finishUploadEventAndStartNext picks next. Entries leave on cancel, on delete, or when a 209
     * notify reports the uploaded document.
     */
    public final List<UploadContent> mUploadContents = new ArrayList<UploadContent>();
    /**
     * True only between start and finish. requestDeleteContents refuses to send while it is false.
     */
    public boolean mIsManagerAvailable = false;
    /**
     * Kept so showDocOrScreenShareEndMsg can still name the presenter after a push with no
     * presenter data has cleared the role.
     */
    public String mLastPresenterId = null;
    /**
     * Source of upload keys. Each new key increments the counter first. From 7000, a key of -1
     * becomes 7001, and a later -2 becomes 7002 + 1000 = 8002. finish puts the counter back to
     * 7000.
     */
    public int mUploadCounter = 7000;
    /**
     * The last kind of sharing seen. showDocOrScreenShareEndMsg uses it once to choose which end
     * event to send, then resets it to NOTHING.
     */
    public ContentConstants.ShareType mPresenterAction;
    /**
     * Changes only through enterDrawingMode and exitDrawingMode, which send their UI events only
     * on a real switch.
     */
    public boolean mIsDrawingMode = false;
    /**
     * Set by start from its arguments. finish leaves both flags as they were.
     */
    public boolean mEnableDocUpload = false;
    public boolean mEnableDocDownload = false;
    /**
     * When this is set and a sharing toast cannot be shown, onPushChangeContents keeps the text in
     * mGuideMsg for later. Clearing the flag through setNeedToShowGuideMsgFlag also empties the
     * text.
     */
    public boolean mNeedToShowGuideMsg = false;
    public String mGuideMsg = "";

    /**
     * Starts at most one download and returns true if it sent a request. It first backs off when
     * any entry has status 2, or status 1 with a request already sent; because && binds tighter
     * than ||, the test reads "status 2, or (status 1 and requested)". Otherwise it collects
     * status 1 entries not yet requested that were either brought or marked for download, and
     * prefers the one being shared.
     */
    private boolean checkDownloadDocument() {
        ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "checkDownloadDocument()");
        // The log text calls these entries in progress. A single such entry blocks all others,
        // which is what keeps downloads one at a time.
        for (ContentInfo info : this.mContentsList) {
            if (info.getStatus() == 2 || info.getStatus() == 1 && info.isDownloadRequested()) {
                Logger3.logDebug(TAG + "checkDownloadDocument() - Something in progress : " + info.getTitle() + " / " + info.getStatus() + " / : " + info.isDownloadRequested());
                return false;
            }
        }
        ArrayList<ContentInfo> readyContentsList = new ArrayList<>();
        for (ContentInfo info : this.mContentsList) {
            // Example: an entry with status 1, no request sent, not brought but marked by
            // requestDownloadContents, passes. The same entry once requested is skipped, and so is
            // one with status 6 after completion.
            if (info.getStatus() != 1 || info.isDownloadRequested() || !info.isBringContent() && !info.isNeedDownload()) continue;
            readyContentsList.add(info);
        }
        if (readyContentsList.isEmpty()) {
            ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "checkDownloadDocument() - readyContentsList is empty.");
            return false;
        }
        // Given candidates A then B, where B is the shared document, B is requested. The loop
        // returns after the first match.
        for (ContentInfo info : readyContentsList) {
            if (!TextUtils.equals(info.getDocumentId(), this.mContentsLayoutInfo.getDocumentId())) continue;
            this.requestDownloadDocument(info);
            return true;
        }
        // No candidate is being shared, so list order decides.
        this.requestDownloadDocument(readyContentsList.get(0));
        return true;
    }

    /**
     * The check runs one second later on the UI handler, so it sees the list after the caller has
     * finished removing or updating entries. Several calls may be queued at once. The first run
     * that finds a status 1 entry calls requestUploadContents, which sets status 2 on a successful
     * send, so every later run stops at the uploading check.
     */
    private void finishUploadEventAndStartNext() {
        UiEventBus.uiHandler.postDelayed(() -> {
            if (this.isExistUploadingContent()) {
                ViewHelpers.logDebugBuilderTwo(new StringBuilder(), TAG, "::finishUploadEventAndStartNext::isExistUploadingContent");
                return;
            }
            // Only the first status 1 entry in list order is started. If the send fails,
            // requestUploadContents posts this check again, so the queue keeps moving.
            for (UploadContent content : this.mUploadContents) {
                if (content.getStatus() != 1) continue;
                Logger3.logDebug(TAG + "::finishUploadEventAndStartNext::Next Upload file::" + content.getFileName());
                this.requestUploadContents(content);
                break;
            }
        }, 1000L);
    }

    /**
     * Unlike getContents, the match ignores letter case and an empty id is not turned away early.
     * Returns the first match, or null.
     */
    private ContentInfo getContentsInfoByDocId(String docId) {
        for (ContentInfo info : this.mContentsList) {
            if (!info.getDocumentId().equalsIgnoreCase(docId)) continue;
            return info;
        }
        return null;
    }

    /**
     * The holder class is initialised on the first call, so the JVM creates the single instance
     * lazily and only once, even across threads.
     */
    public static ContentsManagerApi getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Appends a new entry built from the updated contents, without checking for an existing entry
     * with that document id. The raw contents then go to the UI under the caller's event type.
     */
    private void handleAddContentsRes(int eventType, ResContents resContents) {
        Logger3.logInfo(TAG + "handleAddContentsRes()");
        Contents contents = resContents.getUpdatedContents();
        this.mContentsList.add(ContentInfo.createContentsInfo(contents));
        this.showContentsList();
        UiEventBus.sendObjectEvent(eventType, resContents.getUpdatedContents());
    }

    /**
     * Reply to the add request sent by requestUploadContents. The server's contents id, otp and
     * format become the transfer request. The doc id and contents id are written onto the upload
     * entry with the matching file key, so later transfer callbacks keyed by contents id can find
     * it. The upload is then queued and started directly against FileTransferManager's fields. Any
     * nonzero result cancels the entry through cancelUploadDocument.
     */
    private void handleAddDocumentRes(ResContents resContents) {
        Logger3.logDebug(TAG + " handleAddDocumentRes() " + resContents.getContentsId());
        TransferRequest uploadRequest = EfssDriveHelper.newEfssRequest(resContents.getContentsId(), resContents.getOtp(), resContents.getFormat());
        this.setUploadContentDataByUploadKey(resContents.getFileKey(), resContents.getDocId(), resContents.getContentsId());
        UploadContent useContents = this.getUploadContentByUploadKey(resContents.getFileKey());
        // Without an entry for this file key there is nothing to upload or report, so the reply is
        // dropped.
        if (useContents == null) {
            ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, " handleAddDocumentRes() : contents is null");
            return;
        }
        String filePath = null;
        // For type code "S" the bitmap is encoded twice: at quality 90 into a cache-dir file named
        // after the entry's file name, and at quality 80 into memory. The file only has to exist
        // for the check further down; mode 2 sends the in-memory bytes. A failed file write is
        // only logged, and the existence check then decides what happens.
        if (useContents.getContentType().typeCode.equalsIgnoreCase(String.valueOf('S'))) {
            filePath = useContents.getFileName();
            Bitmap bm = useContents.getBitmap();
            File dir = AppContext2.context.getCacheDir();
            File tmpFile = new File(dir, filePath);
            try {
                tmpFile.createNewFile();
                FileOutputStream fos = new FileOutputStream(tmpFile);
                bm.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.close();
            }
            catch (Exception e) {
                ViewHelpers.logExceptionMessage(e, ViewHelpers.newBuilderTwo("q11", "saveTmpBitmapFile() : "));
            }
            filePath = tmpFile.getAbsolutePath();
            Bitmap bitmap = useContents.getBitmap();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            byte[] byteArray = baos.toByteArray();
            int byteLength = baos.toByteArray().length;
            uploadRequest.mode = 2;
            uploadRequest.dataBytes = byteArray;
            uploadRequest.dataLength = byteLength;
        } else {
            // Other types send the file at the entry's own path, using mode 1.
            filePath = useContents.getPath();
            uploadRequest.mode = 1;
        }
        FileTransferManager manager = FileTransferManager.getInstance();
        if (manager == null) {
            throw null;
        }
        AppLog.info("[PaasFileTransfer]----------------------------------------------------");
        AppLog.info("[PaasFileTransfer]startUpload() - Contents ID : " + uploadRequest.contentsId);
        AppLog.info("[PaasFileTransfer]startUpload() - Service ID : " + uploadRequest.serviceId);
        AppLog.info("[PaasFileTransfer]startUpload() - Actor   ID : " + uploadRequest.actorId);
        AppLog.info("[PaasFileTransfer]startUpload() - SDK Version : " + "0.6.3.2022042201_M");
        AppLog.info("[PaasFileTransfer]----------------------------------------------------");
        int ret = 0;
        // A missing file gives -20028, and the upload is cancelled at the end of the method.
        if (!new File(filePath).exists()) {
            AppLog.info("[PaasFileTransfer]startUpload() - CL_ERROR_FILE_NOT_FOUND");
            ret = -20028;
        } else if (manager.uploadQueue.size() >= 6) {
            AppLog.info("[PaasFileTransfer]startUpload() - CL_ERROR_ALREADY_RUNNING");
            ret = -20027;
        } else {
            FileTransferManager.TransferTask uploadTask;
            // A task matching this request is replaced at the tail of the queue. The result -20013
            // is still nonzero, though, so the entry is cancelled at the end of the method.
            FileTransferManager.TransferTask t = manager.findTask(uploadRequest, manager.uploadQueue);
            if (t != null) {
                AppLog.info("[PaasFileTransfer]startUpload() - CL_ERROR_DUPLICATED_REQUEST, replace data");
                manager.uploadQueue.remove(t);
                uploadTask = new FileTransferManager.TransferTask(true, uploadRequest, filePath);
                manager.uploadQueue.add(uploadTask);
                ret = -20013;
            } else {
                // The new task is registered and queued before the state is looked at, so a
                // connection made later can pick it up from the queue.
                manager.registerRequest(uploadRequest);
                uploadTask = new FileTransferManager.TransferTask(true, uploadRequest, filePath);
                manager.uploadQueue.add(uploadTask);
                // A live connection moves the state forward, so the switch below can start the
                // task at once.
                if (manager.isConnected()) {
                    manager.state = FileTransferManager.TransferState.CONNECTED;
                }
                // Ordinal 0 asks the media manager to register the connection. A nonzero code is
                // reported through the manager's transferListener; otherwise the state moves to
                // CONNECTING and the task waits. Ordinal 2 starts the task only if it is the only
                // one queued, so earlier tasks go first. Any other ordinal leaves the task queued.
                switch (manager.state.ordinal()) {
                    case 0: {
                        ret = ((ContentsNotifier) AppContext.mediaManager).requestRegister(uploadRequest, manager.connectionId);
                        if (ret != 0) {
                            AppLog.info("[PaasFileTransfer]startUpload() error! " + ret);
                            manager.transferListener.onUploadFailed(uploadRequest.contentsId, ret);
                            break;
                        }
                        manager.state = FileTransferManager.TransferState.CONNECTING;
                        break;
                    }
                    case 2: {
                        if (manager.uploadQueue.size() != 1) break;
                        ret = manager.startUpload(uploadTask);
                    }
                }
            }
        }
        // Example: the queue already holds six tasks, so ret is -20027 and the entry with this
        // file key goes through cancelUploadDocument.
        if (ret != 0) {
            Logger3.logDebug(TAG + " handleAddDocumentRes() ret is not success :: " + ret);
            this.cancelUploadDocument(resContents.getFileKey());
        }
    }

    /**
     * Marks an existing entry as brought and takes the new owner. Being brought makes the entry a
     * download candidate, so checkDownloadDocument may start it at once. The UI gets the event
     * even when the reply carries no contents or the document is unknown.
     */
    private void handleBringContentsRes(int eventType, ResContents resContents) {
        Logger3.logInfo(TAG + "handleBringContentsRes()");
        Contents contents = resContents.getUpdatedContents();
        if (contents != null) {
            ContentInfo contentInfo = this.getContents(contents.getDocumentId());
            if (contentInfo != null) {
                contentInfo.setOwnerId(contents.getOwnerId());
                contentInfo.setIsBringContent(true);
                this.checkDownloadDocument();
            }
        }
        UiEventBus.sendObjectEvent(eventType, resContents.getUpdatedContents());
    }

    /**
     * The pending list is emptied first, so only the newest cloud-drive upload is tracked until
     * the server answers.
     */
    private void handleCellweUploadRes(int eventType, CellweUpload cellweUpload) {
        this.mCellweUploadingList.clear();
        ContentInfo info = ContentInfo.createEFSSContentsInfo(cellweUpload.getDocId(), cellweUpload.getFileName());
        this.mCellweUploadingList.add(UploadContent.createFromObject(info));
        UiEventBus.sendEvent(eventType);
    }

    private void handleChangeContentsRes(int eventType, ChangeContents changeContents) {
        Logger3.logInfo(TAG + "handleChangeContentsRes()");
        UiEventBus.sendEvent(eventType);
    }

    private void handleChangePresenterRes(int eventType, ReqContents reqContents) {
        Logger3.logInfo(TAG + "handleChangePresenterRes() : presentContent : " + reqContents.getDocumentId());
        MemberInfo me = AppContext2.getConferenceManager().getMyInfo();
        if (me == null) {
            ViewHelpers.logErrorBuilderTwo(new StringBuilder(), TAG, "myInfo is NULL!!");
            return;
        }
        if (AppContext2.getConferenceManager().getPresenter() != null) {
            AppContext2.getConferenceManager().getPresenter().updateUserRole(3, false);
        }
        // A non-null host means a screen share is running. The stop request is addressed to that
        // one actor only.
        MemberInfo share = ((ScreenShareController) AppContext2.getScreenShareCallback()).getHostMember();
        if (share != null) {
            Logger3.logInfo(TAG + "handleChangePresenterRes() : \ud654\uba74 \uacf5\uc720 \uc911 : ==> \uacf5\uc720 \uc885\ub8cc Bucket\uc804\uc1a1");
            Logger3.logDebug(TAG + AppContext.getDataByLanguage(share.getUserKorName(), share.getUserEngName()));
            ChannelManager.SingletonHolder.INSTANCE.sendBucketMessage2("REQUEST_STOP_SCREENSHARE", Collections.singletonList(share.getActorId()), null);
        }
        if (me.getUserId().equalsIgnoreCase(reqContents.getTargetPresenterId())) {
            me.updateUserRole(3, true);
        }
        UiEventBus.sendEvent(eventType);
        String documentId = reqContents.getDocumentId();
        // This document id marks a screen share instead of a real document
        if ("999999999991111111111999999999999".equalsIgnoreCase(documentId)) {
            if (share != null && !((ScreenShareController) AppContext2.getScreenShareCallback()).isSharing()) {
                ViewHelpers.logErrorBuilderTwo(new StringBuilder(), TAG, " exception :: Other person do screen sharing");
            } else {
                UiEventBus.sendEvent(80032);
            }
            return;
        }
        // This marker only clears roles, which was done above. No layout request follows.
        if ("resetPresenterInfo".equalsIgnoreCase(documentId)) {
            ViewHelpers.logDebugBuilderTwo(new StringBuilder(), TAG, " Reset presenter info");
            return;
        }
        // The page's stored rotation is sent with the new layout. This requires the document to be
        // in mContentsList and to have that page.
        int pageNo = reqContents.getPageNo();
        ChangeContents changeContents = new ChangeContents();
        ContentsLayoutData layoutData = new ContentsLayoutData();
        layoutData.setDocId(documentId);
        layoutData.setPageNo(pageNo);
        layoutData.setRotateAngle(this.getContents(documentId).getPage(pageNo).getRotation());
        changeContents.setContentsLayoutData(layoutData);
        this.requestChangeContents(changeContents);
    }

    /**
     * Reply to requestCurrentLayout. The presenter named in it gets role 3 and becomes
     * mLastPresenterId, and my own role follows from whether that id is mine. Only non-VoIP
     * clients go on: they enable guide messages, process the layout like a pushed change, and then
     * look for a download to start.
     */
    private void handleCurrentLayoutRes(int eventType, ChangeContents changeContents) {
        Logger3.logInfo(TAG + "handleCurrentLayoutRes");
        MemberInfo user = AppContext2.getConferenceManager().getMember(changeContents.getPresenterId());
        if (user != null) {
            user.updateUserRole(3, true);
            this.mLastPresenterId = user.getUserId();
        }
        if (AppContext2.getConferenceManager().getMyInfo() != null) {
            boolean isPresenter = TextUtils.equals(changeContents.getPresenterId(), AppContext2.getConferenceManager().getMyInfo().getUserId());
            AppContext2.getConferenceManager().getMyInfo().updateUserRole(3, isPresenter);
        }
        if (!AppContext2.getConferenceManager().isVoipClient()) {
            this.setNeedToShowGuideMsgFlag(true);
            this.onPushChangeContents(eventType, changeContents);
            this.checkDownloadDocument();
        }
    }

    /**
     * Drops the deleted document and any upload entry with the same doc id. Removing an upload
     * entry calls finishUploadEventAndStartNext, because that entry may have been the one blocking
     * the queue.
     */
    private void handleDeleteContentsRes(int eventType, ResContents resContents) {
        ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "handleDeleteContentsRes()");
        ContentInfo argToDelete = null;
        for (ContentInfo info : this.mContentsList) {
            if (!info.getDocumentId().equals(resContents.getDocId())) continue;
            argToDelete = info;
            break;
        }
        this.mContentsList.remove(argToDelete);
        UploadContent uploadContentToDelete = null;
        for (UploadContent content : this.mUploadContents) {
            // Entries without a doc id cannot match, so they are skipped.
            if (TextUtils.isEmpty(content.getDocId()) || !content.getDocId().equals(resContents.getDocId())) continue;
            uploadContentToDelete = content;
            break;
        }
        if (uploadContentToDelete != null) {
            this.mUploadContents.remove(uploadContentToDelete);
            this.finishUploadEventAndStartNext();
        }
        this.showContentsList();
        UiEventBus.sendObjectEvent(eventType, resContents.getUpdatedContents());
    }

    /**
     * Reply to the request sent by requestDownloadDocument. The file goes to contentsDir plus the
     * title. A title that resolves outside that folder marks the entry status 4 and moves on to
     * the next candidate. Otherwise the same queue steps as for uploads run against downloadQueue,
     * without a file check, and the result code is only logged.
     */
    private void handleDownloadDocumentRes(ResContents resContents) {
        ContentInfo contentInfo = this.getContentsInfoByDocId(resContents.getDocId());
        if (contentInfo == null) {
            ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "handleDownloadDocumentRes() :: contents list not empty");
            return;
        }
        TransferRequest req = EfssDriveHelper.newUploadRequest(contentInfo.getContentsId(), resContents.getOtp(), contentInfo.getFormat());
        String filePath = ContentConstants.contentsDir + contentInfo.getTitle();
        // Example: a title of "../x.pdf" resolves to a path beside contentsDir, fails the prefix
        // test and is never fetched.
        if (!this.isInsideContentsDir(filePath)) {
            Logger3.logError(TAG + "handleDownloadDocumentRes() :: invalid file path : " + contentInfo.getTitle());
            contentInfo.setStatus(4);
            this.checkDownloadDocument();
            return;
        }
        contentInfo.setFilePath(filePath);
        FileTransferManager manager = FileTransferManager.getInstance();
        if (manager == null) {
            throw null;
        }
        AppLog.info("[PaasFileTransfer]----------------------------------------------------");
        AppLog.info("[PaasFileTransfer]startDownload() - Contents ID : " + req.contentsId);
        AppLog.info("[PaasFileTransfer]startDownload() - Service ID : " + req.serviceId);
        AppLog.info("[PaasFileTransfer]startDownload() - Actor   ID : " + req.actorId);
        AppLog.info("[PaasFileTransfer]startDownload() - SDK Version : " + "0.6.3.2022042201_M");
        AppLog.info("[PaasFileTransfer]----------------------------------------------------");
        int ret = 0;
        // Same six-task limit as for uploads, checked against the download queue.
        if (manager.downloadQueue.size() >= 6) {
            AppLog.info("[PaasFileTransfer]startDownload() - CL_ERROR_ALREADY_RUNNING");
            ret = -20027;
        } else {
            FileTransferManager.TransferTask downloadTask;
            FileTransferManager.TransferTask t = manager.findTask(req, manager.downloadQueue);
            if (t != null) {
                AppLog.info("[PaasFileTransfer]startDownload() - CL_ERROR_DUPLICATED_REQUEST, replace data");
                manager.downloadQueue.remove(t);
                downloadTask = new FileTransferManager.TransferTask(false, req, filePath);
                manager.downloadQueue.add(downloadTask);
                ret = -20013;
            } else {
                manager.registerRequest(req);
                downloadTask = new FileTransferManager.TransferTask(false, req, filePath);
                manager.downloadQueue.add(downloadTask);
                if (manager.isConnected()) {
                    manager.state = FileTransferManager.TransferState.CONNECTED;
                }
                // Ordinal 0 registers the connection and reports a failure through
                // onDownloadFailed. Ordinal 2 starts at once only if this is the single queued
                // download.
                switch (manager.state.ordinal()) {
                    case 0: {
                        ret = ((ContentsNotifier) AppContext.mediaManager).requestRegister(req, manager.connectionId);
                        if (ret != 0) {
                            AppLog.info("[PaasFileTransfer]startUpload() error! " + ret);
                            manager.transferListener.onDownloadFailed(req.contentsId, ret);
                            break;
                        }
                        manager.state = FileTransferManager.TransferState.CONNECTING;
                        break;
                    }
                    case 2: {
                        if (manager.downloadQueue.size() != 1) break;
                        ret = manager.startDownload(downloadTask);
                        break;
                    }
                }
            }
        }
        // The entry's status is not changed here. It moves on through the start, progress,
        // completed or failed callbacks.
        ViewHelpers.logDebugBuilderThree(new StringBuilder(), TAG, "result : ", ret);
    }

    private void handleEraseAllDrawDataRes(int eventType, ResDrawData resDrawData) {
        Logger3.logInfo(TAG + "handleEraseAllDrawDataRes()");
        UiEventBus.sendObjectEvent(eventType, resDrawData);
    }

    /**
     * Reply to requestGetDrawData. The page's manager, created if missing, is emptied, refilled
     * with the parsed drawings and marked dirty. The drawing sequence is assigned both before and
     * after clearAll, so it holds the reply's value when the method returns, whatever clearAll
     * does.
     */
    private void handleGetDrawDataRes(int eventType, ReqDrawData reqDrawData) {
        Logger3.logInfo(TAG + "handleGetDrawDataRes drawSeq : " + reqDrawData.getDrawingSeq());
        DiagramManager manager = this.getDiagramManager(reqDrawData.getDocId(), reqDrawData.getPageNo(), true);
        if (manager == null) {
            return;
        }
        manager.userId = reqDrawData.getDrawingSeq();
        manager.clearAll();
        manager.docId = reqDrawData.getDocId();
        manager.pageNo = reqDrawData.getPageNo();
        manager.setDiagramList(manager.parseReqDrawData2(reqDrawData));
        manager.dirty = true;
        manager.userId = reqDrawData.getDrawingSeq();
        UiEventBus.sendObjectEvent(eventType, reqDrawData);
    }

    /**
     * Only the first entry with an exactly equal document id is renamed.
     */
    private void handleRenameContentsRes(int eventType, ResContents resContents) {
        Logger3.logInfo(TAG + "handleRenameContentsRes()");
        Contents updatedContents = resContents.getUpdatedContents();
        for (ContentInfo info : this.mContentsList) {
            if (!TextUtils.equals(info.getDocumentId(), updatedContents.getDocumentId())) continue;
            info.setTitle(updatedContents.getContentsName());
            break;
        }
        this.showContentsList();
        UiEventBus.sendObjectEvent(eventType, resContents.getUpdatedContents());
    }

    /**
     * Records only the drawing sequence the server acknowledged; the drawings themselves are not
     * changed here. create is true, so the null check only covers what getDiagramManager2 may
     * still return.
     */
    private void handleSendDrawDataRes(int eventType, ReqDrawData reqDrawData) {
        Logger3.logInfo(TAG + "handleSendDrawDataRes :: drawSeq : " + reqDrawData.getDrawingSeq());
        DiagramManager manager = this.getDiagramManager(reqDrawData.getDocId(), reqDrawData.getPageNo(), true);
        if (manager == null) {
            ViewHelpers.logErrorBuilderTwo(new StringBuilder(), TAG, "handleSendDrawDataRes :: DiagramManager is null");
            return;
        }
        manager.userId = reqDrawData.getDrawingSeq();
    }

    /**
     * Shared gate for the upload-side requests. The method name is used only in the warning.
     */
    private boolean isEnableDocUpload(String methodName) {
        if (!this.mEnableDocUpload) {
            Logger3.logWarning(TAG + "[WARNING] Unauthorized " + methodName);
            return false;
        }
        return true;
    }

    /**
     * Status 2 marks the active upload. A single such entry makes new requests wait in the queue.
     */
    private boolean isExistUploadingContent() {
        boolean result = false;
        for (UploadContent content : this.mUploadContents) {
            if (content.getStatus() != 2) continue;
            result = true;
            break;
        }
        return result;
    }

    /**
     * Only type 17 counts. onPushDrawData stores such drawings apart and leaves the drawing
     * sequence alone for them.
     */
    private boolean isVanishingType(int type) {
        return 17 == type;
    }

    /**
     * Both paths are made canonical, which resolves ".." and links, before the prefix test. The
     * separator is appended so that a sibling folder whose name starts the same way, such as
     * contentsDir followed by "2", is refused. The base folder itself never matches. Any
     * IOException counts as outside.
     */
    private boolean isInsideContentsDir(String filePath) {
        try {
            String base = new File(ContentConstants.contentsDir).getCanonicalPath();
            String target = new File(filePath).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        }
        catch (IOException e) {
            return false;
        }
    }

    /**
     * Removes the entry, tells the list view through 80010, and lets the next queued upload start.
     */
    private void removeContentsOnUI(UploadContent uploadContentsInfo) {
        this.mUploadContents.remove(uploadContentsInfo);
        UiEventBus.sendEvent(80010);
        this.finishUploadEventAndStartNext();
    }

    /**
     * The flag is set whatever send returns. From then on, checkDownloadDocument treats this
     * status 1 entry as in progress until a callback changes its status.
     */
    private void requestDownloadDocument(ContentInfo contentInfo) {
        Logger3.logDebug(TAG + "requestDownloadDocument() title : " + contentInfo.getTitle());
        ReqContents reqContents = new ReqContents();
        reqContents.setDocumentId(contentInfo.getDocumentId());
        new ContentsRequestMessage(reqContents, this).send();
        contentInfo.setIsDownloadRequested(true);
    }

    /**
     * Entries with status -1, -2 or 1 are removed locally only. For the others, the cancel steps
     * run directly on FileTransferManager. If the upload is the connected head of the upload
     * queue, a cancel request goes to the server; otherwise the upload is taken out of the queue
     * and onUploadCanceled is raised. A result of -20002 also removes the entry locally; other
     * error codes leave it in place.
     */
    @Override
    public void cancelUploadDocument(int fileKey) {
        Logger3.logInfo(TAG + " cancelUploadDocument()");
        UploadContent contents = this.getUploadContentByUploadKey(fileKey);
        if (contents == null) {
            ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, " cancelUploadDocument() : contents is null");
            return;
        }
        switch (contents.getStatus()) {
            case -1: 
            case -2: 
            case 1: {
                this.removeContentsOnUI(contents);
                return;
            }
        }
        FileTransferManager engine = FileTransferManager.getInstance();
        String contentsId = contents.getContentsId();
        FileTransferManager manager = engine;
        if (manager == null) {
            throw null;
        }
        AppLog.info("[PaasFileTransfer]cancelUpload()");
        int ret = 0;
        // An empty contents id or an empty upload queue falls straight to -20002, and so to local
        // removal.
        if (!TextUtils.isEmpty(contentsId) && !manager.uploadQueue.isEmpty()) {
            if (AppContext.mediaManager == null) {
                AppLog.info("[PaasFileTransfer]cancelUpload() - CL_ERROR_MANAGER_NOT_INITIALIZED");
                ret = -20001;
            } else if (!manager.running || manager.state == FileTransferManager.TransferState.NONE) {
                AppLog.info("[PaasFileTransfer]cancelUpload() - CL_ERROR_NOT_CONNECTED");
                ret = -20016;
            } else if (manager.state == FileTransferManager.TransferState.CONNECTED && TextUtils.equals(manager.uploadQueue.peek().getContentsId(), contentsId) && manager.uploadQueue.peek().isUpload) {
                ContentsNotifier notifier = (ContentsNotifier) AppContext.mediaManager;
                if (notifier == null) {
                    throw null;
                }
                notifier.logInfo("requestCancelTransfer() isUpload : true, contentsId : " + contentsId);
                ReqFileTransfer transfer = new ReqFileTransfer();
                transfer.setContentsId(contentsId);
                transfer.setIsUpload(true);
                // ret is the send result. A zero leaves the entry in mUploadContents at this
                // point.
                ret = new FileTransferRequest(transfer, notifier).sendRequest();
            } else {
                AppLog.info("[PaasFileTransfer]cancelUpload() - in Queue");
                boolean found = manager.removeFromQueue(true, contentsId, manager.uploadQueue);
                if (found) {
                    manager.transferListener.onUploadCanceled(contentsId);
                } else {
                    ret = -20002;
                }
            }
        } else {
            ret = -20002;
        }
        if (ret != 0) {
            Logger3.logInfo(TAG + " cancelUploadDocument() : PaaS Result is not success code : " + ret);
            if (ret == -20002) {
                ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "The data is on only UI.");
                this.removeContentsOnUI(contents);
            }
        }
    }

    @Override
    public boolean enableDocDownload() {
        return this.mEnableDocDownload;
    }

    @Override
    public boolean enableDocUpload() {
        return this.mEnableDocUpload;
    }

    /**
     * Needs a shared document, checked through AppContext2.getContentsManager() rather than this.
     * Event 70014 is sent only when the mode actually switches on, so repeated calls send nothing
     * more.
     */
    @Override
    public void enterDrawingMode() {
        if (TextUtils.isEmpty(AppContext2.getContentsManager().getCurrentShareDocumentId())) {
            ViewHelpers.logWarnBuilderTwo(new StringBuilder(), TAG, "::enterDrawingMode::getCurrentShareDocumentId is null!");
            return;
        }
        if (!this.mIsDrawingMode) {
            this.mIsDrawingMode = true;
            UiEventBus.sendEvent(70014);
        }
    }

    /**
     * Only a change of drawing role shows the toast. The reason travels to the UI inside the
     * message. Nothing happens when drawing mode is already off.
     */
    @Override
    public void exitDrawingMode(ContentConstants.ContentEvent exitReason) {
        if (this.mIsDrawingMode) {
            if (exitReason == ContentConstants.ContentEvent.CHANGE_DRAWROLE) {
                GraphicUtil.showToastResId(R.string.st_the_pen_features_authority_is_retrieved, 1);
            }
            this.mIsDrawingMode = false;
            Message message = Message.obtain();
            message.what = 70015;
            message.obj = exitReason;
            UiEventBus.sendMessage(message);
            Logger3.logDebug(TAG + "::exitDrawingMode::" + exitReason);
        }
    }

    /**
     * Resets every list, the layout, the counter and the presenter action. It also queues a
     * DestroyTask at the front of the bitmap task queue, frees the watermark bitmap, and empties
     * and recreates the contents folder. The enable flags, drawing mode, last presenter and guide
     * message keep their values. Errors while deleting the folder are only logged.
     */
    @Override
    public void finish() {
        ViewHelpers.logDebugBuilderTwo(new StringBuilder(), TAG, "finish");
        this.mIsManagerAvailable = false;
        this.mContentsList.clear();
        this.mDiagramManagers.clear();
        this.mCellweUploadingList.clear();
        this.mMyTriggeredContentTitleList.clear();
        this.mMyUploadContentTitleList.clear();
        this.mMyDownloadContentTitleList.clear();
        this.mContentsLayoutInfo.clear();
        this.mUploadContents.clear();
        this.mUploadCounter = 7000;
        this.mPresenterAction = ContentConstants.ShareType.NOTHING;
        // The queue is cleared first, so the destroy task is the only one waiting.
        BitmapRecycler.taskQueue.clear();
        BitmapRecycler.taskQueue.addFirst(new DestroyTask());
        if (this.mWaterMarkBitmap != null) {
            if (!this.mWaterMarkBitmap.isRecycled()) {
                this.mWaterMarkBitmap.recycle();
            }
            this.mWaterMarkBitmap = null;
        }
        try {
            // The folder is recreated empty, so later downloads into contentsDir have a place to
            // land.
            EfssDriveHelper.deleteRecursively(ContentConstants.contentsDir);
            File dir = new File(ContentConstants.contentsDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        catch (Exception e) {
            Logger3.logError(TAG + e.getMessage());
        }
    }

    /**
     * Matches doc ids ignoring case and returns the first match, or null.
     */
    public UploadContent getCellweContentsByDocId(String documentId) {
        for (UploadContent contents : this.mCellweUploadingList) {
            if (!contents.getDocId().equalsIgnoreCase(documentId)) continue;
            return contents;
        }
        return null;
    }

    /**
     * Compares the unboxed key, so two distinct Integer objects with the same value still match.
     */
    public UploadContent getCellweUploading(Integer uploadKey) {
        for (UploadContent content : this.mCellweUploadingList) {
            if (content.getUploadKey() != uploadKey.intValue()) continue;
            return content;
        }
        return null;
    }

    public List<UploadContent> getCellweUploadingList() {
        return this.mCellweUploadingList;
    }

    /**
     * A null or empty id returns null at once. Otherwise the first exact match in list order is
     * returned.
     */
    @Override
    public ContentInfo getContents(String documentId) {
        if (TextUtils.isEmpty(documentId)) {
            return null;
        }
        for (ContentInfo info : this.mContentsList) {
            if (!TextUtils.equals(info.getDocumentId(), documentId)) continue;
            return info;
        }
        return null;
    }

    @Override
    public List<ContentInfo> getContentsList() {
        return this.mContentsList;
    }

    @Override
    public ContentsLayoutInfo getCurrentLayoutInfo() {
        return this.mContentsLayoutInfo;
    }

    @Override
    public String getCurrentShareDocumentId() {
        return this.mContentsLayoutInfo.getDocumentId();
    }

    @Override
    public ResponseHandler2 getContentsMessageCallBack() {
        return this;
    }

    /**
     * With create false, a page never opened returns null. onPushDrawData relies on this to ignore
     * drawings for such pages.
     */
    @Override
    public DiagramManager getDiagramManager(String docId, Integer pageNo, boolean create) {
        return EfssDriveHelper.getDiagramManager2(this.mDiagramManagers, docId, pageNo, create);
    }

    @Override
    public String getFileRootPath() {
        return "";
    }

    @Override
    public String getGuideMsg() {
        return this.mGuideMsg;
    }

    @Override
    public List<String> getMyDownloadContentTitleList() {
        return this.mMyDownloadContentTitleList;
    }

    @Override
    public List<String> getMyTriggeredContentTitleList() {
        return this.mMyTriggeredContentTitleList;
    }

    public List<String> getMyUploadContentTitleList() {
        return this.mMyUploadContentTitleList;
    }

    public UploadContent getUploadContentByContentsId(String contentsId) {
        for (UploadContent contents : this.mUploadContents) {
            if (!TextUtils.equals(contents.getContentsId(), contentsId)) continue;
            return contents;
        }
        return null;
    }

    @Override
    public UploadContent getUploadContentByDocId(String docId) {
        for (UploadContent contents : this.mUploadContents) {
            if (!TextUtils.equals(contents.getDocId(), docId)) continue;
            return contents;
        }
        return null;
    }

    @Override
    public UploadContent getUploadContentByUploadKey(int uploadKey) {
        for (UploadContent content : this.mUploadContents) {
            if (uploadKey != content.getUploadKey()) continue;
            return content;
        }
        return null;
    }

    @Override
    public List<UploadContent> getUploadContentList() {
        return this.mUploadContents;
    }

    /**
     * Built once, on first use, and cached until finish recycles it.
     */
    @Override
    public Bitmap getWaterMarkBitmap() {
        if (this.mWaterMarkBitmap != null) {
            return this.mWaterMarkBitmap;
        }
        this.mWaterMarkBitmap = EfssDriveHelper.createWaterMarkBitmap();
        return this.mWaterMarkBitmap;
    }

    /**
     * Error replies, keyed by the request's msgType. A failed delete with code -10002 still
     * removes the local entry, and every delete error is passed to the UI as an int event. A
     * failed 218 request shows a conversion-failed toast. Other types are only logged.
     */
    @Override
    public void handleResErrorMessage(MeetingRequest requestMessage, int eventType, int returnCode) {
        Logger3.logInfo(TAG + "handleResErrorMessage() reqCode : " + requestMessage.msgType + ", errorCode : " + returnCode);
        switch (requestMessage.msgType) {
            case 212: {
                ContentInfo removeItem;
                if (requestMessage instanceof ReqDeleteContentsMessage) {
                    String errorContentsId = ((ReqDeleteContentsMessage) requestMessage).documentId;
                    Logger3.logInfo(TAG + "errorContentsId: " + errorContentsId);
                    if (returnCode == -10002) {
                        removeItem = null;
                        for (ContentInfo info : this.mContentsList) {
                            if (!info.getDocumentId().equals(errorContentsId)) continue;
                            removeItem = info;
                            break;
                        }
                        this.mContentsList.remove(removeItem);
                    }
                }
                UiEventBus.sendIntEvent(eventType, returnCode);
                break;
            }
            case 218: {
                GraphicUtil.showToastResId(R.string.st_file_conversion_is_failed, 0);
                Logger3.logInfo(TAG + "zed: requestEfssDriveUpload fail!!! errorCode = " + returnCode);
                break;
            }
            default: {
                ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "Unknown Message!!");
            }
        }
    }

    /**
     * Routes each reply to its handler by the msgType of the request that produced it, casting the
     * body to the type that handler expects. Type 224 reads the request's own body instead of the
     * reply. Unknown types are only logged.
     */
    @Override
    public void handleResMessage(MeetingRequest reqMsg, int eventType, MsgBody resMsg) {
        Logger3.logInfo(TAG + "handleResMessage(), EventType : " + reqMsg.msgType);
        switch (reqMsg.msgType) {
            case 202: {
                this.handleAddDocumentRes((ResContents) resMsg);
                break;
            }
            case 204: {
                this.handleCurrentLayoutRes(eventType, (ChangeContents) resMsg);
                break;
            }
            case 206: {
                this.handleChangeContentsRes(eventType, (ChangeContents) resMsg);
                break;
            }
            case 208: {
                this.handleAddContentsRes(eventType, (ResContents) resMsg);
                break;
            }
            case 210: {
                this.handleRenameContentsRes(eventType, (ResContents) resMsg);
                break;
            }
            case 212: {
                this.handleDeleteContentsRes(eventType, (ResContents) resMsg);
                break;
            }
            case 215: {
                this.handleDownloadDocumentRes((ResContents) resMsg);
                break;
            }
            case 218: {
                this.handleCellweUploadRes(eventType, (CellweUpload) resMsg);
                break;
            }
            case 224: {
                this.handleChangePresenterRes(eventType, (ReqContents) reqMsg.body);
                break;
            }
            case 226: {
                this.handleBringContentsRes(eventType, (ResContents) resMsg);
                break;
            }
            case 300: {
                this.handleSendDrawDataRes(eventType, (ReqDrawData) resMsg);
                break;
            }
            case 304: {
                this.handleEraseAllDrawDataRes(eventType, (ResDrawData) resMsg);
                break;
            }
            case 306: {
                this.handleGetDrawDataRes(eventType, (ReqDrawData) resMsg);
                break;
            }
            default: {
                ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "Unknown Message!!");
            }
        }
    }

    /**
     * Conference status 0 or 2 denies at once, and so does a missing own member. The chairman
     * always may present; anyone else may only when the conference's contents authority is "A".
     */
    @Override
    public boolean hasAuthPresentDocument() {
        ConferenceInfo conferenceInfo = AppContext2.getConferenceManager().getConferenceInfo();
        if (conferenceInfo.getStatus() == 0 || conferenceInfo.getStatus() == 2) {
            return false;
        }
        MemberInfo me = AppContext2.getConferenceManager().getMyInfo();
        if (me == null) {
            ViewHelpers.logErrorBuilderTwo(new StringBuilder(), TAG, "::hasAuthPresentDocument myInfo is NULL!");
            return false;
        }
        if (me.isChairman()) {
            return true;
        }
        String contentsAuth = AppContext2.getConferenceManager().getConferenceInfo().getContentsManagementAuthority();
        return "A".equals(contentsAuth);
    }

    /**
     * Unlike exitDrawingMode, this leaves drawing mode on. The UI gets event 70089 with the
     * reason.
     */
    @Override
    public void interruptDrawing(ContentConstants.ContentEvent exitReason) {
        if (this.mIsDrawingMode) {
            Message message = Message.obtain();
            message.what = 70089;
            message.obj = exitReason;
            UiEventBus.sendMessage(message);
            Logger3.logDebug(TAG + "::interruptDrawing::" + exitReason);
        }
    }

    @Override
    public boolean isContentsManagerAlive() {
        return this.mIsManagerAvailable;
    }

    @Override
    public boolean isDrawingMode() {
        return this.mIsDrawingMode;
    }

    @Override
    public boolean isNeedToShowGuideMsg() {
        return this.mNeedToShowGuideMsg;
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null docId counts as presenting when no
     * document id is set.
     */
    @Override
    public boolean isPresentingContent(String docId) {
        return TextUtils.equals(this.getCurrentShareDocumentId(), docId);
    }

    @Override
    public ContentsLayoutData makeLayoutData(int pageNo) {
        return this.mContentsLayoutInfo.makeLayoutData(pageNo);
    }

    @Override
    public void onDownloadCanceled(String contentsId) {
        Logger3.logInfo(TAG + "onDownloadCanceled() : " + contentsId);
    }

    /**
     * Finds the entry by contents id and sets progress 100 and status 6. The key is kept only for
     * an encrypted file, and the IV only when ConferenceState allows it and one was given. Status
     * 6 takes the entry out of checkDownloadDocument's candidates, which is then called to start
     * the next download.
     */
    @Override
    public void onDownloadCompleted(String contentsId, boolean encryptedFile, byte[] encryptKey, byte[] aesIVKey) {
        StringBuilder builder = new StringBuilder();
        ViewHelpers.appendStrings(builder, TAG, "onDownloadCompleted() : ", contentsId, " useEncryption:");
        Logger3.logInfo(builder.append(encryptedFile).append(" , initVector : ").append(aesIVKey == null ? "false" : "true").toString());
        for (ContentInfo info : this.mContentsList) {
            if (!TextUtils.equals(contentsId, info.getContentsId())) continue;
            info.setProgress(100);
            info.setEncryptKey(encryptedFile ? encryptKey : null);
            info.setAesIvKey(ConferenceState.getInstance().aesIvEnabled && aesIVKey != null ? aesIVKey : null);
            info.setStatus(6);
            UiEventBus.sendObjectEvent(80019, info.getDocumentId());
            break;
        }
        this.checkDownloadDocument();
    }

    /**
     * Status 4 neither blocks nor qualifies in checkDownloadDocument, so the failed entry is not
     * retried and the next candidate starts.
     */
    @Override
    public void onDownloadFailed(String contentsId, int errorCode) {
        StringBuilder builder = new StringBuilder();
        ViewHelpers.appendStrings(builder, TAG, "onDownloadFailed() : ", contentsId, " , errorCode : ");
        Logger3.logError(builder.append(errorCode).toString());
        for (ContentInfo info : this.mContentsList) {
            if (!TextUtils.equals(contentsId, info.getContentsId())) continue;
            info.setStatus(4);
            break;
        }
        this.checkDownloadDocument();
    }

    /**
     * Updates only progress and sends a UI event. The status stays as onDownloadStart set it.
     */
    @Override
    public void onDownloadProgress(String contentsId, int progress, long current, long total) {
        StringBuilder builder = new StringBuilder();
        ViewHelpers.appendStrings(builder, TAG, "onDownloadProgress() : ", contentsId, " , progress : ");
        Logger3.logInfo(builder.append(progress).toString());
        for (ContentInfo info : this.mContentsList) {
            if (!TextUtils.equals(contentsId, info.getContentsId())) continue;
            info.setProgress(progress);
            UiEventBus.sendObjectEvent(80018, info.getDocumentId());
            break;
        }
    }

    /**
     * Status 2 makes checkDownloadDocument hold back other downloads until completion or failure
     * changes it.
     */
    @Override
    public void onDownloadStart(String contentsId) {
        Logger3.logInfo(TAG + "onDownloadStart() : " + contentsId);
        for (ContentInfo info : this.mContentsList) {
            if (!TextUtils.equals(contentsId, info.getContentsId())) continue;
            info.setStatus(2);
            UiEventBus.sendObjectEvent(80017, info.getDocumentId());
            break;
        }
    }

    /**
     * The counts are only logged. The UI gets event 20065 without them.
     */
    @Override
    public void onDrawCountChanged(int undoCount, int redoCount) {
        Logger3.logDebug("onDrawCountChanged() : total + " + undoCount + " , " + "current : " + redoCount);
        UiEventBus.sendEvent(20065);
    }

    @Override
    public void onDrawLengthExceed() {
        Logger3.logDebug("onDrawLengthExceed()");
        UiEventBus.sendEvent(2041);
    }

    @Override
    public void onDrawRequestFailed() {
    }

    /**
     * Moves the pending cloud-drive entry into mUploadContents with status 11 and a key of the
     * counter plus 1000. Example: with the counter at 7000, the counter becomes 7001 and the key
     * 8001. The entry also stays in mCellweUploadingList.
     */
    @Override
    public void onHandleEfssDriveUploadResponse(int eventType, CellweUpload cellweUpload) {
        Logger3.logInfo(TAG + "onHandleEfssDriveUploadResponse()");
        UploadContent contents = this.getCellweContentsByDocId(cellweUpload.getExternalDocId());
        if (contents == null) {
            ViewHelpers.logErrorBuilderTwo(new StringBuilder(), TAG, "onHandleEfssDriveUploadResponse() :: content is null");
            return;
        }
        this.mUploadCounter++;
        contents.setUploadKey(this.mUploadCounter + 1000);
        contents.setStatus(11);
        this.mUploadContents.add(contents);
        Logger3.logDebug(TAG + "::requestUploadEfssDrive::Pending upload::" + contents.getFileName());
        UiEventBus.sendIntEvent(80000, contents.getUploadKey());
    }

    @Override
    public void onNetworkError(int errorCode) {
        ViewHelpers.logDebugBuilderThree(new StringBuilder(), TAG, "onNetworkError() : errorCode --> ", errorCode);
    }

    /**
     * resCode 200 carries the full list: it rebuilds mContentsList and then asks for the current
     * layout. resCode 209 carries one added or updated document. The Message is sent at the end
     * under the resCode, with the updated entry as obj for 209 and no obj otherwise. A null body
     * ends the method early without any message.
     */
    @Override
    public void onNotifyAddContents(int resCode, ResContents resAddContents) {
        Logger3.logInfo(TAG + "onNotifyAddContents(): " + resCode);
        Message message = Message.obtain();
        message.what = resCode;
        if (resAddContents == null) {
            ViewHelpers.logErrorBuilderTwo(new StringBuilder(), TAG, "Data is null!!");
            return;
        }
        switch (resCode) {
            case 200: {
                // The new entries come only from the server list, so per-entry state held by the
                // old objects, such as download status, is dropped.
                if (!this.mContentsList.isEmpty()) {
                    this.mContentsList.clear();
                }
                for (Contents listedContents : resAddContents.getContentsList()) {
                    ContentInfo contentInfo = ContentInfo.createContentsInfo(listedContents);
                    // For type "D", pages are added only where getPage finds none, so a duplicate
                    // page number in the reply keeps its first page. This path passes the entry's
                    // file path to each PageInfo; the 209 path below does not.
                    if (TextUtils.equals(listedContents.getContentsType(), "D")) {
                        List<Page> pageList = listedContents.getPageList();
                        if (pageList != null && !pageList.isEmpty()) {
                            for (Page page : pageList) {
                                if (contentInfo.getPage(page.getPageNo()) != null) continue;
                                contentInfo.addPage(new PageInfo(page, contentInfo.getFilePath()));
                            }
                        }
                    }
                    // If this entry is the shared one, its current page takes the layout's
                    // rotation. That page must exist in the entry.
                    if (this.mContentsLayoutInfo.getDocumentId().equals(contentInfo.getDocumentId())) {
                        contentInfo.getPage(this.mContentsLayoutInfo.getPageNo()).setRotation(this.mContentsLayoutInfo.getRotateAngle());
                    }
                    this.mContentsList.add(contentInfo);
                }
                // Sent only after the list is rebuilt, so the layout reply's document lookups run
                // against the new list.
                this.requestCurrentLayout();
                break;
            }
            case 209: {
                List<Page> pageList;
                this.showContentsList();
                // showContentsList has already logged the list, but no UI message is sent when the
                // update carries no contents.
                if (resAddContents.getUpdatedContents() == null) {
                    return;
                }
                Contents contents = resAddContents.getUpdatedContents();
                ContentInfo contentInfo = this.getContents(contents.getDocumentId());
                // A new document matching an upload entry by doc id ends that upload. The entry
                // leaves the queue, the next upload is started, and the UI gets 80003 and a toast.
                // Only the first match is handled.
                if (contentInfo == null) {
                    contentInfo = ContentInfo.createContentsInfo(contents);
                    Logger3.logInfo(TAG + "updatedContents(added): " + contentInfo.toString());
                    Iterator<UploadContent> itr = this.mUploadContents.iterator();
                    while (itr.hasNext()) {
                        UploadContent content = itr.next();
                        if (!TextUtils.equals(content.getDocId(), contents.getDocumentId())) continue;
                        itr.remove();
                        this.finishUploadEventAndStartNext();
                        UiEventBus.sendIntEvent(80003, content.getUploadKey());
                        GraphicUtil.showToastResId(R.string.st_the_file_is_uploaded, 0);
                        break;
                    }
                } else {
                    contentInfo.setFormat(contents.getFormat());
                    if (contentInfo.getTotalPages() == 0) {
                        contentInfo.setTotalPages(contents.getTotalPages());
                    }
                    contentInfo.setLastSlideNo(contents.getLastSlideNo());
                    contentInfo.setOwnerId(contents.getOwnerId());
                    Logger3.logInfo(TAG + "updatedContents(preloaded) : " + contentInfo.toString());
                }
                if (TextUtils.equals(contents.getContentsType(), "D") && (pageList = contents.getPageList()) != null && !pageList.isEmpty()) {
                    for (Page page : pageList) {
                        if (contentInfo.getPage(page.getPageNo()) != null) continue;
                        contentInfo.addPage(new PageInfo(page));
                    }
                }
                if (this.mContentsLayoutInfo.getDocumentId().equals(contentInfo.getDocumentId())) {
                    contentInfo.getPage(this.mContentsLayoutInfo.getPageNo()).setRotation(this.mContentsLayoutInfo.getRotateAngle());
                }
                // Adds the entry only if it is not already listed, which is the case for a new
                // document.
                this.refreshContentsList(contentInfo);
                message.obj = contentInfo;
                break;
            }
            default: {
                Logger3.logError(TAG + "resCode error!! " + resCode);
            }
        }
        this.showContentsList();
        UiEventBus.sendMessage(message);
    }

    /**
     * Unlike handleBringContentsRes, this does not update the owner or send a UI event. It only
     * sets the brought flag and may start a download.
     */
    @Override
    public void onNotifyBringContents(int resCode, ResContents resAddContents) {
        Logger3.logInfo(TAG + "onNotifyBringContents(): " + resCode);
        Contents contents = resAddContents.getUpdatedContents();
        ContentInfo contentInfo = this.getContents(contents.getDocumentId());
        if (contentInfo == null) {
            Logger3.logError(TAG + "onNotifyBringContents():bringContent is NULL : " + contents.getDocumentId());
            return;
        }
        contentInfo.setIsBringContent(true);
        this.checkDownloadDocument();
    }

    /**
     * The upload entry is found by the doc id written in handleAddDocumentRes. Status 12 sets
     * progress 100, copies the status to the document entry if present, and refreshes the list
     * view. Status 11 is stored silently. Any other status is sent to the UI as 80005 and lets the
     * next upload start.
     */
    @Override
    public void onNotifyContentsTransferStatus(int resCode, FileTransformStatus fileConvertingStatus) {
        Logger3.logDebug(TAG + "onNotifyContentsTransferStatus(): " + resCode + " , status : " + fileConvertingStatus.getStatus() + " , docId : " + fileConvertingStatus.getDocumentId());
        UploadContent uploadContent = this.getUploadContentByDocId(fileConvertingStatus.getDocumentId());
        if (uploadContent == null) {
            Logger3.logInfo(TAG + "onNotifyContentsTransferStatus() contents info is null : " + fileConvertingStatus.getStatus());
            return;
        }
        if (fileConvertingStatus.getStatus() == 12) {
            uploadContent.setStatus(fileConvertingStatus.getStatus());
            uploadContent.setProgress(100);
            ContentInfo info = this.getContents(fileConvertingStatus.getDocumentId());
            if (info != null) {
                info.setStatus(fileConvertingStatus.getStatus());
            }
            UiEventBus.sendEvent(80010);
        } else if (fileConvertingStatus.getStatus() == 11) {
            uploadContent.setStatus(fileConvertingStatus.getStatus());
        } else {
            uploadContent.setStatus(fileConvertingStatus.getStatus());
            UiEventBus.sendIntEvent(80005, uploadContent.getUploadKey());
            this.finishUploadEventAndStartNext();
        }
    }

    /**
     * Applies a layout pushed by the server, without the toast and presenter-action handling of
     * onPushChangeContents. Drawings carried with the layout replace that page's diagrams,
     * creating the manager if needed.
     */
    @Override
    public void onNotifyCurrentLayout(int eventType, ChangeContents changeContents) {
        ViewHelpers.logDebugBuilderThree(new StringBuilder(), TAG, "::onNotifyCurrentLayout::resCode::", eventType);
        if (changeContents == null) {
            return;
        }
        ContentsLayoutData data = changeContents.getContentsLayoutData();
        if (data == null) {
            return;
        }
        this.mContentsLayoutInfo.update(data);
        if (data.getReqDrawData() != null) {
            DiagramManager diagramManager = this.getDiagramManager(data.getDocId(), data.getPageNo(), true);
            if (diagramManager != null) {
                diagramManager.setDiagramList(diagramManager.parseReqDrawData2(data.getReqDrawData()));
            }
        }
        UiEventBus.sendEvent(eventType);
    }

    /**
     * Looks the document up ignoring case. Unlike handleDeleteContentsRes, upload entries are left
     * alone.
     */
    @Override
    public void onNotifyDeleteContents(int resCode, ResContents resDelContents) {
        Logger3.logInfo(TAG + "onNotifyDeleteContents()");
        ContentInfo contentsInfo = this.getContentsInfoByDocId(resDelContents.getDocId());
        if (contentsInfo == null) {
            ViewHelpers.logDebugBuilderTwo(new StringBuilder(), TAG, "onNotifyDeleteContents() contents info is null");
            return;
        }
        this.mContentsList.remove(contentsInfo);
        this.showContentsList();
        UiEventBus.sendObjectEvent(resCode, resDelContents);
    }

    @Override
    public void onNotifyError(int eventType, int returnCode) {
        Logger3.logError(TAG + " onNotifyError() eventType : " + eventType + ", errorCode : " + returnCode);
    }

    /**
     * The rotation is only forwarded to the UI, and only for a known document. The entry's page
     * rotation is not changed here.
     */
    @Override
    public void onNotifyPushRotate(int resCode, RotateInfo info) {
        Logger3.logInfo(TAG + "onNotifyPushRotate(): " + resCode);
        ContentInfo contentInfo = this.getContents(info.getDocId());
        if (contentInfo == null) {
            Logger3.logError(TAG + "onNotifyPushRotate(): contentInfo is null!" + resCode);
            return;
        }
        UiEventBus.sendObjectEvent(resCode, info);
    }

    /**
     * Matches the document id exactly and renames only the first entry found.
     */
    @Override
    public void onNotifyRenameContents(int resCode, ResContents resRenameContents) {
        Logger3.logInfo(TAG + "onNotifyRenameContents()");
        Contents contents = resRenameContents.getUpdatedContents();
        for (ContentInfo info : this.mContentsList) {
            if (!info.getDocumentId().equals(contents.getDocumentId())) continue;
            info.setTitle(contents.getContentsName());
            break;
        }
        this.showContentsList();
        UiEventBus.sendObjectEvent(resCode, resRenameContents);
    }

    @Override
    public void onParticipantEnterDraw() {
        UiEventBus.sendEvent(1009);
        UiEventBus.sendEvent(2039);
    }

    @Override
    public void onParticipantExitDraw() {
        UiEventBus.sendEvent(2040);
    }

    @Override
    public void onPresenterEnterDraw() {
        UiEventBus.sendEvent(2037);
    }

    @Override
    public void onPresenterExitDraw() {
        UiEventBus.sendEvent(2038);
    }

    /**
     * Compares the shared id held before this push with the pushed one. None to some: names the
     * owner, sends 225 when authority is "C", shows a sharing toast unless a screen share runs or
     * no name is known, and sets DOC_SHARE. Some to none: sends 225 for "C" and a delayed 70703. A
     * different id: shows a changed-document toast and sends a delayed 70701. The same id is
     * logged as unexpected. The layout is updated afterwards in every case.
     */
    @Override
    public void onPushChangeContents(int eventType, ChangeContents changeContents) {
        Logger3.logDebug(TAG + "::onPushChangeContents::resCode::" + eventType);
        String currentContentId = this.getCurrentShareDocumentId();
        ContentsLayoutData data = changeContents.getContentsLayoutData();
        String layoutDocId = null;
        if (data != null) {
            layoutDocId = data.getDocId();
        }
        Logger3.logDebug(TAG + "::onPushChangeContents::getPresenterId()::" + changeContents.getPresenterId());
        StringBuilder builder = new StringBuilder();
        ViewHelpers.appendStrings(builder, TAG, "::onPushChangeContents::currentContentId::", currentContentId, " --> ");
        Logger3.logDebug(builder.append(layoutDocId).toString());
        MemberInfo chairMan = AppContext2.getConferenceManager().getChairMan();
        MemberInfo presenter = AppContext2.getConferenceManager().getPresenter();
        ScreenShareController screenShare;
        String owner = "";
        // Example: currentContentId "" with layoutDocId "d1" takes this branch, while "d1" to "d2"
        // takes the third.
        if (TextUtils.isEmpty(currentContentId) && !TextUtils.isEmpty(layoutDocId)) {
            // With authority "C" the chairman is named as owner; otherwise the presenter is.
            if ("C".equals(AppContext2.getConferenceManager().getConferenceInfo().getContentsManagementAuthority())) {
                if (chairMan != null) {
                    owner = AppContext.getDataByLanguage(chairMan.getUserKorName(), chairMan.getUserEngName());
                }
                UiEventBus.sendEvent(225);
            } else {
                if (presenter != null) {
                    owner = AppContext.getDataByLanguage(presenter.getUserKorName(), presenter.getUserEngName());
                }
            }
            Logger3.logInfo(TAG + " doc-sharing a : " + ((ScreenShareController) AppContext2.getScreenShareCallback()).isSharing() + " , b : " + ((ScreenShareController) AppContext2.getScreenShareCallback()).isOtherScreenShare() + " , c : " + owner);
            if (((ScreenShareController) AppContext2.getScreenShareCallback()).isSharing() || ((ScreenShareController) AppContext2.getScreenShareCallback()).isOtherScreenShare() || TextUtils.isEmpty(owner)) {
                Logger3.logInfo(TAG + " doc-sharing msg not showing - a : " + ((ScreenShareController) AppContext2.getScreenShareCallback()).isSharing() + " , b : " + ((ScreenShareController) AppContext2.getScreenShareCallback()).isOtherScreenShare() + " , c : " + owner);
            } else {
                String msg;
                boolean success = GraphicUtil.showToastText(msg = AppContext2.context.getString(R.string.st_1s_is_sharing_a_document, owner), 0);
                // A toast that failed to show keeps its text for later, but only while the guide
                // flag is set.
                if (!success && this.isNeedToShowGuideMsg()) {
                    this.mGuideMsg = msg;
                }
            }
            UiEventBus.uiHandler.sendEmptyMessageDelayed(70701, 100L);
            this.setPresenterAction(ContentConstants.ShareType.DOC_SHARE);
        } else if (!TextUtils.isEmpty(currentContentId) && TextUtils.isEmpty(layoutDocId)) {
            if ("C".equals(AppContext2.getConferenceManager().getConferenceInfo().getContentsManagementAuthority())) {
                UiEventBus.sendEvent(225);
            }
            UiEventBus.uiHandler.sendEmptyMessageDelayed(70703, 100L);
        } else if (!TextUtils.equals(currentContentId, layoutDocId)) {
            if ("C".equals(AppContext2.getConferenceManager().getConferenceInfo().getContentsManagementAuthority())) {
                if (chairMan != null) {
                    owner = AppContext.getDataByLanguage(chairMan.getUserKorName(), chairMan.getUserEngName());
                }
            } else {
                if (presenter != null) {
                    owner = AppContext.getDataByLanguage(presenter.getUserKorName(), presenter.getUserEngName());
                }
            }
            if (!TextUtils.isEmpty(owner)) {
                String msg;
                boolean success = GraphicUtil.showToastText(msg = AppContext2.context.getString(R.string.st_1s_has_changed_the_shared_document, owner), 0);
                if (!success && this.isNeedToShowGuideMsg()) {
                    this.mGuideMsg = msg;
                }
            } else {
                ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, " presenter name is empty");
            }
            UiEventBus.uiHandler.sendEmptyMessageDelayed(70701, 100L);
        } else {
            ViewHelpers.logWarnBuilderTwo(new StringBuilder(), TAG, "::onPushChangeContents::unexpected error!");
        }
        // The update runs after the comparisons, which need the previous document id. The newly
        // shared page then takes the layout's rotation when the document is known.
        this.mContentsLayoutInfo.update(data);
        ContentInfo contentInfo = this.getContents(this.mContentsLayoutInfo.getDocumentId());
        if (contentInfo != null) {
            contentInfo.getPage(this.mContentsLayoutInfo.getPageNo()).setRotation(this.mContentsLayoutInfo.getRotateAngle());
        }
        UiEventBus.sendEvent(eventType);
    }

    /**
     * With data: the named presenter takes role 3 and becomes mLastPresenterId when the id is not
     * empty, my own role follows, and the presenter action is set from the screen share state or
     * the shared document. With null data: only the old presenter's role is cleared, the end
     * message goes out for mLastPresenterId, and 70703 is sent. Event 225 is sent either way.
     */
    @Override
    public void onPushChangePresenter(int eventType, ChangeContents changeContents) {
        Logger3.logInfo(TAG + "onPushChangePresenter()");
        if (AppContext2.getConferenceManager().getPresenter() != null) {
            AppContext2.getConferenceManager().getPresenter().updateUserRole(3, false);
        }
        if (changeContents != null) {
            if (!TextUtils.isEmpty(changeContents.getPresenterId())) {
                this.mLastPresenterId = changeContents.getPresenterId();
            }
            MemberInfo user = AppContext2.getConferenceManager().getMember(changeContents.getPresenterId());
            if (user != null) {
                Logger3.logDebug(TAG + "onPushChangePresenter() \ubc1c\ud45c\uc790 : " + user.getUserId());
                user.updateUserRole(3, true);
            }
            if (AppContext2.getConferenceManager().getMyInfo() != null) {
                boolean isPresenter = TextUtils.equals(changeContents.getPresenterId(), AppContext2.getConferenceManager().getMyInfo().getUserId());
                if (isPresenter) {
                    Logger3.logDebug(TAG + "onPushChangePresenter() \ub0b4\uac00 \ubc1c\ud45c\uc790 : " + AppContext2.getConferenceManager().getMyInfo().getUserId());
                }
                AppContext2.getConferenceManager().getMyInfo().updateUserRole(3, isPresenter);
            }
            // A running screen share, mine or another's, takes priority over a shared document.
            if (((ScreenShareController) AppContext2.getScreenShareCallback()).isSharing() || ((ScreenShareController) AppContext2.getScreenShareCallback()).isOtherScreenShare()) {
                this.setPresenterAction(ContentConstants.ShareType.SCREEN_SHARE);
            } else if (!TextUtils.isEmpty(this.getCurrentShareDocumentId())) {
                this.setPresenterAction(ContentConstants.ShareType.DOC_SHARE);
            }
            UiEventBus.uiHandler.sendEmptyMessageDelayed(70701, 100L);
        } else {
            Logger3.logDebug(TAG + " presenter action :: " + ContentConstants.ShareType.nameOf(this.mPresenterAction));
            this.showDocOrScreenShareEndMsg(this.mLastPresenterId);
            UiEventBus.uiHandler.sendEmptyMessageDelayed(70703, 100L);
        }
        UiEventBus.sendEvent(225);
    }

    /**
     * Looks the entry up through the contents manager from AppContext2 rather than this. An
     * unknown doc id changes nothing and sends no event.
     */
    @Override
    public void onPushCompleteEfssDriveUpload(int eventType, CellweUpload cellweUpload) {
        Logger3.logInfo(TAG + "onPushCompleteEfssDriveUpload()");
        UploadContent content = AppContext2.getContentsManager().getUploadContentByDocId(cellweUpload.getDocId());
        if (content != null) {
            content.setProgress(100);
            content.setStatus(11);
            UiEventBus.sendIntEvent(80002, content.getUploadKey());
        }
    }

    /**
     * Handles one pushed drawing for a page that already has a manager; pushes for pages never
     * opened are ignored. Only the first DrawData is read. Undo moves a diagram to the front of
     * redoStack, redo moves it back to the end of diagrams, type 15 only flags the message, type
     * 17 stores a vanishing pen apart, and anything else is parsed and appended. The message
     * carries arg1 1 for undo, redo and type 15, and arg2 1 for type 17.
     */
    @Override
    public void onPushDrawData(int what, ReqDrawData reqDrawData) {
        Logger3.logInfo(TAG + "onPushDrawData() DrawingSeq : " + reqDrawData.getDrawingSeq());
        DiagramManager diagramManager = this.getDiagramManager(reqDrawData.getDocId(), reqDrawData.getPageNo(), false);
        if (diagramManager == null) {
            return;
        }
        Message message = Message.obtain();
        message.what = what;
        message.obj = reqDrawData;
        message.arg1 = 0;
        DrawData drawData = reqDrawData.getDrawDataList().get(0);
        if (drawData.getDataType() == 11) {
            Logger3.logInfo(TAG + "onPushDrawData() ==> reqUndo / UndoID => " + drawData.getUndoId());
            Logger3.logDebug(TAG + "onPushDrawData() ==> reqUndo / UserID => " + drawData.getUserId());
            // An undo id of 0 or less ends the method with no message sent.
            if (drawData.getUndoId() <= 0L) {
                return;
            }
            long undoObjectId = drawData.getUndoId();
            String userId = drawData.getUserId();
            Logger3.logDebug("l10" + "ReqUndo(object Id : " + undoObjectId + ") otherUndoList.size() : " + diagramManager.redoStack.size());
            Logger3.logDebug("l10" + "ReqUndo(userId : " + userId + ")");
            if (undoObjectId >= 0L) {
                Logger3.logDebug(ViewHelpers.newBuilderTwo("l10", "mDiagramList.size : ").append(diagramManager.diagrams.size()).toString());
                List<Diagram> diagrams = diagramManager.diagrams;
                // The search runs from the newest diagram back, so among several with the same
                // object and user ids, the latest one is undone.
                ListIterator<Diagram> iterator = diagrams.listIterator(diagrams.size());
                while (iterator.hasPrevious()) {
                    Diagram diagram = iterator.previous();
                    Logger3.logDebug(ViewHelpers.newBuilderTwo("l10", "normal diagram : ").append(diagram.getObjId()).toString());
                    Logger3.logDebug("l10" + "userId : " + diagram.getUserId());
                    if (diagram.getObjId() != undoObjectId || !diagram.getUserId().equals(userId)) continue;
                    diagramManager.redoStack.addFirst(diagram);
                    diagram.isUndo(true);
                    Logger3.logDebug("l10" + "undo Diagram : " + diagram.getObjId() + ", otherUndoList.size() : " + diagramManager.redoStack.size());
                    Logger3.logDebug("l10" + "undo Diagram : userId : " + userId);
                    iterator.remove();
                    break;
                }
            } else {
                ViewHelpers.logDebugWithString("l10", "Undo Object Id < 0");
            }
            message.arg1 = 1;
        } else if (drawData.getDataType() == 12) {
            Logger3.logInfo(TAG + "onPushDrawData() ==> reqRedo / RedoID => " + drawData.getRedoId());
            Logger3.logDebug(TAG + "onPushDrawData() ==> reqRedo / UserID => " + drawData.getUserId());
            // Same rule as for undo: a redo id of 0 or less sends nothing.
            if (drawData.getRedoId() <= 0L) {
                return;
            }
            long redoObjectId = drawData.getRedoId();
            String userId = drawData.getUserId();
            Logger3.logDebug("l10" + "ReqUndo(object Id : " + redoObjectId + ") otherUndoList.size() : " + diagramManager.redoStack.size());
            Logger3.logDebug("l10" + "ReqUndo(userId : " + userId + ")");
            if (redoObjectId >= 0L) {
                // redoStack is searched from its front, where undo places the most recently undone
                // diagram.
                Iterator<Diagram> iterator = diagramManager.redoStack.iterator();
                while (iterator.hasNext()) {
                    Diagram diagram = iterator.next();
                    if (diagram.getObjId() != redoObjectId || !diagram.getUserId().equals(userId)) continue;
                    diagramManager.diagrams.add(diagram);
                    diagram.isUndo(false);
                    Logger3.logDebug("l10" + "Redo Diagram : " + diagram.getObjId() + ", otherUndoList.size() : " + diagramManager.redoStack.size());
                    Logger3.logDebug("l10" + "Redo Diagram : userId : " + userId);
                    iterator.remove();
                    break;
                }
            } else {
                ViewHelpers.logDebugWithString("l10", "Redo Object Id < 0");
            }
            message.arg1 = 1;
        } else if (drawData.getDataType() == 15) {
            ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "drawData.getDataType() ==> DRAW_ROTATION");
            message.arg1 = 1;
        } else if (this.isVanishingType(drawData.getDataType())) {
            Diagram vanishingDiagram = null;
            // Only type 17 yields a pen. It is stamped with the current time and keyed by object
            // id in diagramById, not added to diagrams.
            if (drawData.getDataType() == 17) {
                vanishingDiagram = VanishingPen.create(drawData.getUserId(), drawData.getObjectId(), drawData.getDataType(), drawData.getColor(), drawData.getSize(), System.currentTimeMillis());
            }
            if (vanishingDiagram != null) {
                List<DrawPoint> points = drawData.getDrawPointList();
                if (points != null) {
                    vanishingDiagram.setDrawPointList(points);
                }
                vanishingDiagram.setScreenWidth(drawData.getScreenWidth());
                vanishingDiagram.setScreenHeight(drawData.getScreenHeight());
            }
            diagramManager.diagramById.put(vanishingDiagram.getObjId(), vanishingDiagram);
            message.arg2 = 1;
        } else {
            List<Diagram> list = diagramManager.parseReqDrawData2(reqDrawData);
            ViewHelpers.logDebugWithString("l10", "addToUpdatedDiagramList()");
            if (!list.isEmpty()) {
                diagramManager.diagrams.addAll(list);
            }
        }
        // Vanishing strokes do not change the drawing sequence; every other type records the
        // push's sequence.
        if (!this.isVanishingType(drawData.getDataType())) {
            diagramManager.userId = reqDrawData.getDrawingSeq();
        }
        UiEventBus.sendMessage(message);
    }

    /**
     * A creator id removes only that user's diagrams. If the creator is me, my undo stack is
     * cleared; otherwise that user's items leave the redo stack. No creator id clears the whole
     * page. The event is sent even when no manager exists.
     */
    @Override
    public void onPushEraseAllDrawData(int resCode, ResDrawData resDrawData) {
        Logger3.logInfo(TAG + "onPushEraseAllDrawData()");
        DiagramManager diagramManager = AppContext2.getContentsManager().getDiagramManager(resDrawData.getDocId(), resDrawData.getPageNo(), true);
        if (diagramManager != null) {
            if (!TextUtils.isEmpty(resDrawData.getCreatorId())) {
                String creatorId = resDrawData.getCreatorId();
                ViewHelpers.logLinkedMap("l10", " clearUserDiagramList()");
                Iterator<Diagram> listItr = diagramManager.diagrams.listIterator();
                while (listItr.hasNext()) {
                    Diagram diagram = listItr.next();
                    if (!TextUtils.equals(diagram.getUserId(), creatorId)) continue;
                    listItr.remove();
                }
                if (TextUtils.equals(creatorId, diagramManager.getMyUserId())) {
                    diagramManager.undoStack.clear();
                } else {
                    Iterator<Diagram> itr = diagramManager.redoStack.iterator();
                    while (itr.hasNext()) {
                        if (!TextUtils.equals(creatorId, itr.next().getUserId())) continue;
                        itr.remove();
                    }
                }
            } else {
                diagramManager.clearAll();
            }
        }
        UiEventBus.sendEvent(resCode);
    }

    @Override
    public void onPushFailCellweUpload(int resCode, CellweUpload resCellweUpload) {
        Logger3.logInfo(TAG + "onPushFailCellweUpload()");
        UiEventBus.sendObjectEvent(resCode, resCellweUpload);
    }

    @Override
    public void onPushLaserPointerInfo(int resCode, LaserPointInfo laserPointInfo) {
        Logger3.logInfo(TAG + "onPushLaserPointerInfo()");
        UiEventBus.sendObjectEvent(resCode, laserPointInfo);
    }

    /**
     * Removes the entry so the queue is free, starts the next upload, and tells the UI with 80004.
     */
    @Override
    public void onUploadCanceled(String contentsId) {
        Logger3.logDebug(TAG + "onUploadCanceled() : " + contentsId);
        UploadContent contentsInfo = this.getUploadContentByContentsId(contentsId);
        if (contentsInfo == null) {
            ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, " onUploadCanceled() : data is null");
            return;
        }
        this.mUploadContents.remove(contentsInfo);
        this.finishUploadEventAndStartNext();
        UiEventBus.sendIntEvent(80004, contentsInfo.getUploadKey());
    }

    /**
     * The entry stays in mUploadContents with status 11, which no longer counts as uploading. A
     * 209 notify for the document removes it later.
     */
    @Override
    public void onUploadCompleted(String contentsId) {
        Logger3.logDebug(TAG + "onUploadCompleted() : " + contentsId);
        UploadContent contents = this.getUploadContentByContentsId(contentsId);
        if (contents == null) {
            ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, " onUploadCompleted :: data is null");
            return;
        }
        contents.setStatus(11);
        UiEventBus.sendIntEvent(80002, contents.getUploadKey());
    }

    @Override
    public void onUploadFailed(String contentsId, int errorCode) {
        StringBuilder builder = new StringBuilder();
        ViewHelpers.appendStrings(builder, TAG, "onUploadFailed() : ", contentsId, " , errorCode : ");
        Logger3.logInfo(builder.append(errorCode).toString());
        UploadContent info = this.getUploadContentByContentsId(contentsId);
        if (info == null) {
            ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, " onUploadFailed() : data is null");
            return;
        }
        // Status 5 marks the failure. The entry stays in the list, and the next queued upload is
        // started.
        info.setStatus(5);
        UiEventBus.sendIntEvent(80005, info.getUploadKey());
        this.finishUploadEventAndStartNext();
    }

    /**
     * Updates only the progress, then sends 80002, the same event onUploadCompleted uses.
     */
    @Override
    public void onUploadProgress(String contentsId, int progress, long current, long total) {
        StringBuilder builder = new StringBuilder();
        ViewHelpers.appendStrings(builder, TAG, "onUploadProgress() : ", contentsId, " , progress : ");
        Logger3.logDebug(builder.append(progress).append(" current : ").append(current).append(" total : ").append(total).toString());
        UploadContent info = this.getUploadContentByContentsId(contentsId);
        if (info == null) {
            ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, " onUploadProgress :: data is null");
            return;
        }
        info.setProgress(progress);
        UiEventBus.sendIntEvent(80002, info.getUploadKey());
    }

    /**
     * Sends 80000 and then 80001 for the entry. The status is not changed here.
     */
    @Override
    public void onUploadStart(String contentsId) {
        Logger3.logDebug(TAG + "onUploadStart() : " + contentsId);
        UploadContent info = this.getUploadContentByContentsId(contentsId);
        if (info == null) {
            ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, " onUploadStart :: data is null");
            return;
        }
        UiEventBus.sendIntEvent(80000, info.getUploadKey());
        UiEventBus.sendIntEvent(80001, info.getUploadKey());
    }

    /**
     * A member who is not presenter, under any authority other than "C", asks for the presenter
     * role instead, and the reply handler then sends the layout change. Otherwise, a document
     * already shared only logs a warning. Any other document sets the local layout to page 1,
     * offset 0 and zoom 100, then requests the change with page 1's rotation.
     */
    @Override
    public void presentNewContent(String documentId) {
        if (TextUtils.isEmpty(documentId)) {
            ViewHelpers.logDebugBuilderTwo(new StringBuilder(), TAG, "::presentNewContent::documentId is null");
            return;
        }
        ContentInfo contentInfo = AppContext2.getContentsManager().getContents(documentId);
        if (contentInfo == null) {
            ViewHelpers.logErrorBuilderTwo(new StringBuilder(), TAG, "::presentNewContent:: contentInfo is NULL!");
            return;
        }
        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        if (myInfo == null) {
            ViewHelpers.logErrorBuilderTwo(new StringBuilder(), TAG, "::presentNewContent:: myInfo is NULL!");
            return;
        }
        if (!AppContext2.getConferenceManager().amIPresenter() && !"C".equals(AppContext2.getConferenceManager().getConferenceInfo().getContentsManagementAuthority())) {
            Logger3.logDebug(TAG + "::presentNewContent::\ub0b4\uac00 \ubc1c\ud45c\uc790\uac00 \uc544\ub2c8\ubbc0\ub85c \ubc1c\ud45c\uc790 \ubcc0\uacbd \uc694\uccad\uc744 \ubcf4\ub0b8\ub2e4.");
            AppContext2.getConferenceManager().requestChangePresenter(contentInfo);
        } else {
            Logger3.logDebug(TAG + "::presentNewContent::\ub0b4\uac00 \ud604\uc7ac\ub3c4 \ubc1c\ud45c\uc790\uc774\ubbc0\ub85c Layout \ubcc0\uacbd \uc694\uccad\uc744 \ubcf4\ub0b8\ub2e4.");
            if (TextUtils.equals(documentId, AppContext2.getContentsManager().getCurrentShareDocumentId())) {
                ViewHelpers.logWarnBuilderTwo(new StringBuilder(), TAG, "::presentNewContent::\ud604\uc7ac \ubc1c\ud45c \uc911\uc778 \ucee8\ud150\uce20\ub97c \uc694\uccad\ud568!!");
            } else {
                Logger3.logDebug(TAG + "::presentNewContent::" + contentInfo.getTitle());
                ChangeContents changeLayout = new ChangeContents();
                // The local layout is set before sending, so it already names the new document
                // even if the request fails.
                this.mContentsLayoutInfo.setDocumentId(contentInfo.getDocumentId());
                this.mContentsLayoutInfo.setPageNo(1);
                this.mContentsLayoutInfo.setLeft(0);
                this.mContentsLayoutInfo.setTop(0);
                this.mContentsLayoutInfo.setZoom(100);
                changeLayout.setPresenterId(myInfo.getUserId());
                ContentsLayoutData layoutData = new ContentsLayoutData();
                layoutData.setDocId(documentId);
                layoutData.setPageNo(1);
                layoutData.setRotateAngle(contentInfo.getPage(1).getRotation());
                changeLayout.setContentsLayoutData(layoutData);
                AppContext2.getContentsManager().requestChangeContents(changeLayout);
            }
        }
    }

    /**
     * Adds a document only once. A non-whiteboard document first raises event 402 with its owner
     * id. Adding may make the entry a download candidate, so checkDownloadDocument follows.
     */
    public void refreshContentsList(ContentInfo contentInfo) {
        Logger3.logDebug(TAG + "refreshContentsList(): " + contentInfo.getTitle());
        if (this.mContentsList.contains(contentInfo)) {
            return;
        }
        if (!ContentConstants.ContentType.CONTENT_TYPE_WHITEBOARD.equals(ContentConstants.ContentType.fromTypeCode(contentInfo.getContentsType(), contentInfo.getTitle()))) {
            AppContext2.getEventNotifier().dispatchEvent(402, contentInfo.getOwnerId(), null);
        }
        this.mContentsList.add(contentInfo);
        this.checkDownloadDocument();
    }

    /**
     * Scans from the end and removes only the last entry with that doc id.
     */
    public void removeFromCellweUploadingList(String docId) {
        for (int i = this.mCellweUploadingList.size() - 1; i >= 0; --i) {
            if (!this.mCellweUploadingList.get(i).getDocId().equals(docId)) continue;
            this.mCellweUploadingList.remove(i);
            break;
        }
    }

    /**
     * Returns -10000 without upload permission. Otherwise it records the title "whiteboard" and
     * sends a type 87 request; the title stays recorded even if the send fails.
     */
    @Override
    public int requestAddContents() {
        ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "requestAddContents()");
        if (!this.isEnableDocUpload("requestAddContents")) {
            return -10000;
        }
        this.mMyUploadContentTitleList.add("whiteboard");
        ReqContents reqAddContents = new ReqContents();
        reqAddContents.setType(87);
        return new ReqAddContentsMessage(reqAddContents, this).send();
    }

    @Override
    public int requestAddDrawData(ReqDrawData reqDrawData) {
        Logger3.logInfo(TAG + "requestAddDrawData()");
        return new AddDrawDataMessage(reqDrawData, this).send();
    }

    /**
     * A null entry gives -10002 and missing upload permission gives -10000. Otherwise the document
     * id is recorded and the send result returned.
     */
    @Override
    public int requestBringContents(ContentInfo info) {
        ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "requestBringContents()");
        if (info == null) {
            ViewHelpers.logErrorBuilderTwo(new StringBuilder(), TAG, "requestBringContents() ContentInfo is null!!");
            return -10002;
        }
        if (!this.isEnableDocUpload("requestBringContents")) {
            return -10000;
        }
        this.mMyTriggeredContentTitleList.add(info.getDocumentId());
        ReqContents reqContents = new ReqContents();
        reqContents.setDocumentId(info.getDocumentId());
        return new ReqBringContentsMessage(reqContents, this).send();
    }

    /**
     * The local layout takes the new document and page only when send returns 0. Event 206
     * follows, plus 1023 under authority "C". The rotation is not stored locally here.
     */
    @Override
    public void requestChangeContents(ChangeContents changeLayout) {
        Logger3.logInfo(TAG + "requestChangeContents() docId: " + changeLayout.getContentsLayoutData().getDocId() + ", pageNo: " + changeLayout.getContentsLayoutData().getPageNo());
        if (new ReqChangeContentsMessage(changeLayout, this).send() == 0) {
            this.mContentsLayoutInfo.setDocumentId(changeLayout.getContentsLayoutData().getDocId());
            this.mContentsLayoutInfo.setPageNo(changeLayout.getContentsLayoutData().getPageNo());
            UiEventBus.sendEvent(206);
            if ("C".equals(AppContext2.getConferenceManager().getConferenceInfo().getContentsManagementAuthority())) {
                UiEventBus.sendEvent(1023);
            }
        }
    }

    /**
     * Sends an empty request. The reply goes to handleCurrentLayoutRes.
     */
    public int requestCurrentLayout() {
        Logger3.logInfo(TAG + "requestCurrentLayout()");
        ChangeContents reqCurLayout = new ChangeContents();
        return new CurrentLayoutRequestMessage(reqCurLayout, this).send();
    }

    /**
     * Returns -1 until start has run.
     */
    @Override
    public int requestDeleteContents(String docId) {
        Logger3.logInfo(TAG + "requestDeleteContents() docId: " + docId);
        if (!this.mIsManagerAvailable) {
            ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "requestDeleteContents() manager NOT available");
            return -1;
        }
        ReqContents reqDelContents = new ReqContents();
        reqDelContents.setDocumentId(docId);
        return new ReqDeleteContentsMessage(reqDelContents, this).send();
    }

    /**
     * Does not download directly. It marks the entry and lets checkDownloadDocument pick it, so
     * the entry waits behind any running download while the method still returns 0.
     */
    @Override
    public int requestDownloadContents(ContentInfo contentInfo) {
        ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "requestDownloadContents()");
        if (contentInfo == null) {
            ViewHelpers.logErrorBuilderTwo(new StringBuilder(), TAG, "requestDownloadContents() ContentInfo is null!!");
            return -10002;
        }
        if (!this.mEnableDocDownload) {
            ViewHelpers.logWarnBuilderTwo(new StringBuilder(), TAG, "[WARNING] Unauthorized requestDownloadContents");
            return -10000;
        }
        this.mMyDownloadContentTitleList.add(contentInfo.getDocumentId());
        contentInfo.setNeedDownload(true);
        this.checkDownloadDocument();
        return 0;
    }

    /**
     * Code page 949 is sent with every request. Returns -10000 without upload permission.
     */
    @Override
    public int requestEfssDriveUpload(String docId, String fileName) {
        if (!this.isEnableDocUpload("requestEfssDriveUpload")) {
            return -10000;
        }
        CellweUpload reqCellweUpload = new CellweUpload();
        reqCellweUpload.setExternalDocId(docId);
        reqCellweUpload.setFileName(fileName);
        reqCellweUpload.setCodePage(949);
        return new CellweUploadRequestMessage(reqCellweUpload, this).send();
    }

    /**
     * The creator id travels in the request's drawing sequence field.
     */
    @Override
    public int requestEraseAllDrawData(String docId, int pageNo, String creatorId) {
        StringBuilder builder = new StringBuilder();
        ViewHelpers.appendStrings(builder, TAG, "requestEraseAllDrawData() docId : ", docId, "  pageNo:");
        Logger3.logInfo(builder.append(pageNo).append(" drawingSeq:").append(creatorId).toString());
        ReqDrawData reqEraseAllDrawData = new ReqDrawData();
        reqEraseAllDrawData.setDocId(docId);
        reqEraseAllDrawData.setPageNo(pageNo);
        reqEraseAllDrawData.setDrawingSeq(creatorId);
        return new EraseAllDrawDataMessage(reqEraseAllDrawData, this).send();
    }

    @Override
    public int requestGetDrawData(String docId, int pageNo) {
        Logger3.logInfo(TAG + "requestGetDrawData()");
        ReqDrawData reqGetDrawData = new ReqDrawData();
        reqGetDrawData.setDocId(docId);
        reqGetDrawData.setPageNo(pageNo);
        return new GetDrawDataMessage(reqGetDrawData, this).send();
    }

    /**
     * Not gated by the upload permission, unlike the add and bring requests.
     */
    public int requestRenameContents(String newName, String docId) {
        Logger3.logInfo(TAG + "requestRenameContents()");
        Contents reqRenameContents = new Contents();
        reqRenameContents.setContentsName(newName);
        reqRenameContents.setDocumentId(docId);
        return new RenameContentsRequest(reqRenameContents, this).send();
    }

    @Override
    public int requestSendLaserPointInfo(LaserPointInfo laserPointInfo) {
        Logger3.logInfo(TAG + "requestSendLaserPointInfo()");
        return new ReqSendLaserPointInfoMessage(laserPointInfo, this).send();
    }

    /**
     * Gives a new entry its key: -1 takes the next counter value, -2 the next value plus 1000, and
     * any other key is kept. While another upload has status 2, the entry is only queued.
     * Otherwise its title is recorded and the add request goes out with the key as file key, which
     * handleAddDocumentRes later uses to find the entry.
     */
    @Override
    public void requestUploadContents(UploadContent uploadContentsInfo) {
        ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "requestUploadContents()");
        if (uploadContentsInfo == null) {
            ViewHelpers.logErrorBuilderTwo(new StringBuilder(), TAG, "requestUploadContents() UploadContent is null!!");
            return;
        }
        if (!this.isEnableDocUpload("requestUploadContents")) {
            return;
        }
        Logger3.logDebug(TAG + "::requestUploadContents() ::" + uploadContentsInfo.getFileName());
        if (uploadContentsInfo.getUploadKey() == -1) {
            ++this.mUploadCounter;
            uploadContentsInfo.setUploadKey(this.mUploadCounter);
        } else if (uploadContentsInfo.getUploadKey() == -2) {
            ++this.mUploadCounter;
            uploadContentsInfo.setUploadKey(this.mUploadCounter + 1000);
        }
        // Queued entries keep their status, so finishUploadEventAndStartNext can start them later
        // only if that status is 1.
        if (this.isExistUploadingContent()) {
            // An entry already in the queue is not added twice while another upload runs; the
            // error log marks this path.
            if (!this.mUploadContents.contains(uploadContentsInfo)) {
                Logger3.logDebug(TAG + "::requestUpload::Pending upload::" + uploadContentsInfo.getFileName());
                this.mUploadContents.add(uploadContentsInfo);
                UiEventBus.sendIntEvent(80000, uploadContentsInfo.getUploadKey());
            } else {
                Logger3.logError(TAG + "::requestUpload::CRITICAL Point::" + uploadContentsInfo.getFileName());
            }
            return;
        }
        String fileName = uploadContentsInfo.getFileName();
        // The title saved is the part of the file name before its last dot, or the whole name if
        // it has no dot.
        int dotIndex = fileName.lastIndexOf(46);
        String titleWithoutExtension = dotIndex < 0 ? fileName : fileName.substring(0, dotIndex);
        this.mMyUploadContentTitleList.add(titleWithoutExtension);
        ReqContents reqAddContents = new ReqContents();
        reqAddContents.setFileName(uploadContentsInfo.getFileName());
        reqAddContents.setFileKey(uploadContentsInfo.getUploadKey());
        // The request type is 2 for the snapshot type code and 1 for anything else.
        reqAddContents.setType(TextUtils.equals(uploadContentsInfo.getContentType().typeCode, ContentConstants.ContentType.CONTENT_TYPE_SNAPSHOT.typeCode) ? 2 : 1);
        // A failed send marks the entry -1, reports it, and moves the queue on. On success, status
        // 2 holds back other uploads until a callback changes it.
        if (new ScreenShareResponseHandler(reqAddContents, this).send() != 0) {
            Logger3.logDebug(TAG + "::requestUpload::Fail to upload::" + uploadContentsInfo.getFileName());
            uploadContentsInfo.setStatus(-1);
            UiEventBus.sendIntEvent(80005, uploadContentsInfo.getUploadKey());
            this.finishUploadEventAndStartNext();
        } else {
            uploadContentsInfo.setStatus(2);
            if (!this.mUploadContents.contains(uploadContentsInfo)) {
                this.mUploadContents.add(uploadContentsInfo);
            }
            Logger3.logDebug(TAG + "::requestUpload::Success to request upload content::" + uploadContentsInfo.getFileName());
        }
    }

    @Override
    public void setLastPresenterId(String presenterId) {
        this.mLastPresenterId = presenterId;
    }

    /**
     * Clearing the flag also drops any kept message, so it is not shown later.
     */
    @Override
    public void setNeedToShowGuideMsgFlag(boolean flag) {
        this.mNeedToShowGuideMsg = flag;
        if (!flag) {
            this.mGuideMsg = "";
        }
    }

    /**
     * A document share requested while a screen share is running is stored as SCREEN_SHARE
     * instead.
     */
    @Override
    public void setPresenterAction(ContentConstants.ShareType action) {
        if (action == ContentConstants.ShareType.DOC_SHARE && (((ScreenShareController) AppContext2.getScreenShareCallback()).isSharing() || ((ScreenShareController) AppContext2.getScreenShareCallback()).isOtherScreenShare())) {
            this.mPresenterAction = ContentConstants.ShareType.SCREEN_SHARE;
            ViewHelpers.logDebugBuilderTwo(new StringBuilder(), TAG, " setPresenterAction() :: action changed :: -> SCREEN_SHARE");
        } else {
            Logger3.logDebug(TAG + " setPresenterAction() :: action --> " + ContentConstants.ShareType.nameOf(action));
            this.mPresenterAction = action;
        }
    }

    /**
     * Updates every entry with this key, not only the first.
     */
    public void setUploadContentDataByUploadKey(int uploadKey, String docId, String contentsId) {
        for (UploadContent uploadContent : this.mUploadContents) {
            if (uploadKey != uploadContent.getUploadKey()) continue;
            uploadContent.setDocId(docId);
            uploadContent.setContentsId(contentsId);
        }
    }

    public void showContentsList() {
        ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "$$$$$$$$$$$$$$$$$$$$$  showContentsList() $$$$$$$$$$$$$$$");
        for (ContentInfo info : this.mContentsList) {
            Logger3.logInfo(TAG + info.toString());
        }
        ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
    }

    /**
     * Sends 80049 after a screen share or 80048 after a document share, with the presenter id;
     * NOTHING sends no event. The action is reset either way, so a second call sends nothing.
     */
    @Override
    public void showDocOrScreenShareEndMsg(String presenterId) {
        Logger3.logDebug(TAG + " showDocOrScreenShareEndMsg() : last action ==> " + ContentConstants.ShareType.nameOf(this.mPresenterAction));
        if (this.mPresenterAction == ContentConstants.ShareType.SCREEN_SHARE) {
            UiEventBus.sendObjectEvent(80049, presenterId);
        } else if (this.mPresenterAction == ContentConstants.ShareType.DOC_SHARE) {
            UiEventBus.sendObjectEvent(80048, presenterId);
        }
        this.mPresenterAction = ContentConstants.ShareType.NOTHING;
    }

    /**
     * finish runs first, so starting again discards the previous meeting's state. Then the flags
     * are set and an SpdfInitTask goes to the front of the cleared bitmap queue. Finally this
     * instance is registered for contents notifies, and requests that check mIsManagerAvailable
     * are allowed.
     */
    @Override
    public void start(boolean enableDocUpload, boolean enableDocDownload) {
        Logger3.logDebug(TAG + "start");
        this.finish();
        this.mEnableDocUpload = enableDocUpload;
        this.mEnableDocDownload = enableDocDownload;
        boolean isFileLogEnable = Logger3.fileLogEnabled;
        BitmapRecycler.taskQueue.clear();
        BitmapRecycler.taskQueue.addFirst(new SpdfInitTask(isFileLogEnable));
        MBizLogicAdaptor.getInstance().setContentsNotifyCallback(this);
        this.mIsManagerAvailable = true;
    }

    /**
     * Runs once, through InstanceHolder. The contains check keeps this listener from being added
     * twice. queueLimit is set to 200, separate from the six-task checks in the upload and
     * download handlers.
     */
    public ContentsManager() {
        FileTransferManager manager = FileTransferManager.getInstance();
        if (!manager.listeners.contains(this)) {
            manager.listeners.add(this);
        }
        FileTransferManager.getInstance().queueLimit = 200;
        AnnotationManager.getInstance().addListener(this);
    }

    /**
     * Loaded on the first getInstance call.
     */
    public static class InstanceHolder {
        public static final ContentsManagerApi instance = new ContentsManager();
    }

}
