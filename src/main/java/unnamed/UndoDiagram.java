package unnamed;

import com.synono.doc.vcmsg.model.DrawData;

/**
 * An undo of one earlier stroke (draw type 11); undoId names the stroke taken back.
 */
public final class UndoDiagram extends DrawStroke {
    public final long undoId;

    public UndoDiagram(String userId, long objectId, int dataType, long undoId) {
        super(userId, objectId, dataType, 0);
        this.undoId = undoId;
    }

    public UndoDiagram(DrawData data) {
        super(data.getUserId(), data.getObjectId(), data.getDataType(), 0);
        this.undoId = data.getUndoId();
    }
}
