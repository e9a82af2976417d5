/*
 * Drives file-content transfers. The public request methods pack caller arguments into RegisterReq
 * or ReqFileTransfer payloads, wrap them in request messages that name this object as callback,
 * and return the send result. Replies come back through handleResMessage and
 * handleResErrorMessage, and notices through onNotifyError and onNotifyContentsTransferStatus,
 * which turn selected codes into UI broadcasts via PaasEvent. Constructing an instance registers
 * it as the contents notify callback, and requestRegister records the trimmed actor id in
 * mLoginMemberId.
 */
package com.lansabex.cpaas.contents;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;

import com.synono.doc.vcmsg.model.MsgBody;
import com.synono.doc.vcmsg.model.NotifyTransferStatus;
import com.synono.doc.vcmsg.model.RegisterReq;
import com.synono.doc.vcmsg.model.ReqFileTransfer;
import com.google.protobuf.ByteString;
import com.lansabex.cpaas.common.model.IMessage;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.util.Log;
import com.lansabex.cpaas.contents.model.message.ReqCancelFileTransferMessage;
import com.lansabex.cpaas.contents.model.message.ReqFileDownloadMessage;
import com.lansabex.cpaas.contents.model.message.ReqFileUploadMessage;
import com.lansabex.cpaas.contents.model.message.ReqRegisterMessage;
import com.lansabex.cpaas.core.CPaasCore;
import com.lansabex.cpaas.interfaces.ContentsManagerInterface;
import com.lansabex.cpaas.interfaces.callback.ContentsNotifyCallBackInterface;
import com.lansabex.cpaas.interfaces.model.FileParamsInterface;
import com.lansabex.cpaas.ui.PaasEvent;

public class ContentsManager implements ContentsManagerInterface, IMessageCallBack, ContentsNotifyCallBackInterface {

    /**
     * Prefix added to the front of every log line written by logI, logE and logD.
     */
    public static final String CLASSNAME = "[ContentsManager]";
    /**
     * Bundle key under which onNotifyError stores the error code, alongside the copy in msg.arg1.
     */
    public static final String KEY_ERROR_CODE = "errorCode";
    /**
     * Sent as the feature code in every register request built by requestRegister.
     */
    public static final int FEATURE_CODE_FILETRANSFER = 0x08;
    public static final int FILETRANSFER_STATUS_ERROR = -1;
    public static final int FILETRANSFER_STATUS_INIT = 0;
    public static final int FILETRANSFER_STATUS_STARTED = 1;
    public static final int FILETRANSFER_STATUS_PROCESSING = 2;
    public static final int FILETRANSFER_STATUS_PAUSED = 3;
    public static final int FILETRANSFER_STATUS_CANCELED = 4;
    public static final int FILETRANSFER_STATUS_FINISHED = 5;
    /**
     * Set by requestRegister to the trimmed actor id; it is public, so outside code can also read
     * or overwrite it.
     */
    public String mLoginMemberId;

    /**
     * Each construction registers this instance with the biz logic adaptor as its contents notify
     * callback, so the adaptor can deliver notices to this object's onNotify methods.
     */
    public ContentsManager() {
        CPaasCore.getBizLogicAdaptor().setContentsNotifyCallback(this);
    }

    /**
     * Returns a fresh instance on each call, and each one registers itself again through the
     * constructor.
     */
    public static ContentsManagerInterface createContentsManager() {
        return new ContentsManager();
    }

    private void logI(String log) {
        Log.i(CLASSNAME + log);
    }

    private void logE(String log) {
        Log.e(CLASSNAME + log);
    }

    private void logD(String log) {
        Log.d(CLASSNAME + log);
    }

    @Override
    public void onNotifyError(int eventType, int errorCode) {
        logI("onNotifyError() ***** EventType : " + eventType + ", errorCode : " + errorCode);

        // Only event types 110, 117 and 118 reach the UI; every other type is logged above and
        // otherwise ignored.
        switch (eventType) {
            case 110:
            case 117:
            case 118:
                logE("onNotifyError() - Network Error!!!! errorCode : " + errorCode + " eventType : " + eventType);
                // Message.obtain takes a Message from Android's pool. The error code is carried
                // twice, in arg1 and in the bundle, with what set to the event type: eventType 117
                // with errorCode 5 gives what 117, arg1 5 and a bundle entry errorCode 5.
                Message msg = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putInt(KEY_ERROR_CODE, errorCode);
                msg.what = eventType;
                msg.arg1 = errorCode;
                msg.setData(bundle);
                PaasEvent.sendBroadcastUiEvent(msg);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleResMessage(IMessage aRequest, int aErrorCode, MsgBody aMsgBody) {
        logI("handleResMessage() ***** EventType : " + aRequest.getReqCode());

        // Only requests with code 110 are acted on, passing the error code to handleRegisterRes;
        // other successful replies are only logged and aMsgBody is never read.
        switch (aRequest.getReqCode()) {
            case 110:
                handleRegisterRes(aErrorCode);
                break;
            default:
                break;
        }
    }

    @Override
    public int requestRegister(FileParamsInterface registerInfo, String downloadPath) {
        logI("requestRegister() called");
        // getActorId must not return null, since trim() would throw before any request is built;
        // the trimmed value is both kept in mLoginMemberId and sent.
        mLoginMemberId = registerInfo.getActorId().trim();
        RegisterReq reqRegister = new RegisterReq();
        reqRegister.setServiceId(registerInfo.getServiceId());
        reqRegister.setActorId(mLoginMemberId);
        reqRegister.setFeatureCode(FEATURE_CODE_FILETRANSFER);
        reqRegister.setRsaPublicKey(registerInfo.getFrontManagerAuthKey());
        reqRegister.setOsName("Android");
        reqRegister.setDeviceType("android");
        // The OS version is the numeric SDK level as text, so level 33 is sent as "33".
        reqRegister.setOsVersion(Integer.toString(Build.VERSION.SDK_INT));
        reqRegister.setSdkVersion(CPaasCore.getVersionName());
        reqRegister.setDownloadPath(downloadPath);
        reqRegister.setConnectType(registerInfo.getDefaultNetworkType());
        reqRegister.setP2pPolicyCode(registerInfo.getP2pPolicyCode());
        ReqRegisterMessage registerRequest = new ReqRegisterMessage(reqRegister, this);
        // This manager is passed as the callback, so its handleRes methods receive the replies;
        // the int from sendRequest is returned unchanged.
        return registerRequest.sendRequest();
    }

    @Override
    public int requestFileUpload(String filePath, String id, String actorId, int pageNo, int fileFormat) {
	    logI("requestFileUpload() contentsId : " + id);
        ReqFileTransfer fileTransfer = new ReqFileTransfer();
        fileTransfer.setContentsId(id);
        fileTransfer.setDeviceType("android");
        fileTransfer.setFilePath(filePath);
        fileTransfer.setOtp(actorId);
        fileTransfer.setUploadType(pageNo);
        fileTransfer.setCodePage(fileFormat);

        return new ReqFileUploadMessage(fileTransfer, this).sendRequest();
    }

    @Override
    public int requestFileUpload(String filePath, String id, String actorId, int pageNo, int fileFormat, byte[] imgData, int dataSize) {
        logI("requestFileUpload() contentsId : " + id + ", dataSize : " + dataSize);
        ReqFileTransfer fileTransfer = new ReqFileTransfer();
        fileTransfer.setContentsId(id);
        fileTransfer.setDeviceType("android");
        fileTransfer.setFilePath(filePath);
        fileTransfer.setOtp(actorId);
        fileTransfer.setUploadType(pageNo);
        fileTransfer.setCodePage(fileFormat);
        // ByteString.copyFrom copies imgData, so the caller may reuse the array afterwards, and a
        // null array throws before anything is sent. dataSize is sent as given and is not checked
        // against imgData.length.
        fileTransfer.setImgData(ByteString.copyFrom(imgData));
        fileTransfer.setImgSize(dataSize);

        return new ReqFileUploadMessage(fileTransfer, this).sendRequest();
    }

    @Override
    public int requestFileDownload(String filePath, String id, String actorId) {
        logI("requestFileDownload() contentsId : " + id);
        ReqFileTransfer fileTransfer = new ReqFileTransfer();
        fileTransfer.setContentsId(id);
        fileTransfer.setDeviceType("android");
        fileTransfer.setFilePath(filePath);
        fileTransfer.setOtp(actorId);
        fileTransfer.setUseEncryption(false);
        fileTransfer.setFileFormat(-1);
        fileTransfer.setPageNo(-1);

        return new ReqFileDownloadMessage(fileTransfer, this).sendRequest();
    }

    @Override
    public int requestFileDownload(String filePath, String id, String actorId, int pageNo, int fileFormat, boolean useEncryption) {
	    logI("requestFileDownload() contentsId : " + id);
        ReqFileTransfer fileTransfer = new ReqFileTransfer();
        fileTransfer.setContentsId(id);
        fileTransfer.setDeviceType("android");
        fileTransfer.setFilePath(filePath);
        fileTransfer.setOtp(actorId);
        fileTransfer.setFileFormat(fileFormat);
        fileTransfer.setPageNo(pageNo);
        fileTransfer.setUseEncryption(useEncryption);

        return new ReqFileDownloadMessage(fileTransfer, this).sendRequest();
    }



    @Override
    public int requestCancelTransfer(String id, boolean isUpload) {
	    logI("requestCancelTransfer() isUpload : " + isUpload + ", contentsId : " + id);
        // Only the contents id and the isUpload flag are filled in; every other ReqFileTransfer
        // field is left unset.
        ReqFileTransfer cancel = new ReqFileTransfer();
        cancel.setContentsId(id);
        cancel.setIsUpload(isUpload);

        return new ReqCancelFileTransferMessage(cancel, this).sendRequest();
    }

    /**
     * Broadcasts the error code as the first argument and 0 as the second, whereas
     * handleResErrorMessage passes the event type first.
     */
    private void handleRegisterRes(int errorCode) {
        PaasEvent.sendBroadcastUiEvent(errorCode, 0);
    }

    @Override
    public void handleResErrorMessage(IMessage aRequest, int aEventType, int aErrorCode) {
        // aRequest must be non-null because its code is read for this log line before any
        // dispatch.
        logI("handleResErrorMessage() reqCode : " + aRequest.getReqCode() + ", errorCode : " + aErrorCode);

        // Request codes 110, 300, 301 and 302 forward the event type and error code to the UI
        // unchanged; errors for any other request are only logged.
        switch (aRequest.getReqCode()) {
            case 110:
                PaasEvent.sendBroadcastUiEvent(aEventType, aErrorCode);
                break;
            case 300:
                PaasEvent.sendBroadcastUiEvent(aEventType, aErrorCode);
                break;
            case 301:
                PaasEvent.sendBroadcastUiEvent(aEventType, aErrorCode);
                break;
            case 302:
                PaasEvent.sendBroadcastUiEvent(aEventType, aErrorCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNotifyContentsTransferStatus(int eventType, NotifyTransferStatus status) {
        logD("onNotifyContentsTransferStatus() called");
        // Forwards every transfer status notice to the UI with its event type; nothing is filtered
        // and no transfer state is kept here.
        PaasEvent.sendBroadcastUiEvent(eventType, status);
    }
}
