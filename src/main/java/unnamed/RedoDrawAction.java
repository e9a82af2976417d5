/*
 * Draw stroke that carries a redoId next to the base stroke fields. It is built from explicit
 * values or from a DrawData message, and the last base argument is always 0.
 */
package unnamed;

import com.synono.doc.vcmsg.model.DrawData;

public final class RedoDrawAction extends DrawStroke {
   public final long redoId;

   public RedoDrawAction(String userId, long objectId, int dataType, long redoId) {
      super(userId, objectId, dataType, 0);
      this.redoId = redoId;
   }

   public RedoDrawAction(DrawData data) {
      super(data.getUserId(), data.getObjectId(), data.getDataType(), 0);
      this.redoId = data.getRedoId();
   }
}
