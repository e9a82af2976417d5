package com.lansabex.cpaas.interfaces.callback;

import com.synono.doc.vcmsg.model.NotifyTransferStatus;

import unnamed.ContentsNotifyCallback;

/**
 * The file transfer notifications the signalling adaptor delivers (setContentsNotifyCallback);
 * onNotifyError comes from ContentsNotifyCallback.
 */
public interface ContentsNotifyCallBackInterface extends ContentsNotifyCallback {
    void onNotifyContentsTransferStatus(int eventType, NotifyTransferStatus status);
}
