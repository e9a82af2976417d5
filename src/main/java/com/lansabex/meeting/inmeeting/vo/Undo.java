package com.lansabex.meeting.inmeeting.vo;

import com.lansabex.meeting.protobuf.vcmsg.model.DrawData;

/**
 * Undo 클래스: undoId names the drawing that is taken back.
 */
public final class Undo extends Diagram {
    /**  undo id */
    public final long undoId;

    public static Undo create(DrawData data) {
        return new Undo(data);
    }

    public Undo(DrawData data) {
        // An undo carries no colour, so 0 is passed.
        super(data.getUserId(), data.getObjectId(), data.getDataType(), 0);
        undoId = data.getUndoId();
    }

    public long getUndoId() {
        return undoId;
    }
}
