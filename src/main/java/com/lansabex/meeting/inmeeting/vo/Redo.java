/*
 * Carries a redo command as a Diagram whose colour is fixed at 0, plus a redoId read from DrawData
 * or given directly; it does not override drawing.
 */
package com.lansabex.meeting.inmeeting.vo;

import com.lansabex.meeting.protobuf.vcmsg.model.DrawData;

/**
 * Redo 클래스
 */
public final class Redo extends Diagram {
    /**  redo id */
    public final long redoId;

    public static Redo create(DrawData data) {
        return new Redo(data);
    }

    public Redo(DrawData data) {
        super(data.getUserId(), data.getObjectId(), data.getDataType(), 0);
        redoId = data.getRedoId();
    }

    public static Redo create(String userId, int drawId, int drawType, long redoId) {
        // drawId is passed on as the object id.
        return new Redo(userId, drawId, drawType, redoId);
    }

    public Redo(String userId, int objectId, int dataType, long redoId) {
        super(userId, objectId, dataType, 0);
        this.redoId = redoId;
    }

    public long getRedoId() {
        return redoId;
    }
}
