/*
 * Holds a requesting user both as a single id and as a list of ids in one message body. The two
 * are set independently, nothing keeps them consistent, and the list is stored as passed.
 */
package com.synono.doc.vcmsg.model;

import java.util.List;

public class DrawingMode extends MsgBody {
    public String requestUserId;
    public List<String> requestUserIdList;

    public String getRequestUserId() {
        return requestUserId;
    }

    public List<String> getRequestUserIdList() {
        return requestUserIdList;
    }

    public void setRequestUserId(String requestUserId) {
        this.requestUserId = requestUserId;
    }

    public void setRequestUserIdList(List<String> requestUserIdList) {
        this.requestUserIdList = requestUserIdList;
    }
}
