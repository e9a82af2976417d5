package com.lansabex.cpaas.voip.model.message;

import com.synono.doc.vcmsg.model.ChangeRecvingAudioStatusReq;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

public class ReqSendPauseReceivingAudioMessage extends IResponsiveMessage {

    public ReqSendPauseReceivingAudioMessage(ChangeRecvingAudioStatusReq body) {
        // Code 756 pauses or resumes receiving the others' audio; sent one way.
        super(756, body, null);
        logTag = "ReqSendPauseReceivingAudioMessage";
        mIsNeedResponse = false;
    }
}
