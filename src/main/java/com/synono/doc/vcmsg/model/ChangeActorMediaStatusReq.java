/*
 * Wraps a list of ActorData as a request body; the setter stores the caller's own list, not a
 * copy, and it is null until set.
 */
package com.synono.doc.vcmsg.model;

import java.util.List;

public class ChangeActorMediaStatusReq extends MsgBody {
    public List<ActorData> actorList;

    public List<ActorData> getActorList() {
        return actorList;
    }

    public void setActorList(List<ActorData> actorList) {
        this.actorList = actorList;
    }
}
